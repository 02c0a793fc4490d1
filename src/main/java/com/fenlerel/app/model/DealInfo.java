/*
 * Holds one deal for home lists: store details, pricing, steps, expiry, nested cashback and event
 * data, all as public fields. toString chains every field into one StringBuffer.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.DealType;
import com.fenlerel.app.res.pojos.IHomeItemInfo;

import java.io.Serializable;
import java.util.List;

public class DealInfo implements Serializable , IHomeItemInfo{
  public long seqId;
  public String id;
  public String storeName;
  public String logo;
  public String title;
  public String subHeading;
  /**
   * mrp and dealPrice are ints, so they hold whole numbers only.
   */
  public int mrp;
  public int dealPrice;
  public String thumbnail;
  public String details;
  public List<String> steps;
  public long expiry;
  public String storeSlug;
  public String category;
  public CashbackOffer cashback;
  public int shippingCharges;
  public String url;
  public String pwUrl;
  public String cashbackTitle;
  public long views;
  public List<String> tags;
  public DealType dealType;
  /**
   * Nested event data, whose own toString is written inline into this object's output.
   */
  public EventExtraInfo eventExtraInfo;

  /**
   * String fields are wrapped in single quotes, while numbers, lists, enums and nested objects are
   * not. A null string therefore prints as 'null', and a null nested object prints as a bare null.
   */
  @Override public String toString() {return new StringBuffer("DealInfo{").append("seqId=").append(seqId).append(", id='").append(id).append('\'').append(", storeName='").append(storeName).append('\'').append(", logo='").append(logo).append('\'').append(", title='").append(title).append('\'').append(", subHeading='").append(subHeading).append('\'').append(", mrp=").append(mrp).append(", dealPrice=").append(dealPrice).append(", thumbnail='").append(thumbnail).append('\'').append(", details='").append(details).append('\'').append(", steps=").append(steps).append(", expiry=").append(expiry).append(", storeSlug='").append(storeSlug).append('\'').append(", category='").append(category).append('\'').append(", cashback=").append(cashback).append(", shippingCharges=").append(shippingCharges).append(", url='").append(url).append('\'').append(", pwUrl='").append(pwUrl).append('\'').append(", cashbackTitle='").append(cashbackTitle).append('\'').append(", views=").append(views).append(", tags=").append(tags).append(", dealType=").append(dealType).append(", eventExtraInfo=").append(eventExtraInfo).append('}').toString(); }
}
