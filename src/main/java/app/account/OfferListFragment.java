/*
 * Shows a paginated list of offers for a store slug, seeded with any offers passed in, above up to
 * five promotional cards: two dhmk cards, a sale3 card, an ad banner and a race giveaway card.
 * newInstance packs every setting into the argument Bundle, onCreate unpacks it into fields, and
 * onCreateView builds the RecyclerView over the shared offers list and shows or hides each card.
 * Further pages come from loadOffers, which the endless scroll listener calls until endReached is
 * set; setFilters empties the list and restarts from page zero. Offer taps open a full-page offer
 * screen, while card taps open a web page, the race screen or a banner target.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.activities.AbstractPWActivity;
import com.fenlerel.app.activities.OfferFullPageActivity;
import com.fenlerel.app.activities.PWWebActivity;
import com.fenlerel.app.activities.RaceActivity;
import adapters.OfferListAdapter;
import app.api.ApiClient;
import com.fenlerel.app.enums.BannerType;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.model.StoreAdBannerInfo;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.StoreOffersRes;
import app.util.AppUtils;
import app.util.EndlessScrollListener;
import app.util.PaginationConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferListFragment extends BaseFragment implements OfferListAdapter.OnOfferClickListener,
        View.OnClickListener {

    /**
     * The adapter is built over this list; loadOffers appends to it and setFilters clears it in
     * place, and both then notify the adapter.
     */
    ArrayList<OfferItemInfo> offers = new ArrayList<>();
    OfferListAdapter adapter;
    String clickContext;
    ContextType offerType;
    String slug;
    String category;
    String sortBy;
    /**
     * When false, loadOffers never calls the server and just marks the end, so only the offers
     * passed in are shown.
     */
    boolean autoLoad;
    /**
     * Set to true once a page comes back shorter than the page size, on an unsuccessful or empty
     * response, or when autoLoad is off; the scroll listener stops asking for pages while it is
     * true.
     */
    boolean endReached;
    String dhmkUrl;
    String dhmkImg;
    String dhmkName;
    String dhmkUrlNew;
    String dhmkImgNew;
    String dhmkNameNew;
    StoreAdBannerInfo adBanner;
    String raceGiveawayImage;
    String sale3Name;
    String sale3Img;
    String sale3Url;

    /**
     * Builds a VIEW intent for a sample upi: payment URI and asks the package manager whether any
     * installed activity could handle it; nothing is launched, only a yes/no is returned.
     * getActivity() is dereferenced, so the fragment must be attached.
     */
    private boolean canOpenUpi() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("upi://pay?pa=sample-merchant@paytm&pn=SampleMerchant&tr=TEST123&mc=12345&am=1.00&tn=SampleMerchant-OrderId12345");
        intent.setData(uri);
        return intent.resolveActivity(getActivity().getPackageManager()) != null;
    }
    /**
     * Requests one page asynchronously, mapping page n to offset n * pageSize; with a page size of
     * 10, page 2 asks for items from offset 20. The results arrive later in the callback and are
     * appended to offers.
     */
    private void loadOffers(int currentPage) {
        if (!autoLoad) {
            endReached = true;
            return;
        }
        int offset = currentPage * PaginationConstants.pageSize;
        // Both branches yield offerType; the type is sent as its enum name, or as null when none
        // is set.
        ContextType contextType = offerType != null ? offerType : null;
        Call<StoreOffersRes> call = ApiClient.INSTANCE.getService().getStoreOffers(slug, contextType == null ? null : contextType.name(), offset, PaginationConstants.pageSize,
                category, sortBy, new RequestOptionsBuilder().toOptionMap(getContext()));
        call.enqueue(new Callback<StoreOffersRes>() {
            @Override
            public void onResponse(Call<StoreOffersRes> call, Response<StoreOffersRes> response) {
                if (AppUtils.isSuccessfulResponse(response) && response.body().offers != null) {
                    // A full page means more may follow: with a page size of 10, receiving 10
                    // offers keeps loading on, while receiving 7 sets endReached and stops further
                    // requests.
                    endReached = response.body().offers.size() >= PaginationConstants.pageSize ? false : true;
                    offers.addAll(response.body().offers);
                    adapter.notifyDataSetChanged();
                } else {
                    endReached = true;
                }
                // Swaps the empty-state text for the list once any offer exists; getView() is
                // checked because the response can arrive after the view has been destroyed.
                if (!offers.isEmpty() && getView() != null) {
                    getView().findViewById(R.id.no_offer_text).setVisibility(View.GONE);
                    getView().findViewById(R.id.list_items).setVisibility(View.VISIBLE);
                }
            }

            // A network failure leaves endReached and the list as they were.
            @Override
            public void onFailure(Call<StoreOffersRes> call, Throwable t) {
            }
        });
    }

    /**
     * For callers with no promotional card other than the ad banner; every other card value is
     * passed as null, so onCreateView hides those cards.
     */
    public static OfferListFragment newInstance(String slug, ArrayList<OfferItemInfo> offers,
                                                ContextType offerType, String clickContext, boolean autoLoad, StoreAdBannerInfo adBannerInfo) {
        return newInstance(slug, offers, offerType, clickContext, autoLoad, null, null, null, null, null, null, adBannerInfo, null, null, null, null);
    }

    /**
     * Everything goes into the arguments Bundle that onCreate reads back; the type is stored by
     * enum name, or null, and turned back into a ContextType there, while the offers list and
     * banner are stored as Serializable.
     */
    public static OfferListFragment newInstance(String slug, ArrayList<OfferItemInfo> offers, ContextType offerType,
                                                String clickContext, boolean autoLoad, String dhmkName, String dhmkImg,
                                                String dhmkUrl, String dhmkNameNew, String dhmkImgNew, String dhmkUrlNew, StoreAdBannerInfo adBannerInfo,
                                                String raceGiveawayImage, String sale3Name, String sale3Img, String sale3Url) {
        OfferListFragment offerListFragment = new OfferListFragment();
        Bundle args = new Bundle();
        args.putSerializable("offers", offers);
        args.putString("slug", slug);
        args.putBoolean("autoLoad", autoLoad);
        args.putString("dhmkUrl", dhmkUrl);
        args.putString("dhmkImg", dhmkImg);
        args.putString("dhmkName", dhmkName);
        args.putString("dhmkUrlNew", dhmkUrlNew);
        args.putString("dhmkImgNew", dhmkImgNew);
        args.putString("dhmkNameNew", dhmkNameNew);
        args.putString("clickContext", clickContext);
        args.putString("type", offerType == null ? null : offerType.name());
        args.putSerializable("adBannerInfo", adBannerInfo);
        args.putString("raceGiveawayImage", raceGiveawayImage);
        args.putString("sale3Img", sale3Img);
        args.putString("sale3Name", sale3Name);
        args.putString("sale3Url", sale3Url);
        offerListFragment.setArguments(args);
        return offerListFragment;
    }

    /**
     * Routes by banner type: a null type or OFFER opens the offer page; DEAL, DEAL_COLLECTION,
     * PRODUCT_COLLECTION and STORE open their own pages; URL and GIFT_CARD open a URL only when
     * offerId is not empty; any other type opens nothing. offerId carries the target for every
     * kind. The host activity is cast, so it must be an AbstractPWActivity.
     */
    public void openAdBanner() {
        AbstractPWActivity activity = ((AbstractPWActivity) getActivity());
        if (adBanner != null) {
            // The progress dialog is shown and hidden in the same pass around the open call, with
            // no waiting in between.
            activity.showProgressDialog(getResources().getString(R.string.loading), true);
            if (adBanner.type != null && (!BannerType.OFFER.equals(adBanner.type))) {
                if (BannerType.DEAL.equals(adBanner.type)) {
                    activity.openDealPage(adBanner.offerId, "HOME-BANNER");
                } else if (BannerType.DEAL_COLLECTION.equals(adBanner.type)) {
                    activity.openDealCollection(adBanner.offerId);
                } else if (BannerType.PRODUCT_COLLECTION.equals(adBanner.type)) {
                    activity.openProductCollection(adBanner.offerId, "HOME-BANNER");
                } else if (BannerType.STORE.equals(adBanner.type)) {
                    activity.openStorePage(adBanner.offerId);
                } else if ((BannerType.URL.equals(adBanner.type) || BannerType.GIFT_CARD.equals(adBanner.type)) && !TextUtils.isEmpty(adBanner.offerId)) {
                    ((AbstractPWActivity) getActivity()).openUrlWithType(adBanner.offerId, adBanner.type);
                }
            } else {
                activity.openOfferPage(adBanner.offerId, "HOME-BANNER");
            }
            activity.hideProgressDialog();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    /**
     * Appends userId, authToken, apkVersionCode and upiAppsExist as query parameters, joining with
     * & when the URL already holds a ? and with ? otherwise; a URL ending in ?a=1 therefore gets
     * &userId=... added. contains is called on dhmkUrl, so it must not be null. The page title
     * falls back to a string resource when the name is empty.
     */
    public void openWebPage(String dhmkUrl, String dhmkName) {
        String urlWithAuth = dhmkUrl + (dhmkUrl.contains("?") ? "&" : "?") + "userId=" + AppUtils.getUserPref(getActivity(), "userId", null) + "&authToken="
                + AppUtils.getUserPref(getActivity(), "authToken", null) + "&apkVersionCode=" + 107  + "&upiAppsExist=" + canOpenUpi();
        Intent intent = new Intent(getActivity(), PWWebActivity.class);
        intent.putExtra("url", urlWithAuth);
        intent.putExtra("title", (TextUtils.isEmpty(dhmkName) ? getString(R.string.pw_gift_cards) : dhmkName));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void openRace() {
        Intent intent = new Intent(getActivity(), RaceActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the new filters, empties the list in place and notifies the adapter so the old rows
     * vanish at once, then fetches page zero. When autoLoad is false, nothing is fetched and the
     * list stays empty.
     */
    public void setFilters(String category, String sortBy) {
        this.category = category;
        this.sortBy = sortBy;
        if (offers == null) {
            offers = new ArrayList<>();
        } else {
            offers.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        loadOffers(0);
    }

    @Override
    public void onOfferClick(OfferItemInfo offerItemInfo, int itemPosition) {
        logEvent("View Offer Detail", offerItemInfo.title, "", "", this.clickContext, "", offerItemInfo.storeName, offerItemInfo.categories != null ? offerItemInfo.categories.toString() : "", "", "");
        Intent offerFullPageIntent = new Intent(getContext(), OfferFullPageActivity.class);
        offerFullPageIntent.putExtra("offerItemInfo", offerItemInfo);
        offerFullPageIntent.putExtra("clickContext", this.clickContext);
        startActivity(offerFullPageIntent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    @Override
    public void onClick(View v) {
        if (R.id.pw_giveaway_sale_card == v.getId()) {
            openRace();
        }
    }

    /**
     * Reads back every argument written by newInstance; without arguments all fields keep their
     * defaults. offers is replaced by the passed list, which may be null, and valueOf throws if
     * the stored type name matches no ContextType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clickContext = getArguments().getString("clickContext");
            slug = getArguments().getString("slug");
            autoLoad = getArguments().getBoolean("autoLoad");
            dhmkImg = getArguments().getString("dhmkImg");
            dhmkUrl = getArguments().getString("dhmkUrl");
            dhmkName = getArguments().getString("dhmkName");
            dhmkImgNew = getArguments().getString("dhmkImgNew");
            dhmkUrlNew = getArguments().getString("dhmkUrlNew");
            dhmkNameNew = getArguments().getString("dhmkNameNew");
            offers = (ArrayList<OfferItemInfo>) getArguments().getSerializable("offers");
            adBanner = (StoreAdBannerInfo) getArguments().getSerializable("adBannerInfo");
            raceGiveawayImage = getArguments().getString("raceGiveawayImage");
            sale3Name = getArguments().getString("sale3Name");
            sale3Img = getArguments().getString("sale3Img");
            sale3Url = getArguments().getString("sale3Url");
            String type = getArguments().getString("type");
            if (type != null) {
                offerType = ContextType.valueOf(type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_list, container, false);
        RecyclerView listItems = view.findViewById(R.id.list_items);
        // The passed list may be null, so an empty list takes its place and the adapter and
        // loadOffers share one non-null list.
        if (offers == null) {
            offers = new ArrayList<>();
        }

        adapter = new OfferListAdapter(offers, this);
        listItems.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        listItems.setLayoutManager(layoutManager);
        listItems.setAdapter(adapter);
        // The listener supplies its own page numbers; the endReached check stops requests once a
        // short or failed page has been seen.
        listItems.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!endReached) {
                    loadOffers(page);
                }
            }
        });

        // With no seeded offers, the list is hidden behind a message naming the offer type in
        // lower case, or "offers" when no type is set, and the first page is fetched; seeded
        // offers skip this initial fetch.
        if (offers.isEmpty()) {
            listItems.setVisibility(View.GONE);
            TextView noOfferText = view.findViewById(R.id.no_offer_text);
            noOfferText.setText(String.format(getString(R.string.msg_no_coupons), offerType == null ? "offers" : offerType.getOfferText().toLowerCase()));
            noOfferText.setVisibility(View.VISIBLE);
            loadOffers(0);
        }
        // Each card is shown only when both its target URL and its image are non-empty; its click
        // listener is attached either way.
        View dhamakaCard = view.findViewById(R.id.pw_bbd_dhamaka_card);
        if (!TextUtils.isEmpty(dhmkUrl) && !TextUtils.isEmpty(dhmkImg)) {
            dhamakaCard.setVisibility(View.VISIBLE);
            ImageView dhamakaImg = dhamakaCard.findViewById(R.id.pw_bbd_dhamaka);
            Picasso.get().load(dhmkImg).into(dhamakaImg);

        } else {
            dhamakaCard.setVisibility(View.GONE);
        }
        dhamakaCard.setOnClickListener((v) -> onDhamakaClick(v));
        View sale3Card = view.findViewById(R.id.pwSale3Card);
        if (!TextUtils.isEmpty(sale3Url) && !TextUtils.isEmpty(sale3Img)) {
            sale3Card.setVisibility(View.VISIBLE);
            ImageView sale3Img = view.findViewById(R.id.pwSale3Img);
            Picasso.get().load(this.sale3Img).into(sale3Img);

        } else {
            sale3Card.setVisibility(View.GONE);
        }
        sale3Card.setOnClickListener((v) -> onSale3Click(v));
        View dhamakaCardNew = view.findViewById(R.id.pw_bbd_dhamaka_card_new);
        if (!TextUtils.isEmpty(dhmkUrlNew) && !TextUtils.isEmpty(dhmkImgNew)) {
            dhamakaCardNew.setVisibility(View.VISIBLE);
            ImageView dhamakaImgNew = dhamakaCardNew.findViewById(R.id.pw_bbd_dhamaka_new);
            Picasso.get().load(dhmkImgNew).into(dhamakaImgNew);

        } else {
            dhamakaCardNew.setVisibility(View.GONE);
        }
        dhamakaCardNew.setOnClickListener((v) -> onDhamakaNewClick(v));
        View adBannerCard = view.findViewById(R.id.pw_adBannerInfo_card);
        // The ad banner needs only a mobile image, since openAdBanner takes its target from the
        // banner itself.
        if (adBanner != null && !TextUtils.isEmpty(adBanner.mobileImage)) {
            adBannerCard.setVisibility(View.VISIBLE);
            ImageView adBannerImg = adBannerCard.findViewById(R.id.pw_img_adBannerInfo);
            Picasso.get().load(adBanner.mobileImage).into(adBannerImg);
        } else {
            adBannerCard.setVisibility(View.GONE);
        }
        adBannerCard.setOnClickListener((v) -> onAdBannerClick(v));
        View raceGiveawayCard = view.findViewById(R.id.pw_giveaway_sale_card);
        raceGiveawayCard.setOnClickListener(this);
        if (raceGiveawayImage != null && !TextUtils.isEmpty(raceGiveawayImage)) {
            raceGiveawayCard.setVisibility(View.VISIBLE);
            ImageView raceGivewayImg = raceGiveawayCard.findViewById(R.id.pw_img_giveaway_sale);
            Picasso.get().load(raceGiveawayImage).into(raceGivewayImg);
        } else {
            raceGiveawayCard.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Each card helper passes that card's own URL and name to openWebPage.
     */
    private void onDhamakaClick(View view) {
        openWebPage(dhmkUrl, dhmkName);
    }

    private void onSale3Click(View view) {
        openWebPage(sale3Url, sale3Name);
    }
    private void onDhamakaNewClick(View view) {
        openWebPage(dhmkUrlNew, dhmkNameNew);
    }

    private void onAdBannerClick(View view) {
        openAdBanner();
    }

    @Override
    public String getScreenName() {
        return "OfferListFragment";
    }
}
