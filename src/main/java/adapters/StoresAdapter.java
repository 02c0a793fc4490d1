/*
 * Shows stores in a home or collection row layout, which is chosen once by a constructor flag.
 * Each item is cast to StoreInfo and passed to the holder's bind. bind sets the offer count, the
 * cashback title when the store has a positive cashback offer, a rates label, and the logo. The
 * holder keeps the store and position from its last bind and reports them to the click listener on
 * tap.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.CashbackOffer;
import com.fenlerel.app.model.StoreInfo;
import com.fenlerel.app.res.pojos.IHomeItemInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.StoreViewHolder> {

    /**
     * addItems creates this if it is null, but getItemCount reads it directly, so the adapter
     * expects a non-null list when the RecyclerView counts rows.
     */
    List<IHomeItemInfo> items;

    /**
     * true inflates the home layout and false the collection layout.
     */
    boolean isHome;

    private StoreClickListener listener;

    public String logTag = "AdapterStoresList";

    public StoresAdapter(List<IHomeItemInfo> items,StoreClickListener listener , boolean isHome){
        this.items = items;
        this.listener = listener;
        this.isHome= isHome;
        Log.i(logTag,"Stores "+this.items);
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = isHome ? LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_stores, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stores_collection, parent, false);

        return new StoreViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {

        // Every item must be a StoreInfo, or this cast throws.
        StoreInfo storeInfo = (StoreInfo)items.get(position);

        Log.i(logTag,"storeInfo "+storeInfo);

        holder.bind(storeInfo,position);

    }

    /**
     * Appends without notifying, so the caller must refresh the adapter afterwards.
     */
    public void addItems(List<IHomeItemInfo> items){

        if(this.items == null){
            this.items = new ArrayList<>();
        }

        this.items.addAll(items);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface  StoreClickListener{
        public void onStoreClick(StoreInfo storeInfo,int position);
    }

    class StoreViewHolder extends RecyclerView.ViewHolder{

        Context context;
        ImageView logoView;
        TextView cashbackView,offerCountView,detailView;
        StoreInfo store;
        int position;

        public StoreViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            logoView = itemView.findViewById(R.id.store_image);
            cashbackView = itemView.findViewById(R.id.store_cashback);
            offerCountView = itemView.findViewById(R.id.store_offer_count);
            detailView = itemView.findViewById(R.id.detail);

            // Reports the store and position from the last bind, and calls the listener without a
            // null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStoreClick(store,position);
                }
            });

            try{
                Typeface promptSemibold = Typeface.createFromAsset(itemView.getContext().getAssets(),"prompt_semibold_ttf.ttf");
                cashbackView.setTypeface(promptSemibold);
                offerCountView.setTypeface(promptSemibold);
            }catch(Exception e){

            }

        }

        public void bind(StoreInfo store,int position){

            Log.i(logTag,"StoreInfo  "+store.cashbackOffer);

            this.store = store;
            this.position = position;

            // Joins the count and the offers string, e.g. 12 becomes "12 " followed by the offers
            // text.
            offerCountView.setText(store.offerCount+" "+cashbackView.getContext().getString(R.string.offers));
            // INVISIBLE rather than GONE keeps the cashback view's space, so rows with and without
            // cashback keep the same layout.
            if(store.cashbackOffer != null && store.cashbackOffer.value > 0){
                cashbackView.setVisibility(View.VISIBLE);
                // The title is rendered as HTML, so markup in cashbackTitle is shown styled.
                cashbackView.setText(Html.fromHtml(store.cashbackTitle));
            }else {
                cashbackView.setText("Sime dumy text not visible");
                cashbackView.setVisibility(View.INVISIBLE);
            }

            if(!TextUtils.isEmpty(store.cashbackTitle)){
                // The contains check is case-sensitive: a title with "Cashback" picks the cashback
                // rates string, and any other non-empty title picks reward rates.
                detailView.setText(store.cashbackTitle.contains("Cashback")?R.string.cashback_rates:R.string.reward_rates);
            }

            Picasso.get().load(store.logo).into(logoView);
        }
    }
}
