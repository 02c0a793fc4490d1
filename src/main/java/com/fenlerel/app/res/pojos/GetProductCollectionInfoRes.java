/*
 * Wraps one ProductCollectionCategoryInfo; toString prints it through that object's own toString.
 */
package com.fenlerel.app.res.pojos;

public class GetProductCollectionInfoRes extends AbstractResPojo {

	public ProductCollectionCategoryInfo info;

	@Override
	public String toString() {
		return "GetProductCollectionInfoRes{" +
				"info=" + info +
				'}';
	}
}
