/*
 * Shows the user's spin-wheel prizes as a numbered table with striped rows, one row per prize.
 * updateItems replaces the contents in place and redraws all rows. Each bind writes a one-based
 * index and the prize name, and picks the row colour from that index.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpinnerWinItemBinding
import com.fenlerel.app.R
import com.fenlerel.app.model.apiResponse.SpinWheelUserPrizeBasicInfo

// adapter for spin wheel prize list
class SpinnerWinsAdapter(items : ArrayList<SpinWheelUserPrizeBasicInfo>, context : Context):RecyclerView.Adapter<SpinnerWinsAdapter.SpinnerWinViewHolder>(){

    /**
     * This is the same list object the constructor received, so when updateItems clears and
     * refills it, the caller's list changes as well.
     */
    private var items : ArrayList<SpinWheelUserPrizeBasicInfo> = items
    private var appContext : Context = context
    private val logTag = "SpinnerWinsAdapter"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerWinViewHolder {
        val view = SpinnerWinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpinnerWinViewHolder(view, appContext)
    }

    fun updateItems(arrayItems: ArrayList<SpinWheelUserPrizeBasicInfo>){
        items.clear()
        items.addAll(arrayItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SpinnerWinViewHolder, position: Int) {
        val item = items.get(position)
        holder.bind(item,position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

   class SpinnerWinViewHolder(
        private val binding : SpinnerWinItemBinding,
        private val context : Context
    ) : RecyclerView.ViewHolder(binding.root){

        fun bind(basicInfo : SpinWheelUserPrizeBasicInfo,position: Int){

            // Switches to one-based numbering for display and striping. Position 0 shows "1" and
            // takes your_prize_div, while position 1 shows "2" and takes spinner_table_header.
            val position1 = position+1
            // The colour is set in both branches because a recycled row keeps its last background.
            if (position1 % 2 == 0) {
                binding.rowLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.spinner_table_header
                    )
                )
            } else {
                binding.rowLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.your_prize_div
                    )
                )
            }
            binding.indexText.text = "$position1"
            binding.prizeNameText.text = basicInfo.prizeName
            binding.executePendingBindings()
        }
    }

}
