/*
 * Edits the user's search tabs as copies of store records, so the rows never change the caller's
 * store objects. The constructor builds the spinner choices (a placeholder, then every store
 * name), a name-to-store map and one numbered tab per store that filterSelected returns. Each
 * row's spinner copies the chosen store's details into its tab. Removing and adding replace the
 * tabs list with what AiosStoreManager returns, then notify the RecyclerView, and saveChanges
 * renumbers the tabs before handing them to validateAndSave.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.AIOSStoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AiosStoreManager;

/**
 * The user's search tabs, one row each: the store shown in that tab (picked from all stores) and a remove button.
 */
public class TabStoreAdapter extends RecyclerView.Adapter<TabStoreAdapter.TabViewHolder> {

    public static final String CHOOSE = "Choose..";

    Context context;
    List<AIOSStoreInfo> tabs = new ArrayList<>();
    /**
     * Spinner entries: CHOOSE first, then every store name in input order, duplicates included. A
     * spinner index maps straight into this list.
     */
    List<String> storeNames = new ArrayList<>();
    /**
     * Holds copies keyed by name; if two stores share a name, the later one wins.
     */
    Map<String, AIOSStoreInfo> storesByName = new HashMap<>();

    public TabStoreAdapter(Context context, List<AIOSStoreInfo> stores) {
        this.context = context;
        storeNames.add(CHOOSE);
        // A null store list leaves only the placeholder and no tabs.
        if (stores != null) {
            for (AIOSStoreInfo store : stores) {
                storesByName.put(store.getName(), copyOf(store));
                storeNames.add(store.getName());
            }
            for (AIOSStoreInfo store : AiosStoreManager.instance.filterSelected(stores)) {
                AIOSStoreInfo tab = copyOf(store);
                tab.setIs_selected(true);
                // Tabs are numbered from 1 in the order filterSelected returns them, so three
                // stores get positions 1, 2 and 3.
                tab.setTab_position(tabs.size() + 1);
                tabs.add(tab);
            }
        }
    }

    /**
     * Returns a new object carrying the details, selection and position.
     */
    private static AIOSStoreInfo copyOf(AIOSStoreInfo store) {
        AIOSStoreInfo copy = new AIOSStoreInfo();
        copyDetails(store, copy);
        copy.setIs_selected(store.getIs_selected());
        copy.setTab_position(store.getTab_position());
        return copy;
    }

    /**
     * Leaves is_selected and tab_position alone, which lets selectStore swap a tab's store while
     * the tab keeps its place.
     */
    private static void copyDetails(AIOSStoreInfo from, AIOSStoreInfo to) {
        to.setName(from.getName());
        to.setSlug(from.getSlug());
        to.setColor(from.getColor());
        to.setBaseUrl(from.getBaseUrl());
        to.setSearchUrl(from.getSearchUrl());
        to.setSearcSplitType(from.getSearcSplitType());
        to.setCashback(from.getCashback());
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aios_tab_store_row, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TabViewHolder holder, int position) {
        AIOSStoreInfo tab = tabs.get(position);
        // A null name becomes the placeholder so that the spinner selection below lands on index
        // 0.
        if (tab.getName() == null) {
            tab.setName(CHOOSE);
        }
        // The label comes from the adapter position, not tab_position, so it renumbers whenever
        // rows are rebound.
        holder.tabNumber.setText("Tab " + (position + 1));

        ArrayAdapter<String> namesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, storeNames);
        namesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A recycled row may still carry the listener of the tab it showed before. Detaching it
        // first stops the setAdapter and setSelection calls below from writing into that tab.
        holder.storeSpinner.setOnItemSelectedListener(null);
        holder.storeSpinner.setAdapter(namesAdapter);
        // indexOf returns -1 for a name missing from storeNames, and Math.max turns that into the
        // placeholder at 0.
        holder.storeSpinner.setSelection(Math.max(0, storeNames.indexOf(tab.getName())), false);
        holder.storeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The position is read when the event fires because removals shift rows after
                // binding. NO_POSITION means the row is leaving the list.
                int tabIndex = holder.getAdapterPosition();
                if (tabIndex != RecyclerView.NO_POSITION) {
                    selectStore(tabs.get(tabIndex), storeNames.get(pos));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tabIndex = holder.getAdapterPosition();
                if (tabIndex != RecyclerView.NO_POSITION) {
                    tabs = AiosStoreManager.instance.removeStoreAndRenumber(tabs, tabs.get(tabIndex));
                    // A full refresh rebinds every remaining row, so each 'Tab N' label follows
                    // the new order.
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void selectStore(AIOSStoreInfo tab, String name) {
        AIOSStoreInfo store = storesByName.get(name);
        // Only a name that is not in storesByName, such as the placeholder, reaches this branch.
        // The tab then keeps its old details and only its name changes.
        if (store == null) {
            tab.setName(CHOOSE);
        } else {
            copyDetails(store, tab);
        }
        tab.setIs_selected(true);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void saveChanges() {
        // Numbers the tabs 1..n in current list order and marks each one selected. For example,
        // after the middle of three tabs is removed, the other two get 1 and 2.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTab_position(i + 1);
            tabs.get(i).setIs_selected(true);
        }
        AiosStoreManager.instance.validateAndSave(tabs);
    }

    public void addNewTab(RecyclerView.LayoutManager layoutManager) {
        tabs = AiosStoreManager.instance.addNewStore(tabs);
        // The insert is reported at the last index, so the new tab is expected at the end of the
        // list that addNewStore returns.
        notifyItemInserted(tabs.size() - 1);
        layoutManager.scrollToPosition(tabs.size() - 1);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        TextView tabNumber;
        Spinner storeSpinner;
        View removeButton;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            tabNumber = itemView.findViewById(R.id.aios_tab_number);
            storeSpinner = itemView.findViewById(R.id.aios_tab_store_spinner);
            removeButton = itemView.findViewById(R.id.aios_tab_remove);
        }
    }
}
