/*
 * Holds what the mobile home page needs in one response: two banner lists, three integer balance
 * and payment figures, a spin-win URL and a nested detail object, all as public fields.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.BannerInfo;

import java.util.List;

public class MobileHomePageInfoRes extends AbstractResPojo {

    public List<BannerInfo> banners;
    public List<BannerInfo> specialBanners;
    public int pendingBalance;
    public int approvedBalance;
    public int paidAmount;
    public String spinWinUrl;


    public HomePageDetailBasicInfo homePageDetailInfo;

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null"; only spinWinUrl is wrapped in single
        // quotes.
        return "MobileHomePageInfoRes{" +
                "banners=" + banners +
                ", specialBanners=" + specialBanners +
                ", pendingBalance=" + pendingBalance +
                ", approvedBalance=" + approvedBalance +
                ", paidAmount=" + paidAmount +
                ", spinWinUrl='" + spinWinUrl + '\'' +
                ", homePageDetailInfo=" + homePageDetailInfo +
                '}';
    }
}
