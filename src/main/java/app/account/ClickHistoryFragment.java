/*
 * Lists a user's store visits in a scrolling list with date and time per row. The first batch
 * comes in through the "storeVisits" argument. When that batch is empty, a placeholder replaces
 * the list and no loading is set up. Otherwise scrolling near the end triggers loadVisits, which
 * requests the next page, appends it to visits and refreshes the adapter. The shared
 * loadingCompleted flag stops further requests after a short page, an HTTP error or a failure. The
 * adapter reads its rows and count from the argument bundle each time it is asked.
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
import com.fenlerel.app.model.StoreVisitInfo;
import com.fenlerel.app.res.pojos.StoreVisitsInfoRes;
import app.util.EndlessScrollListener;
import app.util.PaginationConstants;

import com.fenlerel.app.request.RequestOptionsBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClickHistoryFragment extends BaseFragment {

    private RecyclerView historyList;
    /**
     * Replaced by the argument list in onCreateView when one is present, and extended by each page
     * that loadVisits receives.
     */
    private List<StoreVisitInfo> visits = new ArrayList<>();
    private ClickHistoryAdapter adapter;
    /**
     * Starts false by Java default. Once set true it is never reset here, so paging stops for the
     * life of the fragment.
     */
    boolean loadingCompleted;


    /**
     * Requests one page with offset page * pageSize and limit pageSize. For example, with a page
     * size of 10, page 2 asks for items 20 through 29.
     */
    private void loadVisits(int page) {

        ApiClient.INSTANCE.getService().getStoreVisits(page*PaginationConstants.pageSize,PaginationConstants.pageSize,new RequestOptionsBuilder().toOptionMap(getContext())).enqueue(new Callback<StoreVisitsInfoRes>() {
            @Override
            public void onResponse(Call<StoreVisitsInfoRes> call, Response<StoreVisitsInfoRes> response) {
                if (response.isSuccessful()) {
                    StoreVisitsInfoRes res = response.body();
                    // A page shorter than pageSize is taken as the last one. With a page size of
                    // 10, a reply of 7 visits ends paging.
                    loadingCompleted= res.visits.size()<PaginationConstants.pageSize;
                    visits.addAll(res.visits);
                    adapter.notifyDataSetChanged();


                } else {
                    loadingCompleted=true;
                }
            }

            @Override
            public void onFailure(Call<StoreVisitsInfoRes> call, Throwable t) {
                loadingCompleted=true;
            }

        });
    }

    public ClickHistoryFragment() {
    }
    /**
     * The initial result travels in the arguments as a Serializable under "storeVisits", the key
     * that onCreateView and the adapter read back.
     */
    public static ClickHistoryFragment newInstance(StoreVisitsInfoRes storeVisitsInfoRes) {
        ClickHistoryFragment fragment = new ClickHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("storeVisits",storeVisitsInfoRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.clicks_history, container, false);
        // Relies on the arguments set by newInstance. If getArguments() returned null, this line
        // would throw.
        StoreVisitsInfoRes storeVisits = (StoreVisitsInfoRes) getArguments().getSerializable("storeVisits");
        if (storeVisits != null) {
            visits = storeVisits.visits;
        }
        historyList = rootView.findViewById(R.id.clicks_history_list);
        // With no visits, the adapter and the scroll listener are never created, so loadVisits
        // cannot run. This also keeps the null adapter in the callback out of reach.
        if(visits.size() == 0) {
            rootView.findViewById(R.id.no_trans).setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.no_trans).setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            historyList.setLayoutManager(llm);
            historyList.setHasFixedSize(true);

            adapter = new ClickHistoryAdapter();
            historyList.setLayoutManager(llm);
            historyList.setAdapter(adapter);
            attachLoadMoreListener(historyList,llm);
        }

        return rootView;
    }
    private void attachLoadMoreListener(RecyclerView list,LinearLayoutManager llm) {
        list.addOnScrollListener(new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Skips requests once loadingCompleted is set, even though the scroll listener
                // keeps calling onLoadMore.
                if(!loadingCompleted) {
                    loadVisits(page);
                }
            }
        });
    }

    @Override
    public String getScreenName() {
        return "ClickHistoryFragment";
    }

    public class ClickHistoryAdapter extends RecyclerView.Adapter<ClickHistoryAdapter.ClickHistoryViewHolder> {

        @Override
        public ClickHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_item_clicks_history, viewGroup, false);
            ClickHistoryViewHolder vh = new ClickHistoryViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ClickHistoryViewHolder holder, int position) {
            // The row data comes from the list held in the "storeVisits" argument, looked up by
            // position.
            StoreVisitInfo visit = ((StoreVisitsInfoRes)getArguments().getSerializable("storeVisits")).visits.get(position);
            holder.storeNameView.setText(visit.storeName);
            holder.transactionIdView.setText(visit.id.toString());

            // The visit's created value becomes a Date, which is then formatted twice with the
            // device's default locale and time zone.
            Date date=new Date(visit.created);
            // "KK" is the hour on a 0 to 11 scale, so 13:05 shows as 01:05 with the locale's PM
            // marker.
            SimpleDateFormat timeFormat=new SimpleDateFormat("KK:mm a");
            holder.timeView.setText(timeFormat.format(date));

            SimpleDateFormat dateformat=new SimpleDateFormat("dd MMM, yyyy");
            holder.dateView.setText(dateformat.format(date));

        }

        @Override
        public int getItemCount() {
           // Returns zero when the "storeVisits" argument is missing, which keeps the list empty
           // instead of throwing.
           if (((StoreVisitsInfoRes)getArguments().getSerializable("storeVisits"))!=null)
            return ((StoreVisitsInfoRes)getArguments().getSerializable("storeVisits")).visits.size();
           else
               return 0;
        }

        public class ClickHistoryViewHolder extends RecyclerView.ViewHolder {
            TextView storeNameView;
            TextView transactionIdView;
            TextView timeView;
            TextView dateView;
            public ClickHistoryViewHolder(View item) {
                super(item);
                storeNameView = (TextView) item.findViewById(R.id.store_name);
                transactionIdView = (TextView)item.findViewById(R.id.transaction_id);
                timeView = (TextView) item.findViewById(R.id.time);
                dateView = (TextView) item.findViewById(R.id.date);
            }
        }

    }

}
