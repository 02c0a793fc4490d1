/*
 * Shows the saved store list in a vertical RecyclerView backed by a TabStoreAdapter and sends two
 * button clicks to that adapter: one saves the adapter's edits, the other adds a new tab using the
 * list's layout manager. The store list is read from AiosStoreManager's preferences each time the
 * view is created. The fragment also registers itself as a preference listener there, but its
 * change callback does nothing.
 */
package app.account;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.R;
import adapters.TabStoreAdapter;
import com.fenlerel.app.model.AIOSStoreInfo;
import app.util.AiosStoreManager;

import java.util.List;

public class AddNewStoreToTabFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    RecyclerView  storesView;
    TabStoreAdapter adapter;
    View saveButton;
    View addTabButton;
    /**
     * Filled from the preferences store list in onCreateView; the adapter is given the result of a
     * second getStoreList() call, not this field.
     */
    List<AIOSStoreInfo> stores;
    /**
     * Kept as a field so onClick can hand the same manager to the adapter's addNewTab.
     */
    RecyclerView.LayoutManager layoutManager;

    public AddNewStoreToTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AiosStoreManager.instance.preferences.registerPreferenceListener(this);
        View rootView=inflater.inflate(R.layout.aios_add_new_store_to_tab_fragment, container, false);

        saveButton=rootView.findViewById(R.id.id_save_changes);
        saveButton.setOnClickListener(this);

        addTabButton=rootView.findViewById(R.id.id_add_new_tab);
        addTabButton.setOnClickListener(this);

        stores=AiosStoreManager.instance.preferences.getStoreList();

        storesView=rootView.findViewById(R.id.id_add_recycleview);
        layoutManager = new LinearLayoutManager(getActivity());
        storesView.setLayoutManager(layoutManager);

        adapter = new TabStoreAdapter(getActivity(),AiosStoreManager.instance.preferences.getStoreList());
        storesView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Both buttons use this fragment as their listener, so the view id picks the action; any
        // other id is ignored.
        switch (view.getId()){

            case R.id.id_save_changes:{
                if (adapter!=null)
                    adapter.saveChanges();
            }break;

            case R.id.id_add_new_tab:{
                if (adapter!=null)
                    adapter.addNewTab(layoutManager);

            }break;

            default:break;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public String getScreenName() {
        // Name reported to screen tracking by BaseFragment.onResume.
        return "AIOSAddNewStoreToTabFragment";
    }
    public static AddNewStoreToTabFragment newInstance() {
        return new AddNewStoreToTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
