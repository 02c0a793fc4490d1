/*
 * Holds the fields of a home page response: banners, pending, approved and paid amounts as whole
 * ints, trending stores, top offers, a layout type, and a sale's image, URL and name.
 */
package com.fenlerel.app.res.pojos;

import com.fenlerel.app.model.BannerInfo;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.model.StoreInfo;

import java.util.ArrayList;
import java.util.List;

public class HomePageInfoRes extends AbstractResPojo {
	public List<BannerInfo> banners;

    public int pendingBalance;

    public int approvedBalance;

    public int paidAmount;


	public ArrayList<StoreInfo> trendingStores;

	public ArrayList<OfferItemInfo> topOffers;

	public int layoutType;

    public String dhamakaSaleImg;

    public String dhamakaSaleUrl;

    public String dhamakaSaleName;


}
