/*
 * One home page section: title, slug, type and items that showSections turns into a list.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.enums.HomeItemType;

import java.io.Serializable;
import java.util.List;

public class HomePageItemInfo implements Serializable {

	public String title;
	public String slug;
	public String url;
	public HomeItemType type;
	public List<IHomeItemInfo> items;
}
