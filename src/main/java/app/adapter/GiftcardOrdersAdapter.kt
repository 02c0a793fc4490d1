/*
 * Lists gift card orders in a RecyclerView and lets the user search them by reference number. Two
 * lists are kept. items is what the rows show. itemsOriginal is the snapshot that the filter
 * searches. updateItems sets both lists, the Filter rebuilds items from itemsOriginal, and a row
 * tap reports the order at that position to OnGiftCardClickListener. updateItems must run before
 * the filter is used, because itemsOriginal is lateinit.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftcardOrderItemBinding
import com.fenlerel.app.R
import com.fenlerel.app.model.GiftcardInfo
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class GiftcardOrdersAdapter(private val items: ArrayList<GiftcardInfo>,
                            private val context: Context,
                            private val clickListener: OnGiftCardClickListener) :
        RecyclerView.Adapter<GiftcardOrdersAdapter.GiftcardViewHolder>(),
        Filterable{
    /**
     * This is the unfiltered set that filtering searches. Reading it before updateItems has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemsOriginal: ArrayList<GiftcardInfo>
    class GiftcardViewHolder(private val binding: GiftcardOrderItemBinding,
                             private val context: Context,
                             private val listener: OnGiftCardClickListener) : RecyclerView.ViewHolder(binding.root) {
        private val dateFormat = SimpleDateFormat("dd/MM/yy")
        fun bind(giftcardInfo: GiftcardInfo) {
            binding.cardNumberText.text = giftcardInfo.name
            binding.detailsText.text = giftcardInfo.refNo
            // A null code, PIN or expiry shows NA. The empty string prefix makes the result a
            // String.
            binding.dateText.text = "" + if (giftcardInfo.giftCardCode != null)
                giftcardInfo.giftCardCode
            else "NA"

            // For a pending order whose name contains paytm, ignoring case, the code field is
            // replaced by the phone number the balance will go to. If that number is null, the
            // code or NA stays.
            if(giftcardInfo.status == "ORDER_PENDING"
                && giftcardInfo.name.contains("paytm", true)){
                if(giftcardInfo.paytmPhoneNo != null){
                    binding.dateText.text = "Paytm Gift Balance will be added to :"+ giftcardInfo.paytmPhoneNo

                }
            }
            binding.codeText.text = "" + if (giftcardInfo.giftCardPin != null)
                giftcardInfo.giftCardPin
            else "NA"

            binding.cardPinText.text = "\u20B9" + giftcardInfo.denomination
            binding.noteText.text = giftcardInfo.status
            // INVISIBLE hides the copy action and icon but keeps their space, so unredeemed rows
            // keep the same layout.
            if (giftcardInfo.redeemed) {
                binding.copyText.visibility = View.VISIBLE
                binding.iconImageView.visibility = View.VISIBLE
            } else {
                binding.copyText.visibility = View.INVISIBLE
                binding.iconImageView.visibility = View.INVISIBLE
            }
            // Loads the thumbnail scaled and cropped to 140 by 85 pixels, showing ic_giftcard
            // until the load finishes.
            Picasso.get()
                    .load(giftcardInfo.thumbnail)
                    .resize(140, 85)
                    .centerCrop()
                    .placeholder(R.drawable.ic_giftcard)
                    .into(binding.secondIconImageView)
            // orderDate is read as epoch milliseconds and shown as dd-MM-yyyy.
            val date = Date(giftcardInfo.orderDate)
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
            binding.priceText.text = "" + simpleDateFormat.format(date)
            binding.amountText.text = "" + if (giftcardInfo.expiry != null)
                giftcardInfo.expiry
            else "NA"

            binding.setGiftcardInfo(giftcardInfo)
            binding.executePendingBindings()
        }
    }



    /**
     * The click lambda reads items[position] when the tap happens, so it reports whatever entry is
     * at that index in the current list.
     */
    override fun onBindViewHolder(holder: GiftcardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
                clickListener.onGiftCardClick(items[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftcardViewHolder {
        val binding = GiftcardOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftcardViewHolder(binding, context, clickListener)
    }

    /**
     * itemsOriginal becomes a fresh copy of this batch only. items keeps its current entries and
     * gets the batch appended. A later search therefore looks only at this batch.
     */
    fun updateItems(arrayItems: ArrayList<GiftcardInfo>) {
        itemsOriginal = ArrayList()
        itemsOriginal.addAll(arrayItems)
        items.addAll(arrayItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only the shown list is emptied. itemsOriginal stays as it was, so an empty search afterwards
     * brings its entries back.
     */
    fun clearItems(){
        items.clear()
        notifyDataSetChanged()
    }

    val tag = "GiftcardOrdersAdapter"
    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread. Only publishResults touches items and notifies the adapter.
     */
    override fun getFilter(): Filter {
        return object: Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filteredList = ArrayList<GiftcardInfo>()
                // A null or empty query copies every entry. Otherwise the query is lowercased and
                // trimmed and matched as a substring of each refNo, also lowercased. For example,
                // the query " AB1 " becomes "ab1" and matches refNo "XAB12".
                if (constraint == null || constraint.isEmpty()) {
                    filteredList.addAll(itemsOriginal)
                } else {
                    val searchText = constraint.toString().lowercase().trim()
                    for (giftcardInfo in itemsOriginal) {
                        val giftcardId = giftcardInfo.refNo

                        if (giftcardId.lowercase().contains(searchText)) {
                            filteredList.add(giftcardInfo)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            /**
             * Replaces the shown entries with the filtered list in place, then redraws every row.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                items.clear()
                items.addAll(results?.values as List<GiftcardInfo>)
                notifyDataSetChanged()
            }

        }
    }



    /**
     * The activity or fragment implements this to learn which order row was tapped.
     */
    interface OnGiftCardClickListener {
        fun onGiftCardClick(giftecardInfo: GiftcardInfo)
    }
}
