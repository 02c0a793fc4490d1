/*
 * Serializable store summary that can sit in home page lists. Equality and hash use only slug,
 * while compareTo orders by name ignoring case, so two stores sharing a name but not a slug
 * compare as 0 yet are unequal.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.res.pojos.IHomeItemInfo;

import java.io.Serializable;
import java.util.Objects;

public class StoreInfo implements Serializable, IHomeItemInfo, Comparable<StoreInfo> {
  public String name;
  public String slug;
  public String logo;
  public int offerCount;
  public String cashbackTitle;
  public CashbackOffer cashbackOffer;

  @Override public int compareTo(StoreInfo other) {
    return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
  }

  @Override public boolean equals(Object other) {
    return other instanceof StoreInfo && Objects.equals(slug, ((StoreInfo) other).slug);
  }

  @Override public int hashCode() {
    return Objects.hashCode(slug);
  }

  @Override public String toString() {
    return "StoreInfo{" +
        "name='" + name + '\'' +
        ", slug='" + slug + '\'' +
        ", offerCount=" + offerCount +
        '}';
  }
}
