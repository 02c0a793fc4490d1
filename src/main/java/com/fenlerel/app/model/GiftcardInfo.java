/*
 * Records one purchased gift card order: product, denomination, quantity, reference, status,
 * message, code and pin, expiry, order date, redemption flag and a phone number.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

public class GiftcardInfo implements Serializable {
  public String name;
  public String thumbnail;
  /**
   * denomination, quantity and expiry are strings, while seqId and orderDate are longs.
   */
  public String denomination;
  public String quantity;
  public String refNo;
  public String status;
  public String orderMessage;
  public long seqId;
  public String giftCardCode;
  public String giftCardPin;
  public String expiry;
  public long orderDate;
  public boolean redeemed;
  public String paytmPhoneNo;

  /**
   * Prints all fourteen fields in declaration order.
   */
  @Override public String toString() {
    return "GiftcardInfo{" +
        "name='" + name + '\'' +
        ", thumbnail='" + thumbnail + '\'' +
        ", denomination='" + denomination + '\'' +
        ", quantity='" + quantity + '\'' +
        ", refNo='" + refNo + '\'' +
        ", status='" + status + '\'' +
        ", orderMessage='" + orderMessage + '\'' +
        ", seqId=" + seqId +
        ", giftCardCode='" + giftCardCode + '\'' +
        ", giftCardPin='" + giftCardPin + '\'' +
        ", expiry='" + expiry + '\'' +
        ", orderDate=" + orderDate +
        ", redeemed=" + redeemed +
        ", paytmPhoneNo=" + paytmPhoneNo +
        '}';
  }
}
