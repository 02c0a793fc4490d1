/*
 * Builds a MobileHomePageInfoRes from the home page JSON by hand, since each home page section
 * holds a list whose element class is chosen by that section's "type" string. Top-level banner
 * lists and balance figures are read first. Then the "homePageDetailInfo" object is walked: its
 * title and slug, then each entry of "homePageItems" becomes a HomePageItemInfo whose "items" are
 * parsed as offers, stores, deals, products or gift cards. Errors are caught per section and
 * logged, so a partial response still yields a usable object.
 */
package com.fenlerel.app.res.pojos;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.fenlerel.app.enums.HomeItemType;
import com.fenlerel.app.model.BannerInfo;
import com.fenlerel.app.model.DealInfo;
import com.fenlerel.app.model.GiftCardHomeInfo;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.model.ProductInfo;
import com.fenlerel.app.model.StoreInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomePageItemDeserializer implements JsonDeserializer<MobileHomePageInfoRes> {

    /**
     * Log tag for every message this deserializer writes.
     */
    public String TAG = "HomePageItemDeser";


    @Override
    public MobileHomePageInfoRes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Created before any parsing so the method always returns an object; sections that fail or
        // are missing leave their fields at default values.
        MobileHomePageInfoRes mobileHomePageInfoRes = new MobileHomePageInfoRes();
        try {
            // A separate plain Gson with no custom adapters maps the banner and item objects by
            // field reflection.
            Gson gson = new Gson();
            JsonObject jsonObject = json.getAsJsonObject();
            if(jsonObject !=null) {
                // Each section has its own try, so one malformed part does not stop the rest; a
                // "banners" value that is not an array throws here and is dropped without logging.
                try {
                    JsonArray jsonBannerObject = jsonObject.getAsJsonArray("banners");
                    if(jsonBannerObject !=null) {
                        List<BannerInfo> bannerInfos = gson.fromJson(jsonBannerObject, new TypeToken<List<BannerInfo>>() {}.getType());
                        mobileHomePageInfoRes.banners = bannerInfos;
                        Log.i(TAG,"Banners "+bannerInfos);
                    }
                } catch (Exception e) {
                }
                try {
                    JsonArray jsonSpecialBannerObject = jsonObject.getAsJsonArray("specialBanners");
                    if(jsonSpecialBannerObject !=null) {
                        List<BannerInfo> specialBanners = gson.fromJson(jsonSpecialBannerObject, new TypeToken<List<BannerInfo>>() {}.getType());
                        mobileHomePageInfoRes.specialBanners = specialBanners;
                        Log.i(TAG,"specialBanners "+specialBanners);
                    }
                } catch (Exception e) {
                    Log.i(TAG, "specialBanners " + e.getMessage());
                }
                try{
                    // Missing keys return null and are skipped, but an explicit JSON null or
                    // non-numeric text makes getAsInt throw. Because one try covers all four
                    // fields, that failure also skips every field read after it.
                    if(jsonObject.get("pendingBalance") !=null) {
                        int pendingBalance = jsonObject.get("pendingBalance").getAsInt();
                        mobileHomePageInfoRes.pendingBalance = pendingBalance;
                    }

                    if(jsonObject.get("approvedBalance") !=null) {
                        int approvedBalance = jsonObject.get("approvedBalance").getAsInt();
                        mobileHomePageInfoRes.approvedBalance = approvedBalance;

                    }
                    if(jsonObject.get("paidAmount") !=null) {
                        int paidAmount = jsonObject.get("paidAmount").getAsInt();

                        mobileHomePageInfoRes.paidAmount = paidAmount;
                    }

                    if(jsonObject.get("spinWinUrl") !=null) {
                        String spinWinUrl = jsonObject.get("spinWinUrl").getAsString();

                        mobileHomePageInfoRes.spinWinUrl = spinWinUrl;
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Balance " + e.getMessage());
                }
                // If "homePageDetailInfo" is not an object, getAsJsonObject throws into the
                // outermost catch, leaving homePageDetailInfo unset while the banners and balances
                // already parsed are kept.
                HomePageDetailBasicInfo homePageInfo = new HomePageDetailBasicInfo();
                JsonObject jsonHomeObject = jsonObject.getAsJsonObject("homePageDetailInfo");
                if(jsonHomeObject !=null) {
                    try{
                        String title = "";
                        String slug = "";
                        // The locals start empty, but the fields are assigned only when the key
                        // exists, so an absent title or slug stays null.
                        if(jsonHomeObject.get("title") !=null) {
                            title = jsonHomeObject.get("title").getAsString();
                            homePageInfo.title =title;
                        }
                        if(jsonHomeObject.get("slug") !=null) {
                            slug = jsonHomeObject.get("slug").getAsString();
                            homePageInfo.slug =slug;
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "titles etc " + e.getMessage());
                    }
                    List<HomePageItemInfo> homePageItemInfos = new ArrayList<HomePageItemInfo>();
                    JsonArray jsonHomePageItemObject = jsonHomeObject.getAsJsonArray("homePageItems");
                    if(jsonHomePageItemObject !=null){

                        for(int i=0;i<jsonHomePageItemObject.size();i++) {
                            // An element that is not an object throws into the outermost catch and
                            // aborts the whole section: neither homePageItems nor
                            // homePageDetailInfo is assigned, because both assignments come after
                            // this loop.
                            JsonObject homePageItemObject = jsonHomePageItemObject.get(i).getAsJsonObject();
                            HomePageItemInfo homePageItemInfo = new HomePageItemInfo();
                            try {
                                if(homePageItemObject.get("title") !=null) {
                                    String title = homePageItemObject.get("title").getAsString();
                                    homePageItemInfo.title = title;
                                }
                                if(homePageItemObject.get("slug") !=null) {
                                    String slug = homePageItemObject.get("slug").getAsString();
                                    homePageItemInfo.slug =slug;
                                }
                                if(homePageItemObject.get("url") !=null) {
                                    String url = homePageItemObject.get("url").getAsString();
                                    homePageItemInfo.url =url;
                                }

                            } catch (Exception e) {
                                Log.i(TAG, "Error " + e.getMessage());
                            }
                            String type  ="";
                            // This is read outside the try above, so a type that is not a string
                            // also escapes to the outermost catch.
                            if(homePageItemObject.get("type") !=null) {
                              type = homePageItemObject.get("type").getAsString();
                            }
                            JsonArray jsonItemsObject = homePageItemObject.getAsJsonArray("items");
                            Log.i(TAG, "type " + type);
                            List<IHomeItemInfo> homeItems = new ArrayList<IHomeItemInfo>();
                            // Items are parsed only when an "items" array exists and type is not
                            // empty; otherwise the entry is still added, with type and items left
                            // at their defaults.
                            if(jsonItemsObject !=null  && !TextUtils.isEmpty(type))
                            {
                                homePageItemInfo.type = HomeItemType.getHomePageItemType(type);

                                for(int j=0;j<jsonItemsObject.size();j++) {
                                    JsonObject homeItemObject = jsonItemsObject.get(j).getAsJsonObject();

                                    // The raw type string picks the target class and is compared
                                    // case-sensitively against enum names. For example,
                                    // "TOP_STORES", "LATEST_STORES" or "STORE_COLLECTION" parse
                                    // each element as StoreInfo, while an unmatched type such as
                                    // "top_stores" adds nothing and leaves an empty items list.
                                    if(HomeItemType.OFFERS.name().equals(type)) {
                                        OfferItemInfo offerItemInfo = gson.fromJson(homeItemObject, OfferItemInfo.class);
                                        homeItems.add(offerItemInfo);
                                    } else if(HomeItemType.LATEST_STORES.name().equals(type) ||
                                            HomeItemType.TOP_STORES.name().equals(type)||
                                            HomeItemType.STORE_COLLECTION.name().equals(type)){
                                        StoreInfo storeInfo = gson.fromJson(homeItemObject, StoreInfo.class);
                                        homeItems.add(storeInfo);
                                    } else if(HomeItemType.DEAL_COLLECTION.name().equals(type)){
                                        DealInfo dealInfo = gson.fromJson(homeItemObject, DealInfo.class);
                                        homeItems.add(dealInfo);
                                    } else if(HomeItemType.PRODUCT_COLLECTION.name().equals(type)){
                                        ProductInfo productInfo = gson.fromJson(homeItemObject, ProductInfo.class);
                                        homeItems.add(productInfo);
                                    } else if(HomeItemType.GIFTCARD.name().equals(type)){
                                        GiftCardHomeInfo giftCardHomeInfo = gson.fromJson(homeItemObject, GiftCardHomeInfo.class);
                                        homeItems.add(giftCardHomeInfo);
                                    }
                                }

                                homePageItemInfo.items =homeItems;
                            }

                            // Entries keep the order of the JSON array.
                            homePageItemInfos.add(homePageItemInfo);
                        }
                        homePageInfo.homePageItems = homePageItemInfos;

                    }

                    // Set whenever the object exists, even if "homePageItems" was missing, in
                    // which case homePageItems stays null.
                    mobileHomePageInfoRes.homePageDetailInfo = homePageInfo;
                }
            }

        } catch (Exception e){
            // Failures that reach here are only logged; the partly filled result is still
            // returned, never null.
            Log.i(TAG, "exception " + e.getMessage());
        }

        //return the deserialized object
        return mobileHomePageInfoRes;
    }


}
