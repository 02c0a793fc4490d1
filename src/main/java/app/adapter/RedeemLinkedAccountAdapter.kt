/*
 * Lists the user's linked payment accounts with a radio button on each row and reports taps to a
 * RedeemLinkedAdapterClickActions listener. The adapter keeps the list and the currently checked
 * account. In onBindViewHolder the holder first fills the text and listeners, then the adapter
 * ticks and bolds the row whose account number matches the checked account. Changing which row
 * looks selected goes through updateData, which swaps both the list and the checked account and
 * then redraws everything. The holder picks one of three text layouts from the account's type
 * fields.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterRedeemLinkedAccountsBinding
import com.fenlerel.app.model.PaymentInfo

//Adapter for account list in redeem page

class RedeemLinkedAccountAdapter(paymentDetails : List<PaymentInfo>, context : Context, redeemLinkedAdapterClickActions : RedeemLinkedAdapterClickActions) : RecyclerView.Adapter<RedeemLinkedAccountAdapter.LinkedAccountViewHolder>(){

    private var paymentDetails : List<PaymentInfo> = paymentDetails
    private var appContext : Context = context
    private var clickActions : RedeemLinkedAdapterClickActions = redeemLinkedAdapterClickActions
    private val logTag = "RedemLinkAccountAdapter"
    /**
     * Starts as an empty PaymentInfo, and while its accountNumber is null no row is checked.
     */
    private var checkedPaymentInfo : PaymentInfo = PaymentInfo()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedAccountViewHolder {
        val view = AdapterRedeemLinkedAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets the checked account that is current when it is created; later
        // updateData calls do not reach holders that already exist.
        return LinkedAccountViewHolder(view, appContext,clickActions,checkedPaymentInfo)
    }

    /**
     * Replaces the list and the selection together, so callers must pass them as a matching pair;
     * every row is redrawn.
     */
    fun updateData(paymentDetails : List<PaymentInfo>,checkedPaymentInfo: PaymentInfo){
        this.paymentDetails = paymentDetails
        this.checkedPaymentInfo = checkedPaymentInfo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LinkedAccountViewHolder, position: Int) {
        val paymentInfo = paymentDetails.get(position)
        holder.bind(paymentInfo)
        // Rows match on the account number text alone, so two entries that share a number would
        // both appear checked.
        if (checkedPaymentInfo.accountNumber != null && paymentDetails.get(position).accountNumber.toString() == checkedPaymentInfo.accountNumber.toString()){
            // Both branches set the radio button and the typeface because a recycled holder keeps
            // the state of the row it showed before.
            holder.binding.radioButton.isChecked = true
            holder.binding.accountNumberText.typeface = Typeface.DEFAULT_BOLD
        } else{
            holder.binding.radioButton.isChecked = false
            holder.binding.accountNumberText.typeface = Typeface.DEFAULT
        }
    }

    override fun getItemCount(): Int {
        return paymentDetails.size
    }

    class LinkedAccountViewHolder(val binding : AdapterRedeemLinkedAccountsBinding, private val context: Context,private val clickActions : RedeemLinkedAdapterClickActions, private var checkedPaymentInfo: PaymentInfo) : RecyclerView.ViewHolder(binding.root){

        fun bind(paymentInfo : PaymentInfo){

            binding.setPaymentInfo(paymentInfo)
            // Listeners are set again on every bind so that a recycled holder reports the account
            // it now shows rather than an earlier one.
            binding.deleteImage.setOnClickListener {
                onDeleteClicked(this,paymentInfo,it)
            }
            val clickListener = View.OnClickListener {
                onRowClicked(this,paymentInfo,it)
            }
            binding.radioButton.setOnClickListener(clickListener)
            binding.rootLayout.setOnClickListener(clickListener)

            // These name checks are exact and case-sensitive, and the two wallet types show only a
            // phone number.
            if (paymentInfo.accountTypeName != "PayTM" && paymentInfo.accountTypeName != "AMAZONPAY" ){
                // The remaining accounts split on the accountType enum name. "BANK" shows the
                // bank, holder, number and IFSC on four lines, and any other value shows a phone
                // number and a UPI id.
                if (paymentInfo.accountType.name == "BANK"){
                    val display = StringBuilder()
                    // The extra spaces inside the labels pad them so the values line up.
                    display.append("Bank    : ").append(paymentInfo.accountTypeName).append("\n")
                        .append("Name   : ").append(paymentInfo.accountHolderName).append("\n")
                        .append("A/C No : ").append(paymentInfo.accountNumber).append("\n")
                        .append("IFSC     : ").append(paymentInfo.ifscCode)

                    binding.accountNumberText.text = display.toString()
                } else{
                    val display = StringBuilder()
                    display.append("Phone: ").append(paymentInfo.accountNumber).append("\n")
                        .append("UPI  : ").append(paymentInfo.accountUpi)
                    binding.accountNumberText.text = display.toString()
                }

            }else{
                val display = StringBuilder()
                display.append("Phone No: ").append(paymentInfo.accountNumber)
                binding.accountNumberText.text = display.toString()
            }
            binding.executePendingBindings()
        }

        /**
         * The delete image is passed to onAccountSelected rather than to a separate delete
         * callback, and the view argument is not used.
         */
        private fun onDeleteClicked(holder: LinkedAccountViewHolder, paymentInfo: PaymentInfo, view: View?){
            holder.clickActions.onAccountSelected(paymentInfo)
        }

        /**
         * Stores the tapped account in this holder only; the adapter's highlighted row stays the
         * same until updateData is called.
         */
        private fun onRowClicked(holder: LinkedAccountViewHolder, paymentInfo: PaymentInfo, view: View?){
            checkedPaymentInfo = paymentInfo
            holder.clickActions.onAccountClicked(paymentInfo)
        }

    }

    /**
     * Callbacks fired by row taps: onAccountClicked comes from the row or the radio button, and
     * onAccountSelected comes from the delete image.
     */
    interface RedeemLinkedAdapterClickActions{
        fun onAccountClicked(paymentInfo: PaymentInfo)
        fun onAccountSelected(paymentInfo: PaymentInfo)
    }
}
