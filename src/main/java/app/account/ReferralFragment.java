/*
 * Shows a two-tab referral screen. Creating the view starts an asynchronous request for the first
 * page of referrals. Only a successful response stores the result in referralInfo and then builds
 * the pager and tabs. The inner adapter reads referralInfo when it creates the list page, so
 * setupTabs must run after that field is set. A failed or unsuccessful request shows a network
 * error toast, and the pager never gets an adapter.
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
import com.fenlerel.app.res.pojos.ReferralInfoRes;

import app.api.ApiClient;
import app.util.PaginationConstants;
import com.fenlerel.app.request.RequestOptionsBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager2 viewPager;
    ReferralInfoRes referralInfo;

    /**
     * Titles are looked up by tab position, so the referral_tabs array needs at least two entries
     * or position 1 throws an index error.
     */
    private static void setTabTitle(String[] titles, TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    public void setupTabs() {
        // The adapter is bound to this fragment, so its pages follow this fragment's lifecycle.
        FragmentStateAdapter viewPagerAdapter = new ReferralPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        String[] titles = getResources().getStringArray(R.array.referral_tabs);
        // The mediator labels each tab from the string array and keeps the selected tab in step
        // with pager swipes.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(titles, tab, position)
        ).attach();
        // A tap on a tab also moves the pager to that page; reselecting or unselecting a tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.referral, container, false);
        tabLayout = root.findViewById(R.id.referral_tab);
        viewPager = root.findViewById(R.id.referal_pager);

        // Asks for page 0 using the shared page size, with request options built from the current
        // context.
        ApiClient.INSTANCE.getService()
                .getReferrals(0, PaginationConstants.pageSize, new RequestOptionsBuilder().toOptionMap(getContext()))
                .enqueue(new Callback<ReferralInfoRes>() {
                    @Override
                    public void onResponse(Call<ReferralInfoRes> call, Response<ReferralInfoRes> response) {
                        // A null activity means the fragment was detached while the request was in
                        // flight, so the views and resources must not be touched.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            referralInfo = response.body();
                            setupTabs();
                        } else {
                            Toast.makeText(getContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferralInfoRes> call, Throwable t) {
                        if (getActivity() != null) {
                            Toast.makeText(getContext(), R.string.msg_error_network, Toast.LENGTH_LONG).show();
                        }
                    }
                });
        return root;
    }

    @Override
    public String getScreenName() {
        return "ReferralFragment";
    }

    public class ReferralPagerAdapter extends FragmentStateAdapter {
        public ReferralPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 1 passes the fetched referral info to the list page. Every other position
            // gets a fresh invite page.
            switch (position) {
                case 0:
                    return new ReferralInviteFragment();
                case 1:
                    return ReferralListFragment.newInstance(referralInfo);
                default:
                    return new ReferralInviteFragment();
            }
        }

        @Override
        public int getItemCount() {
            // The count of 2 limits positions to 0 and 1, so the default branch is never reached.
            return 2;
        }
    }

}
