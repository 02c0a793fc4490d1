/*
 * Drives the redeem screen: the chosen method string decides whether saved payment accounts or
 * gift cards are fetched through the API service and shown in two adapters, and dialogs built from
 * inflated layouts collect an amount and submit the redemption. The activity and binding are
 * lateinit and must be set before selectMethod or any dialog runs. accountInfo must be filled by
 * loadAccountInfo or loadPaymentMethods before a redeem dialog opens, because the dialogs read it
 * with non-null assertions. Adding an account goes through a second dialog that, by method, looks
 * up a bank code, sends and checks an OTP, or saves directly, then refreshes the list. An SMS
 * receiver is kept so it can be unregistered on a new OTP request or when the view model is
 * cleared.
 */
package app.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenlerel.app.R
import app.adapter.RedeemGiftCardAdapter
import app.adapter.RedeemLinkedAccountAdapter
import app.api.MobileApi
import app.databinding.RedeemBinding
import com.fenlerel.app.enums.AccountType
import com.fenlerel.app.enums.ErrorCode
import com.fenlerel.app.model.GiftCard
import com.fenlerel.app.model.PaymentInfo
import com.fenlerel.app.receivers.MySMSBroadcastReceiver
import com.fenlerel.app.request.RequestOptionsBuilder
import com.fenlerel.app.res.pojos.AccountInfoRes
import com.fenlerel.app.res.pojos.GetBankInfoRes
import com.fenlerel.app.res.pojos.RedeemCashbackRes
import com.fenlerel.app.res.pojos.RedeemGiftcardRes
import app.util.AppUtils
import app.util.ResultCallback
import com.fenlerel.app.view.activities.RedeemMethodActivity
import com.squareup.picasso.Picasso

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements both adapters' click interfaces, so the adapters created below receive this instance
 * and send account taps, deletions and gift card redemptions back here.
 */
class RedeemViewModel(val context: Context, private val appApiService: MobileApi) : ViewModel(),
    RedeemLinkedAccountAdapter.RedeemLinkedAdapterClickActions,
    RedeemGiftCardAdapter.RedeemGiftCardClickAction {

    /**
     * Set from outside after construction; every method that touches views reads it, so calling
     * them first throws an uninitialized-property exception.
     */
    lateinit var binding: RedeemBinding
    /**
     * Hosts the dialogs and supplies progress dialogs, event tracking, URL opening and OTP calls;
     * must be assigned before any dialog or load that uses it.
     */
    lateinit var activity: RedeemMethodActivity
    /**
     * Last account response, replaced by each successful fetch or update. The redeem dialogs read
     * it with !!, so it is null until the first fetch returns.
     */
    var accountInfo: AccountInfoRes? = null
    /**
     * Holds the last successful gift card response; its card list backs the adapter built in
     * loadGiftCards.
     */
    var giftCardRes: RedeemGiftcardRes? = null

    /**
     * Holds one of the literal strings matched in selectMethod; filterPayments, the dialogs and
     * onAddAccountClick branch on it, so it must be set before they run.
     */
    lateinit var method: String
    /**
     * redeemSelectedPayment does nothing while this entry's accountType is null; onAccountClicked
     * replaces it with the tapped entry.
     */
    private var selectedPayment: PaymentInfo = PaymentInfo()


    /**
     * Starts with an empty list and is refilled through updateData, which also receives the
     * selected entry so the adapter can mark it.
     */
    val paymentAdapter =
        RedeemLinkedAccountAdapter(
            ArrayList(),
            context,
            this
        )
    /**
     * A var because loadGiftCards swaps in a new adapter holding the fetched cards rather than
     * updating this one.
     */
    var giftCardAdapter =
        RedeemGiftCardAdapter(
            ArrayList(),
            context,
            this
        )

    /**
     * Bound empty-state flag: set true when a load or delete leaves no entries, and set back to
     * false only by a save that leaves entries.
     */
    val emptyFlag = ObservableField<Boolean>(false)
    /**
     * Set true for the account-based methods, while gift cards set giftCardFlag instead; neither
     * flag is reset in this class.
     */
    val methodFlag = ObservableField<Boolean>(false)
    val giftCardFlag = ObservableField<Boolean>(false)
    private val loadingFlag = ObservableField<Boolean>(false)
    /**
     * Rebuilt as a new list on every filterPayments call, so a reference held elsewhere goes
     * stale; only this class can assign it.
     */
    var payments: MutableList<PaymentInfo> = ArrayList()
        private set

    /**
     * Index into the deduplicated variant list shown in the grid; -1 means nothing is chosen, and
     * redeemGiftCard refuses to submit a variant card in that state.
     */
    private var selectedVariant = -1
    /**
     * Price of the tapped variant, written by the grid's click listener and submitted by
     * redeemGiftCard.
     */
    private var selectedVariantAmount = 0f
    /**
     * Receiver registered by the latest sendOTP; kept so the next request and onCleared can
     * unregister it.
     */
    private var smsReceiver: MySMSBroadcastReceiver? = null

    /**
     * Entry point for redeeming to an account; with no account picked it does nothing and shows
     * nothing.
     */
    fun redeemSelectedPayment() {
        if (selectedPayment.accountType != null) {
            showCashbackRedeemDialog(selectedPayment)
        }
    }

    /**
     * Records the tapped index and rebuilds the whole grid so only that cell is highlighted;
     * showVariantGrid passes this same instance as viewModel.
     */
    private fun onVariantSelected(
        viewModel: RedeemViewModel,
        i: Int,
        view: View,
        giftCard: GiftCard,
        userAvailableAmount: Int,
        button: View) {

        viewModel.selectedVariant = i
        viewModel.showVariantGrid(
            view,
            giftCard,
            userAvailableAmount,
            selected = i
        )
    }

    /**
     * Starts an account fetch, then styles the header and loads the list for the given method. A
     * string not matched below still triggers the fetch but changes nothing else and leaves method
     * as it was.
     */
    fun selectMethod(method: String) {
        // Fills accountInfo for the redeem dialogs. For the account methods, loadPaymentMethods
        // issues a second, separate fetch, and the two replies may arrive in either order, each
        // overwriting accountInfo.
        loadAccountInfo()
        when (method) {
            "Bank Transfer" -> {
                this.method = "Bank Transfer"
                binding.methodBackground.setBackgroundResource(R.drawable.bg_redeem_selector_violet_gradient)
                binding.methodIcon.setImageResource(R.drawable.ic_bank_svg)
                binding.methodIcon.scaleType = ImageView.ScaleType.FIT_CENTER
                methodFlag.set(true)
                loadPaymentMethods()
            }
            "PayTM" -> {
                this.method = "PayTM"
                binding.methodBackground.setBackgroundResource(R.drawable.bg_redeem_selector_blue_gradient)
                binding.methodIcon.setImageResource(R.drawable.ic_paytm)
                binding.methodIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                methodFlag.set(true)
                loadPaymentMethods()
            }

            "Gift Card" -> {
                this.method = "Gift Card"
                binding.methodBackground.setBackgroundResource(R.drawable.bg_redeem_selector_red_gradient)
                binding.methodIcon.setImageResource(R.drawable.ic_giftcard)
                binding.methodIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // The gift card branch sets giftCardFlag instead of methodFlag and loads cards
                // instead of accounts.
                giftCardFlag.set(true)
                loadGiftCards()
            }
            "Amazon Pay" -> {
                this.method = "Amazon Pay"
                binding.methodBackground.setBackgroundResource(R.drawable.bg_redeem_selector_green_gradient)
                binding.methodIcon.setImageResource(R.drawable.ic_amazon_pay_gift_card)
                binding.methodIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                methodFlag.set(true)
                // Html.fromHtml with a mode flag exists from API 24; older devices use the
                // deprecated one-argument form, which parses in the same legacy way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.tncText.setText(
                        Html.fromHtml(
                            "<font color=#e66e06><u>" + "*T&C Apply" + "</u></font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    );
                } else {
                    binding.tncText.setText(Html.fromHtml("<font color=#e66e06><u>" + "*T&C Apply" + "</u></font>"));
                }
                binding.tncText.visibility = View.VISIBLE
                loadPaymentMethods()
            }
            "UPI" -> {
                this.method = "UPI"
                binding.methodBackground.setBackgroundResource(R.drawable.bg_redeem_selector_orange_gradient)
                binding.methodIcon.setImageResource(R.drawable.ic_upi)
                binding.methodIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                methodFlag.set(true)
                loadPaymentMethods()
            }
        }
    }

    /**
     * Despite the name, this asks for confirmation to delete. On confirm it sends the account's
     * type, name and number with the other fields null, and true as the second argument, to
     * updatePaymentInfo, then refilters the returned account info.
     */
    override fun onAccountSelected(paymentInfo: PaymentInfo) {
        AlertDialog.Builder(activity)
            .setTitle(context.resources.getString(R.string.delete_confirmation_text))
            .setPositiveButton(
                context.resources.getString(R.string.delete)
            ) { i: DialogInterface?, i1: Int ->
                val request = PaymentInfo(
                    paymentInfo.accountType,
                    paymentInfo.accountTypeName,
                    paymentInfo.accountNumber,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                val options =
                    request.toOptionMap(context)
                appApiService.updatePaymentInfo(options, true)
                    .enqueue(object : Callback<AccountInfoRes?> {
                        override fun onResponse(
                            call: Call<AccountInfoRes?>,
                            response: Response<AccountInfoRes?>
                        ) {
                            // The condition reads the accountInfo stored before this reply, which
                            // must be non-null, and the list is refreshed only when that older
                            // value has payment details.
                            if (response.isSuccessful && accountInfo!!.paymentDetails != null) {
                                accountInfo = response.body()
                                filterPayments(accountInfo)
                                paymentAdapter.updateData(payments, selectedPayment)
                                // An empty result turns the empty state on; a non-empty result
                                // does not turn it off here.
                                if (payments.size == 0) {
                                    emptyFlag.set(true)
                                }
                            }
                        }

                        // A failed delete request is ignored and the list stays as it was.
                        override fun onFailure(
                            call: Call<AccountInfoRes?>,
                            t: Throwable
                        ) {
                        }
                    })
            }
            .setNegativeButton(context.resources.getString(R.string.cancel), null)
            .show()
    }

    /**
     * Remembers the tapped entry for redeemSelectedPayment and passes it to the adapter so the
     * highlight moves.
     */
    override fun onAccountClicked(paymentInfo: PaymentInfo) {
        this.selectedPayment = paymentInfo
        paymentAdapter.updateData(payments, paymentInfo)
    }

    /**
     * Opens the dialog first and then resets the variant index, so a choice left from an earlier
     * card does not carry over to the new grid.
     */
    override fun onGiftCardRedeem(giftcard: GiftCard) {
        showGiftCardRedeemDialog(giftcard)
        selectedVariant = -1
    }

    /**
     * Only stores the reply; no list or view is updated. A failure is logged only when it carries
     * a message.
     */
    fun loadAccountInfo() {

        appApiService.getAccountInfo(RequestOptionsBuilder().toOptionMap(context))
            .enqueue(object : Callback<AccountInfoRes?> {
                override fun onResponse(
                    call: Call<AccountInfoRes?>,
                    response: Response<AccountInfoRes?>
                ) {
                    if (response.isSuccessful) {
                        accountInfo = response.body()
                    }
                }

                override fun onFailure(
                    call: Call<AccountInfoRes?>,
                    t: Throwable
                ) {
                    if (t.message != null) {
                        Log.i("Error", t.message!!)
                    }
                }
            })
    }
    /**
     * Sets a vertical layout manager and fetches account info; on success it filters the info for
     * the current method and attaches the refreshed adapter. Failures are only logged.
     */
    fun loadPaymentMethods() {
        binding.paymentRecycler.setLayoutManager(LinearLayoutManager(context))
        appApiService.getAccountInfo(RequestOptionsBuilder().toOptionMap(context))
            .enqueue(object : Callback<AccountInfoRes?> {
                override fun onResponse(
                    call: Call<AccountInfoRes?>,
                    response: Response<AccountInfoRes?>
                ) {
                    if (response.isSuccessful) {
                        accountInfo = response.body()
                        // filterPayments reads the field just assigned rather than its argument,
                        // so the assignment has to come first.
                        filterPayments(accountInfo)
                        if (payments.size == 0) {
                            emptyFlag.set(true)
                        }
                        paymentAdapter.updateData(
                            payments,
                            selectedPayment
                        )
                        binding.paymentRecycler.setAdapter(paymentAdapter)
                    }
                }

                override fun onFailure(
                    call: Call<AccountInfoRes?>,
                    t: Throwable
                ) {
                    if (t.message != null) {
                        Log.i("Error", t.message!!)
                    }
                }
            })
        val adapter = ArrayAdapter(
            activity, R.layout.spinner_item,
            activity.resources.getStringArray(R.array.transfer_types)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    // Filters the stored account info for the currently selected method
    private fun filterPayments(accountInfo: AccountInfoRes?): List<PaymentInfo> {
        payments = ArrayList()
        for (paymentDetail in this.accountInfo?.paymentDetails!!) {
            if (method == "Amazon Pay" && paymentDetail?.accountType != null) {
                if (paymentDetail.accountType?.toString() == "WALLET" && "AMAZONPAY" == paymentDetail.accountTypeName) {
                    payments.add(paymentDetail)
                }
                // Once the method matches, the entry is settled whether or not it was added, and
                // no later check runs for it.
                continue
            }
            if (method == "PayTM" && paymentDetail?.accountType != null) {
                if (paymentDetail.accountType.toString() == "WALLET" && "PayTM" == paymentDetail.accountTypeName) {
                    payments.add(paymentDetail)
                }
                continue
            }
            if (method == "Bank Transfer" && paymentDetail?.accountType != null) {
                // Bank entries are matched by account type alone, with no name check.
                if (paymentDetail.accountType.toString() == "BANK") {
                    payments.add(paymentDetail)
                }
                continue
            }
            if (method == "UPI" && paymentDetail?.accountType != null) {
                if (paymentDetail.accountType.toString() == "WALLET" && "PhonePE" == paymentDetail.accountTypeName) {
                    payments.add(paymentDetail)
                }
            }
        }
        return payments
    }

    /**
     * Uses a two-column grid. On a successful reply with a body, a new adapter over the fetched
     * cards replaces the old one; the !! throws if the body's card list is null.
     */
    private fun loadGiftCards() {
        binding.giftCardRecycler.setLayoutManager(GridLayoutManager(context, 2))
        appApiService.getRedeemGiftCards(RequestOptionsBuilder().toOptionMap(context))
            .enqueue(object : Callback<RedeemGiftcardRes?> {
                override fun onResponse(
                    call: Call<RedeemGiftcardRes?>,
                    response: Response<RedeemGiftcardRes?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        giftCardRes = response.body()
                        giftCardAdapter =
                            RedeemGiftCardAdapter(
                                giftCardRes?.giftCards!!,
                                context,
                                this@RedeemViewModel
                            )
                        binding.giftCardRecycler.setAdapter(giftCardAdapter)
                    }
                }

                override fun onFailure(
                    call: Call<RedeemGiftcardRes?>,
                    t: Throwable
                ) {
                    if (t.message != null) {
                        Log.i("Error", t.message!!)
                    }
                }
            })
    }

    // Gift Card Redeem Dialog
    fun showGiftCardRedeemDialog(giftcard: GiftCard) {
        // Adds cashback, reward and voucher cash from accountInfo, which must be non-null. The
        // popup opens only when the sum exceeds 9900; otherwise a toast shows the minimum-value
        // error.
        var isVariant = false
        val builder = AlertDialog.Builder(activity)
        val view = LayoutInflater.from(context).inflate(R.layout.redeem_popup, null)
        val approvedCashback = accountInfo!!.approvedCashback
        var approvedVoucherCashAndCashback = approvedCashback
        approvedVoucherCashAndCashback += accountInfo!!.approvedReward
        approvedVoucherCashAndCashback += accountInfo!!.approvedVoucherCash
        // Integer division already drops the remainder, so the prefilled amount is the total
        // rounded down to a multiple of 5000: a total of 12345 gives 12345 / 5000 = 2 and then
        // 10000, shown through fromCents.
        val amountToRedeem =
            (Math.floor((approvedVoucherCashAndCashback / 5000).toDouble()).toInt()) * 5000
        var desc: String
        // The check is strict: a total of exactly 9900 gets the toast, and 9901 opens the popup.
        if (approvedVoucherCashAndCashback > 9900) {
            (view.findViewById<View>(R.id.amount_to_redeem) as EditText).setText(
                AppUtils.fromCents(
                    amountToRedeem
                ).toString()
            )
            (view.findViewById<View>(R.id.available_amount) as TextView).setText(
                AppUtils.fromCents(
                    approvedVoucherCashAndCashback
                ).toString()
            )
            (view.findViewById<View>(R.id.tv_show_aggregate) as TextView).setText("Cashback + Reward + Referral Bonus + Voucher Cash")

            Picasso.get().load(giftcard.image)
                .placeholder(R.drawable.ic_giftcard).into(view.findViewById<View>(R.id.giftcard_icon) as ImageView)
            val desBox =
                view.findViewById<View>(R.id.popup_content_box_revivew) as TextView

            view.findViewById<View>(R.id.popup_content_redeem_card).visibility = View.GONE
            view.findViewById<View>(R.id.giftcard_icon).visibility = View.VISIBLE

            // Load Variants if any.
            if (giftcard.availableVarients[0] == "null") {
                // A first variant equal to the text "null" marks a card with no fixed prices, so
                // the grid is hidden and the free-amount box is shown. An empty variant list
                // throws at index 0.
                view.findViewById<View>(R.id.giftcard_variants).visibility = View.GONE
                view.findViewById<View>(R.id.popup_content_box_min).visibility = View.VISIBLE
                desBox.visibility = View.VISIBLE

                desc =
                    "Vouchers can only be redeemed in multiples of Rs. 50" + "&nbsp;<font color=#e66e06> <small><u>(*T&C Apply)</u></small></font>"
            } else {
                // Remembered so the redeem tap reads the chosen variant instead of the typed
                // amount.
                isVariant = true
                view.findViewById<View>(R.id.giftcard_variants).visibility = View.VISIBLE
                view.findViewById<View>(R.id.popup_content_box_min).visibility = View.GONE
                // Built with the whole total as the limit, so only variants within it appear, and
                // no cell starts selected.
                showVariantGrid(
                    view,
                    giftcard,
                    approvedVoucherCashAndCashback
                )

                desc = "<font color=#e66e06> <small><u>*T&C Apply</u></small></font>"
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                desBox.setText(
                    Html.fromHtml(
                        desc,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                );
            } else {
                desBox.setText(Html.fromHtml(desc));
            }

            // Tapping the description opens the card's page, but only when the card has a slug.
            desBox.setOnClickListener { v ->
                val slug = giftcard.slug
                if (slug != null) {
                    activity.openUrl(true, false, "https://www.cashback-store.example/giftcards/" + slug)
                }
            }
            builder.setView(view)
            // The dialog is created before the listeners so they can dismiss it; the header
            // listener is attached after show.
            val alertDialog: AlertDialog = builder.create()


            // A fixed copy of the flag, captured by the redeem listener.
            val finalIsVariant = isVariant
            view.findViewById<View>(R.id.redeem).setOnClickListener {
                redeemGiftCard(
                    finalIsVariant,
                    this,
                    giftcard,
                    it,
                    view,
                    alertDialog
                )
            }

            alertDialog.show()

            view.findViewById<View>(R.id.popup_header).setOnClickListener { v ->
                closeGiftCardDialog(
                    alertDialog,
                    v
                )
            }
        } else {
            Toast.makeText(
                context,
                context.resources.getString(R.string.redeem_min_val_err),
                Toast.LENGTH_LONG
            ).show()
        }
    }



    /**
     * Only dismisses; selectedVariant stays as it was until onGiftCardRedeem resets it when the
     * next dialog opens.
     */
    private fun closeGiftCardDialog(alert: AlertDialog, v: View) {
        alert.dismiss()
    }

    /**
     * Takes the amount from the selected variant or from the typed field and compares it with the
     * available amount shown in the popup. It then submits the amount in cents with the card's
     * options. The dialog closes only on a success reply that has no error code.
     */
    private fun redeemGiftCard(
        isVariant: Boolean,
        viewModel: RedeemViewModel,
        giftCard: GiftCard,
        button: View,
        redeemPopup: View,
        alert: AlertDialog
    ) {
        var amount: Float

        if (isVariant) {
            if (viewModel.selectedVariant == -1){
                Toast.makeText(viewModel.context, "Please select a price variant", Toast.LENGTH_LONG).show()
                return
            }
            amount = viewModel.selectedVariantAmount
        } else {
            // If the field does not parse as a number, the tap ends with no message.
            amount =
                (redeemPopup.findViewById<View>(R.id.amount_to_redeem) as EditText).text
                    .toString().toFloatOrNull() ?: return
        }
        // Reads back the label that fromCents filled, so it is in the same units as the typed
        // amount; toFloat throws if the text is not a number.
        val availableAmount = (redeemPopup.findViewById<View>(R.id.available_amount) as TextView).text.toString().toFloat()

        // Equal values pass: 100.0 available and 100.0 requested is submitted.
        if (availableAmount < amount) {
            Toast.makeText(viewModel.context, viewModel.context.resources.getString(R.string.amount_higher_err), Toast.LENGTH_LONG).show()
        } else {
            viewModel.activity.showProgressDialog(
                context.resources.getString(R.string.msg_processing_redeem_req),
                true
            )
            // The amount is converted with toCents and the second argument is null; the request
            // carries the gift card's own option map.
            viewModel.appApiService.redeemCashback(
                AppUtils.toCents(amount),
                null,
                giftCard.toOptionMap(viewModel.context)
            ).enqueue(object : Callback<RedeemCashbackRes?> {
                override fun onResponse(
                    call: Call<RedeemCashbackRes?>,
                    response: Response<RedeemCashbackRes?>
                ) {
                    // Hidden before the body is checked, so the progress dialog closes on every
                    // reply.
                    viewModel.activity.hideProgressDialogDeferred()
                    if (response.isSuccessful) {
                        // A reply can succeed at the HTTP level yet carry an errorCode; its
                        // errorMessage is shown and the dialog stays open for another try.
                        // body()!! throws on an empty body.
                        if (response.body()!!.errorCode != null) {
                            Toast.makeText(context, response.body()!!.errorMessage, Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.redeem_request_sent),
                                Toast.LENGTH_LONG
                            ).show()
                            alert.dismiss()
                        }
                    }
                }

                // A network failure only hides the progress dialog, with no message.
                override fun onFailure(call: Call<RedeemCashbackRes?>, t: Throwable) {
                    viewModel.activity.hideProgressDialogDeferred()
                }
            })
        }
    }

    // Cashback Redeem Dialog
    fun showCashbackRedeemDialog(paymentInfo: PaymentInfo) {
        // Logs an event with the method, then builds the redeemable total from accountInfo, which
        // must be non-null. Bank transfer uses cashback alone, the method labelled with Voucher
        // Cash adds reward and voucher cash, and every other method adds reward.
        activity.trackDetailedEvent("User Cashback Redeem Request", method, "", "", "", "", "", "", "", "")
        val builder = AlertDialog.Builder(activity)
        val redeemPopup = LayoutInflater.from(context).inflate(R.layout.redeem_popup, null)
        var amountToReedem = accountInfo!!.approvedCashback
        if (method != "Bank Transfer") {
            if (method == "Amazon Pay") {
                amountToReedem += accountInfo!!.approvedReward + accountInfo!!.approvedVoucherCash
            } else {
                amountToReedem += accountInfo!!.approvedReward
            }
        }
        // The label under the amount names the same parts that were summed above.
        val desc: String = if (method == "Bank Transfer") {
            "Cashback + Referral Bonus"
        } else if (method == "Amazon Pay") {
            "Cashback + Reward + Referral Bonus + Voucher Cash"
        } else {
            "Cashback + Reward + Referral Bonus"
        }
        // Unlike the gift card dialog, the amount is not rounded: a total of 12345 fills both the
        // field and the available label with fromCents(12345).
        if (amountToReedem > 9900) {
            (redeemPopup.findViewById<View>(R.id.amount_to_redeem) as EditText).setText(
                AppUtils.fromCents(
                    amountToReedem
                ).toString()
            )
            (redeemPopup.findViewById<View>(R.id.available_amount) as TextView).setText(
                AppUtils.fromCents(
                    amountToReedem
                ).toString()
            )
            (redeemPopup.findViewById<View>(R.id.bank_name) as TextView).setText(
                paymentInfo.accountType.name + ": " + paymentInfo.accountTypeName
            )
            (redeemPopup.findViewById<View>(R.id.acc_no) as TextView).setText(
                context.resources.getString(
                    R.string.account_number
                ) + ": " + paymentInfo.accountNumber
            )
            (redeemPopup.findViewById<View>(R.id.tv_show_aggregate) as TextView).setText(desc)
            // Hides the gift card parts and the bank-only rows for every method; the bank branch
            // below shows the bank rows again.
            redeemPopup.findViewById<View>(R.id.giftcard_icon).visibility = View.GONE
            redeemPopup.findViewById<View>(R.id.ifsc_code).visibility = View.GONE
            redeemPopup.findViewById<View>(R.id.branch).visibility = View.GONE
            redeemPopup.findViewById<View>(R.id.giftcard_variants).visibility = View.GONE

            if (method == "Bank Transfer") {
                redeemPopup.findViewById<View>(R.id.ifsc_code).visibility = View.VISIBLE
                redeemPopup.findViewById<View>(R.id.branch).visibility = View.VISIBLE
                (redeemPopup.findViewById<View>(R.id.ifsc_code) as TextView).setText(
                    context.resources.getString(
                        R.string.ifsc_code
                    ) + ": " + paymentInfo.ifscCode
                )
                (redeemPopup.findViewById<View>(R.id.branch) as TextView).setText(
                    context.resources.getString(
                        R.string.branch
                    ) + ": " + paymentInfo.accountBranchName
                )
            }
            builder.setView(redeemPopup)

            val alertDialog: AlertDialog = builder.create()
            // The listener receives the dialog so a successful reply can dismiss it.
            redeemPopup.findViewById<View>(R.id.redeem).setOnClickListener {
                redeemCashback(
                    redeemPopup,
                    this,
                    paymentInfo,
                    alertDialog,
                    it
                )
            }
            alertDialog.show()
            redeemPopup.findViewById<View>(R.id.popup_header)
                .setOnClickListener { v -> closeCashbackDialog(alertDialog, v) }
        } else {
            Toast.makeText(
                context,
                context.resources.getString(R.string.redeem_min_val_err),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun closeCashbackDialog(alert: AlertDialog, v: View) {
        alert.dismiss()
    }
    /**
     * Checks and submits a cash redemption to the given account. Unlike the gift card path, every
     * HTTP-successful reply opens an alert with the server's message, and only a reply without an
     * error code closes the redeem dialog.
     */
    private fun redeemCashback(
        redeemPopup: View,
        viewModel: RedeemViewModel,
        paymentInfo: PaymentInfo,
        alert: AlertDialog,
        button: View
    ) {
        // Reads back the label that fromCents filled; toFloat throws if the text is not a number.
        val availableAmount = (redeemPopup.findViewById<View>(R.id.available_amount) as TextView).text.toString().toFloat()
        // If the field is not a number, the tap ends with no message, so the plain toFloat below
        // only runs on text that has already parsed.
        val redeemAmount = (redeemPopup.findViewById<View>(R.id.amount_to_redeem) as EditText).text.toString().toFloatOrNull() ?: return
        if (availableAmount < redeemAmount) {
            Toast.makeText(viewModel.context, viewModel.context.resources.getString(R.string.amount_higher_err), Toast.LENGTH_LONG).show()
        } else {
            viewModel.activity.showProgressDialog(viewModel.context.resources.getString(R.string.msg_processing_redeem_req), true)
            // Re-reads the same field; it parsed just above, so this conversion succeeds.
            val amount =
                (redeemPopup.findViewById<View>(R.id.amount_to_redeem) as EditText).text.toString().toFloat()
            viewModel.appApiService.redeemCashback(
                AppUtils.toCents(amount),
                null,
                paymentInfo.toOptionMap(viewModel.context)
            ).enqueue(object : Callback<RedeemCashbackRes?> {
                override fun onResponse(
                    call: Call<RedeemCashbackRes?>,
                    response: Response<RedeemCashbackRes?>
                ) {
                    viewModel.activity.hideProgressDialogDeferred()
                    if (response.isSuccessful) {
                        // The alert is built on the activity so it can show after the progress
                        // dialog is hidden.
                        val builder = AlertDialog.Builder(viewModel.activity)
                        if (response.body()!!.errorCode != null) {
                            builder.setMessage(response.body()!!.errorMessage)
                        } else {
                            builder.setMessage(response.body()!!.successMessage)
                            alert.dismiss()
                        }
                        // The OK button has an empty handler; pressing it only closes the alert.
                        builder.setCancelable(true).setPositiveButton("OK") { dialogInterface: DialogInterface?, i: Int -> }
                        builder.create().show()
                    }
                }

                override fun onFailure(call: Call<RedeemCashbackRes?>, t: Throwable) {
                    viewModel.activity.hideProgressDialogDeferred()
                }
            })
        }
    }

    /**
     * Clears the grid and refills it with one cell for each distinct price not above the user's
     * amount, highlighting the cell at index selected. Each tap stores that price and rebuilds the
     * grid through onVariantSelected.
     */
    fun showVariantGrid(
        view: View,
        giftcard: GiftCard,
        userAvailableAmount: Int,
        selected: Int = -1){

        val gridVariants = view.findViewById<View>(R.id.giftcard_variants) as GridLayout
        gridVariants.removeAllViews()

        // Filter variants with user available amount
        val filteredVariants = ArrayList<Float>()
        for (variant in giftcard.availableVarients) {
            // Floor of an Int changes nothing, and a variant equal to the amount is kept: an
            // amount of 500 keeps 500 and drops 501. Each variant must parse as a float, or
            // toFloat throws.
            if (variant.toFloat() <= Math.floor(userAvailableAmount.toDouble())) {
                filteredVariants.add(variant.toFloat())
            }
        }

        // Remove Duplicates
        var nules = filteredVariants.toSet()
        var vv: 	List<Float>

        vv = nules.toList()

        val vartCount = vv.size

        // One row for every four cells plus one: 8 or 9 variants both give 3 rows.
        gridVariants.rowCount = vartCount / 4 + 1
        var cl = 0

        // Uses the screen width in pixels to size the cells.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        for (i in 0 until vartCount) {
            if (cl == 4) {
                cl = 0
            }
            val variant = TextView(context)
            variant.text = "₹${vv[i].toInt()}"
            variant.gravity = Gravity.CENTER_HORIZONTAL
            variant.setPadding(0, 20, 0, 20);

            val layoutParams = GridLayout.LayoutParams()
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            variant.layoutParams = layoutParams
            // Each cell is a sixth of the screen width, so a 1080-pixel screen gives 180-pixel
            // cells.
            variant.width = width / 6

            // A selected value of -1 matches no index, so no cell is highlighted.
            if (selected != -1 && i == selected) {
                variant.setBackgroundColor(Color.parseColor("#294459"))
                variant.setTextColor(Color.WHITE)
            } else {
                variant.setBackgroundColor(Color.parseColor("#E2E2E1"))
                variant.setTextColor(Color.parseColor("#294459"))
            }

            // Captures i and the deduplicated list, so the stored price and the stored index refer
            // to the same entry.
            variant.setOnClickListener { v ->
                selectedVariantAmount = vv[i]
                onVariantSelected(this, i, view, giftcard, userAvailableAmount, v)
            }
            // UNDEFINED lets GridLayout place each cell in the next free slot, each spanning one
            // row and one column.
            val rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1)
            val colSpec = GridLayout.spec(GridLayout.UNDEFINED, 1)
            gridVariants.addView(variant, GridLayout.LayoutParams(rowSpec, colSpec))
            cl++
        }
    }

    /**
     * Sends the account fields to updatePaymentInfo with false as the second argument. On any
     * reply or failure it hides the progress dialog and closes the add dialog; on success it also
     * refilters and refreshes the list.
     */
    fun savePaymentDetails(
        alertDialog: AlertDialog,
        accountType: AccountType,
        bank: String?,
        accountNumber: String,
        gw: String?,
        ifsc: String?,
        name: String?,
        branch: String?,
        accUPI: String?
    ) {
        val request = PaymentInfo(accountType, bank, accountNumber, gw, ifsc, name, branch, accUPI)
        val options = request.toOptionMap(context)
        appApiService.updatePaymentInfo(options, false)
            .enqueue(object : Callback<AccountInfoRes?> {
                override fun onResponse(
                    call: Call<AccountInfoRes?>,
                    response: Response<AccountInfoRes?>
                ) {
                    activity.hideProgressDialogDeferred()
                    alertDialog.dismiss()
                    if (response.isSuccessful) {
                        activity.showToast(context.resources.getString(R.string.account_success_msg))
                        // The stored info is replaced before filterPayments, which reads the
                        // field.
                        accountInfo = response.body()
                        paymentAdapter.updateData(
                            filterPayments(accountInfo),
                            selectedPayment
                        )
                        // Only turns the empty state off; a save that leaves the list empty keeps
                        // the flag as it was.
                        if (payments.size != 0) {
                            emptyFlag.set(false)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<AccountInfoRes?>,
                    t: Throwable
                ) {
                    activity.hideProgressDialogDeferred()
                    alertDialog.dismiss()
                }
            })
    }

    /**
     * Logs an event, inflates the add-account layout and hides fields by method. Bank shows holder
     * and IFSC inputs with no OTP. The two OTP wallets show a phone field and a send-OTP button,
     * with the add button hidden. Any other method shows a plain phone field with no OTP.
     */
    fun showAddAccountDialog() {
        activity.trackDetailedEvent("Redeem Account Details Addition", method, "", "", "", "", "", "", "", "")
        val builder = AlertDialog.Builder(activity)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.redeem_addpayment_popup, null)
        if (method == "Bank Transfer") {
            val ift =
                dialogView.findViewById<View>(R.id.acc_no_et) as TextInputEditText
            ift.setHint("Account Number")
            (dialogView.findViewById<View>(R.id.head) as TextView).setText("Add Bank Account")
            dialogView.findViewById<View>(R.id.accountupi_icon).visibility = View.GONE
            dialogView.findViewById<View>(R.id.input_account_upi).visibility = View.GONE
            dialogView.findViewById<View>(R.id.input_otp).visibility = View.GONE
            dialogView.findViewById<View>(R.id.otp_icon).visibility = View.GONE
            dialogView.findViewById<View>(R.id.otp_message).visibility = View.GONE
            dialogView.findViewById<View>(R.id.send_otp_button).visibility = View.GONE
            dialogView.findViewById<View>(R.id.resend_otp).visibility = View.GONE
            dialogView.findViewById<View>(R.id.note).visibility = View.GONE
        } else {
            dialogView.findViewById<View>(R.id.holder_icon).visibility = View.GONE
            dialogView.findViewById<View>(R.id.input_holder_name).visibility = View.GONE
            dialogView.findViewById<View>(R.id.ifsc_icon).visibility = View.GONE
            dialogView.findViewById<View>(R.id.input_ifsc).visibility = View.GONE
            dialogView.findViewById<View>(R.id.input_otp).visibility = View.GONE
            dialogView.findViewById<View>(R.id.otp_icon).visibility = View.GONE
            dialogView.findViewById<View>(R.id.resend_otp).visibility = View.GONE
            if (method == "Amazon Pay" || method == "PayTM") {
                dialogView.findViewById<View>(R.id.accountupi_icon).visibility = View.GONE
                dialogView.findViewById<View>(R.id.input_account_upi).visibility = View.GONE
                // The add button stays hidden until sendOTP reveals it, so these accounts cannot
                // be submitted before an OTP is requested.
                dialogView.findViewById<View>(R.id.add_button).visibility = View.GONE
                (dialogView.findViewById<View>(R.id.head) as TextView).text =
                    "Add " + (if (method == "Amazon Pay") "Amazon Pay" else "PayTM") + " Account"
                (dialogView.findViewById<View>(R.id.note) as TextView).text =
                    "*Please make sure that the number is a OTP verified on " + (if (method == "Amazon Pay") "Amazon Pay" else "PayTM") + " Account"
                val ift =
                    dialogView.findViewById<View>(R.id.acc_no_et) as TextInputEditText
                ift.setHint("Mobile Number*")
                val resendOTP = dialogView.findViewById<View>(R.id.resend_otp) as TextView
                // Adds an underline to the resend link's text paint while keeping its other flags.
                resendOTP.paintFlags = resendOTP.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                (dialogView.findViewById<View>(R.id.account_icon) as AppCompatImageView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_phone_number)
                )
                dialogView.findViewById<View>(R.id.send_otp_button)
                    .setOnClickListener { sendOTP(dialogView, this, it) }
            } else {
                dialogView.findViewById<View>(R.id.input_otp).visibility = View.GONE
                dialogView.findViewById<View>(R.id.otp_icon).visibility = View.GONE
                dialogView.findViewById<View>(R.id.otp_message).visibility = View.GONE
                dialogView.findViewById<View>(R.id.send_otp_button).visibility = View.GONE
                dialogView.findViewById<View>(R.id.note).visibility = View.GONE
                (dialogView.findViewById<View>(R.id.account_icon) as AppCompatImageView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_phone_number)
                )
                if (method == "UPI") {
                    (dialogView.findViewById<View>(R.id.head) as TextView).text = "Add UPI Account"
                    val ift =
                        dialogView.findViewById<View>(R.id.acc_no_et) as TextInputEditText
                    ift.setHint("Mobile Number")
                }
            }
        }

        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        // The add button gets its listener for every method, including while it is hidden.
        dialogView.findViewById<View>(R.id.add_button)
            .setOnClickListener { onAddAccountClick(dialogView, this, alertDialog, it) }
        alertDialog.show()
        dialogView.findViewById<View>(R.id.popup_close).setOnClickListener { v ->
            onPopupClose(
                alertDialog,
                v
            )
        }
    }

    private fun onPopupClose(alert: AlertDialog, v: View) {
        alert.dismiss()
    }

    /**
     * An empty number field shows a toast and ends the tap. Otherwise the fields are routed by
     * method: bank codes are looked up before saving, the OTP wallets verify the typed OTP first,
     * and other methods save directly with the typed UPI text.
     */
    private fun onAddAccountClick(view: View, viewModel: RedeemViewModel, alertDialog: AlertDialog, button: View) {
        if ((view.findViewById<View>(R.id.acc_no_et) as EditText).text.toString().isEmpty()) {
            if (viewModel.method != "BANK") {
                Toast.makeText(viewModel.context, "Missing fields", Toast.LENGTH_LONG).show()
                return
            }
            if ((view.findViewById<View>(R.id.holder_name_et) as EditText).text.toString().isEmpty()) {
                if ((view.findViewById<View>(R.id.holder_name_et) as EditText).text.toString().isEmpty()) {
                    Toast.makeText(viewModel.context, "Missing fields", Toast.LENGTH_LONG).show()
                    return
                }
            }
        }
        // Bank transfer maps to BANK, the three wallet strings to WALLET, and any other string to
        // RECHARGE.
        val accountType =
            if (viewModel.method != "PayTM" && viewModel.method != "Amazon Pay" && viewModel.method != "UPI") {
                if (viewModel.method == "Bank Transfer") AccountType.BANK else AccountType.RECHARGE
            } else {
                AccountType.WALLET
            }
        // These names must match the ones filterPayments checks, or a saved wallet account will
        // not appear in the list.
        val accountTypeName: String? = if (viewModel.method == "PayTM") {
            "PayTM"
        } else if (viewModel.method == "Amazon Pay") {
            "AMAZONPAY"
        } else if (viewModel.method == "UPI") {
            "PhonePE"
        } else {
            null
        }
        val accountNumber = (view.findViewById<View>(R.id.acc_no_et) as TextInputEditText).text.toString()
        // Upper-cased with the device locale before the lookup and the save.
        val ifsc = (view.findViewById<View>(R.id.ifsc_et) as TextInputEditText).text.toString()
            .uppercase(Locale.getDefault())
        val holderName = (view.findViewById<View>(R.id.holder_name_et) as TextInputEditText).text.toString()
        val accountUpi = (view.findViewById<View>(R.id.acc_upi_et) as TextInputEditText).text.toString()
        if (viewModel.method == "Bank Transfer") {
            viewModel.activity.showProgressDialog(
                viewModel.context.getString(R.string.msg_saving_account_details),
                true
            )
            // The bank code is sent for lookup first; the progress dialog stays up while the
            // request runs.
            viewModel.appApiService.getBankInfo(ifsc, RequestOptionsBuilder().toOptionMap(viewModel.context))
                .enqueue(object : Callback<GetBankInfoRes?> {
                    override fun onFailure(call: Call<GetBankInfoRes?>, t: Throwable) {
                        viewModel.activity.hideProgressDialogDeferred()
                        Toast.makeText(viewModel.context, R.string.msg_error_network, Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(
                        call: Call<GetBankInfoRes?>,
                        response: Response<GetBankInfoRes?>
                    ) {
                        // On a valid lookup, the bank and branch names saved come from the
                        // response, not from the user.
                        if (AppUtils.isResponseValid(response)) {
                            viewModel.savePaymentDetails(
                                alertDialog,
                                accountType,
                                response.body()!!.BANK,
                                accountNumber,
                                null,
                                ifsc,
                                holderName,
                                response.body()!!.BRANCH,
                                null
                            )
                        } else if (response.body() != null) {
                            // Shows the invalid-code message only when errorCode equals the
                            // INVALID_IFSC_CODE name, and the network message otherwise; a null
                            // body shows nothing.
                            Toast.makeText(
                                viewModel.context,
                                if (ErrorCode.INVALID_IFSC_CODE.name == response.body()!!.errorCode) R.string.msg_error_invalid_ifsc_code else R.string.msg_error_network,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Hidden once the reply is handled; savePaymentDetails hides it again when
                        // its own reply arrives.
                        viewModel.activity.hideProgressDialogDeferred()
                    }
                })
        } else if (viewModel.method != "Amazon Pay" && viewModel.method != "PayTM") {
            viewModel.savePaymentDetails(
                alertDialog,
                accountType,
                accountTypeName,
                accountNumber,
                null,
                null,
                null,
                null,
                accountUpi
            )
        } else {
            // The activity reports the verification result through this callback, and
            // onOtpVerified then saves the account or marks the OTP field.
            val callback = ResultCallback { result, status ->
                onOtpVerified(
                    viewModel,
                    view,
                    alertDialog,
                    accountType,
                    accountTypeName,
                    accountNumber,
                    null,
                    accountUpi,
                    result,
                    status
                )
            }
            // Sends the locked phone number and the typed OTP for verification.
            viewModel.activity.verifyOtpWithCallback(
                accountNumber,
                (view.findViewById<View>(R.id.otp_et) as TextInputEditText).text.toString(),
                callback
            )
        }
    }

    /**
     * A status of "invalid" marks the OTP field in error and leaves the dialog open; any other
     * status, null included, shows progress and starts the save.
     */
    private fun onOtpVerified(
        viewModel: RedeemViewModel,
        view: View,
        alertDialog: AlertDialog,
        accountType: AccountType,
        accountTypeName: String?,
        accountNumber: String,
        gw: String?,
        accountUpi: String,
        result: String?,
        status: String?
    ) {
        if (status == "invalid") {
            viewModel.activity.hideProgressDialogDeferred()
            (view.findViewById<View>(R.id.input_otp) as TextInputLayout).isErrorEnabled = true
            (view.findViewById<View>(R.id.input_otp) as TextInputLayout).error =
                viewModel.context.resources.getText(R.string.msg_error_opt_not_valid)
        } else {
            viewModel.activity.showProgressDialog(
                viewModel.context.getString(R.string.msg_saving_account_details),
                true
            )
            viewModel.savePaymentDetails(
                alertDialog,
                accountType,
                accountTypeName,
                accountNumber,
                gw,
                null,
                null,
                null,
                accountUpi
            )
        }
    }

    /**
     * Runs only when the number is not empty. It asks the activity to send an OTP, swaps the send
     * button for the OTP input, resend link and add button, and locks the number field. It then
     * starts the SMS Retriever with a receiver that fills the OTP field.
     */
    private fun sendOTP(view: View, viewModel: RedeemViewModel, addPayment: View) {
        val phoneNo =
            (view.findViewById<View>(R.id.acc_no_et) as TextInputEditText).text.toString()
        if (!TextUtils.isEmpty(phoneNo)) {
            viewModel.activity.sendOtpToPhone(phoneNo)

            view.findViewById<View>(R.id.send_otp_button).visibility = View.GONE
            view.findViewById<View>(R.id.input_otp).visibility = View.VISIBLE
            view.findViewById<View>(R.id.otp_icon).visibility = View.VISIBLE
            view.findViewById<View>(R.id.resend_otp).visibility = View.VISIBLE
            view.findViewById<View>(R.id.add_button).visibility = View.VISIBLE

            (view.findViewById<View>(R.id.acc_no_et) as TextInputEditText).isFocusable = false
            (view.findViewById<View>(R.id.otp_message) as TextView).text =
                "The OTP has been sent to the mobile number"
            (view.findViewById<View>(R.id.otp_message) as TextView).setTextColor(Color.GREEN)
            (view.findViewById<View>(R.id.resend_otp) as TextView).setOnClickListener { v ->
                onResendOtpClick(
                    viewModel,
                    phoneNo,
                    v
                )
            }
            // Starts the SMS Retriever; the task it returns is not observed here.
            val client = SmsRetriever.getClient(viewModel.activity)
            client.startSmsRetriever()
            val smsBroadcastReceiver = MySMSBroadcastReceiver()
            smsBroadcastReceiver.setListener(object : MySMSBroadcastReceiver.SmsRetrieveListener {
                // Shows the received code in a toast and writes it into the OTP input so the user
                // only has to press add.
                override fun onOtpReceived(otp: String) {
                    Toast.makeText(viewModel.context, otp, Toast.LENGTH_LONG).show()

                    (view.findViewById<View>(R.id.input_otp) as TextInputLayout).editText!!.setText(
                        otp
                    )
                }

                // The timeout toast uses the application context instead of the view model's
                // context.
                override fun onSmsTimeout() {
                    Toast.makeText(
                        FacebookSdk.getApplicationContext(),
                        "Time out",
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
            // Listens for the SMS Retriever's broadcast action, which delivers the matched message
            // to the receiver.
            val filter = IntentFilter()
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            // Unregisters the previous receiver before registering the new one, so pressing send
            // again does not leave two receivers listening.
            viewModel.smsReceiver?.let { viewModel.context.unregisterReceiver(it) }
            viewModel.context.registerReceiver(smsBroadcastReceiver, filter)
            viewModel.smsReceiver = smsBroadcastReceiver
        } else {
            // Shown when the number field is empty; no OTP is requested.
            Toast.makeText(viewModel.context, "Please check the Mobile Number", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Resend only asks the activity to send again; it neither restarts the retriever nor replaces
     * the receiver.
     */
    private fun onResendOtpClick(viewModel: RedeemViewModel, phoneNo: String, v: View) {
        viewModel.activity.sendOtpToPhone(phoneNo)
    }

    /**
     * Unregisters the last SMS receiver through the same context it was registered on.
     */
    override fun onCleared() {
        super.onCleared()
        smsReceiver?.let { context.unregisterReceiver(it) }
    }

}
