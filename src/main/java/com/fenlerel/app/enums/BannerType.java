/*
 * Eight banner kinds, from offers and deals to links and gift cards.
 */
package com.fenlerel.app.enums;

public enum BannerType {
    OFFER, DEAL, DEAL_COLLECTION, PRODUCT_COLLECTION, STORE, URL, PWURL, GIFT_CARD
}
