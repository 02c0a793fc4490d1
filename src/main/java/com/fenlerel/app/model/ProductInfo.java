/*
 * Holds one product listing for home lists: store, name, prices, discount, stock flag, images,
 * brand, offer lines, cashback title and update time, all as public fields.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.res.pojos.IHomeItemInfo;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable, IHomeItemInfo {
  public long seqId;
  public String id;
  public String storeName;
  public String logo;
  public String storeSlug;
  public String name;
  public String subTitle;
  /**
   * mrp, dealPrice and discount are separate ints, and nothing here derives discount from the two
   * prices, so all three come from whatever fills the object.
   */
  public int mrp;
  public int dealPrice;
  public int discount;
  public boolean inStock;
  public String currency;
  public String thumbnail;
  public List<String> imageUrls;
  public String brand;
  public List<String> offers;
  public String cashbackTitle;
  public long updated;

  /**
   * Chains all eighteen fields into one StringBuffer, quoting the string fields and printing the
   * lists through List.toString.
   */
  @Override public String toString() {
    return new StringBuffer("ProductInfo{").append("seqId=").append(seqId).append(", id='").append(id).append('\'').append(", storeName='").append(storeName).append('\'').append(", logo='").append(logo).append('\'').append(", storeSlug='").append(storeSlug).append('\'').append(", name='").append(name).append('\'').append(", subTitle='").append(subTitle).append('\'').append(", mrp=").append(mrp).append(", dealPrice=").append(dealPrice).append(", discount=").append(discount).append(", inStock=").append(inStock).append(", currency='").append(currency).append('\'').append(", thumbnail='").append(thumbnail).append('\'').append(", imageUrls=").append(imageUrls).append(", brand='").append(brand).append('\'').append(", offers=").append(offers).append(", cashbackTitle='").append(cashbackTitle).append('\'').append(", updated=").append(updated).append('}').toString();
  }
}
