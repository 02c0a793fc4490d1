/*
 * Holds a store ad banner's title, image, mobileImage, offer id, URL and BannerType, with no
 * behaviour.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.BannerType;

import java.io.Serializable;

public class StoreAdBannerInfo implements Serializable {
  public String title;
  public String image;
  public String mobileImage;
  public String offerId;
  public String url;
  public BannerType type;
}
