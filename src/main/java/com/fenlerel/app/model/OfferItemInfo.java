/*
 * Holds one store offer or coupon for home lists, and it can be rebuilt from an Android Parcel.
 * _getDisplayCategory picks the single label to show from its categories.
 */
package com.fenlerel.app.model;

import android.os.Parcel;

import com.fenlerel.app.res.pojos.IHomeItemInfo;

import java.io.Serializable;
import java.util.List;

public class OfferItemInfo implements Serializable , IHomeItemInfo {
  public String id;
  public String title;
  public String desc;
  public String coupon;
  public long expiry;
  public String logo;
  public String storeSlug;
  public String storeName;
  public String cashbackTitle;
  public List<String> categories;
  public String bankOffer;
  public String offerText;
  public CashbackOffer cashbackOffer;
  public boolean exclusive;

  public OfferItemInfo() {
  }

  /**
   * Reads the values in the exact order they were written to the parcel. The boolean comes back
   * from one byte, and any non-zero byte means true.
   */
  protected OfferItemInfo(Parcel in) {
    id = in.readString();
    title = in.readString();
    desc = in.readString();
    coupon = in.readString();
    expiry = in.readLong();
    logo = in.readString();
    storeSlug = in.readString();
    storeName = in.readString();
    cashbackTitle = in.readString();
    categories = in.createStringArrayList();
    bankOffer = in.readString();
    offerText = in.readString();
    exclusive = in.readByte() != 0;
  }

  /**
   * Returns the first category, or "" when the list is null or empty; for ["Fashion", "Shoes"] it
   * returns "Fashion".
   */
  public String _getDisplayCategory(){
    if(categories != null && categories.size()>0){
      return categories.get(0);
    }
    return "";
  }

}
