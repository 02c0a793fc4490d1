/*
 * Displays store search results, with each row showing the store name and its offer count followed
 * by the localized "offers" string. bind keeps the store and its index on the holder, so a row tap
 * passes them to OnStoreClickListener; with a null listener, taps do nothing. A null stores list
 * produces zero rows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.StoreInfo;

import java.util.List;

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchAdapter.StoreViewHolder> {

    private List<StoreInfo> stores;
    private OnStoreClickListener listener;

    public StoreSearchAdapter(List<StoreInfo> stores, OnStoreClickListener listener) {
        this.stores = stores;
        this.listener = listener;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_row_search_result_layout
                        , parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(stores.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called on it.
        return stores == null? 0 : stores.size();
    }

    public interface OnStoreClickListener {
        void onStoreClick(StoreInfo store, int position);
    }

    public class  StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StoreInfo store;
        int position;
        TextView name, offerCount;

        public StoreViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.store_name);
            offerCount = (TextView) view.findViewById(R.id.store_offer_count);

            view.setOnClickListener(this);
        }

        public void bind(StoreInfo store, int position ) {
            this.store = store;
            // The index is stored so that onClick reports the position from the last bind.
            this.position = position;
            name.setText(store.name);
            // The holder has no context field, so it takes one from the TextView; for example, an
            // offerCount of 5 gives "5 " followed by the offers string.
            offerCount.setText(store.offerCount + " " + name.getContext().getString(R.string.offers));
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onStoreClick(store, position);
            }
        }
    }
}
