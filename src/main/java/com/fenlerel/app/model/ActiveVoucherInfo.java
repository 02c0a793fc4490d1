/*
 * Carries one active voucher: its code, expiry, lines of terms, a nested cashback offer and a
 * coupon type, all as plain public fields.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.CouponType;

import java.io.Serializable;
import java.util.List;

public class ActiveVoucherInfo implements Serializable {
  public String id;
  public String title;
  public String voucherCode;
  public long expiry;
  public List<String> terms;
  public CashbackOffer cashback;
  public CouponType couponType;
}
