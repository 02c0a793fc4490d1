package com.fenlerel.app.model;

import com.fenlerel.app.res.pojos.IHomeItemInfo;

import java.io.Serializable;

public class StoreInfo implements Serializable, IHomeItemInfo {
  public String name;
  public String slug;
  public String logo;
  public int offerCount;
  public String cashbackTitle;
  public CashbackOffer cashbackOffer;

  @Override public String toString() {
    return "StoreInfo{" +
        "name='" + name + '\'' +
        ", slug='" + slug + '\'' +
        ", offerCount=" + offerCount +
        '}';
  }
}
