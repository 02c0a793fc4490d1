/*
 * Lists offers in a RecyclerView with one row each, showing store name, category, title, an
 * optional cashback line and a store logo loaded by Picasso. onBindViewHolder passes each offer
 * and its index to bindOffer, which keeps both on the holder so that a row tap can report them to
 * OnOfferClickListener. getItemCount treats a null list as empty.
 */
package adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.OfferItemInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {

    private List<OfferItemInfo> offers;
    private OnOfferClickListener listener;

    public OfferListAdapter(List<OfferItemInfo> offers, OnOfferClickListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_row_offer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.bindOffer(offers.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return offers == null? 0 : offers.size();
    }

    public interface OnOfferClickListener {
        void onOfferClick(OfferItemInfo offer, int position);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OfferItemInfo offer;
        int position;
        ImageView image;
        TextView title, storeName, category, cashback;

        public OfferViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.offer_store_image);
            storeName = (TextView) view.findViewById(R.id.offer_store_name);
            category = (TextView) view.findViewById(R.id.offer_store_category);
            title = (TextView) view.findViewById(R.id.offer_title);
            cashback = (TextView) view.findViewById(R.id.offer_cashback);
            view.setOnClickListener(this);
        }

        public void bindOffer(OfferItemInfo offer, int position) {
            this.offer = offer;
            // The index is kept for onClick, which reports the position from the last bind.
            this.position = position;

            this.storeName.setText(offer.storeName);
            this.category.setText(offer._getDisplayCategory());
            this.title.setText(offer.title);

            // The cashback line is shown only when a cashback offer exists and its value is above
            // zero; a value of 0 hides it with GONE, so it takes no space. Both branches set
            // visibility because holders are reused across offers.
            if (offer.cashbackOffer != null && offer.cashbackOffer.value > 0) {
                cashback.setVisibility(View.VISIBLE);
                // The title is parsed as HTML, and a null title sets empty text so that no text
                // from an earlier bind stays visible.
                cashback.setText(offer.cashbackTitle != null?
                        Html.fromHtml(offer.cashbackTitle) : "");
            } else {
                cashback.setVisibility(View.GONE);
            }

            Picasso.get().load(offer.logo).into(image);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onOfferClick(offer, position);
            }
        }
    }
}
