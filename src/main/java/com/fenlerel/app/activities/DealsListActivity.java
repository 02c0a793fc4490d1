/*
 * Shows the deals of one product collection passed in through the launching Intent: a banner area,
 * a "top picks" grid and a two-column deals grid that loads more pages as the user scrolls.
 * onCreate reads the collection, wires both adapters and picks either a single Picasso-loaded
 * image or a swipeable banner pager with indicator dots. Deals arrive through enqueued Retrofit
 * calls whose callbacks append to the adapter and set endOfDeals, which the scroll listener checks
 * before asking for the next page. When banners exist, a Timer started in onResume and cancelled
 * in onPause advances the pager every five seconds, restarting its countdown each time a swipe
 * settles.
 */
package com.fenlerel.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import adapters.DealsAdapter;
import adapters.EventDealAdapter;
import app.api.ApiClient;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.DealType;
import com.fenlerel.app.model.DealInfo;
import com.fenlerel.app.model.ProductCollectionBannerInfo;
import com.fenlerel.app.res.pojos.GetCollectionDealsRes;
import com.fenlerel.app.res.pojos.ProductCollectionCategoryInfo;
import com.squareup.picasso.Picasso;
import app.account.ProductCollectionSliderFragment;
import com.fenlerel.app.request.RequestOptionsBuilder;
import app.util.EndlessScrollListener;
import app.util.GridSpacingDecoration;
import app.util.PaginationConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealsListActivity extends AbstractPWActivity
        implements DealsAdapter.DealClickListener, EventDealAdapter.OnDealClickListener {

    DealsAdapter dealsAdapter;
    EventDealAdapter topPicsAdapter;

    TextView noDealsText;
    RecyclerView dealsList;
    RecyclerView topPicsList;
    View progressBar;
    /**
     * Set true once a page comes back short, empty or unsuccessful; the scroll listener then stops
     * requesting pages. A network failure leaves it unchanged, so a later scroll can retry.
     */
    boolean endOfDeals;
    /**
     * Collection read from the "dealCat" extra; onCreate finishes early when it is null, so every
     * other method may assume it is set.
     */
    ProductCollectionCategoryInfo dealCategory;

    private ViewPager2 bannerPager;
    BannerPagerAdapter bannerAdapter;
    private List<ImageView> indicatorViews;
    /**
     * Last position reported by onPageSelected; the auto-slide task and the idle callback read it
     * to decide the next page.
     */
    private int bannerPosition;
    /**
     * Last scroll state seen by the page callback; the auto-slide task skips its step unless this
     * is idle, so it never fights a user's drag.
     */
    private int scrollState;
    private Timer autoSlideTimer;

    private String logTag3 = "DealsListActivity";

    /**
     * Inflates one indicator dot per banner into the dot container and marks the first one
     * selected, matching the pager's starting page 0. Only called from setupBannerPager, which
     * runs only when bannersInfo is non-empty, so get(0) has an element.
     */
    private void setupIndicators() {

        LayoutInflater inflater = getLayoutInflater();
        indicatorViews = new ArrayList<>();

        LinearLayout indicatorHolder = (LinearLayout) findViewById(R.id.banner_slider_count_dots);
        for (ProductCollectionBannerInfo banner : dealCategory.bannersInfo) {

            ImageView indicator = (ImageView) inflater.inflate(R.layout.image_indicator_layout, indicatorHolder, false);
            indicatorViews.add(indicator);
            indicatorHolder.addView(indicator);
        }
        indicatorViews.get(0).setBackgroundResource(R.drawable.indicator_selected);
    }

    /**
     * Cancels and drops the timer; the null check makes repeated calls do nothing, which matters
     * because both onPause and the idle callback call it.
     */
    private void stopAutoSlide() {
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
            autoSlideTimer = null;
        }
    }

    /**
     * Repaints every dot, selecting only the one at position; with three banners and position 1,
     * dots 0 and 2 get the unselected drawable and dot 1 the selected one.
     */
    private void highlightIndicator(int position) {

        for (int i = 0; i < indicatorViews.size(); i++) {

            indicatorViews.get(i).setBackgroundResource((i == position) ?
                    R.drawable.indicator_selected
                    : R.drawable.indicator_unselected);
        }
    }

    /**
     * Called only for the first page. An empty or null list hides both the grid and its heading;
     * otherwise the picks are appended to the adapter and the whole list is redrawn.
     */
    private void showTopPicks(List<DealInfo> topPics) {

        if (topPics == null || topPics.size() <= 0) {

            topPicsList.setVisibility(View.GONE);
            findViewById(R.id.text_top_pics).setVisibility(View.GONE);
        } else {

            topPicsList.setVisibility(View.VISIBLE);
            findViewById(R.id.text_top_pics).setVisibility(View.VISIBLE);
            topPicsAdapter.addDeals(topPics);
            topPicsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests one page, using page * pageSize as the offset: with a page size of 20, page 2 asks
     * for items 40 onward. The progress bar is hidden in both callbacks.
     */
    private void loadDeals(final int page) {

        Log.i(logTag3, "loadDeals called " + page);
        ApiClient.INSTANCE.getService().getDeals(dealCategory.slug, page * PaginationConstants.pageSize,
                PaginationConstants.pageSize, new RequestOptionsBuilder().toOptionMap(this))
                .enqueue(new Callback<GetCollectionDealsRes>() {
                    @Override
                    public void onResponse(Call<GetCollectionDealsRes> call, Response<GetCollectionDealsRes> response) {

                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()
                                && response.body().deals.size() > 0) {

                            // A page shorter than pageSize must be the last one, so no further
                            // loads are needed.
                            endOfDeals = (response.body().deals.size() < PaginationConstants.pageSize);
                            noDealsText.setVisibility(View.GONE);
                            dealsList.setVisibility(View.VISIBLE);

                            // The count is taken before adding, so the inserted range starts right
                            // after the existing items, e.g. 20 existing plus 20 new notifies
                            // positions 20 to 39.
                            int prevSize = dealsAdapter.getItemCount();
                            dealsAdapter.addDeals(response.body().deals);
                            dealsAdapter.notifyItemRangeInserted(prevSize, response.body().deals.size());

                            if (page == 0) {

                                showTopPicks(response.body().topPics);
                            }
                        } else {

                            endOfDeals = true;
                        }

                        // Checked after either branch, so an empty first page or a first-page
                        // error shows the "no deals" text instead of an empty grid.
                        if (dealsAdapter.getItemCount() == 0) {

                            noDealsText.setVisibility(View.VISIBLE);
                            noDealsText.setText(R.string.msg_no_deal_of_day);
                            dealsList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCollectionDealsRes> call, Throwable t) {

                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(DealsListActivity.this, R.string.msg_error_unable_to_complete_action, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Logs the tap, then sends event-type deals to a web page and every other deal to the detail
     * screen with the deal itself as an extra. The slide transition is applied in both cases.
     */
    @Override
    public void onDealClick(DealInfo deal, int position) {
        trackEvent("View Product Detail", deal.title, "", "", "Product Collection", "",
                deal.storeName, "", "", "");

        if (DealType.EVENT.equals(deal.dealType)) {
            openWebViewPage(deal.pwUrl, deal.title, true, true);
        } else {
            Intent intent = new Intent(this, DealInfoActivity.class);
            intent.putExtra("deal", deal);
            intent.putExtra("clickContext", "DEAL-LIST-PAGE");
            startActivity(intent);
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_list);

        if (getIntent() != null) {
            dealCategory = (ProductCollectionCategoryInfo) getIntent().getSerializableExtra("dealCat");
        }

        // Without a collection nothing below can run, so the screen reports an error and closes
        // before touching any view.
        if (dealCategory == null) {
            Toast.makeText(this, R.string.msg_error_unable_to_complete_action, Toast.LENGTH_LONG).show();
            finish();
            return;
        }


        getSupportActionBar().setTitle(dealCategory.name + " Deals");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progress_bar);
        noDealsText = (TextView) findViewById(R.id.no_deals_text);
        dealsList = (RecyclerView) findViewById(R.id.deals_list);
        topPicsList = (RecyclerView) findViewById(R.id.deals_top_pics);

        // Both adapters start empty and receive this activity as their click listener, so taps in
        // either grid reach onDealClick.
        dealsAdapter = new DealsAdapter(this, new ArrayList<DealInfo>(), this);
        topPicsAdapter = new EventDealAdapter(this, new ArrayList<DealInfo>(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        dealsList.setLayoutManager(layoutManager);
        // Two columns with 30 px spacing, matching the grid's span count of 2 set just above.
        dealsList.addItemDecoration(new GridSpacingDecoration(2, 30, true));
        dealsList.setAdapter(dealsAdapter);

        GridLayoutManager topPicsLayoutManager = new GridLayoutManager(this, 2);
        topPicsList.setLayoutManager(topPicsLayoutManager);
        topPicsList.setAdapter(topPicsAdapter);

        ImageView catBanner = (ImageView) findViewById(R.id.deal_cat_img);
        View bannerPagerView = findViewById(R.id.deal_cat_muti_banners);

        bannerPager = (ViewPager2) bannerPagerView.findViewById(R.id.view_pager);

        // Multiple banners get the pager, which also creates bannerAdapter and so enables
        // auto-slide; otherwise the single banner image is shown and bannerAdapter stays null.
        if (dealCategory.bannersInfo != null && dealCategory.bannersInfo.size() > 0) {

            bannerPagerView.setVisibility(View.VISIBLE);
            catBanner.setVisibility(View.GONE);
            setupBannerPager();
        } else {

            bannerPagerView.setVisibility(View.GONE);
            catBanner.setVisibility(View.VISIBLE);

            Picasso.get().load(dealCategory.banner).into(catBanner);
        }

        // The first page is requested directly; the scroll listener only handles later pages and
        // passes its page number straight into loadDeals.
        loadDeals(0);
        dealsList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!endOfDeals) {
                    loadDeals(page);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up button closes the screen; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the timer from posting page changes while the screen is not in the
        // foreground.
        stopAutoSlide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAutoSlide();
    }

    /**
     * Does nothing when no banner pager was set up. Every 5000 ms, after a first wait of 5000 ms,
     * the task hands the step to handler rather than moving the pager from the Timer's own
     * background thread. The step is skipped unless scrollState is idle; otherwise the pager
     * advances by one and wraps, so with 3 banners position 2 goes to 0.
     */
    private void startAutoSlide() {
        if (bannerAdapter == null) {
            return;
        }

        autoSlideTimer = new Timer();
        autoSlideTimer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollState != ViewPager2.SCROLL_STATE_IDLE) return;
                        else if (bannerPosition == bannerAdapter.getItemCount()-1)
                            bannerPager.setCurrentItem(0);
                        else
                            bannerPager.setCurrentItem(bannerPosition+1);
                    }
                });
            }
        }, 5000, 5000);
    }

    /**
     * Attaches the adapter and a page callback, then builds the dots. The callback keeps
     * bannerPosition and the highlighted dot in step with the selected page, and on each return to
     * idle restarts the auto-slide timer so a full five seconds pass after every swipe.
     */
    private void setupBannerPager() {

        bannerAdapter = new BannerPagerAdapter(this);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(final int state) {
                // onScrollIdle runs before scrollState is overwritten, so isSettling inside it
                // sees the state the pager is leaving rather than the new idle state.
                onScrollIdle(state);
                scrollState = state;
            }

            private void onScrollIdle(final int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    snapIfNeeded();
                    stopAutoSlide();
                    startAutoSlide();
                }
            }

            private void snapIfNeeded() {
                if (!isSettling()) {
                    snapToEdge();
                }
            }

            private boolean isSettling() {
                return scrollState == ViewPager2.SCROLL_STATE_SETTLING;
            }

            private void snapToEdge() {
                int lastItem = bannerAdapter.getItemCount() - 1;
                if (bannerPosition == 0) {
                    bannerPager.setCurrentItem(lastItem, false);
                } else if (bannerPosition == lastItem) {
                    bannerPager.setCurrentItem(0, false);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                highlightIndicator(position);
                bannerPosition = position;
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPx) {
            }
        });

        setupIndicators();
    }

    /**
     * Supplies one slider fragment per banner, built from the banner at the same index; the count
     * is 0 when bannersInfo is null.
     */
    public class BannerPagerAdapter extends FragmentStateAdapter {

        public BannerPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return ProductCollectionSliderFragment.newInstance(position,
                    dealCategory.bannersInfo.get(position));
        }

        @Override
        public int getItemCount() {
            return dealCategory.bannersInfo == null ? 0 : dealCategory.bannersInfo.size();
        }
    }

}
