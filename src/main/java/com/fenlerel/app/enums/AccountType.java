/*
 * Payment account kinds; the add-account screens use all but VOUCHER.
 */
package com.fenlerel.app.enums;

public enum AccountType {
    BANK, VOUCHER, RECHARGE, WALLET, DTH
}
