/*
 * Loads two store lists, one sorted by "priority" and one by "slug", and shows them as Popular
 * Stores and All Stores pager tabs once both have arrived. onCreate posts both requests after a
 * short delay. They are enqueued back to back, so their responses can arrive in either order. Each
 * success stores its list and calls showTabsWhenLoaded. Either failure hides the progress bar and
 * shows a toast. StoresPagerAdapter reads the activity's two lists when it creates each fragment.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlerel.app.R;
import com.fenlerel.app.model.StoreInfo;
import com.fenlerel.app.res.pojos.GetStoresRes;

import java.util.ArrayList;

import app.account.StoreListFragment;

import app.api.ApiClient;

import com.fenlerel.app.request.RequestOptionsBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStoresPageActivity extends AbstractPWActivity {

    private String TAG = "AllStoresPageActivity";
    private AllStoresPageActivity.StoresPagerAdapter adapter;
    private ViewPager2 viewPager;

    ProgressBar progressBar;
    private ArrayList<StoreInfo> allStores;
    private ArrayList<StoreInfo> popularStores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_stores_page);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.stores));
        viewPager = findViewById(R.id.all_store_view_pager);
        progressBar = findViewById(R.id.progress_bar);
        // Runs 100 ms after creation; the first call fetches the priority-sorted list and the
        // second the slug-sorted list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchStores(false);
                fetchStores(true);
            }
        }, 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.search_box) {
            trackEvent("All Stores Browse", "Search", "", "",
                    "", "Search", "", "", "", "");
            openSearchResults();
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

    /**
     * The parameter shadows the allStores field, so the callback writes the fields through
     * AllStoresPageActivity.this.
     */
    private void fetchStores(boolean allStores) {
        ApiClient.INSTANCE.getService().getStores(null, 0, allStores ? "slug":
                "priority", new RequestOptionsBuilder().toOptionMap(this)).enqueue(new Callback<GetStoresRes>() {
            @Override
            public void onResponse(Call<GetStoresRes> call, Response<GetStoresRes> response) {
                if (response.isSuccessful()) {
                    // The boolean picks the target field: true fills allStores and false fills
                    // popularStores.
                    if (allStores) AllStoresPageActivity.this.allStores = response.body().stores;
                    else AllStoresPageActivity.this.popularStores = response.body().stores;
                    showTabsWhenLoaded();
                }
            }

            @Override
            public void onFailure(Call<GetStoresRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(AllStoresPageActivity.this, "Could not load stores", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Tabs are shown only once both store lists have arrived
    private synchronized void showTabsWhenLoaded() {
        // An empty list counts as not loaded, so if either response has no stores the tabs are
        // never built and the progress bar stays visible.
        if (allStores == null || allStores.isEmpty()) return;
        if (popularStores == null || popularStores.isEmpty()) return;
        progressBar.setVisibility(View.GONE);
        setupTabs();
    }

    private void setupTabs() {
        // The adapter is assigned before attach because configureTab reads adapter.tabTitles
        // during attach.
        adapter = new StoresPagerAdapter(this);
        viewPager.setAdapter(adapter);
        final TabLayout tabLayout = findViewById(R.id.all_store_page_tabs);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(tab, position)).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection is tracked with the tab's visible title and moves the pager to
                // that tab.
                trackEvent("All Stores Browse", tab.getText().toString(), "", "",
                        "", "MENU TAB", "", "", "", "");
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Position 0 is "Popular Stores" and position 1 is "All Stores".
        tab.setText(adapter.tabTitles[position]);
    }
    public class StoresPagerAdapter extends FragmentStateAdapter {
        private String[] tabTitles = {"Popular Stores", "All Stores"};

        public StoresPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // getItemCount fixes two positions. Page 0 gets the popular list with "priority" and
            // false; page 1 gets the full list with "slug" and true.
            switch (position) {
                case 0:
                    return StoreListFragment.newInstance(popularStores, "priority", false);
                case 1:
                    return StoreListFragment.newInstance(allStores, "slug", true);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
