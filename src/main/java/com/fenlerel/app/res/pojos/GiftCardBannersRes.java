/*
 * Gift card banner list that starts empty rather than null when constructed; toString delegates to
 * the list for logging.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.BannerInfo;

import java.util.ArrayList;

public class GiftCardBannersRes extends AbstractResPojo {
    public ArrayList<BannerInfo> giftCardBanners = new ArrayList<>();

    @Override
    public String toString() {
        return "GiftCardBannersRes{" +
                "giftCardBanners=" + giftCardBanners +
                '}';
    }
}
