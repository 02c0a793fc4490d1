/*
 * Returns an identifier and an integer amount for a cashback redemption.
 */
package com.fenlerel.app.res.pojos;

public class RedeemCashbackRes extends AbstractResPojo {

    public String id;
    public int amount;

}
