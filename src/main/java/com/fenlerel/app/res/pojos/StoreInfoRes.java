/*
 * Gathers everything a store page shows: identity strings, a single headline cashback offer and a
 * list of further cashback offers, terms and notices, filter facets, the offer list with its
 * count, and tracking and approval texts. All fields are public and filled from outside; the class
 * holds no logic beyond toString.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.enums.CashbackType;
import com.fenlerel.app.model.CashbackOffer;
import com.fenlerel.app.model.KeyValueItem;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.model.StoreAdBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class StoreInfoRes extends AbstractResPojo {

    public String name;

    public String slug;
    public String logo;

    /**
     * A single offer kept apart from the cashbackOffers list below; nothing here ties the two
     * together.
     */
    public CashbackOffer offer;

    public String cashbackTitle;
    public List<String> terms;

    public String notice;

    public List<CashbackOffer> cashbackOffers;

    public CashbackType cashbackType;
    /**
     * Stored separately from offers, so it is not computed from that list's size.
     */
    public int offerCount;

    /**
     * The three facet lists share the KeyValueItem shape, one list per filter kind: category, bank
     * and deal type.
     */
    public List<KeyValueItem> categoryFacets;

    public List<KeyValueItem> bankFacets;

    public List<KeyValueItem> dealTypeFacets;

    /**
     * Declared as the concrete ArrayList, unlike the List-typed fields above, so code assigning it
     * must pass an ArrayList.
     */
    public ArrayList<OfferItemInfo> offers;


    public String trackingSpeed;


    public String missingOrder;

    public StoreAdBannerInfo adBannerInfo;
    public String approvalDays;

    @Override
    public String toString() {
        // Most strings are quoted, but trackingSpeed, missingOrder and approvalDays are printed
        // bare.
        return "StoreInfoRes{" +
                "name='" + name + '\'' +
                ", slug='" + slug + '\'' +
                ", logo='" + logo + '\'' +
                ", offer=" + offer +
                ", cashbackTitle='" + cashbackTitle + '\'' +
                ", terms=" + terms +
                ", notice='" + notice + '\'' +
                ", cashbackOffers=" + cashbackOffers +
                ", cashbackType=" + cashbackType +
                ", offerCount=" + offerCount +
                ", categoryFacets=" + categoryFacets +
                ", bankFacets=" + bankFacets +
                ", dealTypeFacets=" + dealTypeFacets +
                ", offers=" + offers +
                ", trackingSpeed=" + trackingSpeed +
                ", missingOrder=" + missingOrder +
                ", adBannerInfo=" + adBannerInfo +
                ", approvalDays=" + approvalDays +
                '}';
    }
}
