package com.fenlerel.app.enums;

public enum WalletType {
    AMAZONPAY, PAYTM, PHONEPE
}
