/*
 * Keeps the user's ordered list of store tabs, saved as JSON through the shared StorePreferences,
 * and builds store search URLs from the saved search text. Callers use the single static instance.
 * Methods that read the saved list get a freshly parsed copy each time, so the objects they return
 * can be changed without touching storage until validateAndSave or StorePreferences.saveStoreList
 * writes a list back. Merging helpers match stores by name, while removal matches by tab position.
 * Tab positions are numbered from 1.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenlerel.app.PWApplication;
import com.fenlerel.app.model.AIOSStoreInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AiosStoreManager {

    public static String storeType="store";
    // Singleton instance
    public static final AiosStoreManager instance = new AiosStoreManager();
    /**
     * Compiled once for countPlaceholders; "%s" holds no regex metacharacters, so it matches that
     * literal two-character token.
     */
    static Pattern placeholderPattern = Pattern.compile("%s");

    public StorePreferences preferences;
    Context context;

    /**
     * Mutates and returns savedStores by appending each available store whose name is absent, in
     * availableStores order, with its tab position and selection untouched. savedNames is not
     * updated inside the loop and the map keeps the last entry per name, so a name listed twice in
     * availableStores is appended twice as that last entry.
     */
    public List<AIOSStoreInfo> addMissingStores(List<AIOSStoreInfo> availableStores, List<AIOSStoreInfo> savedStores){

        // Append stores from availableStores that are not yet in savedStores
        Set<String> savedNames = namesOf(savedStores);
        Map<String, AIOSStoreInfo> availableMap= mapByName(availableStores);
        for (int i = 0; i < availableStores.size(); i++){
            if (!savedNames.contains(availableStores.get(i).getName())) {
                savedStores.add(availableMap.get(availableStores.get(i).getName()));
            }
        }
        return savedStores;
    }


    /**
     * The store name is lower-cased, trimmed, split on whitespace runs and rejoined with splitBy,
     * then put in place of every "%s" in url: "Big  Mart " with "+" and "q=%s&ref=%s" gives
     * "q=big+mart&ref=big+mart". String.format needs one argument per placeholder, hence a case
     * per count; zero or more than four placeholders give an empty string.
     */
    public String fillPlaceholders(String url, String storeName, String splitBy) {
        String cleaned = TextUtils.join(splitBy, storeName.toLowerCase().trim().split("\\s+"));
        int count = countPlaceholders(url, "%s");

        switch (count) {
            case 1:
                return String.format(url, cleaned);
            case 2:
                return String.format(url, cleaned, cleaned);
            case 3:
                return String.format(url, cleaned, cleaned, cleaned);
            case 4:
                return String.format(url, cleaned, cleaned, cleaned, cleaned);
            default:
                return ""; // Unsupported
        }
    }


    public HashMap<String,AIOSStoreInfo> mapByName(List<AIOSStoreInfo> list){
        HashMap<String,AIOSStoreInfo> storeHashMap=new HashMap<>();
        for (AIOSStoreInfo store: list){
            storeHashMap.put(store.getName(), store);
        }

        return storeHashMap;
    }

    public int countPlaceholders(String url, String placeholder) {
        Matcher matcher = placeholderPattern.matcher(url);

        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public HashMap<String,AIOSStoreInfo> getStoresByName(){
        HashMap<String,AIOSStoreInfo> storeHashMap=new HashMap<>();
        for (AIOSStoreInfo store: getSavedStores()){
            storeHashMap.put(store.getName(), store);
        }

        return storeHashMap;
    }

    /**
     * Returns a new list holding the given stores, then each saved store whose name is not among
     * them, marked unselected and numbered size + 1 as it is appended. The names come from a
     * HashSet, so the appended order, and thus those positions, need not follow the saved order.
     * The argument list is not modified.
     */
    public List<AIOSStoreInfo> addUnselectedStores(List<AIOSStoreInfo> savedStores) {
        List<AIOSStoreInfo> fullList = new ArrayList<>(savedStores);

        Set<String> selectedNames = namesOf(getSavedStores());
        Set<String> savedNames = namesOf(savedStores);
        HashMap<String,AIOSStoreInfo> storeHashMap=getStoresByName();

        for (String name: selectedNames) {
            AIOSStoreInfo store=storeHashMap.get(name);
            if (!savedNames.contains(store.getName())) {
                store.setIs_selected(false);
                store.setTab_position(fullList.size()+1);
                fullList.add(store);
            }
        }

        return fullList;
    }

    /**
     * Keeps stores whose is_selected flag is true, in input order; a null list yields an empty
     * list.
     */
    public List<AIOSStoreInfo> filterSelected(List<AIOSStoreInfo> storesList) {
        List<AIOSStoreInfo> filteredList = new ArrayList<>();
        if (storesList != null) {
            for (AIOSStoreInfo store : storesList) {
                if (store.getIs_selected()) {
                    filteredList.add(store);
                }
            }
        }

        return filteredList;
    }

    public Set<String> namesOf(List<AIOSStoreInfo> list){
        Set<String> names = new HashSet<>();
        for (AIOSStoreInfo store : list) {
            names.add(store.getName());
        }

        return names;
    }

    /**
     * Builds a name map from the freshly read saved list, so a duplicate name returns the last
     * saved entry; an unknown name returns null.
     */
    public AIOSStoreInfo findStoreByName(String name) {
        HashMap<String,AIOSStoreInfo> storeHashMap=new HashMap<>();
        for (AIOSStoreInfo store : getSavedStores()) {
            storeHashMap.put(store.getName(), store);
        }

        return storeHashMap.get(name);
    }

    /**
     * Appends a blank, selected store one position past the current size; the list passed in is
     * changed and returned.
     */
    public List<AIOSStoreInfo> addNewStore(List<AIOSStoreInfo> storeList){
        AIOSStoreInfo default_store = new AIOSStoreInfo();
        default_store.setTab_position(storeList.size() + 1);
        default_store.setIs_selected(true);
        storeList.add(default_store);

        return storeList;
    }

    /**
     * With five or fewer stores it only shows a toast and returns the list unchanged. Otherwise it
     * drops entries whose tab position equals storeInfo's, sorts by the elements' natural order
     * and renumbers from 1, so positions 1–6 with 3 removed become 1–5. The AtomicInteger is a
     * counter the lambda can mutate.
     */
    public List<AIOSStoreInfo> removeStoreAndRenumber(List<AIOSStoreInfo> storeList, AIOSStoreInfo storeInfo){
        if (storeList.size() <= 5) {
            showToast("Minimum 5 stores required ");
            return storeList;
        }

        //Let's remove deleted store
        for(int i=0; i<storeList.size(); i++) {
            if (storeInfo.getTab_position() == storeList.get(i).getTab_position()) {
                storeList.remove(i);
            }
        }

        //Make sure the tab positions are in increasing order
        Collections.sort(storeList);

        //Renumber tab positions starting at 1
        AtomicInteger tab_position = new AtomicInteger(1);
        storeList.forEach(store -> store.setTab_position(tab_position.getAndIncrement()));

        return storeList;
    }


    private AiosStoreManager() {
        preferences = new StorePreferences();
        context = PWApplication.getInstance();
    }

    public List<AIOSStoreInfo> getSavedStores(){
        return preferences.getStoreList();
    }

    /**
     * Returns sampleURL unchanged while no search text is saved. Otherwise it fills url through
     * fillPlaceholders, so a url with zero or more than four placeholders gives an empty string.
     */
    public String formatSearchQuery(String sampleURL,String url, String splitBy){
        String query=sampleURL;
        String searchTxt= preferences.getSearch();
        if (searchTxt.length()!=0) {
            query = fillPlaceholders(url, searchTxt, splitBy);
        }
        return query;
    }

    public void hideKeyboard(View rootView){
        InputMethodManager imm = (InputMethodManager) PWApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    /**
     * Checks a copy of userStores and stops at the first failure with a toast naming the 1-based
     * tab: a store still named "Choose.." or the first pair of tabs sharing a name. A passing list
     * is saved with fromPrefEdit true, which writes it as given and posts the pager refresh event.
     */
    public void validateAndSave(List<AIOSStoreInfo> userStores){
        List<AIOSStoreInfo> stores = new ArrayList<>(userStores);


        // Gather previously saved stores
        List<AIOSStoreInfo> savedStores = new ArrayList<>(getSavedStores());


        List<AIOSStoreInfo> selectedSaveStores= new ArrayList<>(filterSelected(savedStores));


        // ==============================
        // VALIDATION CHECKS
        // ==============================
        for (int i = 0; i < stores.size(); i++) {
            if (stores.get(i).getName().equals("Choose..")) {
                showToast("Please Select A Store at Tab " + (i + 1));
                return;
            }
        }

        for (int i = 0; i < stores.size(); i++) {
            for (int j = i + 1; j < stores.size(); j++) {
                if (stores.get(i).getName().equals(stores.get(j).getName())) {
                    showToast("Duplicate Store at Tab " + (i + 1) + " and Tab " + (j + 1));
                    return;
                }
            }
        }


        // Append previously saved stores missing from the tabs as unselected
        List<AIOSStoreInfo> stores_to_save = addUnselectedStores(stores);


        // ==============================
        // SAVE LIST
        // ==============================
        preferences.saveStoreList(stores_to_save, true);
    }

    /**
     * Mutates and returns savedStores. Each saved store whose name appears in availableStores
     * takes that store's cashback, URLs, split type, color and slug, and keeps its own tab
     * position and selection. Saved stores with no match are left as they are.
     */
    public List<AIOSStoreInfo> copyStoreDetails(List<AIOSStoreInfo> availableStores,List<AIOSStoreInfo> savedStores){
        // Copy the latest details into saved stores that are still available
        Set<String> availableNames = namesOf(availableStores);
        Map<String,AIOSStoreInfo> availableMap= mapByName(availableStores);
        for (int i = 0; i < savedStores.size(); i++){
            if (availableNames.contains(savedStores.get(i).getName())) {
                savedStores.get(i).setCashback(availableMap.get(savedStores.get(i).getName()).getCashback());
                savedStores.get(i).setBaseUrl(availableMap.get(savedStores.get(i).getName()).getBaseUrl());
                savedStores.get(i).setSearchUrl(availableMap.get(savedStores.get(i).getName()).getSearchUrl());
                savedStores.get(i).setSearcSplitType(availableMap.get(savedStores.get(i).getName()).getSearcSplitType());
                savedStores.get(i).setColor(availableMap.get(savedStores.get(i).getName()).getColor());
                savedStores.get(i).setSlug(availableMap.get(savedStores.get(i).getName()).getSlug());
            }
        }
        return savedStores;
    }


    /**
     * Prepending an empty string turns a null message into the text "null" before it reaches
     * makeText.
     */
    public void showToast(String message) {
        Toast.makeText(PWApplication.getInstance(), "" + message, Toast.LENGTH_SHORT).show();
    }
}
