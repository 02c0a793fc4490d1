/*
 * Adapts a list of cashback transactions into RecyclerView rows. Each row's text and colours are
 * built in the view holder's bind from one TransactionInfo. The same list object passed to the
 * constructor is read when rows are bound and is appended to by addItems, which then redraws every
 * row.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CashbackHistoryBinding
import app.util.AppUtils
import com.fenlerel.app.R
import com.fenlerel.app.enums.TransactionState
import com.fenlerel.app.model.TransactionInfo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The items list is shared with whoever created the adapter, so changes made through addItems are
 * visible to the caller too.
 */
class CashBackHistoryAdapter(private val items: ArrayList<TransactionInfo>,
                             private val context: Context): RecyclerView.Adapter<CashBackHistoryAdapter.CashBackViewHolder>() {
    private val tag = "CashBackHistoryAdapter"
    class CashBackViewHolder(private val binding: CashbackHistoryBinding,
                             private val context: Context): RecyclerView.ViewHolder(binding.root) {
        private val dateFormat = SimpleDateFormat("dd/MM/yy")
        fun bind(transactionInfo: TransactionInfo) {

            // Picks a colour resource from the state: APPROVED is green, CANCELLED is gray, and
            // every other state falls back to colorAccent. The state label and the cashback amount
            // both use it.
            val color: Int = when {
                TransactionState.APPROVED == transactionInfo.state -> {
                    R.color.green
                }
                TransactionState.CANCELLED == transactionInfo.state -> {
                    R.color.gray
                }
                else -> {
                    R.color.colorAccent
                }
            }

            // transactionDate is read as epoch milliseconds. The store name is followed by the
            // date in dd/MM/yy form inside parentheses.
            binding.storeName.text = transactionInfo.storeName + " (" + dateFormat.format(Date(transactionInfo.transactionDate)) + ")"


            // A zero order amount shows NA instead of a formatted value. Any other amount is
            // prefixed with the rs string resource.
            if (transactionInfo.orderAmount == 0) {
                binding.transactionValue.text = "Sale Amount : NA"
            } else {
                binding.transactionValue.text = "Sale Amount : " + context.resources.getString(R.string.rs) + AppUtils.formatVersion(
                        transactionInfo.orderAmount)
            }
            // Shows the enum constant's name, such as APPROVED, wrapped in spaced parentheses.
            binding.stateText.text = "( "+transactionInfo.state.name + " )"
            binding.stateText.setTextColor(ContextCompat.getColor(context,color));
            binding.stateValue.text = "Cashback : " + context.resources.getString(R.string.rs) + AppUtils.formatVersion(
                        transactionInfo.creditAmount)
            binding.stateValue.setTextColor(ContextCompat.getColor(context,color));
            binding.transactionId.text = "ID: " + transactionInfo.storeVisitorId

            // Hands the transaction to the layout's own binding expressions.
            // executePendingBindings applies them at once, so a recycled row does not briefly show
            // the previous item.
            binding.setTransaction(transactionInfo)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashBackViewHolder {
        val binding = CashbackHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CashBackViewHolder(binding, context)
    }

    fun addItems(arrayItems: ArrayList<TransactionInfo>) {
        items.addAll(arrayItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CashBackViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
