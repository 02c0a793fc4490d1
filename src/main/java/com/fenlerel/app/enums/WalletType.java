package com.fenlerel.app.enums;

/**
 * accountTypeName differs from name() in case for PAYTM and PHONEPE, so match on it.
 */
public enum WalletType {
    AMAZONPAY("AMAZONPAY"), PAYTM("PayTM"), PHONEPE("PhonePE");

    /** The account type name a saved wallet carries, as the redeem screens pick wallets by it. */
    public final String accountTypeName;

    WalletType(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }
}
