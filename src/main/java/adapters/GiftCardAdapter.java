/*
 * Shows gift cards in either a home-screen or a full-list row layout, which is chosen once in the
 * constructor. Each list item is cast to GiftCardHomeInfo and handed to the holder's bind. bind
 * sets the name, the stock label and colors, the offer heading and the image from the item's
 * in-stock state. The holder keeps the card and position it was last bound to and reports them to
 * the click listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.GiftCardHomeInfo;
import com.fenlerel.app.res.pojos.IHomeItemInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftCardViewHolder> {

    /**
     * May start null. addItems creates it on first use, and getItemCount treats null as empty.
     */
    List<IHomeItemInfo> items;
    private GiftCardClickListener listener;

    /**
     * true selects the home layout and false selects the standard gift card layout for every row.
     */
    boolean homeLayout;


    public String logTag = "AdapterGiftCards";

    public GiftCardAdapter(List<IHomeItemInfo> items,GiftCardClickListener listener ,boolean isHomeLayout){
        this.items = items;
        this.listener = listener;
        this.homeLayout = isHomeLayout;
    }

    @NonNull
    @Override
    public GiftCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = homeLayout?LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_gift_card, parent, false):
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gift_card_new, parent, false);

        return new GiftCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCardViewHolder holder, int position) {

        // Every item in the list must be a GiftCardHomeInfo, or this cast throws.
        GiftCardHomeInfo giftCard = (GiftCardHomeInfo)items.get(position);
        holder.bind(giftCard,position);
    }

    /**
     * Appends without notifying the adapter, so the caller must trigger a refresh.
     */
    public void addItems(List<IHomeItemInfo> items){
        if(this.items == null){
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items==null?0:this.items.size();
    }

    public interface GiftCardClickListener{
        public void onItemClick(GiftCardHomeInfo item, int position);
    }

    class GiftCardViewHolder extends RecyclerView.ViewHolder{
        Context context;
        ImageView imageView;
        TextView nameView,offerView,stockView;
        GiftCardHomeInfo giftCard;
        int position;

        public GiftCardViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            imageView = itemView.findViewById(R.id.gvImg);
            nameView = itemView.findViewById(R.id.gvName);
            offerView = itemView.findViewById(R.id.gvOffText);
            stockView = itemView.findViewById(R.id.gvInStockText);

            // The listener is called with no null check, so it must be set before any row can be
            // tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(giftCard,position);
                }
            });

            // If a font fails to load, the remaining setTypeface calls are skipped and those views
            // keep their default fonts.
            try{
                Typeface promptRegular = Typeface.createFromAsset(itemView.getContext().getAssets(),"prompt_regular.ttf");
                Typeface promptSemibold = Typeface.createFromAsset(itemView.getContext().getAssets(),"prompt_semibold_ttf.ttf");
                Typeface workSansSemibold = Typeface.createFromAsset(itemView.getContext().getAssets(),"worksans_semibold.ttf");
                stockView.setTypeface(promptSemibold);
                nameView.setTypeface(promptRegular);
                offerView.setTypeface(workSansSemibold);
            }catch(Exception exception){

            }

        }

        public void bind(GiftCardHomeInfo homeItemInfo,int position){

            Log.i(logTag,"GiftCardHomeInfo  "+homeItemInfo.heading);
            giftCard = homeItemInfo;
            this.position = position;
            nameView.setText(giftCard.name);

            // In stock, the label text and background are set but the label stays hidden, and the
            // offer heading shows only when it is non-empty. Out of stock, the label is shown, the
            // offer is hidden and the name takes the out-of-stock color. Both branches set every
            // view, so recycled rows carry nothing over.
            if(giftCard.inStock){
                nameView.setTextColor(ContextCompat.getColor(context,R.color.adapter_home_gv_name));
                stockView.setText(context.getString(R.string.in_stock));
                stockView.setVisibility(View.GONE);
                stockView.setBackgroundColor(ContextCompat.getColor(context,R.color.gv_instock_bg));
                if(!TextUtils.isEmpty(homeItemInfo.heading)){
                    offerView.setVisibility(View.VISIBLE);
                    offerView.setText(giftCard.heading);
                }else {
                    offerView.setVisibility(View.GONE);
                }
            }else {
                nameView.setTextColor(ContextCompat.getColor(context,R.color.adapter_home_gv_name_outofstock));
                stockView.setText(context.getString(R.string.out_of_stock));
                stockView.setVisibility(View.VISIBLE);
                stockView.setBackgroundColor(ContextCompat.getColor(context,R.color.gv_outofstock_bg));
                offerView.setVisibility(View.GONE);
            }

            // The image loads on every bind, so a recycled row's image is replaced.
            Picasso.get().load(giftCard.image).into(imageView);
        }
    }
}
