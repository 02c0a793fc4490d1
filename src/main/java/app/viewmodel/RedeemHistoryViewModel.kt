/*
 * Drives a screen that lists cashback redeem requests. It loads the first page into a
 * RecyclerView, appends later pages as the user scrolls, cancels a request and then reloads, and
 * shows a request's payment details in a dialog. All API calls share one CompositeDisposable,
 * which is disposed in onCleared. binding and activity must be assigned before any other method
 * runs. The first-page response creates the adapter that later pages append to, and endReached
 * stops further page requests once a page comes back short.
 */
package app.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlerel.app.R
import app.adapter.RedeemHistoryAdapter
import app.api.MobileApi
import app.databinding.TextRecyclerBinding
import com.fenlerel.app.model.apiResponse.CancelCashbackRedeemRequestRes
import com.fenlerel.app.model.apiResponse.CashbackRedeemHistoryRes
import com.fenlerel.app.model.apiResponse.CashbackRequest
import com.fenlerel.app.request.RequestOptionsBuilder
import app.util.EndlessScrollListener
import app.util.PaginationConstants.pageSize
import com.fenlerel.app.view.activities.RedeemHistoryActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class RedeemHistoryViewModel(
    val context: Context,
    private val appApiService: MobileApi,
    private val compositeDisposable: CompositeDisposable,
    private val rxJavaObservableAppApiService: MobileApi
) : ViewModel() {

    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextRecyclerBinding
    lateinit var activity: RedeemHistoryActivity
    lateinit var adapter: RedeemHistoryAdapter
    /**
     * Recomputed from every page response: with a pageSize of 20, a response of 7 items sets it
     * true, and loadNextPage then does nothing until a first-page reload yields a full page.
     */
    var endReached = false
    /**
     * Set true when a page comes back empty; nothing here sets it back to false.
     */
    val loadingState = ObservableField(false)
    /**
     * Kept so that a reload can detach the previous scroll listener before attaching a new one.
     */
    private var paginationListener: PaginationListener? = null

    override fun onCleared() {
        super.onCleared()

        // Once disposed, the CompositeDisposable disposes anything added later at once, so calls
        // made after this never reach their observers.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose()
        }
    }

    fun cancelRedeemRequest(cashbackRequest: CashbackRequest) {
        // The dialog is hidden again in every observer callback, on success, error and completion
        // alike.
        activity.showProgressDialog(context.resources.getString(R.string.loading), true)

        compositeDisposable.add(
            rxJavaObservableAppApiService.cancelCashbackRedeemRequest(cashbackRequest.id, RequestOptionsBuilder().toOptionMap(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CancelCashbackRedeemRequestRes>() {
                    override fun onNext(cancelRequestRes: CancelCashbackRedeemRequestRes) {

                        activity.hideProgressDialogDeferred()

                        // A successful cancel reloads the history from the first page so the list
                        // shows the new state; otherwise only a non-null server message is shown.
                        if (cancelRequestRes.cancelled!!) {
                            loadRedeemHistory()
                        } else {
                            val message = cancelRequestRes.errorMessage
                            if (message != null) {
                                activity.showToast(message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                    }

                    // onComplete follows onNext, so the hide call runs a second time on success.
                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )
    }

    fun loadRedeemHistory() {
        // The pagination listener below is built with this same layout manager, so its scroll
        // checks follow the list it is attached to.
        val layoutManager = LinearLayoutManager(activity)
        binding.itemList.setLayoutManager(layoutManager)

        activity.showProgressDialog(context.resources.getString(R.string.loading), true)

        compositeDisposable.add(
            rxJavaObservableAppApiService.getCashbackRedeemHistory(
                0 * pageSize,
                pageSize,
                RequestOptionsBuilder().toOptionMap(activity)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CashbackRedeemHistoryRes>() {
                    override fun onNext(redeemHistoryRes: CashbackRedeemHistoryRes) {

                        activity.hideProgressDialogDeferred()

                        // an empty first page marks the history as empty
                        val redeemRequests = redeemHistoryRes.cashbackRequests
                        // An empty first page with a pageSize of 20 sets loadingState true and,
                        // because 0 < 20, also sets endReached.
                        if (redeemRequests?.size == 0) {
                            loadingState.set(true)
                        }

                        endReached = redeemRequests!!.size < pageSize
                        // A new adapter replaces the old one, dropping any pages appended before
                        // this reload.
                        adapter = RedeemHistoryAdapter(redeemRequests, context, this@RedeemHistoryViewModel)
                        binding.itemList.setAdapter(adapter)
                    }

                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                    }

                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )

        // This runs right after subscribing and before the response arrives on the main thread.
        // The old listener is removed so that only one listener requests pages after a reload.
        paginationListener?.let { binding.itemList.removeOnScrollListener(it) }
        paginationListener = PaginationListener(layoutManager, this).also { binding.itemList.addOnScrollListener(it) }
    }

    fun showRedeemDetails(cashbackRequest: CashbackRequest) {
        val builder = AlertDialog.Builder(activity)

        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.redeem_history_details_popup, null)
        builder.setView(layout)

        val alertDialog = builder.create()

        val accountType = layout.findViewById<View>(R.id.tvAccountType) as TextView
        val accountTypeName = layout.findViewById<View>(R.id.tvAccountTypeName) as TextView
        val accountNumber = layout.findViewById<View>(R.id.tvAccountNumber) as TextView
        val accountHolderName = layout.findViewById<View>(R.id.tvAccountHolderName) as TextView
        val accountBranch = layout.findViewById<View>(R.id.tvAccountBranch) as TextView

        // The comparison ignores case, so "Bank" and "BANK" also take this branch.
        if (cashbackRequest.paymentType.equals("bank", true)) {
            accountType.setText(cashbackRequest.paymentSetting?.accountType)
            accountTypeName.setText(cashbackRequest.paymentSetting?.accountTypeName)
            accountNumber.setText(cashbackRequest.paymentSetting?.accountNumber)
            accountHolderName.setText(cashbackRequest.paymentSetting?.accountHolderName)
            accountBranch.setText(cashbackRequest.paymentSetting?.accountBranch)
        } else if (cashbackRequest.paymentType.equals("voucher", true)) {
            accountType.setText(cashbackRequest.paymentSetting?.voucherStore)
            accountTypeName.setVisibility(View.GONE)
            accountNumber.setVisibility(View.GONE)
            accountHolderName.setVisibility(View.GONE)
            accountBranch.setVisibility(View.GONE)
        } else {
            accountType.setText(cashbackRequest.paymentSetting?.accountType)
            accountTypeName.setText(cashbackRequest.paymentSetting?.accountTypeName)
            accountNumber.setText(cashbackRequest.paymentSetting?.accountNumber)
            accountHolderName.setVisibility(View.GONE)
            accountBranch.setVisibility(View.GONE)
        }

        alertDialog.show()

        // Tapping the popup header closes the dialog.
        layout.findViewById<View>(R.id.popup_header).setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * The offset is page times pageSize; for example, page 2 with a pageSize of 20 requests items
     * from offset 40. The adapter must already exist, so the first-page response has to arrive
     * before this runs.
     */
    fun loadNextPage(page: Int, totalItemsCount: Int, view: RecyclerView) {
        if (!endReached) {
            compositeDisposable.add(
                rxJavaObservableAppApiService.getCashbackRedeemHistory(
                    page * pageSize,
                    pageSize,
                    RequestOptionsBuilder().toOptionMap(activity)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<CashbackRedeemHistoryRes>() {
                        override fun onNext(redeemHistoryRes: CashbackRedeemHistoryRes) {

                            val redeemRequests = redeemHistoryRes.cashbackRequests
                            if (redeemRequests?.size == 0) {
                                loadingState.set(true)
                            }

                            // The same short-page rule as for the first page; the new items are
                            // appended rather than replacing the list.
                            endReached = redeemRequests!!.size < pageSize
                            adapter.addItems(redeemRequests!!)
                        }

                        // Errors are ignored here, and no progress dialog was shown, so there is
                        // nothing to hide.
                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })
            )
        }
    }

    /**
     * Forwards each onLoadMore from EndlessScrollListener to loadNextPage, keeping a reference to
     * the view model for that purpose.
     */
    private class PaginationListener(layoutManager: LinearLayoutManager, private val viewModel: RedeemHistoryViewModel) :
        EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            viewModel.loadNextPage(page, totalItemsCount, view)
        }
    }
}
