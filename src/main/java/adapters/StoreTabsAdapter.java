/*
 * Supplies a pager with pages and matching tab headers for the store list returned by
 * filterSelected. createFragment and getTabView share one index rule: a position below
 * stores.size() belongs to that store, and the single position equal to stores.size() is the extra
 * add-tab page that the +1 in getItemCount accounts for. Each getTabView call inflates a fresh
 * header, so no view state carries over between positions.
 */
package adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenlerel.app.R;
import com.fenlerel.app.model.AIOSStoreInfo;

import java.util.List;

import app.account.AddNewStoreToTabFragment;
import app.account.SearchResultFragment;
import app.util.AiosStoreManager;

/**
 * One tab per selected store (its search results) and a last tab to edit the tabs.
 */
public class StoreTabsAdapter extends FragmentStateAdapter {

    FragmentActivity activity;
    List<AIOSStoreInfo> stores;

    public StoreTabsAdapter(FragmentActivity activity, List<AIOSStoreInfo> stores) {
        super(activity);
        this.activity = activity;
        this.stores = AiosStoreManager.instance.filterSelected(stores);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With 3 stores, positions 0 to 2 open that store's search results and position 3 opens
        // the add-tab page.
        if (position < stores.size()) {
            return SearchResultFragment.newInstance(stores.get(position));
        }
        return AddNewStoreToTabFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return stores.size() + 1;
    }

    public View getTabView(int position) {
        View tabView = LayoutInflater.from(activity).inflate(R.layout.aios_store_tab, null);
        TextView name = tabView.findViewById(R.id.aios_tab_name);
        TextView cashback = tabView.findViewById(R.id.aios_tab_cashback);
        if (position < stores.size()) {
            AIOSStoreInfo store = stores.get(position);
            name.setText(store.getName());
            // TextUtils.isEmpty treats null and empty alike. The view was just inflated, so the
            // else branch need not set it back to VISIBLE.
            if (TextUtils.isEmpty(store.getCashback())) {
                cashback.setVisibility(View.GONE);
            } else {
                cashback.setText(store.getCashback());
            }
        } else {
            name.setText("+ " + activity.getString(R.string.add_tab));
            cashback.setVisibility(View.GONE);
        }
        return tabView;
    }
}
