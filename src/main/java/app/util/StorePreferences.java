/*
 * Stores app settings in one private shared-preferences file named common_preferences: a search
 * string, an unregistered flag, in-app update timestamps and a store list saved as Gson JSON.
 * Every save commits synchronously through the single editor made in the constructor. Saving the
 * store list first reads the stored list, merges or initialises it, then writes JSON; saves from a
 * preference edit also post a refresh event on EventBus.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlerel.app.PWApplication;
import com.fenlerel.app.model.AIOSStoreInfo;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import app.events.RefreshEvent;

public class StorePreferences {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public static String searchKey="key_search";
    public static String storeListKey="list_store_objects";
    public static String unregisterKey="key_unregister_preference";
    public static String inAppUpdatePopupTimeKey="key_in_app_update_lastpopup_showtime";
    public static String inAppUpdateDownloadTimeKey="key_in_app_update_downloaded_time";
    public static String inAppUpdateOldVersionKey="key_in_app_update_old_version_code";

    Context context;
    private String TAG="AIOSSharedPreference";
    private SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    /**
     * Takes the context from the application singleton, so that instance must exist before
     * construction.
     */
    public StorePreferences(){
        context= PWApplication.getInstance();
        prefs= context.getSharedPreferences("common_preferences", Context.MODE_PRIVATE);
        editor=prefs.edit();
    }

    public void saveUnregistered(Boolean unregister){
        editor.putBoolean(unregisterKey,unregister).commit();
    }

    public void saveUpdateInfo(){
        editor.putLong(inAppUpdateDownloadTimeKey, System.currentTimeMillis()).
                putInt(inAppUpdateOldVersionKey, 107).
                commit();
    }


    /**
     * Only the latest listener is kept here; earlier ones stay registered with the preferences
     * until passed to unregister.
     */
    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        changeListener=listener;
        prefs.registerOnSharedPreferenceChangeListener(changeListener);
    }

    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
        // The kept reference is cleared only when the same instance is unregistered.
        if (changeListener == listener)
            changeListener = null;
    }

    /**
     * When nothing or an empty list is stored, each incoming store gets tab_position i+1 and is
     * selected if its index is 0 to 5. With fromPrefEdit true the incoming list is written as
     * given; otherwise a stored list is merged with it through the manager.
     */
    public void saveStoreList(List<AIOSStoreInfo> stores, Boolean fromPrefEdit){
        List<AIOSStoreInfo> saveStores = getStoreList();
        if (saveStores != null && saveStores.size() == 0)
            saveStores = null;


        if (!fromPrefEdit && saveStores != null && saveStores.size() != 0)
            saveStores = AiosStoreManager.instance.copyStoreDetails(stores, saveStores);
        if (!fromPrefEdit && saveStores!=null && saveStores.size()!=0 && stores.size()>saveStores.size()){
            saveStores = AiosStoreManager.instance.addMissingStores(stores, saveStores);
        }

        if (saveStores == null) {
            //assume default values here
            for (int i = 0; i < stores.size(); i++) {
                // i <= 5 marks six stores selected: index 5 yes, index 6 no.
                Boolean isSelected = i <= 5;
                stores.get(i).setTab_position(i + 1);
                stores.get(i).setIs_selected(isSelected);
            }
        }

        List<AIOSStoreInfo> finalStores = saveStores != null && !fromPrefEdit ? saveStores : stores;

        Gson gson=new Gson();
        String json = gson.toJson(finalStores);
        editor.putString(storeListKey,json).commit();

        // Only saves from a preference edit ask the view pager to refresh.
        if (fromPrefEdit)
            EventBus.getDefault().post(new RefreshEvent("Refresh_AIOS_View_Pager"));

    }

    public List<AIOSStoreInfo> getStoreList(){
        Gson gson=new Gson();
        String json=prefs.getString(storeListKey,"");
        Type type = new TypeToken<List<AIOSStoreInfo>>() {}.getType();
        // Gson gives null for the empty default string, so callers must handle null as well as an
        // empty list.
        List<AIOSStoreInfo> stores=gson.fromJson(json, type);
        return stores;
    }

    public long getLastPopupShowTime(){
        // A result of 0 means the popup time was never saved.
        long timestamp=prefs.getLong(inAppUpdatePopupTimeKey, 0);
        return timestamp;
    }

    public String getSearch(){
        String search= prefs.getString(searchKey,"");
        return search;
    }

    public Boolean getUnregistered(){
        Boolean isUnregistered = prefs.getBoolean(unregisterKey,false);
        return isUnregistered;
    }

    public void saveSearch(String search){
        editor.putString(searchKey,search).commit();
    }

    public void saveLastPopupShowTime(){
        editor.putLong(inAppUpdatePopupTimeKey, System.currentTimeMillis()).commit();
    }
}
