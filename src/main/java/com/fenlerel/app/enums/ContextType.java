/*
 * Click contexts passed on store visits; each carries a label, e.g. DEAL gives Deals.
 */
package com.fenlerel.app.enums;

public enum ContextType {
    OFFER_COUPONS("Coupons"), DEAL("Deals"), PRODUCT("Products");

    private final String offerText;

    ContextType(String offerText) {
        this.offerText = offerText;
    }

    public String getOfferText() {
        return offerText;
    }
}
