/*
 * Shows the user's linked payment accounts, each row bound through data binding from one
 * PaymentInfo. Clicks on two views in a row are sent to LinkedAccountClickActions. deleteButton
 * calls onAccountSelected, and redeemPaymentText calls onAccountRemoved. updatePaymentDetails
 * swaps in a new list and redraws.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinkedAccountItemBinding
import com.fenlerel.app.model.PaymentInfo

class LinkedAccountsAdapter(paymentDetails: List<PaymentInfo>,
                            private val context: Context,
                            private val clickActions: LinkedAccountClickActions)
    : RecyclerView.Adapter<LinkedAccountsAdapter.LinkedAccountViewHolder>() {
    private val tag = "LinkedAccountsAdapter"
    /**
     * Kept as a var so updatePaymentDetails can point the adapter at a different list. The list
     * itself is never changed here.
     */
    private var paymentDetails = paymentDetails


    class LinkedAccountViewHolder(private val binding: LinkedAccountItemBinding,
                                  private val context: Context,
                                  private val clickActions: LinkedAccountClickActions) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set again on every bind, so a recycled row always reports the
         * PaymentInfo it currently shows.
         */
        fun bind(paymentInfo: PaymentInfo) {
            binding.setPaymentInfo(paymentInfo)
            binding.deleteButton.setOnClickListener {
               handleSelect(this,paymentInfo, it)
            }

            binding.redeemPaymentText.setOnClickListener {
                handleRemove(this, paymentInfo, it)
            }
            binding.executePendingBindings()
        }

        /**
         * These helpers can read the holder's private clickActions because a companion object is
         * inside the class scope. The view argument is passed in but not used.
         */
        companion object {
            private fun handleSelect(linkedAccountViewHolder: LinkedAccountViewHolder,
                                     paymentInfo: PaymentInfo,
                                     it: View) {
                linkedAccountViewHolder.clickActions.onAccountSelected(paymentInfo)
            }

            private fun handleRemove(linkedAccountViewHolder: LinkedAccountViewHolder,
                                     paymentInfo: PaymentInfo,
                                     it: View) {
                linkedAccountViewHolder.clickActions.onAccountRemoved(paymentInfo)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedAccountViewHolder {
        val binding = LinkedAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LinkedAccountViewHolder(binding, context, clickActions)
    }

    /**
     * Stores the given list reference as is, with no copy. It then refreshes all rows, since the
     * old and new lists are not compared.
     */
    fun updatePaymentDetails(paymentDetails: List<PaymentInfo>) {
        this.paymentDetails = paymentDetails
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LinkedAccountViewHolder, position: Int) {
        holder.bind(paymentDetails[position])
    }

    override fun getItemCount(): Int{
        return paymentDetails.size
    }

    /**
     * The screen hosting the list implements this to act on account selection and removal.
     */
    interface LinkedAccountClickActions{
        fun onAccountSelected(info: PaymentInfo)
        fun onAccountRemoved(info: PaymentInfo)
    }

}
