/*
 * Shows trending coupons in one home-screen row layout. Each item is cast to OfferItemInfo and
 * bound to the store name, category, title, cashback text and logo. The holder keeps the offer and
 * position from its last bind. On tap it reaches the adapter's listener through getAdapter and
 * reports them.
 */
package adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.CashbackOffer;
import com.fenlerel.app.model.OfferItemInfo;
import com.fenlerel.app.res.pojos.IHomeItemInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrendingCouponsAdapter extends RecyclerView.Adapter<TrendingCouponsAdapter.CouponViewHolder> {

    /**
     * Must be non-null, because addItems and getItemCount use it without a check.
     */
    List<IHomeItemInfo> items;

    CouponClickListener listener;

    public TrendingCouponsAdapter(List<IHomeItemInfo> items,CouponClickListener listener){
        this.items = items;
        this.listener = listener;
    }

    public String logTag = "AdapterTrendingCoupons";

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_top_coupons,parent,false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {

        // Every item must be an OfferItemInfo, or this cast throws.
        OfferItemInfo offerItemInfo = (OfferItemInfo)items.get(position);
        holder.bind(offerItemInfo,position);

    }

    /**
     * Appends without notifying, so the caller must refresh the adapter.
     */
    public void addItems(List<IHomeItemInfo> items){
        this.items.addAll(items);
    }

    public int getItemCount() {
        return items.size();
    }


    public interface  CouponClickListener{
        public void onOfferClick(OfferItemInfo offerItemInfo,int position);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder{


        ImageView imageView;
        TextView titleView,cashbackView,storeNameView,categoryView;
        OfferItemInfo offer;
        int position;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.offer_store_image);
            storeNameView = itemView.findViewById(R.id.offer_store_name);
            categoryView = itemView.findViewById(R.id.offer_store_category);
            titleView = itemView.findViewById(R.id.offer_title);
            cashbackView = itemView.findViewById(R.id.offer_cashback);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the listener on the enclosing adapter at tap time, so the listener
                    // in place when the user taps is the one called.
                    getAdapter().listener.onOfferClick(offer,position);
                }
            });

        }

        public void bind(OfferItemInfo offerItemInfo,int position){

            offer = offerItemInfo;
            this.position = position;
            storeNameView.setText(offerItemInfo.storeName);
            categoryView.setText(offerItemInfo._getDisplayCategory());
            titleView.setText(offerItemInfo.title);
            // Cashback text appears only when the offer is non-null with a positive value and a
            // title exists. Every other case clears the view, so recycled rows don't show stale
            // cashback.
            if(offerItemInfo.cashbackOffer != null && offerItemInfo.cashbackOffer.value > 0){
                cashbackView.setText(offerItemInfo.cashbackTitle!=null?Html.fromHtml(offerItemInfo.cashbackTitle):"");
            }else {
                cashbackView.setText("");
            }

            Picasso.get().load(offerItemInfo.logo).into(imageView);

        }

        /**
         * Returns the enclosing adapter instance that owns this holder.
         */
        final TrendingCouponsAdapter getAdapter(){
            return TrendingCouponsAdapter.this;
        }
    }
}
