/*
 * Shows a subscription page in a WebView, loaded from a fixed address with the stored user id and
 * auth token added as query parameters. JavaScript is on, and JsBridge, exposed as "Android", lets
 * the page ask for an external link to open. That request runs only on the main thread and only
 * while the current page is on the subscription host over https. A chrome client drives the
 * progress bar, invite links are handed to openExternalUrl instead of loading inline, and back
 * steps through web history before leaving.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fenlerel.app.R;

import app.util.AppUtils;

public class TelegramSubscribeActivity extends  AbstractPWActivity {
    private String subscribeUrl;
    private String title;
    private WebView webView;
    private ProgressBar progressBar;
    JsBridge jsBridge;

    /**
     * Sends an ACTION_VIEW intent; when no app can handle it the exception is ignored and nothing
     * opens.
     */
    public void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The same string is the reference isSubscribePage compares page hosts against.
        subscribeUrl = "https://www.cashback-app.example/appt-telegram?userId="
                + AppUtils.getUserPref(this, "userId", null) + "&authToken="
                + AppUtils.getUserPref(this, "authToken", null);
        title = getString(R.string.telegram_subscribe);
        getSupportActionBar().setTitle(title);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        jsBridge = new JsBridge(this);
        webView.getSettings().setUseWideViewPort(true);
        // Page script reaches the bridge as Android.openExternalLink(url).
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new SubscribeWebViewClient());
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        webView.loadUrl(subscribeUrl);
        // Progress starts at 0, and ProgressChromeClient moves it through 0 to 100 to match
        // setMax.
        progressBar.setProgress(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; only then is the key passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setProgressValue(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    /**
     * True only for a non-empty URL whose host equals the subscription host, ignoring case, over
     * https; the same host over http returns false.
     */
    private boolean isSubscribePage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || subscribeUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri subscribe = Uri.parse(subscribeUrl);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(subscribe.getHost())
                && "https".equalsIgnoreCase(page.getScheme());
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgressValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    public class JsBridge {
        Context context;
        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openExternalLink(String url) {
            if(!TextUtils.isEmpty(url)){
                // Bridge methods are called off the main thread, so the work is posted to handler,
                // where webView.getUrl and startActivity can run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSubscribePage(webView.getUrl())) {
                            openUrl(url);
                        }
                    }
                });
            }

        }

    }
    public class SubscribeWebViewClient extends WebViewClient {
        // Telegram invite links are handed off instead of loading in the web view
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with this invite prefix go to openExternalUrl, and returning true stops the
            // WebView from loading them; all other links load inline.
            if (url.startsWith("https://t.me/joinchat/")) {
                openExternalUrl(true,true, url);
                return true;
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_support_menu, menu);
        return true;
    }
}
