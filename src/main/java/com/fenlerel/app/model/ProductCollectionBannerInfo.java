/*
 * Describes a product collection banner with a name, a URL, banner and mobileBanner images, an
 * OfferType and a sequence id.
 */
package com.fenlerel.app.model;

import com.fenlerel.app.enums.OfferType;

import java.io.Serializable;

public class ProductCollectionBannerInfo implements Serializable {

	public String name;
	public String url;
	public String banner;
	public String mobileBanner;
	public OfferType offerType;
  public int seqId;

  @Override public String toString() {
		return "ProductCollectionBannerInfo{" +
				"name='" + name + '\'' +
				", url='" + url + '\'' +
				", banner='" + banner + '\'' +
				", mobileBanner='" + mobileBanner + '\'' +
				", seqId=" + seqId +
				'}';
	}
}
