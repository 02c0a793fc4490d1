/*
 * Home page section types; getHomePageItemType matches the exact constant name and returns null
 * for anything else, e.g. lowercase offers or null.
 */
package com.fenlerel.app.enums;

public enum HomeItemType {
    OFFERS, LATEST_STORES, TOP_STORES, STORE_COLLECTION, DEAL_COLLECTION, PRODUCT_COLLECTION, GIFTCARD;

    public static HomeItemType getHomePageItemType(String type) {
        for (HomeItemType itemType : values()) {
            if (itemType.name().equals(type)) {
                return itemType;
            }
        }
        return null;
    }
}
