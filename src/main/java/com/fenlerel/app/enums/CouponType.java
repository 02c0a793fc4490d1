/*
 * Two offer kinds, COUPON and DEAL, with no data attached.
 */
package com.fenlerel.app.enums;

public enum CouponType {
    COUPON, DEAL
}
