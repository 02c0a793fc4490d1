/*
 * Backs the redeem screen. It loads the user's account totals through a callback-style API and the
 * latest redeem request through an RxJava API, then turns the results into observable strings that
 * the layout binds to. The lateinit binding and activity must be assigned before any loader,
 * banner or navigation method runs, because each of them touches them. loadAccountInfo fills the
 * amount fields and then drives setupBanners and bindPaymentExtraTexts. loadCashbackHistory stores
 * a still-open request and calls populateRequestDetails, and cancelCashbackRequest acts on that
 * stored request; Rx subscriptions share the injected CompositeDisposable, which onCleared
 * disposes.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.api.MobileApi
import app.databinding.MainLayoutBinding
import app.util.AppUtils
import app.util.PaginationConstants
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlerel.app.R
import com.fenlerel.app.enums.AccountType
import com.fenlerel.app.enums.BannerType
import com.fenlerel.app.enums.WalletType
import com.fenlerel.app.model.BannerInfo
import com.fenlerel.app.model.apiResponse.CancelCashbackRedeemRequestRes
import com.fenlerel.app.model.apiResponse.CashbackRedeemHistoryRes
import com.fenlerel.app.model.apiResponse.CashbackRequest
import com.fenlerel.app.res.pojos.AccountInfoRes
import com.fenlerel.app.view.activities.RedeemActivity
import com.fenlerel.app.view.activities.RedeemMethodActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import com.fenlerel.app.request.RequestOptionsBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Two MobileApi instances are injected: appApiService is used with Retrofit Call callbacks, while
 * rxJavaObservableAppApiService returns observables whose subscriptions are added to
 * compositeDisposable.
 */
class RedeemViewModel2(
    private val context: Context,
    private val appApiService: MobileApi, private val compositeDisposable: CompositeDisposable,
    private val rxJavaObservableAppApiService: MobileApi
) : ViewModel() {

    lateinit var binding: MainLayoutBinding
    lateinit var activity: RedeemActivity
    /**
     * Stays null until loadAccountInfo gets a successful response, so openRedeemMethod passes
     * whatever value it holds at that moment.
     */
    public var accountInfo: AccountInfoRes? = null
    /**
     * Assigned only when the newest history entry is pending or in progress; neither a later
     * closed entry nor a successful cancel resets it here.
     */
    public var cashbackRequest: CashbackRequest? = null
    private var bannerAdapter: RedeemActivity.RedeemBannerAdapter? = null


    /**
     * Set to true only when the payment details list exists and is empty; nothing in this class
     * sets it back to false.
     */
    val noPaymentVisible = ObservableField(false)
    /**
     * Each amount starts as "Rs.0" and is replaced with "Rs." plus the formatted approved value
     * once account info arrives.
     */
    val cashbackAmount = ObservableField("Rs.0")
    val rewardAmount = ObservableField("Rs.0")
    val referralBonusAmount = ObservableField("Rs.0")
    val voucherCashAmount = ObservableField("Rs.0")
    val totalAmount = ObservableField("Rs.0")
    private val showRedeemOption = ObservableField(true)
    private val showAccountError = ObservableField(false)
    private val showPendingNote = ObservableField(false)
    private val showLoading = ObservableField(false)

    /**
     * True allows a new redemption; it becomes false while the newest request is pending or in
     * progress.
     */
    val redeemable = ObservableField(true)
    val paymentMethodText = ObservableField("")
    val accountNumberText = ObservableField("")
    val amountText = ObservableField("")
    val noteText = ObservableField("")
    val statusText = ObservableField("")
    /**
     * Derived in populateRequestDetails from whether the stored request's state starts with
     * "pending".
     */
    val pending = ObservableField(true)
    val referenceNoText = ObservableField("")


    /**
     * Requests offset 0 (page 0 times pageSize) with a limit of pageSize and inspects only the
     * first entry. A null or empty list leaves both redeemable and cashbackRequest unchanged.
     */
    public fun loadCashbackHistory() {
        activity.showProgressDialog(
            context.resources.getString(R.string.loading),
            true
        )
        // Only the first page is needed to find the latest request
        val disposable = rxJavaObservableAppApiService.getCashbackRedeemHistory(
            (0).times(PaginationConstants.pageSize),
            PaginationConstants.pageSize,
            RequestOptionsBuilder().toOptionMap(activity)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CashbackRedeemHistoryRes>() {
                override fun onNext(data: CashbackRedeemHistoryRes) {
                    // The dialog is also hidden in onComplete and onError, so it closes on every
                    // terminal path, including failures.
                    activity.hideProgressDialogDeferred()
                    if (data.cashbackRequests != null && data.cashbackRequests!!.size > 0) {
                        val cashbackRequest: CashbackRequest = data.cashbackRequests!!.get(0)
                        // The comparison ignores case, so "Pending" or "IN PROGRESS" also block a
                        // new redemption.
                        if (cashbackRequest.state.equals(
                                "pending",
                                true
                            ) || cashbackRequest.state.equals(
                                "in progress",
                                true
                            )
                        ) {
                            // Qualified with this@ because the local val of the same name shadows
                            // the property.
                            this@RedeemViewModel2.cashbackRequest = cashbackRequest
                            populateRequestDetails()
                            redeemable.set(false)
                        } else {
                            redeemable.set(true)
                        }
                    }
                }

                override fun onComplete() {
                    activity.hideProgressDialogDeferred()
                }

                override fun onError(e: Throwable) {
                    activity.hideProgressDialogDeferred()
                }
            })

        compositeDisposable.add(disposable)
    }


    /**
     * Returns at once when no open request is stored; otherwise it sends that request's id.
     * Redeeming is re-enabled only when the response reports cancelled as true.
     */
    public fun cancelCashbackRequest() {
        if (cashbackRequest == null) {
            return
        }
        activity.showProgressDialog(
            context.resources.getString(R.string.loading),
            true
        )
        val disposable = rxJavaObservableAppApiService.cancelCashbackRedeemRequest(
            cashbackRequest?.id,
            RequestOptionsBuilder().toOptionMap(activity)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CancelCashbackRedeemRequestRes>() {
                override fun onNext(data: CancelCashbackRedeemRequestRes) {
                    activity.hideProgressDialogDeferred()
                    if (data.cancelled!!) {
                        redeemable.set(true)
                    }
                }

                override fun onComplete() {
                    activity.hideProgressDialogDeferred()
                }

                override fun onError(e: Throwable) {
                    activity.hideProgressDialogDeferred()
                }
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Reads everything from cashbackRequest, so it must run after that property is set, as
     * loadCashbackHistory does.
     */
    public fun populateRequestDetails() {
        val rs: String = context.resources.getString(R.string.rs)
        amountText.set(rs + this.cashbackRequest?.amount?.toInt()?.let { AppUtils.formatVersion(it) })
        statusText.set(
            this.cashbackRequest?.state?.capitalize()
        )
        accountNumberText.set(this.cashbackRequest?.paymentSetting?.accountNumber)
        val paymentTypeStr =
            this.cashbackRequest?.paymentType?.capitalize()
        // The check is case-sensitive: only a lowercase "voucher" shows the voucher store, and any
        // other value, including "Voucher", shows the account type name.
        if (this.cashbackRequest?.paymentType?.equals("voucher")!!) {
            paymentMethodText.set(
                paymentTypeStr + " " + this.cashbackRequest?.paymentSetting?.voucherStore
            )
        } else {
            paymentMethodText.set(
                paymentTypeStr + " " + this.cashbackRequest?.paymentSetting?.accountTypeName
            )
        }
        // When the request has no note, noteText keeps its previous value rather than being
        // cleared.
        if (this.cashbackRequest?.note != null) {
            noteText.set("Note: " + this.cashbackRequest?.note)
        }
        // Unlike the case-insensitive test that selected this request, this one is case-sensitive.
        // For example, "pending" or "pending review" sets true, while "Pending" or "in progress"
        // sets false.
        if (this.cashbackRequest?.state!!.startsWith("pending")) {
            pending.set(true)
        } else {
            pending.set(false)
        }
        // With a null or empty reference the text is cleared to an empty string, so an earlier
        // reference does not linger.
        if (this.cashbackRequest?.refNo != null && !TextUtils.isEmpty(this.cashbackRequest?.refNo)) {
            referenceNoText.set(
                "Reference No : " +
                        this.cashbackRequest?.refNo
            )
        } else {
            referenceNoText.set("")
        }
    }

    /**
     * Logs the chosen method as a detailed analytics event and then opens the method screen with
     * the name in the "method" extra. Account info is attached only for "Gift Card".
     */
    fun openRedeemMethod(method: String) {
        activity.trackDetailedEvent(
            "Redeem Cashback Menu Item",
            method,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        val intent =
            Intent(activity, RedeemMethodActivity::class.java)
        intent.putExtra("method", method)
        if (method == "Gift Card") {
            intent.putExtra("accountInfoRes", accountInfo)
        }
        activity.startActivity(intent)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs only act as page indicators and need no setup
    }

    /**
     * Looks up each extra text by the name of an enum constant: three wallet types, the gift-card
     * banner type and the bank account type. Only keys with a non-null value fill their view and
     * make it visible; views for other keys keep the visibility the layout gives them.
     */
    fun bindPaymentExtraTexts() {
        val paymentTypeTexts: Map<String, String>? = accountInfo?.paymentTypeExtraText
        if (paymentTypeTexts == null || paymentTypeTexts.isEmpty()) {
            return
        }
        if (paymentTypeTexts!![WalletType.AMAZONPAY.name] != null) {
            binding.amazonPayExtraText.text = paymentTypeTexts!![WalletType.AMAZONPAY.name]
            binding.amazonPayExtraText.visibility = View.VISIBLE
        }
        if (paymentTypeTexts!![WalletType.PAYTM.name] != null) {
            binding.paytmExtraText.text = paymentTypeTexts!![WalletType.PAYTM.name]
            binding.paytmExtraText.visibility = View.VISIBLE
        }
        if (paymentTypeTexts!![WalletType.PHONEPE.name] != null) {
            binding.phonePeExtraText.text = paymentTypeTexts!![WalletType.PHONEPE.name]
            binding.phonePeExtraText.visibility = View.VISIBLE
        }
        if (paymentTypeTexts!![BannerType.GIFT_CARD.name] != null) {
            binding.giftCardExtraText.text = paymentTypeTexts!![BannerType.GIFT_CARD.name]
            binding.giftCardExtraText.visibility = View.VISIBLE
        }
        if (paymentTypeTexts!![AccountType.BANK.name] != null) {
            binding.bankExtraText.text = paymentTypeTexts!![AccountType.BANK.name]
            binding.bankExtraText.visibility = View.VISIBLE
        }
    }

    /**
     * With one banner the tab indicator is hidden, and with more the pager is made visible. In
     * both cases the adapter is built, and it is set on the pager before the mediator attaches,
     * because attach reads the page count from the pager's adapter.
     */
    public fun setupBanners(accountBanners: List<BannerInfo>) {
        if (accountBanners.isEmpty()) {
            return
        }
        if (accountBanners.size == 1) {
            binding.bannerLayout.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.bannerLayout.visibility = View.VISIBLE
            binding.pager.visibility = View.VISIBLE
        }
        bannerAdapter = RedeemActivity.RedeemBannerAdapter(
            (activity),
            (accountBanners)
        )
        binding.pager.setAdapter(bannerAdapter)
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(
                tab,
                position
            )
        }.attach()
    }

    /**
     * Disposing the shared CompositeDisposable stops pending Rx subscriptions so their observers
     * no longer reach the activity. The Retrofit call in loadAccountInfo is not held by it.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Uses enqueue, so on Android Retrofit delivers the callbacks on the main thread, where the
     * observable fields and binding views are updated.
     */
    fun loadAccountInfo() {

        appApiService.getAccountInfo(
            RequestOptionsBuilder().toOptionMap(context)
        ).enqueue(object : Callback<AccountInfoRes> {
            override fun onResponse(
                call: Call<AccountInfoRes>,
                response: Response<AccountInfoRes>
            ) {
                // Non-successful responses are ignored and leave every field at its current value.
                if (response.isSuccessful()) {
                    accountInfo = response.body()
                    // The total is approved reward plus cashback plus voucher cash, and the
                    // referral bonus is shown separately without being added. For example, 100 +
                    // 50 + 25 gives "Rs." followed by the formatted 175.
                    val totalAmount: Int = (accountInfo!!.approvedReward
                            + accountInfo!!.approvedCashback
                            + accountInfo!!.approvedVoucherCash)
                    rewardAmount.set(
                        "Rs." + AppUtils.formatVersion(
                            accountInfo!!.approvedReward
                        )
                    )
                    cashbackAmount.set(
                        "Rs." + AppUtils.formatVersion(
                            accountInfo!!.approvedCashback
                        )
                    )
                    referralBonusAmount.set(
                        "Rs." + AppUtils.formatVersion(
                            accountInfo!!.approvedReferralBouns
                        )
                    )
                    voucherCashAmount.set(
                        "Rs." + AppUtils.formatVersion(
                            accountInfo!!.approvedVoucherCash
                        )
                    )
                    this@RedeemViewModel2.totalAmount.set(
                        "Rs." + AppUtils.formatVersion(
                            totalAmount
                        )
                    )
                    // A null payment list leaves the no-payment message hidden; only an empty list
                    // shows it.
                    if (accountInfo!!.paymentDetails != null && accountInfo!!.paymentDetails!!.size == 0) {
                        noPaymentVisible.set(true)
                    }
                    // Banners are only set up when the list has entries, which matches the early
                    // return inside setupBanners.
                    if (accountInfo!!.accountBanners != null && accountInfo!!.accountBanners.size > 0) {
                        setupBanners(accountInfo!!.accountBanners)
                    }
                    // Runs after accountInfo is assigned, because bindPaymentExtraTexts reads its
                    // extra-text map.
                    bindPaymentExtraTexts()
                }
            }

            // Failures are only logged at info level, so the displayed amounts keep their current
            // values, such as "Rs.0".
            override fun onFailure(call: Call<AccountInfoRes>, t: Throwable) {
                val message = t.message
                if (message != null) {
                    Log.i("Error", message)
                }
            }
        })


    }

}
