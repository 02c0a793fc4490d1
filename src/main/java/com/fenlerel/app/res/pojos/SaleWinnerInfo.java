/*
 * Describes one sale winner by name, picture, gender and extra text, plus the cashback sale item
 * they won.
 */
package com.fenlerel.app.res.pojos;

public class SaleWinnerInfo {
    public String name;
    public String pic;
    public String gender;
    public String extraInfo;

    public CashbackSaleItem wonItem;

    @Override
    public String toString() {
        // Gender is printed without quotes while the other strings are quoted.
        return "SaleWinnerInfo{" +
                "name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", gender=" + gender +
                ", extraInfo='" + extraInfo + '\'' +
                ", wonItem=" + wonItem +
                '}';
    }
}
