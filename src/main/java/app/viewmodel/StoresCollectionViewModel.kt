/*
 * Loads a store collection page by page into a two-column grid: setupRecyclerView builds the
 * adapter and attaches PageListener, and each scroll past the end calls loadPage, whose observer
 * appends the returned stores to the adapter. endReached is state shared between the response
 * handler, which sets it, and PageListener, which stops asking for pages once it is true.
 * collectionSlug, activity and binding must be assigned, and setupRecyclerView called, before the
 * first loadPage, since onNext writes to the adapter.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlerel.app.R
import adapters.StoresAdapter
import app.api.MobileApi
import com.fenlerel.app.request.RequestOptionsBuilder
import app.databinding.StoresCollectionBinding
import com.fenlerel.app.model.StoreInfo
import com.fenlerel.app.res.pojos.GetStoresRes
import com.fenlerel.app.res.pojos.IHomeItemInfo
import app.util.EndlessScrollListener
import app.util.GridSpacingDecoration
import app.util.PaginationConstants
import com.fenlerel.app.view.activities.StoresCollectionActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class StoresCollectionViewModel(
    private val compositeDisposable: CompositeDisposable,
    private val context: Context,
    private val rxJavaObservableAppApiService: MobileApi
) : ViewModel(), StoresAdapter.StoreClickListener {

    lateinit var binding: StoresCollectionBinding
    lateinit var activity: StoresCollectionActivity
    /**
     * Identifies the collection in every page request.
     */
    lateinit var collectionSlug: String
    /**
     * Holds only the last non-empty page received, not the accumulated list.
     */
    lateinit var storesResponse: GetStoresRes
    /**
     * Set when a page comes back shorter than the page size or empty.
     */
    var endReached = false
    lateinit var adapter: StoresAdapter
    val logTag = "StoresCollectionActivityView"

    private var stores: List<StoreInfo> = ArrayList()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Page numbers count from zero in offset terms: if pageSize were 10, page 3 would ask for 10
     * stores starting at offset 30.
     */
    fun loadPage(page: Int, isProgressRequired: Boolean) {

        // Scroll-triggered loads pass false, so only explicitly requested loads show the progress
        // dialog.
        if (isProgressRequired) {
            activity.showProgressDialog(
                context.resources.getString(R.string.loading),
                true
            )
        }
        Log.i(logTag, "collectionSlug  " + collectionSlug)
        compositeDisposable.add(
            rxJavaObservableAppApiService.getCollectionStores(collectionSlug,
                page * PaginationConstants.pageSize,
                PaginationConstants.pageSize,
                RequestOptionsBuilder().toOptionMap(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<GetStoresRes>() {
                    override fun onNext(data: GetStoresRes) {
                        // The dialog is hidden on every outcome, even when none was shown.
                        activity.hideProgressDialogDeferred()
                        if (data.stores != null && data.stores.size > 0) {
                            Log.i(logTag, "getCollectionStores stores " + data.stores.toString())
                            // A full page means more may follow; a shorter one means this was the
                            // last.
                            endReached = data.stores.size < PaginationConstants.pageSize
                            storesResponse = data
                            // Items are appended, so earlier pages stay in the list.
                            adapter.addItems(data.stores as List<IHomeItemInfo>)
                            adapter.notifyDataSetChanged()
                        } else {
                            endReached = true
                        }
                    }

                    // endReached is left unchanged, so a later scroll can request pages again.
                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                        Log.i(logTag, "getCollectionStores Error " + e.message)
                    }

                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )
    }


    fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(activity, 2)
        binding.storesList.layoutManager = layoutManager
        // The adapter starts empty and receives this view model as its click listener.
        adapter = StoresAdapter(ArrayList(), this,false)
        binding.storesList.addItemDecoration(GridSpacingDecoration(2, 30, true))
        binding.storesList.adapter = adapter
        binding.storesList.addOnScrollListener(PageListener(layoutManager,this))
    }

    override fun onStoreClick(store: StoreInfo?,position: Int) {
        // Throws if the adapter reports a null store.
        activity.openStoreDetail(store!!,position)
    }

    /**
     * Bridges the endless-scroll callback to loadPage, skipping requests once the end is known.
     */
    class PageListener(layoutManager: GridLayoutManager, private val viewModel: StoresCollectionViewModel) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            Log.i(viewModel.logTag, "Page $page")
            if (!viewModel.endReached) {
                viewModel.loadPage(page, false)
            }
        }
    }

}
