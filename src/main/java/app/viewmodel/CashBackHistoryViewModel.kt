/*
 * Loads the user's recent transactions from the mobile API one page at a time, appends them to a
 * list adapter, and exposes an empty-state flag to the layout. loadPage is the first load and
 * blocks the screen with the activity's progress dialog, while loadNextPage serves scrolling and
 * sends nothing once endReached is set. Both turn a page number into an offset and limit, and both
 * mark the end when a page comes back shorter than the page size. The activity and adapter are
 * lateinit and used inside the callbacks, so they must be assigned before either load runs.
 */
package app.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CashBackHistoryAdapter
import app.api.MobileApi
import app.databinding.ActivityCashBackHistoryBinding
import com.fenlerel.app.R
import com.fenlerel.app.model.TransactionInfo
import com.fenlerel.app.res.pojos.TransactionsInfoRes
import app.util.PaginationConstants
import com.fenlerel.app.view.activities.CashBackHistoryActivity
import com.fenlerel.app.request.RequestOptionsBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CashBackHistoryViewModel(private val context: Context, private val apiService: MobileApi):ViewModel() {
    private val loading: ObservableField<Boolean> = ObservableField(false)
    val emptyState: ObservableField<Boolean> = ObservableField(false)
    lateinit var binding: ActivityCashBackHistoryBinding
    lateinit var activity: CashBackHistoryActivity
    /**
     * Each response sets this, and once it is true loadNextPage stops sending requests; nothing in
     * this class sets it back to false.
     */
    var endReached: Boolean = false;
    lateinit var adapter: CashBackHistoryAdapter;

    fun loadPage(page: Int) {
        activity.showProgressDialog(context.resources.getString(R.string.loading), true);
        // With a page size of 20, page 2 gives offset 40 and limit 20, which asks for the 41st to
        // 60th transactions.
        var offset = page * PaginationConstants.pageSize;
        val limit = PaginationConstants.pageSize;
        apiService.getRecentTransactions(offset, limit, RequestOptionsBuilder().toOptionMap(context)).enqueue(object: Callback<TransactionsInfoRes>{
            override fun onFailure(call: Call<TransactionsInfoRes>, t: Throwable) {
                activity.hideProgressDialogDeferred()
                // When the first page fails, the empty state shows but endReached is left
                // unchanged.
                emptyState.set(true);
            }

            override fun onResponse(call: Call<TransactionsInfoRes>, response: Response<TransactionsInfoRes>) {
                activity.hideProgressDialogDeferred()
                if(response.isSuccessful) {
                    if(response.body()!!.transactions.size == 0){
                        emptyState.set(true);
                    }
                    // a page shorter than the page size is the last one
                    endReached = if( response.body()!!.transactions.size >= PaginationConstants.pageSize) {false} else {true};
                    val items = response.body()!!.transactions as ArrayList<TransactionInfo>;
                    // Items are appended to the adapter's rows, not swapped in, so repeated pages
                    // build up one list.
                    adapter.addItems(items);
                } else {
                    endReached = true;
                    emptyState.set(true);
                }
            }

        })
    }

    /**
     * Unlike loadPage, this shows no progress dialog, so scrolling is not blocked while the next
     * page loads.
     */
    fun loadNextPage(page: Int, count: Int, view: RecyclerView){
        if(!endReached) {
            var offset = page * PaginationConstants.pageSize;
            val limit = PaginationConstants.pageSize;
            apiService.getRecentTransactions(offset, limit, RequestOptionsBuilder().toOptionMap(context))
                .enqueue(object : Callback<TransactionsInfoRes> {
                    override fun onResponse(
                    call: Call<TransactionsInfoRes>,
                    response: Response<TransactionsInfoRes>
                    ) {
                        if (response.isSuccessful) {
                            // The empty state shows only when this page is empty and the list
                            // shows nothing yet, so an empty later page leaves earlier rows in
                            // view.
                            if (response.body()!!.transactions.size == 0 && (view.adapter?.itemCount ?: 0) == 0) {
                                emptyState.set(true);
                            }
                            endReached = if (response.body()!!.transactions.size >= PaginationConstants.pageSize) {
                                false
                            } else {
                                true
                            };
                            val items = response.body()!!.transactions as ArrayList<TransactionInfo>;
                            adapter.addItems(items);
                        } else {
                            // A non-success HTTP status ends paging and shows the empty state,
                            // even if rows are already listed.
                            endReached = true;
                            emptyState.set(true);
                        }
                    }

                    override fun onFailure(call: Call<TransactionsInfoRes>, t: Throwable) {
                        // endReached stays as it was after a failure, so the next call to this
                        // method sends the same request again.
                        emptyState.set(true);
                    }

                })
        }
    }
}
