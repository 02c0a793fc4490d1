/*
 * Shows store visits as RecyclerView rows. Each row shows the store name, the visit id, and the
 * visit's creation time split into a time field and a date field. addItems appends to the list
 * passed to the constructor and redraws all rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClickHistoryItemBinding
import com.fenlerel.app.model.StoreVisitInfo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ClickHistoryAdapter(private val items: ArrayList<StoreVisitInfo>,
                          private val context: Context) :RecyclerView.Adapter<ClickHistoryAdapter.ClickHistoryViewHolder>() {
    private val tag = "ClickHistoryAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickHistoryViewHolder {
        val binding = ClickHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClickHistoryViewHolder(binding, context)
    }

    /**
     * Appends the new entries to the shared list and refreshes the whole list, because no item
     * ranges are reported.
     */
    fun addItems(arrayItems: ArrayList<StoreVisitInfo>) {
        items.addAll(arrayItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ClickHistoryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ClickHistoryViewHolder(private val binding: ClickHistoryItemBinding,
                                 private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        private val dateFormat = SimpleDateFormat("dd/MM/yy")
        /**
         * Fills the row directly and then through the layout's binding variable.
         * executePendingBindings applies the binding immediately, before the row is shown.
         */
        fun bind(storeVisitInfo: StoreVisitInfo) {


            binding.storeNameText.text = storeVisitInfo.storeName
            binding.transactionIdText.text = storeVisitInfo.id.toString()

            // created is read as epoch milliseconds. One Date is formatted twice: first as a
            // 12-hour time with AM/PM, such as 02:05 PM, then as a two-digit day, short month name
            // and four-digit year.
            val date = Date(storeVisitInfo.created)
            val simpleDateFormat1 = SimpleDateFormat("hh:mm a")
            binding.timeText.text = simpleDateFormat1.format(date)
            val simpleDateFormat = SimpleDateFormat("dd MMM, yyyy")
            binding.dateText.text = simpleDateFormat.format(date)
            binding.setStoreVisitInfo(storeVisitInfo)
            binding.executePendingBindings()
        }
    }



}
