/*
 * Holds a gift card tile for home lists: slug, name, image, description, terms, a stock flag, a
 * heading and three path URLs (pathUrl, mobilePathUrl and miniAppPathUrl).
 */
package com.fenlerel.app.model;

import com.fenlerel.app.res.pojos.IHomeItemInfo;

import java.io.Serializable;

public class GiftCardHomeInfo implements Serializable,IHomeItemInfo{

	public String slug;

	public String name;

	public String image;

	public String description;

	public String tncs;

	public boolean inStock;
  public String heading;
  public String pathUrl;
  public String mobilePathUrl;
  public String miniAppPathUrl;

  /**
   * Quotes every string field and prints inStock bare; description and tncs are printed in full,
   * so the output can be long.
   */
  @java.lang.Override public java.lang.String toString() {return new StringBuffer("GiftCardHomeInfo{").append("slug='").append(slug).append('\'').append(", name='").append(name).append('\'').append(", image='").append(image).append('\'').append(", description='").append(description).append('\'').append(", tncs='").append(tncs).append('\'').append(", inStock=").append(inStock).append(", heading='").append(heading).append('\'').append(", pathUrl='").append(pathUrl).append('\'').append(", mobilePathUrl='").append(mobilePathUrl).append('\'').append(", miniAppPathUrl='").append(miniAppPathUrl).append('\'').append('}').toString(); }
}
