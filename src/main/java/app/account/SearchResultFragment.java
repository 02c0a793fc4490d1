/*
 * Shows a store's search results in a WebView. The store passed in arguments supplies a base URL,
 * a search URL and a split type, which AiosStoreManager combines into the address to load. The
 * first page load counts as the search itself. After onPageFinished has run at least once, each
 * navigation is intercepted and sent to the store-visit API, and the URL that comes back is opened
 * through the hosting AbstractPWActivity. A preference change on the search key reloads the search
 * when getUnregistered() is true. A progress bar tracks each load and hides at 100 percent.
 */
package app.account;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.fenlerel.app.PWApplication;
import com.fenlerel.app.R;
import com.fenlerel.app.activities.AbstractPWActivity;
import app.api.ApiClient;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.AIOSStoreInfo;
import com.fenlerel.app.model.GetStoreVisitUrlInfo;
import com.fenlerel.app.res.pojos.GetStoreVisitUrlRes;
import app.util.AiosStoreManager;
import app.util.StorePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    AIOSStoreInfo storeInfo;
    WebView webView;
    ProgressBar progressBar;
    View rootView;
    /**
     * Counts finished page loads since the view was created or the search was reloaded; zero means
     * navigation still belongs to the search page itself.
     */
    int pageCount;
    String baseUrl,searchUrl,splitType;
    CustomTabsSession customTabsSession;
    CustomTabsIntent customTabsIntent;

    public String logTag="AIOSDisplaySearchRes";

    public SearchResultFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are only set when a store is given; with null, storeInfo stays unset and no search
     * URL is ever loaded.
     */
    public static SearchResultFragment newInstance(AIOSStoreInfo current) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        if(current!=null) {
            args.putSerializable(AiosStoreManager.storeType,current);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Shows the progress bar before loading, and StoreChromeClient hides it again at 100. With no
     * store, the bar stays visible and nothing loads.
     */
    public void loadSearchUrl(){
        progressBar.setVisibility(View.VISIBLE);
        if(storeInfo!=null){
            baseUrl=storeInfo.getBaseUrl();
            searchUrl =storeInfo.getSearchUrl();
            splitType=storeInfo.getSearcSplitType();
            // The formatted result overwrites searchUrl, so the field ends up holding the address
            // actually loaded.
            searchUrl =AiosStoreManager.instance.formatSearchQuery(baseUrl, searchUrl,splitType);
            webView.loadUrl(searchUrl);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AiosStoreManager.instance.preferences.registerPreferenceListener(this);
        if(getArguments()!=null&&getArguments().getSerializable(AiosStoreManager.storeType)!=null){
            storeInfo=(AIOSStoreInfo) getArguments().getSerializable(AiosStoreManager.storeType) ;
        }

        // Reset so the first page finished after view creation is treated as the search page.
        pageCount=0;

        rootView=inflater.inflate(R.layout.aios_display_search_result_fragment, container, false);
        webView=rootView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new StoreWebViewClient());
        webView.setWebChromeClient(new StoreChromeClient());

        progressBar=rootView.findViewById(R.id.simpleProgressBar);
        // Tints the progress drawable with the tab indicator color.
        progressBar.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.aios_tab_indicator), PorterDuff.Mode.SRC_IN);

        loadSearchUrl();
        return rootView;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only the search key triggers a reload, and only when getUnregistered() returns true; all
        // other keys are ignored.
        if(key.equals(StorePreferences.searchKey)&&AiosStoreManager.instance.preferences.getUnregistered()){
            // Resetting the counter lets the reloaded search page navigate freely until its first
            // load finishes.
            pageCount=0;

            loadSearchUrl();
            AiosStoreManager.instance.hideKeyboard(rootView);
        }
    }

    @Override
    public String getScreenName() {
        return "AIOSDisplaySearchResultFragment";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private class StoreChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // At 100 the bar is hidden, and the progress value is still passed on to the super
            // call.
            if(newProgress==100){
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class StoreWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished( WebView view, String url) {
            // Once this is non-zero, shouldOverrideUrlLoading starts diverting navigation to the
            // store-visit flow.
            pageCount++;

            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String URL){
           customTabsIntent = new CustomTabsIntent.Builder(customTabsSession)
                    .setShowTitle(true)
                    .build();
        // The first page load is the search itself; later navigations are routed through a store visit
        if(pageCount!=0) {
            // The visit request carries the OFFER_COUPONS context name, the "AIOS" label, the
            // store's slug and the URL the page tried to open.
            GetStoreVisitUrlInfo getVisitReq = new GetStoreVisitUrlInfo(ContextType.OFFER_COUPONS.name(), "AIOS", storeInfo.getSlug(), null, URL);
            Call<GetStoreVisitUrlRes> visitCall = ApiClient.INSTANCE.getService().getStoreVisitUrl(getVisitReq.toOptionMap(PWApplication.getInstance()));
            visitCall.enqueue(new Callback<GetStoreVisitUrlRes>() {
                @Override
                public void onResponse(Call<GetStoreVisitUrlRes> call, Response<GetStoreVisitUrlRes> response) {
                    // The returned URL is opened only for a successful response with a body while
                    // the fragment is attached; a failure is silently dropped. The host activity
                    // must be an AbstractPWActivity for the cast to succeed.
                    if (response.isSuccessful() && response.body() != null) {

                        if (getActivity()!=null) {
                            ((AbstractPWActivity) getActivity()).openExternalUrl(response.body().openExternal, response.body().appEnabled, response.body().url);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GetStoreVisitUrlRes> call, Throwable t) {

                }
            });


           // Returning true stops the WebView from loading the URL itself; returning false before
           // the first page finishes lets the search page navigate normally.
           return true;
       }else
            return false;
        }
    }

}
