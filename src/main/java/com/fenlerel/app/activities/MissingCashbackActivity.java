/*
 * Shows a web page in a WebView with a progress bar, and lets that page ask the app to open links
 * in other apps. onCreate builds the page URL from stored user preferences, wires the WebView
 * clients and the JsBridge, then loads the page. ProgressChromeClient feeds load progress into
 * updateProgress. The bridge's openExternalLink acts only while the WebView shows an https page on
 * the same host as cashbackUrl, as checked by isCashbackPage.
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

public class MissingCashbackActivity extends AbstractPWActivity {
	private String cashbackUrl, pageTitle;
	private WebView webView;
	private ProgressBar progressBar;
	JsBridge jsBridge;

	/**
	 * Returning false keeps every link navigation inside this WebView instead of handing it to
	 * another app.
	 */
	public class CashbackWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_and_support);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// User id and auth token are read from user preferences and URL-encoded, so characters
		// such as & or = cannot break the query string.
		cashbackUrl = "https://www.rewards.example/appcb-cashback?v=2&userId=" + Uri.encode(AppUtils.getUserPref(this, "userId", null)) + "&authToken="
				+ Uri.encode(AppUtils.getUserPref(this, "authToken", null));
		pageTitle = getString(R.string.missing_cashback);
		getSupportActionBar().setTitle(pageTitle);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		jsBridge = new JsBridge(this);
		webView.getSettings().setUseWideViewPort(true);
		// Page scripts reach the bridge as the global object Android, e.g.
		// Android.openExternalLink(url).
		webView.addJavascriptInterface(jsBridge, "Android");
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.setWebViewClient(new CashbackWebViewClient());
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setMax(100);
		webView.loadUrl(cashbackUrl);
		progressBar.setProgress(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.help_support_menu, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first; only when there is none does the
		// activity handle the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			// No break follows, so after finishing, the item still goes to super.
			this.finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			updateProgress(newProgress);
			super.onProgressChanged(view, newProgress);
		}
	};

	public void updateProgress(int newProgress) {
		progressBar.setProgress(newProgress);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private boolean isCashbackPage(String pageUrl) {
		// A null or empty URL gives false. Hosts are compared case-insensitively and the page must
		// use https, so an http page on the same host also gives false.
		if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(cashbackUrl)) {
			return false;
		}
		Uri page = Uri.parse(pageUrl);
		Uri base = Uri.parse(cashbackUrl);
		return base.getHost() != null && page.getHost() != null
				&& "https".equalsIgnoreCase(page.getScheme())
				&& base.getHost().equalsIgnoreCase(page.getHost());
	}

	public void openExternalUrl(String url) {
		try {
			// If no installed app can handle the URL, the ActivityNotFoundException is caught and
			// nothing happens.
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

		}
	}

	public class JsBridge {
		Context context;

		JsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openExternalLink(final String url) {
			if (!TextUtils.isEmpty(url)) {
				// JavascriptInterface methods run on a WebView thread, so the URL check is posted
				// through handler rather than run here.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (webView != null && isCashbackPage(webView.getUrl())) {
							openExternalUrl(url);
						}
					}
				});
			}
		}
	}

}
