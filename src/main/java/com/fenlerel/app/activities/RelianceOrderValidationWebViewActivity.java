/*
 * Lets the user sign in to a retailer's site in an embedded WebView, then sends the markup of
 * their orders page to the app's API for validation. A button click sets validationPending and
 * loads the orders URL tagged with validationParam. When that load finishes, ValidationPageClient
 * clears the flag and fetchPageHtml returns the document through ValidationJsBridge. showHTML
 * hands it to validateOrders, which posts it only for the tagged page and shows the server's
 * message in a dialog.
 */
package com.fenlerel.app.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.R;
import app.api.ApiClient;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.RTrendsOrderValidateRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelianceOrderValidationWebViewActivity extends AbstractPWActivity implements View.OnClickListener {

	public String logTag = "RelianceOrderValidationWebViewActivity";

	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Registered under the name "Android", so page script reaches showHTML as
	 * window.Android.showHTML.
	 */
	ValidationJsBridge jsBridge;
	public class ValidationJsBridge {
		Context context;

		ValidationJsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void showHTML(String html) {
			Log.d(logTag, "Received page HTML, length " + (html == null ? 0 : html.length()));
			validateOrders(html);
		}
	}

	private String loginUrl;
	private String validatorTitle;
	/**
	 * Marker appended to the orders URL; validateOrders posts only when currentUrl contains it, so
	 * HTML from other pages, such as the login page, is not sent.
	 */
	private final String validationParam = "pwvalord=true";
	private String currentUrl;
	/**
	 * Set by onClick and cleared in onPageFinished, so only the first load that finishes after a
	 * click triggers fetchPageHtml.
	 */
	private boolean validationPending;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_validator_reliance_order);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		loginUrl = "https://www.reliancetrends.com/login";
		validatorTitle = getString(R.string.reliance_order_validator);
		
		getSupportActionBar().setTitle(validatorTitle);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		jsBridge = new ValidationJsBridge(this);
		webView.getSettings().setUseWideViewPort(true);
		webView.addJavascriptInterface(jsBridge, "Android");
		webView.setWebChromeClient(new ValidationChromeClient());
		webView.setWebViewClient(new ValidationPageClient());
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setMax(100);
		webView.loadUrl(loginUrl);
		progressBar.setProgress(0);
		findViewById(R.id.reliance_ord_validate).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.help_support_menu, menu);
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
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

    private class ValidationChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        	updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    
    public class ValidationPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("whatsapp://")) {
                openExternalUrl(true, true, url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        	// Only http(s) URLs are recorded, so currentUrl keeps naming the last real page that
        	// finished loading.
        	if(url.startsWith("http")) {
        		currentUrl = url;
        	}
        	if(validationPending) {
        		// Cleared before fetching so that validateOrders, which requires the flag to be
        		// false, accepts the HTML that comes back.
        		validationPending = false;
        		fetchPageHtml();
        	}
        }
    }
    
    // Passes the loaded page's markup back to the app through the JS bridge
    private void fetchPageHtml() {
    	// The javascript: URL runs inside the current page; the outer html tags are added back
    	// because innerHTML leaves out the element itself.
    	webView.loadUrl("javascript:window.Android.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
    }
    
    public void updateProgress(int newProgress) {
    	progressBar.setProgress(newProgress);
	}

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
	@Override
	public void onClick(View arg0) {
		validationPending = true;
		// pageSize=1500 asks for up to 1500 orders on one page, so a single HTML capture covers
		// them.
		webView.loadUrl("https://www.reliancetrends.com/my-account/orders?page=0&pageSize=1500&" + validationParam);
	}
	
	private void validateOrders(String html) {
		// Example: after a click, currentUrl ends in pwvalord=true and the flag has already been
		// cleared, so the post goes ahead.
		if(currentUrl != null && currentUrl.contains(validationParam) && !validationPending) {
			showProgressDialog("Validating Your Orders", false);
			ApiClient.INSTANCE.getService().validateRTrendsOrders(html, new RequestOptionsBuilder().toOptionMap(this)).enqueue(new Callback<RTrendsOrderValidateRes>() {
				
				@Override
				public void onResponse(Call<RTrendsOrderValidateRes> call, Response<RTrendsOrderValidateRes> response) {
					hideProgressDialog();
					// A null body, like a failure below, only dismisses the progress dialog and
					// shows no message.
					if (response.body() == null) {
						return;
					}
					new AlertDialog.Builder(RelianceOrderValidationWebViewActivity.this).setTitle("Message").setMessage(response.body().message).
		       		setPositiveButton(android.R.string.ok, null).setCancelable(true).create().show();
				}

				@Override
				public void onFailure(Call<RTrendsOrderValidateRes> call, Throwable t) {
					hideProgressDialog();
				}
				
			});
		}
	}
}
