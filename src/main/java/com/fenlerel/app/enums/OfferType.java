/*
 * Offer value kinds: a percentage or a fixed amount.
 */
package com.fenlerel.app.enums;

public enum OfferType {
    PERCENTAGE, FIXED
}
