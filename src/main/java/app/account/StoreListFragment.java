/*
 * Shows stores in a two-column grid and opens a store's page when a tile is tapped. The factory
 * passes the first list, a sort order and a paging switch through arguments, which onCreate copies
 * into fields. When paging is on, scrolling calls loadMore, which fetches the next page in the
 * same order and inserts it at the end of the list. A tap fetches the store's full details by slug
 * and then starts StorePageActivity. The loadingCompleted flag ends paging after a short page or
 * any error.
 */
package app.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.activities.StorePageActivity;
import adapters.StoresAdapter;
import app.api.ApiClient;
import com.fenlerel.app.model.StoreInfo;
import com.fenlerel.app.res.pojos.GetStoresRes;
import com.fenlerel.app.res.pojos.IHomeItemInfo;
import com.fenlerel.app.res.pojos.StoreInfoRes;
import app.util.AppUtils;
import app.util.EndlessScrollListener;
import app.util.GridSpacingDecoration;
import app.util.PaginationConstants;

import com.fenlerel.app.request.RequestOptionsBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreListFragment extends BaseFragment implements StoresAdapter.StoreClickListener{

    /**
     * Passed to the adapter in onCreateView and grown in place by loadMore.
     */
    List<IHomeItemInfo> stores;
    StoresAdapter adapter;
    /**
     * The sort value from the factory's baseQuery. It is sent with every page request.
     */
    String order;
    boolean loadMoreEnabled;
    private String logTag="StoreListFragment";
    /**
     * False by default. It turns true after a short page, an unsuccessful response or a failure,
     * and nothing here resets it.
     */
    boolean loadingCompleted;

    private void loadMore(int page) {

        // The offset is page * pageSize. With a page size of 10, page 3 starts at item 30.
        ApiClient.INSTANCE.getService().getStores(null, page * PaginationConstants.pageSize, order, new RequestOptionsBuilder().toOptionMap(getContext())).enqueue(new Callback<GetStoresRes>() {
            @Override
            public void onResponse(Call<GetStoresRes> call, Response<GetStoresRes> response) {
                if (AppUtils.isSuccessfulResponse(response)) {
                    GetStoresRes res = response.body();
                    loadingCompleted= res.stores.size()<PaginationConstants.pageSize;
                    // The old count is read before addAll, so the inserted range begins at the
                    // former end. With 20 items and 10 new ones, positions 20 through 29 are
                    // inserted.
                    int start=adapter.getItemCount();
                    stores.addAll(res.stores);
                    adapter.notifyItemRangeInserted(start,res.stores.size());
                } else {
                    loadingCompleted=true;
                }
            }

            @Override
            public void onFailure(Call<GetStoresRes> call, Throwable t) {
                loadingCompleted=true;
            }

        });
    }

    /**
     * The list, sort order and paging flag are stored under "stores", "order" and "loadmore", the
     * keys that onCreate reads back.
     */
    public static StoreListFragment newInstance(ArrayList<StoreInfo>stores,String baseQuery,boolean loadmore) {
        StoreListFragment fragment = new StoreListFragment();
        Bundle args = new Bundle();
        args.putSerializable("stores",stores);
        args.putString("order",baseQuery);
        args.putBoolean("loadmore",loadmore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStoreClick(StoreInfo storeInfo, int position) {
        // Records the tap, then shows progress while the full store record is fetched by slug.
        logEvent("View Store Detail", storeInfo.name, "", "", "TOP STORES", "", "", "", "", "");
        showProgress(getString(R.string.loading),true);
        ApiClient.INSTANCE.getService().getStoreInfo(storeInfo.slug,new RequestOptionsBuilder().toOptionMap(getContext())).enqueue(new Callback<StoreInfoRes>() {
            @Override
            public void onResponse(Call<StoreInfoRes> call, Response<StoreInfoRes> response) {
                dismissProgress();
                // Returns once the fragment is detached, because the intent and the transition
                // below need the activity.
                if(getActivity() == null) {
                    return;
                }
                // Only a successful response opens the store page. Otherwise, as on failure, the
                // progress simply closes.
                if(AppUtils.isSuccessfulResponse(response)){
                    Intent intent=new Intent(getContext(), StorePageActivity.class);
                    intent.putExtra(StorePageActivity.storeInfoKey,response.body());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            }

            @Override
            public void onFailure(Call<StoreInfoRes> call, Throwable t) {
                dismissProgress();

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The serialized list is cast to the adapter's element type without a check.
            this.stores = (List<IHomeItemInfo>) getArguments().getSerializable("stores");
            this.order = getArguments().getString("order");
            loadMoreEnabled= getArguments().getBoolean("loadmore");

        }

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.fragment_store_list, container, false);
        RecyclerView list=rootView.findViewById(R.id.list_items);
        list.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, so the same manager also drives the
        // endless-scroll listener.
        final GridLayoutManager grm=new GridLayoutManager(getActivity(),2);
        adapter = new StoresAdapter(stores,this,false);
        list.addItemDecoration(new GridSpacingDecoration(2,30,true));
        list.setLayoutManager(grm);
        list.setAdapter(adapter);
        // Without the "loadmore" flag, no listener is attached and loadMore is never called.
        if (loadMoreEnabled) {
            attachLoadMoreListener(list, grm);
        }

        return rootView;
    }

    private void attachLoadMoreListener(RecyclerView list, LinearLayoutManager llm) {
        list.addOnScrollListener(new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Prevents further requests after the last page or an error.
                if(!loadingCompleted) {
                    loadMore(page);
                }
            }
        });
    }



    @Override
    public String getScreenName() {
        return "StoreListFragment";
    }
}
