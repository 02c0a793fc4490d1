/*
 * Shows one store's detail page, built from a StoreInfoRes passed in the launching intent. The
 * header holds the logo, cashback text, tracking figures and a shop-now button, and below it a
 * three-page ViewPager2 of offer lists is tied to a TabLayout whose titles carry counts. A
 * right-side drawer holds an expandable facet list, and each check reaches onFacetChecked, which
 * edits selectedCategories and selectedBanks. The apply button passes those keys, joined, to the
 * first page's fragment, then hides the tabs and locks swiping until the filter bar is tapped to
 * clear. Bottom sheets show the rate list and the terms, and every handler reads the storeInfo and
 * views that onCreate sets up.
 */
package com.fenlerel.app.activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.CashbackType;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.CashbackOffer;
import com.fenlerel.app.model.KeyValueItem;
import com.fenlerel.app.res.pojos.StoreInfoRes;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapters.CashbackRatesAdapter;
import adapters.FacetExpListAdapter;
import adapters.TncAdapter;
import app.account.OfferListFragment;
import app.util.CleverTapHelper;

public class StorePageActivity extends AbstractPWActivity implements View.OnClickListener, FacetExpListAdapter.OnFacetCheckedListener {

    /**
     * Intent extra key under which the caller puts the serialized StoreInfoRes; onCreate finishes
     * the activity when nothing is stored under it.
     */
    public static String storeInfoKey = "storeInfo";
    private StoreInfoRes storeInfo;
    TabLayout tabLayout;
    ViewPager2 viewPager;
    ExpandableListView filterListView;
    FacetExpListAdapter filterAdapter;
    DrawerLayout drawerLayout;
    /**
     * Page 0 of the pager, kept in a field so applyFilters and clearFilters can reach the list the
     * user sees; StorePagerAdapter returns this same instance for position 0.
     */
    OfferListFragment offersFragment;
    /**
     * Facet group titles from resources: index 0 is for category facets and index 1 for bank
     * facets, which matches the group numbers onFacetChecked switches on.
     */
    String[] facetFilters;
    View filterLayout;
    View trackingInfoLayout;
    TextView shopNowText,cashbackText,trackingSpeedLabel,missingOrderLabel,approvedInLabel,trackingSpeedValue,missingOrderValue,approvedInValue,cashbackRatesLink,tncLink;
    private String logTag = "StorePageActivity";
    /**
     * Needs at least one checked facet, otherwise a toast is shown and nothing changes. It jumps
     * to page 0 because only offersFragment receives filters, shows the filter bar, hides the tabs
     * and turns off swiping, so the user stays on the filtered list until clearFilters runs. With
     * no offersFragment nothing happens after the empty check.
     */
    private void applyFilters() {
        if (selectedCategories.isEmpty() && selectedBanks.isEmpty()) {
                Toast.makeText(this,R.string.msg_no_filter_selected, Toast.LENGTH_LONG).show();
            return;
        }
        if(offersFragment != null) {
            viewPager.setCurrentItem(0);
            // Keys are joined with "|,", so categories ["a","b"] become "a|,b"; an empty bank list
            // becomes an empty string.
            offersFragment.setFilters(TextUtils.join("|,", selectedCategories), TextUtils.join("|,", selectedBanks));
            filterLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setUserInputEnabled(false);
        }
    }

    /**
     * Undoes applyFilters step by step: null filters go to the fragment, the bar is hidden, the
     * tabs and swiping come back, and the drawer's checks are cleared through the adapter. It
     * relies on offersFragment and filterAdapter having been set in onCreate.
     */
    private void clearFilters() {
        offersFragment.setFilters(null,null);
        filterLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setUserInputEnabled(true);
        filterAdapter.clearSelections();
    }

    /**
     * Builds "Title (count)" by looking the title up in tabCountMap; a title with no entry counts
     * as 0, so "Deals" missing from the map gives "Deals (0)". The stored value is unboxed to int
     * by the cast.
     */
    private static void setTabTitle(String[] tabTitles, Map tabCountMap, TabLayout.Tab tab, int position) {
        String title = tabTitles[position];
        int count = tabCountMap.get(title) == null ? 0 : ((int) tabCountMap.get(title));
        tab.setText(title + " (" + count +")");
    }

    /**
     * Maps the first two facet titles to the store's category and bank lists and gives the titles
     * to the adapter in array order, with this activity as the listener. The group positions the
     * adapter reports back therefore match the lists onFacetChecked indexes. It reads storeInfo,
     * so it can only run after onCreate has loaded it.
     */
    private void setupFilterList() {
        facetFilters = getResources().getStringArray(R.array.facet_filters);
        Map<String, List<KeyValueItem>> filterAttrMap = new HashMap<>();
        filterAttrMap.put(facetFilters[0], storeInfo.categoryFacets);
        filterAttrMap.put(facetFilters[1], storeInfo.bankFacets);
        filterListView = findViewById(R.id.store_filter_list_view);
        filterAdapter = new FacetExpListAdapter(this, Arrays.asList(facetFilters), filterAttrMap, this);
        filterListView.setAdapter(filterAdapter);
    }

    /**
     * Loads two fonts from assets and sets them on the header views. Any exception, such as a
     * missing asset or an unbound view, is swallowed and leaves the default fonts in place. It
     * must run after onCreate binds these fields.
     */
    public void applyTypefaces(){
        try {

               Typeface typeface = Typeface.createFromAsset(getAssets(), "prompt_semibold_ttf.ttf");
                cashbackText.setTypeface(typeface);
                approvedInLabel.setTypeface(typeface);
                trackingSpeedLabel.setTypeface(typeface);
                missingOrderLabel.setTypeface(typeface);
                trackingSpeedValue.setTypeface(typeface);
                missingOrderValue.setTypeface(typeface);
                approvedInValue.setTypeface(typeface);
                cashbackRatesLink.setTypeface(typeface);
                tncLink.setTypeface(typeface);

                Typeface shop_now_typeface = Typeface.createFromAsset(getAssets(), "worksans_bold.ttf");
                shopNowText.setTypeface(shop_now_typeface);

        } catch (Exception e){
        }
    }
    /**
     * Opens only when the store has an offer with a nonzero value, the same test onCreate uses;
     * when that test fails the link reads "No Cashback" and tapping it shows nothing.
     */
    public void showCashbackRates2(CashbackType cashbackType, ArrayList<CashbackOffer> cashbackRates){
        if (null != storeInfo.offer && storeInfo.offer.value != 0) {

            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
            mBottomSheetDialog.setContentView(R.layout.reward_rates_popup_layout_new);
            TextView header =  mBottomSheetDialog.findViewById(R.id.popup_header);
            // REWARD picks the reward title and VOUCHER_CASH the voucher cash title; any other
            // type, null included, falls through to cashback rates.
            int headerTxt = CashbackType.REWARD.equals(cashbackType) ? R.string.reward_rates :
                    CashbackType.VOUCHER_CASH.equals(cashbackType) ? R.string.voucher_cash_rates : R.string.cashback_rates;
            header.setText(headerTxt);
            try {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "prompt_semibold_ttf.ttf");
                header.setTypeface(typeface);
            } catch (Exception e){
            }
            final CashbackRatesAdapter cashbackRatesAdapter = new CashbackRatesAdapter(cashbackRates);
            RecyclerView ratesList =  mBottomSheetDialog.findViewById(R.id.cb_rates_list);
            ratesList.setHasFixedSize(false);
            ratesList.setLayoutManager(new LinearLayoutManager(this));
            ratesList.setAdapter(cashbackRatesAdapter);
            // Tapping the sheet's header closes it.
            mBottomSheetDialog.findViewById(R.id.popup_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog.show();
        }


    }
    /**
     * Opens when a terms list is given or the store notice is non-empty. The notice is rendered as
     * HTML in the note block, and the "important" label appears only when both the notice and a
     * non-empty terms list exist. The terms go to TncAdapter as given, so the list may be null
     * when only the notice triggered the sheet.
     */
    public void showTermsDialog(List<String> terms){
        Log.i(logTag, "mStoreInfo.notice " + storeInfo.notice);
        if(terms != null|| !TextUtils.isEmpty(storeInfo.notice) ) {
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
            mBottomSheetDialog.setContentView(R.layout.store_page_tnc);
            TextView header =  mBottomSheetDialog.findViewById(R.id.popup_header);
             LinearLayout noteParent = (LinearLayout) mBottomSheetDialog.findViewById(R.id.noteParent);
             TextView notes = (TextView) mBottomSheetDialog.findViewById(R.id.notes);
            TextView noteText = (TextView) mBottomSheetDialog.findViewById(R.id.noteText);
            TextView importantTnc = (TextView) mBottomSheetDialog.findViewById(R.id.importantTnc);
            if(!TextUtils.isEmpty(storeInfo.notice)){
                noteParent.setVisibility(View.VISIBLE);
                // The flags overload of Html.fromHtml exists from Android N on; older releases use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    noteText.setText(Html.fromHtml(storeInfo.notice, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    noteText.setText(Html.fromHtml(storeInfo.notice));
                }

                if (terms != null && terms.size()>0) {
                    importantTnc.setVisibility(View.VISIBLE);
                }
            }else{
               // With no notice the whole note block is hidden and only the terms list remains.
               noteParent.setVisibility(View.GONE);
            }

            TextView otherTnc = (TextView) mBottomSheetDialog.findViewById(R.id.otherTnc);
            otherTnc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full terms page inside the app through the inherited
                    // openWebViewPage.
                    String tncUrl = "https://www.cashback-app.example/m-terms-conditions";
                    openWebViewPage(tncUrl,"Terms & Conditions",true,true);
                }
            });

            try {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "prompt_semibold_ttf.ttf");
                header.setTypeface(typeface);
                notes.setTypeface(typeface);
                noteText.setTypeface(typeface);
                importantTnc.setTypeface(typeface);
                otherTnc.setTypeface(typeface);
            } catch (Exception e){
            }

            final TncAdapter tncAdapter = new TncAdapter(terms);
            RecyclerView tncRV =  mBottomSheetDialog.findViewById(R.id.tncRecycler);
            tncRV.setHasFixedSize(false);
            tncRV.setLayoutManager(new LinearLayoutManager(this));
            tncRV.setAdapter(tncAdapter);
            mBottomSheetDialog.findViewById(R.id.popup_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog.show();
        }


    }


    /**
     * Dialog-fragment form of the rates popup. newInstance stores the type and rate list in the
     * arguments bundle so they survive recreation, onCreate reads them back, and onCreateDialog
     * builds an AlertDialog around the inflated layout. Only REWARD gets its own title here; every
     * other type shows cashback rates. Tapping the header text or the header image dismisses it.
     */
    public static class RewardRatesDialogFragment extends DialogFragment {

        private static String KEY_RATES = "storeCbRates";
        private static String KEY_CASHBACK_TYPE = "storeCBType";
        CashbackRatesAdapter adapter;
        CashbackType cashbackType;
        ArrayList<CashbackOffer> offers;

        public static RewardRatesDialogFragment newInstance(CashbackType cashbackType, ArrayList<CashbackOffer> cbRates) {
            RewardRatesDialogFragment fragment = new RewardRatesDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable(KEY_RATES, cbRates);
            args.putSerializable(KEY_CASHBACK_TYPE, cashbackType);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // The unchecked cast holds because newInstance stored an ArrayList under this key.
                offers = (ArrayList<CashbackOffer>) getArguments().getSerializable(KEY_RATES);
                cashbackType = (CashbackType) getArguments().getSerializable(KEY_CASHBACK_TYPE);
            }
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            View layout = getActivity().getLayoutInflater().inflate(R.layout.reward_rates_popup_layout, null);
            TextView header = layout.findViewById(R.id.popup_header);
            int headerTxtResId =  CashbackType.REWARD.equals(cashbackType) ? R.string.reward_rates : R.string.cashback_rates;
            header.setText(headerTxtResId);
            adapter = new CashbackRatesAdapter(offers);

            RecyclerView ratesList = layout.findViewById(R.id.cb_rates_list);
            ratesList.setHasFixedSize(false);
            ratesList.setLayoutManager(new LinearLayoutManager(getContext()));
            ratesList.setAdapter(adapter);

            builder.setView(layout);
            layout.findViewById(R.id.popup_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            layout.findViewById(R.id.popup_header_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return builder.create();
        }
    }

    /**
     * Keys of checked facets, kept in check order. A check adds the key, and an uncheck removes
     * the first equal entry. applyFilters reads both lists.
     */
    List<String> selectedCategories = new ArrayList<>();
    List<String> selectedBanks = new ArrayList<>();
    // group 0 holds category facets, group 1 bank facets
    @Override
    public void onFacetChecked(int parentGp, int childGp, boolean isChecked) {
            // childGp indexes the storeInfo facet list for that group, so checking child 2 of
            // group 1 adds bankFacets.get(2).key to selectedBanks. Group numbers other than 0 and
            // 1 are ignored.
            switch (parentGp) {
                case 0: {
                    if (isChecked) {
                        selectedCategories.add(storeInfo.categoryFacets.get(childGp).key);
                    } else {
                        selectedCategories.remove(storeInfo.categoryFacets.get(childGp).key);
                    }
                    break;
                }
                case 1: {
                    if (isChecked) {
                        selectedBanks.add(storeInfo.bankFacets.get(childGp).key);
                    } else {
                        selectedBanks.remove(storeInfo.bankFacets.get(childGp).key);
                    }
                    break;
                }
            }
    }

    /**
     * Fixed three pages. Position 0 is the shared offersFragment, so filters reach it, while 1 and
     * 2 are new coupon and deal lists for the store's slug. The positions must follow the
     * all_store_tabs titles that setTabTitle reads by the same index.
     */
    public class StorePagerAdapter extends FragmentStateAdapter {
        public StorePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return offersFragment;
                case 1:
                    return OfferListFragment.newInstance(storeInfo.slug, null, ContextType.OFFER_COUPONS, "STORE-PAGE", true, null);
                default:
                    return OfferListFragment.newInstance(storeInfo.slug, null, ContextType.DEAL, "STORE-PAGE", true, null);
             }
        }

        @Override
        public int getItemCount() {
            // Matches the three cases in createFragment; every position above 1 goes to the deal
            // list.
            return 3;
        }
    }

    /**
     * Back first closes the filter drawer if it is open and only otherwise leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Handles every view that onCreate registers with this listener; each branch reads storeInfo.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_cb_info:
                showCashbackRates2(storeInfo.cashbackType, (ArrayList) storeInfo.cashbackOffers);
                trackEvent("Store Detail Menu Item", "Reward Rates", "", "", "Store Detail Page", "REWARD INFO", storeInfo.name, "", "", "");

                break;
            case R.id.header_item:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            // The drawer closes before the filters apply, so when nothing is checked the toast
            // appears over the page with the drawer already shut.
            case R.id.nav_facet_filter_apply:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                applyFilters();
                break;
            case R.id.tnc:
                showTermsDialog(storeInfo.terms);
                break;
            // Opens the store's visit link and records the visit with the helper and an analytics
            // event.
            case R.id.shop_now_btn:
                openStoreVisitUrl(storeInfo.slug, null, null, "STORE-PAGE");
                CleverTapHelper.instance.recordStoreVisit(storeInfo.name);
                trackEvent("Visit Merchant Store", storeInfo.name, "", "", "Store Detail Page", "Store", storeInfo.name, "", "", "");
                break;
            case R.id.fab:
                drawerLayout.openDrawer(Gravity.RIGHT);
                trackEvent("Store Detail Menu Item", "FILTER", "", "", "Store Detail Page", "FILTER", storeInfo.name, "", "", "");

                break;
        }
    }

    /**
     * Order matters here. The layout is set and storeInfo read first, then the header, click
     * listeners, page-0 fragment, filter list, tab counts and pager are set up, and fonts come
     * last, once all the text views are bound.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_page);

        storeInfo = (StoreInfoRes) getIntent().getSerializableExtra(storeInfoKey);
        // Returning right after finish keeps the code below from dereferencing a null storeInfo.
        if (null == storeInfo) {
            finish();
            return;
        }
        Log.i(logTag, "Terms " +storeInfo.terms);
        Log.i(logTag, "cashbackType " +storeInfo.cashbackType);
        Log.i(logTag, "offers  " +storeInfo.offer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleMarginTop(32);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(storeInfo.name);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_svg);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        approvedInLabel = (TextView) findViewById(R.id.approvedInText);
        trackingSpeedLabel = (TextView) findViewById(R.id.tracking_info_speed_txt);
        missingOrderLabel = (TextView) findViewById(R.id.tracking_info_missing_txt);

        ImageView storeLogo = (ImageView) findViewById(R.id.store_image);
        Picasso.get().load(storeInfo.logo).into(storeLogo);

        tncLink = (TextView) findViewById(R.id.tnc);

        cashbackRatesLink= (TextView) findViewById(R.id.store_cb_info);

        cashbackRatesLink.setOnClickListener(this);
        // CASHBACK and VOUCHER_CASH get their own labels and any other type shows reward rates.
        // The text is replaced with "No Cashback" below when the store has no nonzero offer.
        String cbLinkTxt = getString(CashbackType.CASHBACK.equals(storeInfo.cashbackType) ? R.string.cashback_rates :
                (CashbackType.VOUCHER_CASH.equals(storeInfo.cashbackType)? R.string.voucher_cash_rates:R.string.reward_rates));
        cashbackRatesLink.setText(cbLinkTxt);
        trackingInfoLayout = findViewById(R.id.store_tracking_info);
        trackingSpeedValue = trackingInfoLayout.findViewById(R.id.tracking_info_speed_val);
        missingOrderValue = trackingInfoLayout.findViewById(R.id.tracking_info_missing_val);
        approvedInValue = trackingInfoLayout.findViewById(R.id.approvedInValue);

        if(!TextUtils.isEmpty(storeInfo.approvalDays)){
            approvedInValue.setText(storeInfo.approvalDays);
        }


        ConstraintLayout shopNowBtn = findViewById(R.id.shop_now_btn);
        shopNowText = findViewById(R.id.shop_now_btn_text);
        // Same offer test as showCashbackRates2. With an offer the tracking figures are filled in
        // and the button text follows the type: activate reward, activate voucher cash, or
        // activate cashback for anything else. Without one the tracking block is hidden and the
        // button reads grab deal.
        if (null != storeInfo.offer && storeInfo.offer.value != 0) {
            trackingSpeedValue.setText(storeInfo.trackingSpeed);
            missingOrderValue.setText(storeInfo.missingOrder);
            int shopNowResId = CashbackType.REWARD.equals(storeInfo.cashbackType) ? R.string.activate_reward :
                    CashbackType.VOUCHER_CASH.equals(storeInfo.cashbackType) ? R.string.activate_voucher_cash : R.string.activate_cashback;
            shopNowText.setText(shopNowResId);

        } else {
            cashbackRatesLink.setText("No Cashback");
            trackingInfoLayout.setVisibility(View.GONE);
            shopNowText.setText(R.string.grab_deal);
        }
        cashbackText = (TextView) findViewById(R.id.store_cashback);
           cashbackText.setText(Html.fromHtml(storeInfo.cashbackTitle));

        findViewById(R.id.header_item).setOnClickListener(this);
        shopNowBtn.setOnClickListener(this);
        findViewById(R.id.fab).setOnClickListener(this);
        findViewById(R.id.nav_facet_filter_apply).setOnClickListener(this);
        findViewById(R.id.store_cb_info).setOnClickListener(this);
        findViewById(R.id.tnc).setOnClickListener(this);
        // After recreation, ViewPager2's adapter restores page 0 under tag "f0"; reusing it keeps
        // offersFragment the same instance the pager shows, so setFilters reaches the visible
        // list. A new instance starts from the store's preloaded offers and ad banner.
        Fragment restoredOffers = getSupportFragmentManager().findFragmentByTag("f0");
        offersFragment = restoredOffers instanceof OfferListFragment ? (OfferListFragment) restoredOffers
                : OfferListFragment.newInstance(storeInfo.slug, storeInfo.offers, null, "STORE-PAGE", true, storeInfo.adBannerInfo);
        setupFilterList();
        tabLayout = (TabLayout)findViewById(R.id.store_pager_tab);
        // Tab title to count: the first title gets offerCount. Each deal-type facet goes to the
        // second title when its key is the OFFER_COUPONS name and to the third otherwise. For
        // example, facets OFFER_COUPONS=4 and DEAL=7 give "(4)" and "(7)". When two facets land on
        // one title, the later one wins.
        Map<String, Integer> tabKeyVal = new HashMap<>();
        tabKeyVal.put(getResources().getStringArray(R.array.all_store_tabs)[0], storeInfo.offerCount);
        for (KeyValueItem item: storeInfo.dealTypeFacets) {
            String keyTabName = getResources().getStringArray(R.array.all_store_tabs)[2];
            if (ContextType.OFFER_COUPONS.name().equals(item.key)) {
                keyTabName = getResources().getStringArray(R.array.all_store_tabs)[1];
            }
            tabKeyVal.put(keyTabName, item.value);
        }
        viewPager = findViewById(R.id.store_pager);
        StorePagerAdapter pagerAdapter = new StorePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both other pages alive beside the current one, so all three lists are
        // created.
        viewPager.setOffscreenPageLimit(2);
        TabLayoutMediator tabLayoutMediator;
        String[] arr = getResources().getStringArray(R.array.all_store_tabs);
        // The mediator calls setTabTitle for each position to label its tab from tabKeyVal.
        tabLayoutMediator = new TabLayoutMediator(tabLayout,
                viewPager, (tab, position) -> setTabTitle(arr, tabKeyVal, tab, position));

        tabLayoutMediator.attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The analytics label is the full tab text, count included.
                trackEvent("Store Detail Menu Item", tab.getText().toString(), "", "", "", "TABS", storeInfo.name, "", "", "");
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Both the title and the image of the filter bar clear the filters.
        filterLayout = findViewById(R.id.store_page_filter_layout);
        View title = filterLayout.findViewById(R.id.store_page_filter);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilters();
           }
        });
        View filterImage = filterLayout.findViewById(R.id.store_page_filter_img);
        filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilters();
            }
        });
        CleverTapHelper.instance.recordLastViewedStore(storeInfo.name);

        applyTypefaces();
        // The chat widget stays off while this page is showing; onPause calls initChatWidget and
        // onResume disables it again.
        disableChatWidget();



    }
 @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the page before the superclass handles the item.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        initChatWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        disableChatWidget();
    }

    @Override
    public void finish() {
        super.finish();
    }


}
