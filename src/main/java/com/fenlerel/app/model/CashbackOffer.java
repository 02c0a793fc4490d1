/*
 * Pairs a float value with an OfferType and a description. Other models here nest it as their
 * cashback field.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.OfferType;

import java.io.Serializable;

public class CashbackOffer implements Serializable {
  public float value;
  public OfferType type;
  public String desc;

  @Override public String toString() {
    return "CashbackOffer{" +
        "value=" + value +
        ", type=" + type +
        ", desc='" + desc + '\'' +
        '}';
  }
}
