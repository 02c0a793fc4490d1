/*
 * Two deal kinds, EVENT and PRODUCT, as plain constants.
 */
package com.fenlerel.app.enums;

public enum DealType {
    EVENT, PRODUCT
}
