/*
 * Shows event deals as RecyclerView rows, each with a title, a thumbnail loaded by Picasso and a
 * location line built from the deal's event venue. onCreateViewHolder inflates the same row layout
 * for every view type, and onBindViewHolder hands each holder to bindDeal. bindDeal stores the
 * deal and its index on the holder, so a tap on the row can report both to the OnDealClickListener
 * given to the constructor. addDeals appends to the same list that getItemCount and bindDeal read.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.DealInfo;
import com.fenlerel.app.model.EventExtraInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EventDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    EventDealAdapter.OnDealClickListener listener;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so addDeals appends into
     * the caller's list object.
     */
    private List<DealInfo> deals = new ArrayList<>();

    public EventDealAdapter(Context context, List<DealInfo> deals , EventDealAdapter.OnDealClickListener listener) {
        this.deals = deals;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Adds the new deals after the existing ones but sends no change notification, so the caller
     * must notify the adapter before the new rows appear.
     */
    public void addDeals(List<DealInfo> deals) {
        this.deals.addAll(deals);
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DealViewHolder instances.
        bindDeal((EventDealAdapter.DealViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new EventDealAdapter.DealViewHolder(inflater.inflate(R.layout.row_item_deal_type_event_top_pics, parent, false));
    }

    private void bindDeal(DealViewHolder holder, int position) {
        DealInfo deal = deals.get(position);
        holder.deal = deal;
        // The index is saved at bind time so that onClick reports the row's position from the last
        // bind.
        holder.position = position;

        holder.title.setText(deal.title);
        Picasso.get().load(deal.thumbnail).into(holder.image);

        EventExtraInfo extraInfo = deal.eventExtraInfo;
        // Venue name and address are added only when non-empty, while the city is always added;
        // for example, name "Hall", an empty address and city "Pune" give "Hall,Pune", joined by a
        // comma with no space.
        List<String> locationValues = new ArrayList<>();
        if (!TextUtils.isEmpty(extraInfo.eventVenue.name)) {
            locationValues.add(extraInfo.eventVenue.name);
        }
        if (!TextUtils.isEmpty(extraInfo.eventVenue.address)) {
            locationValues.add(extraInfo.eventVenue.address);
        }
        locationValues.add(extraInfo.eventVenue.city);
        String displayLocation = TextUtils.join(",", locationValues);
        holder.location.setText(displayLocation);
    }

    public interface OnDealClickListener {
        void onDealClick(DealInfo deal, int position);
    }

    public class DealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DealInfo deal;
        int position;
        ImageView image;
        TextView title, location;

        public DealViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.deal_img);
            title = (TextView) view.findViewById(R.id.deal_title);
            location = (TextView) view.findViewById(R.id.deal_event_location);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onDealClick(deal, position);
            }
        }
    }
}
