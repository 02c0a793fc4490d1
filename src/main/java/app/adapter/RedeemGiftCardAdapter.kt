/*
 * Displays a fixed list of redeemable gift cards, each with its image loaded by Picasso. A tap
 * anywhere on the row's container passes that card to RedeemGiftCardClickAction.onGiftCardRedeem.
 * The list is a read-only List, and nothing in the adapter changes or replaces it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RedeemGiftCardItemBinding
import com.fenlerel.app.R
import com.fenlerel.app.model.GiftCard
import com.squareup.picasso.Picasso

class RedeemGiftCardAdapter(private val items: List<GiftCard>,
                            private val context: Context,
                            private val clickAction: RedeemGiftCardClickAction):
        RecyclerView.Adapter<RedeemGiftCardAdapter.RedeemGiftCardViewHolder>() {
    private val tag = "RedeemGiftCardAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedeemGiftCardViewHolder {
        val binding = RedeemGiftCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedeemGiftCardViewHolder(binding, context, clickAction)
    }

    override fun onBindViewHolder(holder: RedeemGiftCardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RedeemGiftCardViewHolder(private val binding: RedeemGiftCardItemBinding,
                                   private val context: Context,
                                   private val clickAction: RedeemGiftCardClickAction) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the card to the layout and sets a fresh click listener on each bind. This keeps a
         * recycled row's tap tied to its current card.
         */
        fun bind(giftcard: GiftCard) {
            binding.setGiftCard(giftcard)
            binding.container.setOnClickListener {
                handleClick(this, giftcard, it)
            }

            // Shows ic_giftcard until the image loads. The image is not resized, unlike the order
            // list's thumbnails.
            Picasso.get().load(giftcard.image)
                    .placeholder(R.drawable.ic_giftcard)
                    .into(binding.giftCardIcon)

            binding.executePendingBindings()
        }

        companion object {
            /**
             * Only forwards the card. The clicked view is ignored.
             */
            private fun handleClick(viewHolder: RedeemGiftCardViewHolder, giftcard: GiftCard, it: View?) {
                viewHolder.clickAction.onGiftCardRedeem(giftcard)
            }

        }

    }

    /**
     * Implemented by the host screen to start redeeming the chosen card.
     */
    interface RedeemGiftCardClickAction {
        fun onGiftCardRedeem(giftCard: GiftCard)
    }

}
