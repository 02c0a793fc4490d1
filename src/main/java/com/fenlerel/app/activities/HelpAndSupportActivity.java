package com.fenlerel.app.activities;

import android.content.Context;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import com.fenlerel.app.R;
import com.fenlerel.app.res.pojos.SubmitSupportTicketRes;
import com.fenlerel.app.request.RequestOptionsBuilder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the help pages in a WebView. The page reports moves deeper through the "Android" bridge,
 * and navDepth and titlesByDepth keep the action bar title in step with them.
 */
public class HelpAndSupportActivity extends AbstractPWActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String pageUrl;
    private String pageTitle;
    /**
     * Number of levels the page has gone below its start page. Back and Up step it down before the
     * activity is allowed to close.
     */
    private int navDepth;
    /**
     * Title to restore for each depth. Depth 0 is set in onCreate, deeper ones are set by
     * incDepth.
     */
    private Map<Integer, String> titlesByDepth = new HashMap<>();
    SupportJsBridge bridge;
    private Menu optionsMenu;

    private String logTag4 = "HelpAndSupportActivity";

    private void sendSupportTicket(String ticket) {

        showProgressDialog(getString(R.string.msg_submiting_support_req), true);
        ApiClient.INSTANCE.getService().submitSupportTicket(ticket, new RequestOptionsBuilder().toOptionMap(this))
                .enqueue(new Callback<SubmitSupportTicketRes>() {
                    @Override
                    public void onResponse(Call<SubmitSupportTicketRes> call, Response<SubmitSupportTicketRes> response) {

                        hideProgressDialog();
                        // Only a successful response confirms and goes back a level. Other
                        // responses and failures just close the dialog.
                        if (response.isSuccessful()) {

                            Toast.makeText(HelpAndSupportActivity.this, R.string.msg_support_req_success, Toast.LENGTH_LONG).show();
                            navigateBack();
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitSupportTicketRes> call, Throwable t) {

                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the WebView has history, onKeyDown consumes Back first and this is not reached.
        if (navDepth > 0) {

            navigateBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");

        getSupportActionBar().setTitle(pageTitle);

        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        bridge = new SupportJsBridge(this);
        webView.addJavascriptInterface(bridge, "Android");
        webView.setWebChromeClient(new SupportProgressChromeClient());
        webView.setWebViewClient(new SupportWebViewClient());
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        webView.loadUrl(pageUrl);
        progressBar.setProgress(0);

        // Seeds the depth-0 title, which navigateBack restores when it returns to the start page.
        titlesByDepth.put(0, getString(R.string.help_support));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.help_support_menu, menu);

        optionsMenu = menu;
        return true;
    }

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

            if (navDepth > 0) {

                navigateBack();
            } else {

                finish();
            }
        } else if (item.getItemId() == R.id.menu_send_msg) {

            requestTicketSubmit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the page to go back, passing the depth from before the decrement. It hides the send
     * item and restores the title saved for the new depth. optionsMenu must already exist.
     */
    public void navigateBack() {
        handler.post(new Runnable() {
            @Override
            public void run() {

                webView.loadUrl("javascript:goBack(" + navDepth +")");
                navDepth--;
                optionsMenu.findItem(R.id.menu_send_msg).setVisible(false);
                getSupportActionBar().setTitle(titlesByDepth.get(navDepth));
            }
        });
    }

    /**
     * Runs the page's submitSupportTicket function on the handler.
     */
    public void requestTicketSubmit() {
        handler.post(new Runnable() {
            @Override
            public void run() {

                webView.loadUrl("javascript:submitSupportTicket()");
            }
        });
    }

    public class SupportWebViewClient extends WebViewClient {

        /**
         * Give the host application a chance to take control when a URL is about to be loaded in the
         * current WebView. If WebViewClient is not provided, by default WebView will ask Activity Manager
         * to choose the proper handler for the url. If WebViewClient is provided, return true means the host
         * application handles the url, while return false means the current WebView handles the url.
         * This method is not called for requests using the POST "method".
         *
         * @param view The WebView that is initiating the callback.
         * @param url  The URL to be loaded.
         * @return True if the host application wants to leave the current WebView
         * and handle the url itself, otherwise return false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false keeps every link loading inside this WebView.
            return false;
        }
    }

    public class SupportJsBridge {
        Context context;

        SupportJsBridge(Context c) {
            context = c;
        }

        /**
         * Bridge methods are called on a WebView background thread, so all UI and activity work is
         * posted to handler.
         */
        @JavascriptInterface
        public void submitTicket(String ticket) {

            // Empty ticket text is ignored and sends no request.
            if (!TextUtils.isEmpty(ticket)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        sendSupportTicket(ticket);
                    }
                });
            }
        }

        @JavascriptInterface
        public void changeTitle(final String title) {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    getSupportActionBar().setTitle(title);
                }
            });
        }

        @JavascriptInterface
        public void incDepth() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    navDepth++;
                    // Depth 3 is the contact page. It gets a fixed title and the send item, and
                    // that title is then saved for depth 3.
                    if (navDepth == 3) {

                        getSupportActionBar().setTitle(getString(R.string.contact_us));
                        optionsMenu.findItem(R.id.menu_send_msg).setVisible(true);
                    }
                    titlesByDepth.put(navDepth, getSupportActionBar().getTitle().toString());
                }
            });
        }

        @JavascriptInterface
        public void showMissingMessage() {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(HelpAndSupportActivity.this);
                    builder
                            .setTitle(R.string.msg_no_support_desc)
                            .setPositiveButton(R.string.ok, null);
                    builder.show();
                }
            });
        }
    }

    private class SupportProgressChromeClient extends WebChromeClient {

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

    public void updateProgress(int progress) {

        progressBar.setProgress(progress);
    }
}
