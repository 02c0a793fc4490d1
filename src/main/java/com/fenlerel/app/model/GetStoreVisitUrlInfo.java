/*
 * Builds the request options for a store-visit URL call by adding its own fields to the base
 * option map from RequestOptionsBuilder.
 */
package com.fenlerel.app.model;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import com.fenlerel.app.request.RequestOptionsBuilder;

public class GetStoreVisitUrlInfo extends RequestOptionsBuilder {
  public String type;
  public String source;
  public String slug;
  public String offerId;
  public String url;

  public GetStoreVisitUrlInfo() {
  }

  public GetStoreVisitUrlInfo(String type, String source, String slug, String offerId, String url) {
    this.type = type;
    this.source = source;
    this.slug = slug;
    this.offerId = offerId;
    this.url = url;
  }

  /**
   * type, source and slug are put every time, even when null, while the two optional keys are
   * guarded in different ways.
   */
  @Override public Map<String, String> toOptionMap(Context ctx) {
    Map<String, String> options = super.toOptionMap(ctx);
    options.put("type", type);
    options.put("source", source);
    options.put("slug", slug);
    // Only null skips offerId, so an empty string is still sent.
    if (offerId != null) {
      options.put("offerId", offerId);
    }
    // TextUtils.isEmpty is true for both null and "", so url is sent only when it has at least one
    // character.
    if (!TextUtils.isEmpty(url)) {
      options.put("url", url);
    }
    return options;
  }

  @Override public String toString() {
    return "GetStoreVisitUrlInfo{" +
        "type='" + type + '\'' +
        ", source='" + source + '\'' +
        ", slug='" + slug + '\'' +
        ", offerId='" + offerId + '\'' +
        ", url='" + url + '\'' +
        '}';
  }
}
