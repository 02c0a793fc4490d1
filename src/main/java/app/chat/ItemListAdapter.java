/*
 * Binds a list of ListItem objects to rows inflated from one layout, each wrapped in an ItemHolder
 * that shares the single click listener given at construction. The three setters replace the list
 * and refresh every row, and the header and footer flags they set decide whether the first and
 * last rows are bound as header and footer.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.actions.ItemHolder;
import listeners.ItemClickListener;
import app.model.ListItem;
import app.res.LayoutRes;

public class ItemListAdapter extends RecyclerView.Adapter<ItemHolder> {

    private ArrayList<ListItem> items;
    private ItemClickListener clickListener;
    private boolean headerShown=false;
    private boolean footerShown=false;

    public ItemListAdapter(ArrayList<ListItem> items, ItemClickListener clickListener){
        this.clickListener=clickListener;
        this.items=items;
    }

    /**
     * Clears only the header flag; a footer flag turned on earlier by setItemsWithFooter stays on.
     */
    public void setItems(ArrayList<ListItem> items){
        this.items=items;
        this.headerShown=false;
        notifyDataSetChanged();
    }

    /**
     * The footer flag is left as it was, so header and footer can both be active.
     */
    public void setItemsWithHeader(ArrayList<ListItem> items){
        this.items=items;
        this.headerShown=true;
        notifyDataSetChanged();
    }

    public void setItemsWithFooter(ArrayList<ListItem> items){
        this.items=items;
        this.footerShown=true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The header flag reaches only position 0 and the footer flag only the last position, so
        // with a one-item list and both flags on, the single row is bound as header and footer at
        // once.
        holder.bind(items.get(position),headerShown && position==0,footerShown && position==items.size()-1);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutRes.item_list_entry, parent, false);
        return new ItemHolder(v,clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any items exist.
        return (items!=null)?items.size():0;
    }


}
