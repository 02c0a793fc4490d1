/*
 * Builds the home screen from a MobileHomePageInfoRes passed in the Intent. onCreate shows the
 * balances and banners, then showSections turns each home page item into a titled horizontal list
 * through addSection, all appended to one container in build order. It then runs the inherited
 * setup calls and follows a deep link if one was passed. Receivers live between onResume and
 * onPause, and the update listener is dropped in onDestroy.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.HomeItemType;
import com.fenlerel.app.model.BannerInfo;
import com.fenlerel.app.model.DealInfo;
import com.fenlerel.app.model.GiftCardHomeInfo;
import com.fenlerel.app.model.ProductInfo;
import com.fenlerel.app.res.pojos.HomePageItemInfo;
import com.fenlerel.app.res.pojos.IHomeItemInfo;
import com.fenlerel.app.res.pojos.MobileHomePageInfoRes;
import com.fenlerel.app.res.pojos.ProductCollectionCategoryInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import adapters.DealsAdapter;
import adapters.GiftCardAdapter;
import adapters.ProductCollectionAdapter;
import adapters.StoresAdapter;
import adapters.TrendingCouponsAdapter;
import app.account.BannerSliderFragment;
import app.util.AppUtils;

public class HomePageActivity extends AbstractPWActivity {

	/**
	 * Null when the extra is missing; onCreate then skips all page content but still wires the
	 * buttons and runs setup.
	 */
	MobileHomePageInfoRes pageInfo;
	LinearLayout sectionsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		pageInfo = (MobileHomePageInfoRes) getIntent().getSerializableExtra("home_page_res");
		sectionsLayout = findViewById(R.id.home_sections);

		findViewById(R.id.home_all_stores).setOnClickListener(v -> openAllStores());
		findViewById(R.id.home_my_account).setOnClickListener(v -> openMyAccount());
		if (pageInfo != null) {
			((TextView) findViewById(R.id.home_balance)).setText(getString(R.string.home_balance,
					AppUtils.formatVersion(pageInfo.approvedBalance), AppUtils.formatVersion(pageInfo.pendingBalance)));
			showBanners(pageInfo.banners);
			// Runs before showSections, so special banners sit ahead of all sections in the
			// container.
			showSpecialBanners(pageInfo.specialBanners);
			// Both levels are tested because showSections loops over the list without a null
			// check.
			if (pageInfo.homePageDetailInfo != null && pageInfo.homePageDetailInfo.homePageItems != null) {
				showSections(pageInfo.homePageDetailInfo.homePageItems);
			}
		}

		createReceiver();
		registerFcmToken();
		applyAddressFromContext(this);
		requestLocationPermissions();
		initAppUpdate();
		// Matched case-insensitively; an unset utm_source defaults to empty and never matches.
		if ("bata".equalsIgnoreCase(AppUtils.getAppPref(this, "utm_source", ""))) {
			showBataLoginDialog();
		}

		String deepLink = getIntent().getStringExtra("deepLink");
		if (!TextUtils.isEmpty(deepLink)) {
			openDeepLinking(deepLink);
		}
	}

	private void showBanners(final List<BannerInfo> banners) {
		ViewPager2 bannerPager = findViewById(R.id.viewPager);
		// With no banners the pager is hidden rather than left empty.
		if (banners == null || banners.isEmpty()) {
			bannerPager.setVisibility(View.GONE);
			return;
		}
		// One BannerSliderFragment per position, e.g. three banners give positions 0 to 2.
		bannerPager.setAdapter(new FragmentStateAdapter(this) {
			@NonNull
			@Override
			public Fragment createFragment(int position) {
				return BannerSliderFragment.newInstance(position, banners.get(position));
			}

			@Override
			public int getItemCount() {
				return banners.size();
			}
		});
	}

	private void showSpecialBanners(List<BannerInfo> banners) {
		if (banners == null) {
			return;
		}
		// Each becomes a full-width image with a placeholder; a tap passes that banner to
		// onBannerClick.
		for (final BannerInfo banner : banners) {
			ImageView imageView = new ImageView(this);
			imageView.setAdjustViewBounds(true);
			Picasso.get().load(banner.imgUrl).placeholder(R.mipmap.banner_default_bg).into(imageView);
			imageView.setOnClickListener(v -> onBannerClick(banner));
			sectionsLayout.addView(imageView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Each supported type adds one section in order; PRODUCT_COLLECTION items are instead gathered
	 * into one untitled section added after the rest.
	 */
	private void showSections(List<HomePageItemInfo> sections) {
		List<ProductCollectionCategoryInfo> collections = new ArrayList<>();
		for (final HomePageItemInfo section : sections) {
			// Items with no type or no entries add nothing.
			if (section.type == null || section.items == null || section.items.isEmpty()) {
				continue;
			}
			// Each case that breaks assigns adapter and the rest continue, so addSection never
			// gets it unassigned.
			RecyclerView.Adapter<?> adapter;
			View.OnClickListener viewAll = null;
			switch (section.type) {
				case OFFERS:
					adapter = new TrendingCouponsAdapter(section.items, this::openOfferDetail);
					break;
				// Latest and top stores share one adapter and a view-all that opens the full store
				// list.
				case LATEST_STORES:
				case TOP_STORES:
					adapter = new StoresAdapter(section.items, this::openStoreDetail, true);
					viewAll = v -> openAllStores();
					break;
				case STORE_COLLECTION:
					adapter = new StoresAdapter(section.items, this::openStoreDetail, true);
					viewAll = v -> openStoresCollection(section.slug, section.title);
					break;
				case DEAL_COLLECTION:
					// Every item in a DEAL_COLLECTION must be a DealInfo for this cast.
					List<DealInfo> deals = new ArrayList<>();
					for (IHomeItemInfo item : section.items) {
						deals.add((DealInfo) item);
					}
					adapter = new DealsAdapter(this, deals, this::openDealDetail);
					viewAll = v -> {
						showProgressDialog(getString(R.string.loading), true);
						openDealCollection(section.slug);
					};
					break;
				case PRODUCT_COLLECTION:
					ProductCollectionCategoryInfo collection = new ProductCollectionCategoryInfo();
					collection.slug = section.slug;
					collection.name = section.title;
					// Only the first item's thumbnail is used, as the collection icon; continue
					// skips addSection for these items.
					collection.icon = ((ProductInfo) section.items.get(0)).thumbnail;
					collections.add(collection);
					continue;
				case GIFTCARD:
					// A card with its own mobilePathUrl opens that page titled with the card name;
					// otherwise the gift card list opens under the section title.
					adapter = new GiftCardAdapter(section.items, (GiftCardHomeInfo card, int position) -> {
						if (!TextUtils.isEmpty(card.mobilePathUrl)) {
							openWebPage(card.mobilePathUrl, card.name);
						} else {
							openGiftCards(section.title);
						}
					}, true);
					viewAll = v -> openGiftCards(section.title);
					break;
				default:
					continue;
			}
			addSection(section.title, adapter, viewAll);
		}
		// e.g. two PRODUCT_COLLECTION items give one last section with two entries, no title and
		// no view-all link.
		if (!collections.isEmpty()) {
			addSection(null, new ProductCollectionAdapter(this, collections), null);
		}
	}

	/**
	 * The title takes zero width with weight 1, so it fills the leftover space and pushes the
	 * view-all label to the end.
	 */
	private void addSection(String title, RecyclerView.Adapter<?> adapter, View.OnClickListener viewAll) {
		LinearLayout header = new LinearLayout(this);
		TextView titleView = new TextView(this);
		titleView.setText(title);
		header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (viewAll != null) {
			TextView viewAllView = new TextView(this);
			viewAllView.setText(R.string.home_view_all);
			viewAllView.setOnClickListener(viewAll);
			header.addView(viewAllView);
		}
		sectionsLayout.addView(header);

		RecyclerView recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recyclerView.setAdapter(adapter);
		sectionsLayout.addView(recyclerView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceivers();
		checkInstallState();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceivers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterUpdateListener();
	}
}
