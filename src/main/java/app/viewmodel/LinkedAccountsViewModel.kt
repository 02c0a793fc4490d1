/*
 * Drives a linked-accounts screen. It fetches account info through MobileApi, shows the payment
 * details in a RecyclerView, and sorts them into wallet, bank, DTH and other lists that the tab
 * methods switch between. It also offers a delete confirmation and a cashback redeem popup. The
 * caller must assign binding and activity before calling loadAccounts. The show methods and
 * deleteAccount need the adapter that a successful load creates.
 */
package app.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlerel.app.R
import app.adapter.LinkedAccountsAdapter
import app.adapter.LinkedAccountsAdapter.LinkedAccountClickActions
import app.api.MobileApi
import com.fenlerel.app.request.RequestOptionsBuilder
import app.databinding.ContentDetailBinding
import com.fenlerel.app.enums.AccountType
import com.fenlerel.app.model.PaymentInfo
import com.fenlerel.app.res.pojos.AccountInfoRes
import com.fenlerel.app.res.pojos.RedeemCashbackRes
import app.util.AppUtils
import com.fenlerel.app.view.activities.LinkedAccountsActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements LinkedAccountClickActions and passes itself to LinkedAccountsAdapter, so row actions
 * come back to onAccountSelected and onAccountRemoved.
 */
class LinkedAccountsViewModel(
    val context: Context,
    private val apiService: MobileApi
) : ViewModel(), LinkedAccountClickActions {

    /**
     * These are lateinit, so reading them before the owner assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentDetailBinding
    lateinit var activity: LinkedAccountsActivity
    /**
     * Assigned only in a successful loadAccounts response.
     */
    lateinit var adapter: LinkedAccountsAdapter
    /**
     * Holds the latest response body and stays null until a load succeeds. onAccountRemoved reads
     * its approved balances.
     */
    var accountInfo: AccountInfoRes? = null
    private val pendingFlag = ObservableField(false)
    /**
     * True when the list the adapter currently shows has no entries.
     */
    val emptyState = ObservableField(false)

    /**
     * Filled only by addToCategoryLists, which appends. deleteAccount therefore clears all four
     * lists before refilling them.
     */
    val walletList: MutableList<PaymentInfo> = ArrayList()
    val bankList: MutableList<PaymentInfo> = ArrayList()
    val otherList: MutableList<PaymentInfo> = ArrayList()
    val dthList: MutableList<PaymentInfo> = ArrayList()

    /**
     * Each show method sets exactly one of these four flags to true and the rest to false.
     */
    val walletTab = ObservableField(false)
    val bankTab = ObservableField(false)
    val otherTab = ObservableField(false)
    val dthTab = ObservableField(false)


    /**
     * Points the adapter at otherList, marks the Other tab and derives emptyState from that list's
     * size. The three methods below follow the same steps for their own list.
     */
    fun showOtherAccounts() {
        adapter.updatePaymentDetails(otherList)
        walletTab.set(false)
        bankTab.set(false)
        otherTab.set(true)

        dthTab.set(false)
        if (otherList.size == 0) {
            emptyState.set(true)
        } else {
            emptyState.set(false)
        }
    }

    fun showWalletAccounts() {
        adapter.updatePaymentDetails(walletList)
        walletTab.set(true)
        bankTab.set(false)
        otherTab.set(false)

        dthTab.set(false)
        if (walletList.size == 0) {
            emptyState.set(true)
        } else {
            emptyState.set(false)
        }
    }
    fun showBankAccounts() {
        adapter.updatePaymentDetails(bankList)
         walletTab.set(false)
        bankTab.set(true)
        otherTab.set(false)

        dthTab.set(false)

        if (bankList.size == 0) {
            emptyState.set(true)
        } else {
            emptyState.set(false)
        }
    }

    fun showDthAccounts() {
        adapter.updatePaymentDetails(dthList)
         walletTab.set(false)
        bankTab.set(false)
        otherTab.set(false)

        dthTab.set(true)

        if (dthList.size == 0) {
            emptyState.set(true)
        } else {
            emptyState.set(false)
        }
    }

    fun loadAccounts() {
        // The layout manager is attached before the request, so the RecyclerView can lay out as
        // soon as the adapter is set.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        activity.showProgressDialog(context.resources.getString(R.string.loading), true)
        val options: Map<String, String?> =
            RequestOptionsBuilder().toOptionMap(context)
        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread, so
        // they can touch views directly.
        apiService.getAccountInfo(options).enqueue(object : Callback<AccountInfoRes> {
            override fun onResponse(
                call: Call<AccountInfoRes>,
                response: Response<AccountInfoRes>
            ) {
                // The progress dialog is hidden in both callbacks, so it never stays up after a
                // reply.
                activity.hideProgressDialogDeferred()
                if (response.isSuccessful) {
                    accountInfo = response.body()
                    // Set to true only for a non-null, empty list. A null body or a null
                    // paymentDetails leaves emptyState false.
                    if (accountInfo != null && accountInfo?.paymentDetails != null && accountInfo?.paymentDetails?.size == 0) {
                        emptyState.set(true)
                    } else {
                        emptyState.set(false)
                    }
                    // The adapter starts with the full, unfiltered list, and no tab flag is set
                    // until a show method runs.
                    adapter = LinkedAccountsAdapter(
                        accountInfo?.paymentDetails ?: ArrayList(),
                        context,
                        this@LinkedAccountsViewModel
                    )
                    binding.recyclerView.adapter = adapter

                    val paymentDetails = accountInfo?.paymentDetails

                    addToCategoryLists(paymentDetails)
                }
            }

            // On failure only the message is logged, and the adapter is not created.
            override fun onFailure(call: Call<AccountInfoRes>, t: Throwable) {
                activity.hideProgressDialogDeferred()
                t.message?.let {
                    Log.i("Error", it)
                }
            }
        })
    }

    /**
     * The positive button calls deleteAccount. The negative button has a null listener, so it just
     * closes the dialog.
     */
    override fun onAccountSelected(pymntInfo: PaymentInfo) {
        AlertDialog.Builder(activity)
            .setMessage(context.resources.getString(R.string.delete_confirmation_text))
            .setPositiveButton(
                context.resources.getString(R.string.delete)
            ) { di: DialogInterface, ii: Int ->
                deleteAccount(
                    this,
                    pymntInfo,
                    di,
                    ii
                )
            }
            .setNegativeButton(context.resources.getString(R.string.cancel), null)
            .show()
    }

    /**
     * Opens the redeem popup for the tapped account when the summed balance exceeds 9900;
     * otherwise it shows the minimum-value toast.
     */
    override fun onAccountRemoved(pymntInfo: PaymentInfo) {
        var alertDialog: AlertDialog
        val builder = AlertDialog.Builder(activity)
        val viewInflated: View = LayoutInflater.from(context).inflate(R.layout.redeem_popup, null)
        val isBankAcnct = pymntInfo.accountType === AccountType.BANK
        // Example: cashback 5000 plus referral 3000 gives 8000 for a bank account, which is not
        // above 9900, so the toast appears. For any other type, a reward of 2500 raises the total
        // to 10500, which opens the popup.
        var totalAggregateCashback = accountInfo!!.approvedCashback + accountInfo!!.approvedReferralBouns
        if (!isBankAcnct) {
            totalAggregateCashback += accountInfo!!.approvedReward
        }
        // Picks the breakup text that matches the parts just summed, with reward included only for
        // non-bank accounts.
        val strBreakup: String = context.resources.getString(if(isBankAcnct)R.string.show_aggregate_cash_referral else R.string.show_aggregate_cash_reward_referral)
        if (totalAggregateCashback > 9900) {
            viewInflated.findViewById<EditText>(R.id.amount_to_redeem).setText(AppUtils.formatVersion(totalAggregateCashback).toString())
            viewInflated.findViewById<TextView>(R.id.available_amount).text = AppUtils.formatVersion(totalAggregateCashback).toString()
            viewInflated.findViewById<TextView>(R.id.bank_name).text = pymntInfo.accountType.name + ": " + pymntInfo.accountTypeName
            viewInflated.findViewById<TextView>(R.id.acc_no).text = context.resources.getString(R.string.account_number) + ": " + pymntInfo.accountNumber
            viewInflated.findViewById<TextView>(R.id.tv_show_aggregate).text = strBreakup
            // IFSC and branch are hidden by default and shown with their values only for bank
            // accounts.
            viewInflated.findViewById<View>(R.id.ifsc_code).visibility = View.GONE
            viewInflated.findViewById<View>(R.id.branch).visibility = View.GONE
            if (isBankAcnct) {
                viewInflated.findViewById<View>(R.id.ifsc_code).visibility = View.VISIBLE
                viewInflated.findViewById<View>(R.id.branch).visibility = View.VISIBLE
                viewInflated.findViewById<TextView>(R.id.ifsc_code).text = context.resources.getString(R.string.ifsc_code) + ": " + pymntInfo.ifscCode
                viewInflated.findViewById<TextView>(R.id.branch).text = context.resources.getString(R.string.branch) + ": " + pymntInfo.accountBranchName
            }
            builder.setView(viewInflated)
            // The dialog is created before the redeem listener is set, so the listener's lambda
            // can capture it and dismiss it on success.
            alertDialog = builder.create()
            viewInflated.findViewById<View>(R.id.redeem).setOnClickListener { view -> submitRedeem(viewInflated, this, pymntInfo, alertDialog, view) }
            alertDialog.show()
            viewInflated.findViewById<View>(R.id.popup_header).setOnClickListener { view -> dismissDialog(alertDialog, view) }
        } else {
            Toast.makeText(context, context.resources.getString(R.string.redeem_min_val_err), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Closes the redeem popup when its header is tapped.
     */
    private fun dismissDialog(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    /**
     * Compares the entered amount with the available amount and, if it is within the limit, sends
     * it through AppUtils.toCents with the account's option map.
     */
    private fun submitRedeem(viewInflated: View, viewModel: LinkedAccountsViewModel, pymntInfo: PaymentInfo, alertDialog: AlertDialog, view: View?) {
        // Available is read back from the label set in onAccountRemoved. If either text does not
        // parse as a Float, the method returns without any message.
        val available = viewInflated.findViewById<TextView>(R.id.available_amount).text.toString().toFloatOrNull() ?: return
        val amntRdm = viewInflated.findViewById<EditText>(R.id.amount_to_redeem).text.toString().toFloatOrNull() ?: return
        if (available < amntRdm) {
            Toast.makeText(context, context.resources.getString(R.string.amount_higher_err), Toast.LENGTH_LONG).show()
        } else {
            activity.showProgressDialog(context.resources.getString(R.string.msg_processing_redeem_req), true)
            apiService.redeemCashback(AppUtils.toCents(amntRdm), null, pymntInfo.toOptionMap(context)).enqueue(object : Callback<RedeemCashbackRes> {

                override fun onResponse(call: Call<RedeemCashbackRes>, response: Response<RedeemCashbackRes>) {
                    activity.hideProgressDialogDeferred()
                    if (response.isSuccessful) {
                        // A success response that carries an errorCode shows the server's message
                        // and leaves the popup open. Only a response without an errorCode
                        // dismisses it.
                        if (response.body()!!.errorCode != null) {
                            Toast.makeText(context, response.body()!!.errorMessage, Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(context, context.resources.getString(R.string.redeem_request_sent), Toast.LENGTH_LONG).show()
                            alertDialog.dismiss()
                        }
                    }
                }

                // A network failure only hides the progress dialog, and the popup stays open.
                override fun onFailure(call: Call<RedeemCashbackRes>, t: Throwable) {
                    activity.hideProgressDialogDeferred()
                }
            })
        }
    }

    /**
     * Called from the confirmation dialog's positive button. The dialog and which parameters are
     * passed through but not read.
     */
    private fun deleteAccount(
        linkedAccountsViewModel: LinkedAccountsViewModel,
        pymntInfo: PaymentInfo,
        dialog: DialogInterface,
        i: Int
    ) {
        var pymntInfo = pymntInfo

        // The request copies only accountType, accountTypeName and accountNumber, and sets the
        // other five fields to null.
        pymntInfo = PaymentInfo(
            pymntInfo.accountType, pymntInfo.accountTypeName, pymntInfo.accountNumber, null, null,
            null, null, null
        )
        val options: Map<String, String?> =
            pymntInfo.toOptionMap(context)
        apiService.updatePaymentInfo(options, true).enqueue(object : Callback<AccountInfoRes> {
            override fun onResponse(
                call: Call<AccountInfoRes>,
                response: Response<AccountInfoRes>
            ) {
                if (response.isSuccessful) {
                    // The new body is applied only when the previous accountInfo already held a
                    // non-null paymentDetails.
                    if (accountInfo!!.paymentDetails != null) {
                        accountInfo = response.body()
                        // emptyState is set to true here for an empty result but is never reset to
                        // false.
                        if (accountInfo != null && accountInfo?.paymentDetails != null && accountInfo?.paymentDetails?.size == 0) {
                            emptyState.set(true)
                        }
                        adapter.updatePaymentDetails(accountInfo?.paymentDetails!!)
                        // All tab flags are cleared because the adapter now shows the full list.
                        // The lists are emptied first so that refilling them adds no duplicates.
                        walletTab.set(false)
                        bankTab.set(false)
                        otherTab.set(false)
                        dthTab.set(false)
                        walletList.clear()
                        bankList.clear()
                        dthList.clear()
                        otherList.clear()
                        addToCategoryLists(accountInfo?.paymentDetails)
                    }
                }
            }

            override fun onFailure(call: Call<AccountInfoRes>, t: Throwable) {
            }
        })
    }

    /**
     * Sorts by the enum constant's name. Any type other than WALLET, BANK or DTH goes to
     * otherList, and a null list is treated as empty.
     */
    private fun addToCategoryLists(paymentDetails: List<PaymentInfo>?) {
        for (i in paymentDetails.orEmpty()) {
            when (i.accountType.name) {
                "WALLET" -> walletList.add(i)
                "BANK" -> bankList.add(i)
                "DTH" -> dthList.add(i)
                else -> otherList.add(i)
            }
        }
    }

}
