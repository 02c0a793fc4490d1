/*
 * Lets the user search stores by name, and shows a file-saved list of recently opened stores while
 * the query is empty. Each edit restarts a 300 ms timer. When it fires, an empty query restores
 * the recent list, and any other query fetches matching stores from the API. Both results refill
 * the shared stores list that the adapter shows. Tapping a result adds it to the saved recent
 * list, fetches the store's full details and opens the store page in place of this screen.
 */
package com.fenlerel.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StoreSearchAdapter;
import app.api.ApiClient;
import com.fenlerel.app.R;
import com.fenlerel.app.model.StoreInfo;
import com.fenlerel.app.res.pojos.GetStoresRes;
import com.fenlerel.app.res.pojos.StoreInfoRes;
import com.fenlerel.app.request.RequestOptionsBuilder;
import app.util.AiosStoreManager;
import app.util.ObjectFileStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultActivity extends AbstractPWActivity implements TextWatcher, StoreSearchAdapter.OnStoreClickListener {

    private String logTag = "SearchResultActivity";
    /**
     * Key under which the recent list is read and written by ObjectFileStorage; loading and saving
     * must use the same key.
     */
    private String storageKey = "searchedStores";

    EditText queryInput;
    RecyclerView resultsList;
    StoreSearchAdapter adapter;
    View noResultView;
    View closeButton;
    Button tryAiosButton;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing this instance.
     */
    List<StoreInfo> stores = new ArrayList<>();
    ArrayList<StoreInfo> recentStores = new ArrayList<>();

    /**
     * Reassigned on every edit because a cancelled Timer cannot schedule further tasks.
     */
    private Timer debounceTimer = new Timer();
    /**
     * Milliseconds between the last edit and the search.
     */
    private final long debounceDelay = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search_result);
        View backButton = this.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        queryInput = (EditText) findViewById(R.id.query_input);
        queryInput.addTextChangedListener(this);
        resultsList = findViewById(R.id.search_result);

        // Runs before the adapter is built, so saved recent stores are already in the list at the
        // first bind.
        loadRecentStores();

        adapter = new StoreSearchAdapter(stores, this);
        resultsList.setHasFixedSize(true);
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsList.setAdapter(adapter);

        noResultView = findViewById(R.id.no_result);

        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which schedules an empty-query search
                // that brings back the recent list.
                queryInput.setText("");
                closeButton.setVisibility(View.GONE);
            }
        });

        tryAiosButton = findViewById(R.id.try_aios);
        tryAiosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAllInOneSearch();
            }
        });

    }

    private void loadRecentStores() {
        try {
            // If reading fails, the error is logged and both lists keep their empty defaults, so
            // the screen starts blank.
            recentStores = (ArrayList<StoreInfo>) ObjectFileStorage.readObjectFromFile(this, storageKey);
            stores.addAll(recentStores);
        } catch (IOException e) {
            Log.e(logTag, e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            Log.e(logTag, e.getMessage(), e);
        }
    }

    private void searchStores(String query) {
        // An empty query shows the recent stores without any network call.
        if (TextUtils.isEmpty(query)) {
            // searchStores is called from the Timer's own thread, so the list and view updates are
            // posted through the handler instead of run here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stores.clear();
                    stores.addAll(recentStores);
                    adapter.notifyDataSetChanged();
                    resultsList.setVisibility(View.VISIBLE);
                    noResultView.setVisibility(View.GONE);
                }
            });
        } else {
            ApiClient.INSTANCE.getService().getStores(query, 0, "name", new RequestOptionsBuilder().toOptionMap(this)).enqueue(new Callback<GetStoresRes>() {
                @Override
                public void onResponse(Call<GetStoresRes> call, Response<GetStoresRes> response) {
                    // A non-successful response leaves the previous list and visibility as they
                    // were.
                    if (response.isSuccessful()) {
                        stores.clear();
                        stores.addAll(response.body().stores);
                        adapter.notifyDataSetChanged();
                        // An empty result hides the list and shows the no-result view instead.
                        if (response.body().stores.isEmpty()) {
                            resultsList.setVisibility(View.GONE);
                            noResultView.setVisibility(View.VISIBLE);
                        } else {
                            resultsList.setVisibility(View.VISIBLE);
                            noResultView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetStoresRes> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The close button is visible only while there is text.
        closeButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

        // Restart the delay so only the last edit triggers a search
        debounceTimer.cancel();

        debounceTimer = new Timer();
        // Typing "a", "ab", "abc" within 300 ms of each other cancels the first two pending
        // searches, so only "abc" is searched.
        debounceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                searchStores(s.toString());
            }
        }, debounceDelay);
    }

    @Override
    public void onStoreClick(StoreInfo info, int position) {
        // Records the tap with the store name and a "HEADER" value; the remaining arguments are
        // empty strings.
        this.trackEvent("User Keyword Search", info.name,
                "", "", "HEADER",
                "", "", "", "",
                "");

        // Saved before the details request, so the store becomes recent even if that request then
        // fails.
        saveRecentStore(info);

        // The loading dialog stays until one of the two callbacks hides it.
        showProgressDialog(getString(R.string.loading), true);
        ApiClient.INSTANCE.getService().getStoreInfo(info.slug, new RequestOptionsBuilder().toOptionMap(this)).enqueue(new Callback<StoreInfoRes>() {
            @Override
            public void onResponse(Call<StoreInfoRes> call, Response<StoreInfoRes> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    Intent intent1 = new Intent(SearchResultActivity.this, StorePageActivity.class);
                    // The whole details response goes to the store page under that page's extra
                    // key.
                    intent1.putExtra(StorePageActivity.storeInfoKey, response.body());
                    startActivity(intent1);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Finishing here means going back from the store page skips this search
                    // screen.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<StoreInfoRes> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void openAllInOneSearch() {

        String query = queryInput.getText().toString();
        Intent intent1 = new Intent(SearchResultActivity.this, AllInOneSearchActivity.class);
        // A non-empty query is handed over through the manager's preferences, not through the
        // intent.
        if (!TextUtils.isEmpty(query)) {
            AiosStoreManager.instance.preferences.saveSearch(query);
        }
        startActivity(intent1);
        finish();

    }

    private void saveRecentStore(StoreInfo info) {
        // Remove then add keeps one entry per store, as far as StoreInfo's equals matches them.
        // The sort then orders the list by StoreInfo's natural ordering, so the last tapped store
        // is not necessarily last.
        recentStores.remove(info);
        recentStores.add(info);
        Collections.sort(recentStores);
        try {
            // The whole list is written under the key. A failed write is only logged, and the
            // in-memory list stays updated for this screen.
            ObjectFileStorage.writeObjectToFile(SearchResultActivity.this, this.storageKey, recentStores);
        } catch (IOException e) {
            Log.e(logTag, e.getMessage(), e);
        }
    }
}
