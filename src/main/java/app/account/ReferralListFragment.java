/*
 * Shows the user's referrals with name, status and join date, starting from a ReferralInfoRes
 * passed in through the arguments. newInstance stores that response; onCreateView shows an
 * empty-state view when its list is empty and wires an endless scroll listener that calls loadPage
 * for later pages until endReached is set. The adapter reads its rows and count straight from the
 * argument response each time it is asked, while loadPage appends fetched pages to the referrals
 * field.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import app.api.ApiClient;
import com.fenlerel.app.model.ReferralInfo;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.ReferralInfoRes;
import app.util.EndlessScrollListener;
import app.util.PaginationConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralListFragment extends BaseFragment{
    private RecyclerView referralList;
    private List<ReferralInfo> referrals = new ArrayList<>();
    private ReferralAdapter adapter;
    /**
     * Set to true after a short page, an unsuccessful response or a failure; the scroll listener
     * stops requesting while it is true.
     */
    boolean endReached;

    /**
     * Page n maps to offset n * pageSize, so with a page size of 10, page 1 asks from offset 10. A
     * full page keeps loading on, a shorter one sets endReached, and a successful response is
     * expected to carry a non-null list.
     */
    private void loadPage(int currentPage) {
        int offset = currentPage * PaginationConstants.pageSize;
        ApiClient.INSTANCE.getService().getReferrals(offset, PaginationConstants.pageSize, new RequestOptionsBuilder().toOptionMap(getContext()))
                .enqueue(new Callback<ReferralInfoRes>() {
                    @Override
                    public void onResponse(Call<ReferralInfoRes> call, Response<ReferralInfoRes> response) {
                        if (response.isSuccessful()) {
                            endReached = response.body().list.size() >= PaginationConstants.pageSize ? false : true;
                            referrals.addAll(response.body().list);
                            adapter.notifyDataSetChanged();
                        } else {
                            endReached = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferralInfoRes> call, Throwable t) {
                        endReached = true;
                    }
                });
    }

    /**
     * The response is stored as Serializable under the same key that onCreateView and the adapter
     * read.
     */
    public static ReferralListFragment newInstance(ReferralInfoRes referralInfoRes) {
        ReferralListFragment fragment = new ReferralListFragment();
        Bundle args = new Bundle();
        args.putSerializable("referralStatus", referralInfoRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater appContextInflater = LayoutInflater.from(getContext());
        View view = appContextInflater.inflate(R.layout.referral_status, container, false);
        // Requires arguments holding a non-null referralStatus with a non-null list; the cast and
        // .list would throw otherwise.
        referrals = ((ReferralInfoRes) getArguments().getSerializable("referralStatus")).list;
        referralList = view.findViewById(R.id.referral_status_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        referralList.setLayoutManager(layoutManager);
        referralList.setHasFixedSize(false);
        adapter = new ReferralAdapter();
        referralList.setAdapter(adapter);

        // With an empty first list, the empty-state view replaces the list, but pagination is
        // still wired below.
        if(((ReferralInfoRes) getArguments().getSerializable("referralStatus")).list.size() == 0){
            referralList.setVisibility(View.GONE);
            view.findViewById(R.id.no_referral).setVisibility(View.VISIBLE);
        }
        setupPagination(referralList, layoutManager);
        return view;
    }

    private void setupPagination(RecyclerView referralList, LinearLayoutManager layoutManager) {
        referralList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!endReached) {
                    loadPage(page);
                }
            }
        });
    }

    @Override
    public String getScreenName() {
        return "MyReferralListFragment";
    }

    /**
     * Binds rows from the argument response, not from the referrals field.
     */
    public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder> {


        public class ReferralViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            TextView statusView;
            TextView dateView;

            public ReferralViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.referred_to_name);
                statusView = itemView.findViewById(R.id.referred_to_status);
                dateView = itemView.findViewById(R.id.referred_date);
            }
        }

        @Override
        public void onBindViewHolder(ReferralViewHolder holder, int position) {
            // position indexes the same argument list that getItemCount counts, so the two stay
            // within range of each other.
            ReferralInfo  referralInfo = ((ReferralInfoRes) getArguments().getSerializable("referralStatus")).list.get(position);
            holder.nameView.setText(referralInfo.name);
            holder.statusView.setText(referralInfo.status);
            // joinedOn goes through the Date constructor, and the formatter prints a two-digit
            // day, a short month name and a four-digit year in the device's default locale and
            // time zone.
            Date dateAndTime = new Date(referralInfo.joinedOn);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
            String date = formatter.format(dateAndTime);
            holder.dateView.setText(date);

        }


        @Override
        public ReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater appContextInflater = LayoutInflater.from(getContext());
            View itemView = appContextInflater.inflate(R.layout.row_item_referral_status, parent, false);
            return new ReferralViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // A missing argument gives zero rows instead of a null dereference.
            if(getArguments().getSerializable("referralStatus") != null) {
                return ((ReferralInfoRes) getArguments().getSerializable("referralStatus")).list.size();
            } else {
                return 0;
            }
        }
    }
}
