/*
 * Lists deals in two row styles: event deals, with a date badge, venue and lowest price, and plain
 * deals, with price, struck-through MRP and store logo. getItemViewType returns 0 for event items
 * and 1 for the rest, and onCreateViewHolder turns that into a holder class. onBindViewHolder then
 * sends each holder to the bind method for its class. Both holders keep the deal and position they
 * were last bound to and pass them to the shared DealClickListener on tap. If the caller gives a
 * layout resource, every row uses the plain holder.
 */
package adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.DealType;
import com.fenlerel.app.model.DealInfo;
import com.fenlerel.app.model.EventExtraInfo;
import com.fenlerel.app.model.EventOccurrences;
import com.fenlerel.app.model.EventPrice;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so addDeals appends to that same list.
     */
    private List<DealInfo> deals = new ArrayList<>();

    DealClickListener listener;

    private Context context;
    /**
     * -1 means no custom layout, and the built-in layout for each view type is used.
     */
    private int layoutRes;

    /**
     * Delegates with -1, so rows use the built-in per-type layouts.
     */
    public DealsAdapter(Context context,List<DealInfo> deals, DealClickListener listener){
        this(context,-1,deals,listener);
    }

    public DealsAdapter(Context context,int layoutRes,List<DealInfo> deals, DealClickListener listener){
        this.deals = deals;
        this.context = context;
        this.listener = listener;
        this.layoutRes = layoutRes;
    }

    /**
     * Event items must carry eventExtraInfo with a venue and a price list, because all of these
     * are read without null checks.
     */
    private void bindEventDeal(EventDealViewHolder viewHolder, int position){

        DealInfo dealInfo = deals.get(position);

        viewHolder.deal = dealInfo;
        viewHolder.position = position;
        viewHolder.titleView.setText(dealInfo.title);
        Picasso.get().load(dealInfo.thumbnail).into(viewHolder.imageView);

        EventExtraInfo eventExtraInfo = dealInfo.eventExtraInfo;

        // Name and address are added only when non-empty, and the city is always added. For
        // example, name "Hall A", empty address and city "Pune" give "Hall A,Pune".
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(eventExtraInfo.eventVenue.name)){
            list.add(eventExtraInfo.eventVenue.name);
        }
        if(!TextUtils.isEmpty(eventExtraInfo.eventVenue.address)){
            list.add(eventExtraInfo.eventVenue.address);
        }
        list.add(eventExtraInfo.eventVenue.city);


        viewHolder.venueView.setText(TextUtils.join(",",list));
        List<EventOccurrences> eventOccurances =  eventExtraInfo.upComingOccurrences;
        // Uses the first upcoming occurrence. If there is none, the current time is used, so the
        // badge shows today's month and day.
        long startTime = (eventOccurances ==null || eventOccurances.isEmpty())?System.currentTimeMillis():eventOccurances.get(0).eventStartDate;

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTime);

        // Locale.US keeps the short month name in English, e.g. "Mar", whatever the device
        // language.
        viewHolder.monthView.setText(startCal.getDisplayName(Calendar.MONTH,Calendar.SHORT, Locale.US));
        viewHolder.dayView.setText(String.valueOf(startCal.get(Calendar.DATE)));

        // Lowest positive price, without convenience fees
        float minPrice = 0;
        // Trace for prices (value 500, fee 20) and (300, 10): the first sets minPrice to 480, then
        // min(480,480) stays 480. The second gives min(290,480) = 290. An empty price list leaves
        // 0.
        for(EventPrice eventPrice : eventExtraInfo.eventprices){

            if(minPrice ==0){
                minPrice = eventPrice.value - eventPrice.convenienceFees;
            }

            if(eventPrice.value >0 ){
                minPrice = Math.min(eventPrice.value - eventPrice.convenienceFees,minPrice);
            }
        }

        // intValue drops the fraction, so 290.75 shows as 290.
        viewHolder.priceView.setText(context.getText(R.string.rs)+" "+ Float.valueOf(minPrice).intValue() +" Onwards");
        viewHolder.viewsView.setText(dealInfo.views+" Views");



        // The visibility is set in both branches, so a recycled row never keeps another deal's
        // cashback label.
        if(!TextUtils.isEmpty(dealInfo.cashbackTitle)){
            viewHolder.cashbackView.setVisibility(View.VISIBLE);
            viewHolder.cashbackView.setText(dealInfo.cashbackTitle);
        }else {
            viewHolder.cashbackView.setVisibility(View.GONE);
        }

    }

    /**
     * The cashback view can be null, since a custom layout may leave out that id. Every use of it
     * is guarded.
     */
    private void bindDeal(DealViewHolder dealViewHolder, int position){

        DealInfo dealInfo = deals.get(position);

        dealViewHolder.deal = dealInfo;
        dealViewHolder.position = position;
        dealViewHolder.titleView.setText(dealInfo.title);

        if(!TextUtils.isEmpty(dealInfo.cashbackTitle) && dealViewHolder.cashbackView!=null){
            dealViewHolder.cashbackView.setText(dealInfo.cashbackTitle);
        }else {
            if(dealViewHolder.cashbackView!=null){
                dealViewHolder.cashbackView.setText("");
            }
        }


        if(!TextUtils.isEmpty(dealInfo.thumbnail)){
            Picasso.get().load(dealInfo.thumbnail).into(dealViewHolder.imageView);
        }

        // A sub-heading replaces the price text and hides the MRP. Otherwise the deal price and
        // MRP are both shown.
        if(!TextUtils.isEmpty(dealInfo.subHeading)){
            dealViewHolder.priceView.setText(dealInfo.subHeading);
            dealViewHolder.mrpView.setVisibility(View.GONE);
        }else {

            dealViewHolder.priceView.setText(context.getText(R.string.rs)+" "+dealInfo.dealPrice);
            dealViewHolder.mrpView.setVisibility(View.VISIBLE);
            dealViewHolder.mrpView.setText(context.getText(R.string.rs)+" "+dealInfo.mrp);
            // ORing the strike-through flag into the current flags keeps the others, and repeated
            // binds leave it unchanged.
            dealViewHolder.mrpView.setPaintFlags(dealViewHolder.mrpView.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        }

        Picasso.get().load(dealInfo.logo).into(dealViewHolder.storeIconView);

    }

    /**
     * Must match the cases in onCreateViewHolder: 0 builds the event holder and 1 builds the plain
     * holder.
     */
    public int getItemViewType(int position) {
        DealInfo dealInfo = deals.get(position);

        return DealType.EVENT.equals(dealInfo.dealType)?0:1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class, not the view type, because with a custom layout event
        // items also get a plain DealViewHolder.
        if(holder instanceof EventDealViewHolder){
            bindEventDeal((EventDealViewHolder)holder,position);
        }else {
            bindDeal((DealViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A layout given by the caller always uses the plain deal holder
        if(layoutRes!=-1){
            return new DealViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        }

        RecyclerView.ViewHolder viewHolder =  null;
        // Only 0 and 1 are handled, which matches every value getItemViewType returns.
        switch(viewType){
            case 0:
                viewHolder = new EventDealViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item_deal_type_event, parent, false));
                break;

            case 1:
                viewHolder = new DealViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collection_deals, parent, false));
        }

        return viewHolder;
    }

    /**
     * Appends in place without notifying, so the caller must notify the adapter before the new
     * rows appear.
     */
    public void addDeals(List<DealInfo> deals){
        this.deals.addAll(deals);
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    public class DealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView,storeIconView,shippingView;
        TextView titleView,priceView,mrpView,cashbackView;
        DealInfo deal;
        /**
         * Position captured at bind time and passed back unchanged on click.
         */
        int position;

        public DealViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.deal_img);
            titleView = itemView.findViewById(R.id.deal_title);
            priceView = itemView.findViewById(R.id.deal_price);
            mrpView = itemView.findViewById(R.id.deal_mrp);
            storeIconView = itemView.findViewById(R.id.deal_store_icon);
            shippingView = itemView.findViewById(R.id.deal_shipping);
            cashbackView = itemView.findViewById(R.id.deal_cashback);
            itemView.setOnClickListener(this);

            try{
                Typeface promptSemibold = Typeface.createFromAsset(itemView.getContext().getAssets(),"prompt_semibold_ttf.ttf");
                priceView.setTypeface(promptSemibold);
            }catch (Exception exception){

            }

        }


        @Override
        public void onClick(View v) {
            // A null listener makes taps do nothing.
            if(listener!=null){
                listener.onDealClick(deal, position);
            }
        }
    }



    public class EventDealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView imageView;
        TextView titleView,monthView,dayView,venueView, priceView,viewsView,cashbackView;
        DealInfo deal;
        int position;

        public EventDealViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.deal_img);
            monthView = itemView.findViewById(R.id.deal_event_month);
            dayView = itemView.findViewById(R.id.deal_event_date);
            titleView = itemView.findViewById(R.id.deal_title);
            venueView = itemView.findViewById(R.id.deal_event_location);
            priceView = itemView.findViewById(R.id.deal_price);
            viewsView = itemView.findViewById(R.id.deal_views);
            cashbackView = itemView.findViewById(R.id.deal_cashback);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onDealClick(deal, position);
            }
        }
    }

    /**
     * Receives the tapped deal and the adapter position it was bound at.
     */
    public interface DealClickListener{
        public void onDealClick(DealInfo deal, int position);
    }
}
