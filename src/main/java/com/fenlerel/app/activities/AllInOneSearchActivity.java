/*
 * Fetches a store mapping from the API, saves it through AiosStoreManager preferences and builds
 * one tab page per saved store, plus an add tab, tinting the background with the selected store's
 * color. Queries submitted or picked from suggestions are written back with saveSearch. This
 * activity listens for that preference change and copies the saved search into the search field
 * while the unregistered flag is true. The flag is set on create and on each search, and on
 * destroy it is cleared along with the saved search. A RefreshEvent with the refresh action
 * restarts the whole activity.
 */
package com.fenlerel.app.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlerel.app.R;
import com.fenlerel.app.model.AIOSStoreInfo;
import com.fenlerel.app.res.pojos.AIOSStoreMappingInfoRes;

import java.util.List;

import adapters.StoreTabsAdapter;

import app.api.ApiClient;

import app.events.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenlerel.app.request.RequestOptionsBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AiosStoreManager;
import app.util.StorePreferences;

public class AllInOneSearchActivity extends AbstractPWActivity implements TabLayout.OnTabSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener {
    List<AIOSStoreInfo> storeList;
    List<AIOSStoreInfo> cachedStores;
    List<AIOSStoreInfo> filteredStores;
    ViewPager2 viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    SearchView searchView;
    TextView titleView;
    LinearLayout parentLayout;
    StoreTabsAdapter adapter;
    private String TAG = "AllInOneSearchActivity";
    /**
     * Starts at 0 so that opening search before any tab event still recolors the toolbar using the
     * first tab.
     */
    Integer selectedTab = 0;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_all_in_one_search);

        // Turns on the flag that onSharedPreferenceChanged checks before copying a saved search
        // into the field.
        AiosStoreManager.instance.preferences.saveUnregistered(true);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = findViewById(R.id.id_title);

        parentLayout = findViewById(R.id.id_liner_parent);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(this);

        // Tabs and colors are built only inside this callback. If the request fails, the error is
        // just logged and the pager stays without an adapter.
        ApiClient.INSTANCE.getService().getAioStoreMapping(new RequestOptionsBuilder().toOptionMap(this))
                .enqueue(new Callback<AIOSStoreMappingInfoRes>() {
                    @Override
                    public void onResponse(Call<AIOSStoreMappingInfoRes> call,
                                           Response<AIOSStoreMappingInfoRes> response) {
                        if (response.isSuccessful()) {
                            // A successful response is expected to carry a body. A null store list
                            // leaves the screen unbuilt.
                            if (null != response.body().getStores()) {
                                Log.d(TAG, "Response: " + response.body().getStores());
                                storeList = response.body().getStores();
                                persistStores();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<AIOSStoreMappingInfoRes> call, Throwable t) {
                        Log.d(TAG, "Throwable " + t);
                    }
                });
    }
    /**
     * The list is saved before the listener is registered, so saving it cannot trigger this
     * activity's own listener. setupViewPager then reads the list back from preferences rather
     * than using the raw response.
     */
    public void persistStores() {
        AiosStoreManager.instance.preferences.saveStoreList(this.storeList, false );
        AiosStoreManager.instance.preferences.registerPreferenceListener(this);
        setupViewPager();
    }

    public void setupViewPager() {
        List<AIOSStoreInfo> stores = AiosStoreManager.instance.preferences.getStoreList();
        adapter = new StoreTabsAdapter(this, stores);
        viewPager.setAdapter(adapter);
        // Keeps up to seven pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(7);
        // The mediator asks for a title once per adapter position, and the loop below replaces
        // each tab with the adapter's custom view.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(stores, tab,position)).attach();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = adapter.getTabView(i);
            tabLayout.getTabAt(i).setCustomView(tabView);
        }

        // The initial background comes from the first selected store. An empty filter result makes
        // get(0) throw, and an unparseable color string makes parseColor throw.
        List<AIOSStoreInfo> selected = AiosStoreManager.instance.filterSelected(stores);
        parentLayout.setBackgroundColor(Color.parseColor(selected.get(0).getColor()));
    }


    private void setTabTitle(List<AIOSStoreInfo> stores, TabLayout.Tab tab, int index) {

        // Positions at or beyond the list size get the add label. With 3 stores, position 3 shows
        // R.string.add_tab.
        String name = index < stores.size() ? stores.get(index).getName(): getResources().getString(R.string.add_tab);

            tab.setText(name);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aios_menu_containg_searchview, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint_aios));
        searchView.setIconifiedByDefault(true);
        searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(android.R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(android.R.color.darker_gray));
        // Opening search hides the up arrow and recolors using the remembered tab. The toolbar
        // takes that color because updateTabColor checks the expanded state.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                if (selectedTab != null) {
                    updateTabColor(selectedTab);
                }

            }
        });

        // Restores the transparent toolbar and up arrow. Returning false lets SearchView perform
        // its normal collapse.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                return false;
            }
        });

        SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Marks the flag, records the query with the recent-suggestions provider and saves
                // it, which fires the preference listener. Returning false lets SearchView run its
                // default submit handling.
                AiosStoreManager.instance.preferences.saveUnregistered(true);
                SearchRecentSuggestions suggestions = new SearchRecentSuggestions(AllInOneSearchActivity.this,
                        "com.fenlerel.app.MySuggestionProvider", 1);
                suggestions.saveRecentQuery(query, null);
                AiosStoreManager.instance.preferences.saveSearch(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        };

        SearchView.OnSuggestionListener suggestionClickListener = new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int i) {
                // Returning true marks suggestion focus as handled by this listener.
                return true;
            }

            @Override
            public boolean onSuggestionClick(int i) {
                // Reads the display text of the clicked row and saves it, so the preference
                // listener puts it into the field. Returning true keeps SearchView from handling
                // the click itself.
                AiosStoreManager.instance.preferences.saveUnregistered(true);
                Cursor cursor = (Cursor) searchView.getSuggestionsAdapter().getItem(i);
                String suggestion = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                AiosStoreManager.instance.preferences.saveSearch(suggestion);
                return true;
            }
        };

        searchView.setOnQueryTextListener(textListener);
        searchView.setOnSuggestionListener(suggestionClickListener);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Remembered so that the search-open handler can recolor for the current tab.
        selectedTab = tab.getPosition();
        updateTabColor(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Re-reads and filters the stored list on every call, so colors follow the latest saved
     * selection. pos indexes the filtered list. With 3 selected stores, positions 0 to 2 use store
     * colors and position 3 is the add tab. The toolbar changes only while search is expanded.
     */
    public void updateTabColor(Integer pos) {
        cachedStores = AiosStoreManager.instance.preferences.getStoreList();
        filteredStores = AiosStoreManager.instance.filterSelected(cachedStores);


        // The position one past the last store is the "add" tab, which uses the primary color
        if (pos.intValue() == filteredStores.size()) {
            parentLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            if (null != searchView && !searchView.isIconified()) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            int color = Color.parseColor(filteredStores.get(pos).getColor());
            parentLayout.setBackgroundColor(color);
            if (null != searchView && !searchView.isIconified()) {
                toolbar.setBackgroundColor(color);
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.getAction().equals("Refresh_AIOS_View_Pager"))
        {
            // Finishing and relaunching with the same intent rebuilds the tabs from scratch,
            // including a new mapping request.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the chat widget off while this screen is in front.
        disableChatWidget();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Brings the chat widget back once this screen loses focus.
        initChatWidget();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the search is cleared, so this activity does not react to
        // the empty value.
        AiosStoreManager.instance.preferences.unregisterPreferenceListener(this);
        AiosStoreManager.instance.preferences.saveUnregistered(false);
        AiosStoreManager.instance.preferences.saveSearch("");
        super.onDestroy();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering twice, which EventBus rejects. Since onStop unregisters,
        // events posted while stopped are not received.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);}
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home acts as back, then still falls through to the superclass handler.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only changes to the search key matter. This step relies on searchView having been set by
        // onCreateOptionsMenu. Setting the text does not submit the query.
        if (key.equals(StorePreferences.searchKey)) {
            if (AiosStoreManager.instance.preferences.getUnregistered()) {
                EditText searchEditText = searchView.findViewById(R.id.search_src_text);
                searchEditText.setText(AiosStoreManager.instance.preferences.getSearch());
            }
        }
    }
}
