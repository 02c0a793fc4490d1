/*
 * Shows a list of cashback redemption requests, one row per request, and fills each row through a
 * data-bound holder. The adapter holds the list and gives every holder the same context and view
 * model. addItems appends more requests to that list and then redraws all rows. Each bind first
 * sets the binding variables, then writes the amount, status, date, payment method, reference and
 * note text straight into the row views.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterRedeemHistoryBinding
import app.util.AppUtils
import app.viewmodel.RedeemHistoryViewModel
import com.fenlerel.app.R
import com.fenlerel.app.model.apiResponse.CashbackRequest
import com.fenlerel.app.model.apiResponse.PaymentSetting
import java.text.SimpleDateFormat
import java.util.Date

// adapter for history list
class RedeemHistoryAdapter(items : ArrayList<CashbackRequest>, context : Context, viewModel : RedeemHistoryViewModel):RecyclerView.Adapter<RedeemHistoryAdapter.HistoryViewHolder>(){

    /**
     * This is the same list object the caller passed in, so when addItems grows it in place, the
     * caller's list grows too.
     */
    private var requestItems : ArrayList<CashbackRequest> = items
    private var appContext : Context = context
    private var redeemViewModel : RedeemHistoryViewModel = viewModel
    private val logTag = "RedeemHistoryAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = AdapterRedeemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(view, appContext, redeemViewModel)
    }

    /**
     * Adds the new requests after the existing rows instead of replacing them, then redraws every
     * row because no ranged notification is sent.
     */
    fun addItems(items: ArrayList<CashbackRequest>){
        requestItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val cashBackItem = requestItems.get(position)
        holder.bind(cashBackItem)
    }

    override fun getItemCount(): Int {
        return requestItems.size
    }

   class HistoryViewHolder(
        private val binding : AdapterRedeemHistoryBinding,
        private val context : Context,
        private val viewModel: RedeemHistoryViewModel
    ) : RecyclerView.ViewHolder(binding.root){

       /**
        * The pattern gives the day, the short month name and a four-digit year joined by hyphens,
        * in the device's default locale.
        */
       private val dateFormat : SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")

        fun bind(cashbackRequest : CashbackRequest){
            binding.setViewModel(viewModel)
            binding.setCashbackRequest(cashbackRequest)
            // Throws if the request has no payment setting, so every request must carry one.
            binding.setPaymentSetting(cashbackRequest.paymentSetting!!)
            // The amount goes through toInt before AppUtils.formatVersion, and the result is
            // prefixed with the rs string resource.
            binding.tvAmount.text = context.resources.getString(R.string.rs) + cashbackRequest.amount?.toInt()?.let { AppUtils.formatVersion(it) }
            // capitalize upper-cases only the first letter, so "pending" shows as "Pending".
            binding.statusText.text = cashbackRequest.state?.let { it.capitalize() }
            // Both comparisons are case-sensitive and give false for a null state. Open requests
            // show no date, while any other state, including "Pending" with a capital letter,
            // shows the formatted timestamp.
            if (cashbackRequest.state.equals("in progress")
                || cashbackRequest.state.equals("pending")){
                binding.tvTransactionDate.setText("")
            }else{
                // transactionDate is read as epoch milliseconds through toLong and Date.
                binding.tvTransactionDate.text = dateFormat.format(cashbackRequest.transactionDate?.toLong()?.let {
                    Date(
                        it
                    )
                }) + ""
            }
            // Throws if paymentType is null. Voucher rows add the voucher store after the type,
            // and every other type adds the account type name, so a voucher row reads "Voucher"
            // followed by the store.
            if (cashbackRequest.paymentType?.equals("voucher")!!) {
                binding.tvPaymentType.text = "${cashbackRequest.paymentType?.let { it.capitalize() }} ${cashbackRequest.paymentSetting?.voucherStore}"
            } else {
                binding.tvPaymentType.text = "${cashbackRequest.paymentType?.let { it.capitalize() }} ${cashbackRequest.paymentSetting?.accountTypeName}"
            }

            // A blank reference number hides the line just as a null one does.
            if (cashbackRequest.refNo != null && !TextUtils.isEmpty(cashbackRequest.refNo)){
                binding.textMessage.text = "Reference No : ${cashbackRequest.refNo}"
                binding.textMessage.visibility = View.VISIBLE
            } else {
                binding.textMessage.visibility = View.GONE
            }
            // Only null hides the note, so an empty note still shows "Note: ".
            if (cashbackRequest.note != null) {
                binding.pendingNoteText.visibility = View.VISIBLE
                binding.pendingNoteText.text = "Note: ${cashbackRequest.note}"
            } else {
                binding.pendingNoteText.visibility = View.GONE
            }
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous request's data.
            binding.executePendingBindings()
        }
    }

}
