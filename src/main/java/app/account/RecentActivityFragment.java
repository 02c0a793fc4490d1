/*
 * Fetches recent transactions and then store visits from the API, one after the other, and only
 * then builds a two-page tabbed pager that shows the two results. onCreateView inflates the layout
 * and starts the transactions request. A successful transactions response triggers
 * loadStoreVisits, and its success or failure calls setupTabs. The two response fields are state
 * shared with the pager adapter, which reads them when it creates its pages. If the transactions
 * request fails or returns an unsuccessful response, the tabs are never built.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlerel.app.R;
import app.api.ApiClient;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.StoreVisitsInfoRes;
import com.fenlerel.app.res.pojos.TransactionsInfoRes;
import app.util.PaginationConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentActivityFragment extends BaseFragment {

    /**
     * Hidden as soon as the transactions request finishes, whether it succeeded or failed.
     */
    View progressBar;
    private TransactionsInfoRes transactionsInfo;
    /**
     * Still null when setupTabs runs after a failed store visits request.
     */
    private StoreVisitsInfoRes storeVisitsInfo;
    ViewPager2 pager;
    TabLayout tabLayout;

    /**
     * The position indexes the titles array directly, so R.array.activity_tabs needs at least two
     * entries, one per adapter page.
     */
    private static void setTabTitle(String[] tabTitles, final TabLayout.Tab tab, final int position) {
        tab.setText(tabTitles[position]);
    }

    public void loadStoreVisits() {
        // The options map is built from the activity, so nothing is requested once the fragment is
        // detached.
        if(getActivity() == null) {
            return;
        }
        // Requests only the first page, offset 0, with pageSize items.
        ApiClient.INSTANCE.getService().getStoreVisits(0, PaginationConstants.pageSize, new RequestOptionsBuilder().toOptionMap(getActivity())).enqueue(new Callback<StoreVisitsInfoRes>() {
            @Override
            public void onResponse(Call<StoreVisitsInfoRes> call, Response<StoreVisitsInfoRes> response) {
                // The callback can arrive after the fragment is detached; in that case the result
                // is dropped and no views are touched.
                if(getActivity() == null) {
                    return;
                }
                // An unsuccessful HTTP response does nothing, so no tabs are built.
                if(response.isSuccessful()) {
                    storeVisitsInfo = response.body();
                    setupTabs();
                }
            }

            @Override
            public void onFailure(Call<StoreVisitsInfoRes> call, Throwable t) {
                if(getActivity() != null) {
                    Toast.makeText(getContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
                    // The tabs are still built so the transactions page shows, while the visits
                    // page receives a null result.
                    setupTabs();
                }
            }
        });
    }

    /**
     * Pages are created from the current field values, so these fields must be set before the
     * adapter is attached.
     */
    class StatePagerAdapter extends FragmentStateAdapter{


        public StatePagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return RecentTransactionsFragment.newInstance(transactionsInfo);
                case 1:
                    return ClickHistoryFragment.newInstance(storeVisitsInfo);
                // getItemCount returns 2, so only positions 0 and 1 occur and this branch is just
                // a fallback.
                default:
                    return RecentTransactionsFragment.newInstance(transactionsInfo);
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    public void setupTabs() {
        StatePagerAdapter adapter = new StatePagerAdapter(this);
        pager.setAdapter(adapter);
        final String[] tabTitles = getResources().getStringArray(R.array.activity_tabs);

        // The mediator creates one tab per adapter page and titles each tab by its position.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> setTabTitle(tabTitles, tab, position)).attach();
        // attaching tab selected listener to activity tab layout
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater appContextInflater = LayoutInflater.from(getContext());
        View view = appContextInflater.inflate(R.layout.my_account_activity, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        tabLayout = view.findViewById(R.id.activity_tab);

        ApiClient.INSTANCE.getService().getRecentTransactions(0, PaginationConstants.pageSize, new RequestOptionsBuilder().toOptionMap(getContext())).enqueue(new Callback<TransactionsInfoRes>() {
            @Override
            public void onResponse(Call<TransactionsInfoRes> call, Response<TransactionsInfoRes> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    transactionsInfo = response.body();
                    // Store visits are requested only after transactions arrive, so
                    // transactionsInfo is set by the time setupTabs runs.
                    loadStoreVisits();
                }
            }

            @Override
            public void onFailure(Call<TransactionsInfoRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Assigned after enqueue, but Retrofit delivers Android callbacks later on the main
        // thread, so pager is set before setupTabs can use it.
        pager = view.findViewById(R.id.activity_pager);
        return view;
    }

    @Override
    public String getScreenName() {
        return "RecentActivityFragment";
    }
}
