/*
 * Product collection categories plus a single heading string.
 */
package com.fenlerel.app.res.pojos;

import java.util.List;

public class GetProductCollectionCategoryRes extends AbstractResPojo {

	public List<ProductCollectionCategoryInfo> categories;
	public String heading;
}
