/*
 * Shows the how-it-works web page in a WebView with JavaScript enabled, building its address from
 * the stored userId and authToken preferences. A bridge named "Android" lets the page ask for a
 * link to open in an external browser; the request is posted to handler before starting the view
 * Intent. Links clicked inside the page stay in the WebView, the Back key walks its history first,
 * and a chrome client drives the progress bar from 0 to 100.
 */
package com.fenlerel.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenlerel.app.R;
import app.util.AppUtils;

public class HowFenleRelWorksActivity extends AbstractPWActivity {

    private WebView webView;
    private ProgressBar progressBar;

    private String pageUrl;
    private String pageTitle;

    ExternalLinkBridge bridge;

    /**
     * If no installed app can handle the view Intent, the exception is caught and nothing happens.
     */
    public void openInBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both preferences default to null when unset, and are appended to the address as they
        // are.
        pageUrl =  "https://www.shop-rewards.example/apphw-how-it-works?v=2"
                    + "&userId=" + AppUtils.getUserPref(this, "userId", null)
                    + "&authToken=" + AppUtils.getUserPref(this, "authToken", null);
        pageTitle = getString(R.string.how_pw_works);

        getSupportActionBar().setTitle(pageTitle);

        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        bridge = new ExternalLinkBridge(this);
        webView.getSettings().setUseWideViewPort(true);
        webView.addJavascriptInterface(bridge, "Android");
        webView.setWebChromeClient(new WorksProgressChromeClient());
        webView.setWebViewClient(new WorksWebViewClient());
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        webView.loadUrl(pageUrl);
        progressBar.setProgress(0);
    }

    /**
     * Back steps through the WebView's history while any exists; only with no history does the key
     * reach the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class WorksWebViewClient extends WebViewClient {

        /**
         * Returning false keeps every navigated link inside this WebView; only links passed to
         * openExternalLink leave it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return false;
        }
    }

    public class ExternalLinkBridge {
        Context context;

        ExternalLinkBridge(Context c) {
            context = c;
        }

        /**
         * Called from page JavaScript on a WebView thread, so the open is posted to handler; null
         * or empty links are ignored.
         */
        @JavascriptInterface
        public void openExternalLink(final String link) {

            if (!(TextUtils.isEmpty(link))) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        openInBrowser(link);
                    }
                });
            }
        }
    }

    private class WorksProgressChromeClient extends WebChromeClient {

        /**
         * Tell the host application the current progress of loading a page.
         *
         * @param view        The WebView that initiated the callback.
         * @param newProgress Current page loading progress, represented by
         *                    an integer between 0 and 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * The bar's maximum was set to 100 in onCreate, so the 0 to 100 load progress maps directly
     * onto it.
     */
    public void updateProgress(int progress) {

        progressBar.setProgress(progress);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.help_support_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
