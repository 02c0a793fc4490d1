/*
 * Home page section holder with a title, a slug and the ordered home page items;
 * HomePageItemDeserializer fills it by hand, one field at a time.
 */
package com.fenlerel.app.res.pojos;

import java.io.Serializable;
import java.util.List;

public class HomePageDetailBasicInfo implements Serializable {

	public String title;
	public String slug;
	public List<HomePageItemInfo> homePageItems;

	@Override
	public String toString() {
		return "HomePageDetailBasicInfo{" +
				"title='" + title + '\'' +
				", slug='" + slug + '\'' +
				", homePageItems=" + homePageItems +
				'}';
	}
}
