/*
 * A collection's products, starting as an empty list, together with its icon and slug strings.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.ProductInfo;

import java.util.ArrayList;

public class GetCollectionProductsRes extends AbstractResPojo {
    public ArrayList<ProductInfo> products = new ArrayList<>();
    public String icon;
    public String slug;
}
