/*
 * Cashback kinds, as plain constants with no data or behaviour.
 */
package com.fenlerel.app.enums;

public enum CashbackType {
    CASHBACK, REWARD, VOUCHER_CASH
}
