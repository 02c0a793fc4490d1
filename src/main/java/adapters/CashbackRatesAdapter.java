/*
 * Shows cashback offers as a list, one row per offer, with the description in one text view and
 * the rate in the other. The adapter only holds the caller's list. Each row holder loads two asset
 * fonts once, when it is created, and fills its text views from an offer on every bind call.
 */
package adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.OfferType;
import com.fenlerel.app.model.CashbackOffer;

import java.util.List;

public class CashbackRatesAdapter extends RecyclerView.Adapter<CashbackRatesAdapter.CashbackRateViewHolder> {

    /**
     * Held as the caller's own reference. A null list is allowed and shows as zero rows.
     */
    private List<CashbackOffer> cashbackOffers;

    public CashbackRatesAdapter(List<CashbackOffer> cashbackOffers ){
        this.cashbackOffers = cashbackOffers;
    }

    @Override
    public CashbackRatesAdapter.CashbackRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CashbackRatesAdapter.CashbackRateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_row_cb_rates, parent, false));
    }

    @Override
    public void onBindViewHolder(CashbackRatesAdapter.CashbackRateViewHolder holder, int position) {
        holder.bind(cashbackOffers.get(position));
    }

    @Override
    public int getItemCount() {
        return cashbackOffers ==null?0:cashbackOffers.size();
    }


    public class CashbackRateViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        Typeface regularTypeface, semiboldTypeface;
        TextView descView, ratesView;
        CashbackOffer offer;

        public CashbackRateViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            descView = itemView.findViewById(R.id.cb_desc);
            ratesView = itemView.findViewById(R.id.cb_rates);
            // If a font asset is missing or unreadable, the exception is swallowed and the row
            // keeps the layout's default typeface.
            try {
                regularTypeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "prompt_regular.ttf");
                semiboldTypeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "prompt_semibold_ttf.ttf");
                descView.setTypeface(regularTypeface);
                ratesView.setTypeface(semiboldTypeface);
            }catch (Exception exception){

            }
        }

        public void bind(CashbackOffer offer){

            this.offer = offer;

            descView.setText(offer.desc);
            // A FIXED offer shows the rs string followed by the value, e.g. the rs text then 50.
            // Any other type, including a null type, shows the value with a percent sign, e.g. 5%.
            ratesView.setText( OfferType.FIXED.equals(offer.type) ? (itemView.getResources().getString(R.string.rs)+""+ offer.value):(offer.value+"%"));

        }
    }
}
