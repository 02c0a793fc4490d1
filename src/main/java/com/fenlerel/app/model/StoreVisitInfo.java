/*
 * Records one visit to a store by id, store name and slug, with its creation time as a long, and
 * toString prints all four.
 */
package com.fenlerel.app.model;

import java.io.Serializable;

public class StoreVisitInfo implements Serializable {
  public String id;
  public String storeName;
  public String storeSlug;
  public long created;

  @Override public String toString() {
    return "StoreVisitInfo{" +
        "id='" + id + '\'' +
        ", storeName='" + storeName + '\'' +
        ", storeSlug='" + storeSlug + '\'' +
        ", created=" + created +
        '}';
  }
}
