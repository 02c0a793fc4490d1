/*
 * Holds one banner's image, offer id, BannerType, id, URL, title and position index as public
 * fields.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.BannerType;

import java.io.Serializable;

public class BannerInfo implements Serializable {
  public String imgUrl;
  public String offerId;
  public BannerType type;
  public String id;
  public String url;
  public String title;

  /**
   * index is declared below this method but is still printed here, because field order in the
   * source does not affect access.
   */
  @Override public String toString() {
    return "BannerInfo{" +
        "imgUrl='" + imgUrl + '\'' +
        ", offerId='" + offerId + '\'' +
        ", type=" + type +
        ", id='" + id + '\'' +
        ", url='" + url + '\'' +
        ", title='" + title + '\'' +
        ", index='" + index + '\'' +
        '}';
  }

  public int index;
}
