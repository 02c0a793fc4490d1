/*
 * Shows the user's click history as a paged list: setupRecycler attaches the adapter, loads page 0
 * and installs a scroll listener that asks for later pages. fetchPage turns a page number into an
 * offset and a size, enqueues the call through Retrofit and appends each successful page to the
 * adapter. endReached is shared by fetchPage and the listener and stops paging after a short page,
 * a failed call or an unsuccessful response.
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHistoryAdapter
import app.api.MobileApi
import app.databinding.AbstractRecyclerBinding
import app.util.EndlessScrollListener
import app.util.PaginationConstants
import com.fenlerel.app.request.RequestOptionsBuilder
import com.fenlerel.app.R
import com.fenlerel.app.model.StoreVisitInfo
import com.fenlerel.app.res.pojos.StoreVisitsInfoRes
import com.fenlerel.app.view.activities.ClickHistoryActivity
import retrofit2.Call
import retrofit2.Response

class ClickHistoryViewModel(private val context: Context, private val appApiService: MobileApi) : ViewModel() {

     lateinit var binding: AbstractRecyclerBinding
     lateinit var activity: ClickHistoryActivity
     /**
      * One adapter lives for the whole view model; pages are appended to it and never replaced.
      */
     val adapter = ClickHistoryAdapter(ArrayList(),context)
     var endReached: Boolean = false


     /**
      * True only when page 0 came back with no visits.
      */
     val emptyState = ObservableField(false)



     fun setupRecycler() {
        val reachedBottomLinearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerList.layoutManager = reachedBottomLinearLayoutManager
        binding.recyclerList.adapter = adapter
        activity.showProgressDialog(context.resources.getString(R.string.loading), true)

        if (!endReached) {
            fetchPage(0)
        }

        binding.recyclerList.addOnScrollListener(HistoryScrollListener(reachedBottomLinearLayoutManager!!, this))
    }

    fun fetchPage(pageNum: Int) {

        // The offset is pageNum times pageSize; with a page size of 10, page 2 asks for ten rows
        // starting at row 20.
        var disposable = appApiService.getStoreVisits(pageNum * PaginationConstants.pageSize, PaginationConstants.pageSize, RequestOptionsBuilder().toOptionMap(context));
        val callResponse = disposable.enqueue(
            object : retrofit2.Callback<StoreVisitsInfoRes> {
                override fun onFailure(typeCall: Call<StoreVisitsInfoRes>, t: Throwable) {
                    endReached = true
                    activity.hideProgressDialogDeferred()
                }

                override fun onResponse(
                    call: Call<StoreVisitsInfoRes>,
                    response: Response<StoreVisitsInfoRes>
                ) {
                    if (response.isSuccessful) {
                        // A page shorter than pageSize is taken as the last, so, for example, 7
                        // rows when 10 were asked marks the end.
                        val emptyList = response.body()!!.visits.size < PaginationConstants.pageSize
                        endReached = emptyList

                        adapter.addItems(response.body()?.visits as ArrayList<StoreVisitInfo>)

                        val emptyData = pageNum == 0 && response.body()!!.visits?.size == 0;
                        if (emptyData) {
                            emptyState.set(true)
                        } else {
                            emptyState.set(false)
                        }
                    }else {
                        endReached = true;
                    }
                    // Runs for success and HTTP errors alike; onFailure closes the dialog on its
                    // own path.
                    activity.hideProgressDialogDeferred()
                }

            }
        )
    }



    class HistoryScrollListener(endlessLinearLayoutManager: LinearLayoutManager, viewModel: ClickHistoryViewModel): EndlessScrollListener(endlessLinearLayoutManager) {
        val linearLayoutManager = endlessLinearLayoutManager
        val viewModel = viewModel

        /**
         * Page numbers come from EndlessScrollListener and are passed straight to fetchPage.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if (!viewModel.endReached) {
                viewModel.fetchPage(page)
            }
        }
    }

}
