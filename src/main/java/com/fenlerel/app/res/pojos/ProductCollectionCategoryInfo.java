/*
 * Describes one product collection category by slug, name, icon and banner strings plus a list of
 * banner details, and is Serializable so it can travel as a whole.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.ProductCollectionBannerInfo;

import java.io.Serializable;
import java.util.List;

public class ProductCollectionCategoryInfo implements Serializable {
    public String slug;
    public String name;
    public String icon;
    public String banner;

    public List<ProductCollectionBannerInfo> bannersInfo;

    @Override
    public String toString() {
        // Fields are appended in declaration order, and any null field is appended as the text
        // "null" instead of failing.
        final StringBuffer sb = new StringBuffer("ProductCollectionCategoryInfo{");
        sb.append("slug='").append(slug).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", icon='").append(icon).append('\'');
        sb.append(", banner='").append(banner).append('\'');
        sb.append(", bannersInfo=").append(bannersInfo);
        sb.append('}');
        return sb.toString();
    }
}
