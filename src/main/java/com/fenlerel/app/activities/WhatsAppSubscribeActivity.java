package com.fenlerel.app.activities;

import android.annotation.SuppressLint;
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

public class WhatsAppSubscribeActivity extends AbstractPWActivity {

	private WebView webView;
	
	private ProgressBar progressBar;
	SubscribeJsBridge jsBridge;
	public class SubscribeJsBridge {
		Context context;
		SubscribeJsBridge(Context context) {
			this.context = context;
    	}
        @JavascriptInterface
        public void openExternalLink(final String uri) {
        	// Empty or null URIs are dropped at once. The check and the open run later through
        	// handler.post, because bridge calls arrive off the main thread, while webView.getUrl
        	// must be read on it.
        	if(!TextUtils.isEmpty(uri)) {
	        	handler.post(new Runnable() {
					@Override
					public void run() {
						if (isSubscribePageLoaded()) {
			        		openUrl(uri);
						}
					}
				});
        	}
        }
    }

	private String pageUrl;
	private String title;


	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_and_support);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// If a preference is absent, Java string concatenation puts the text null into the URL in
		// its place.
		pageUrl = "https://www.fenlerel.com/appwb-whatsapp?v=2&userId=" +AppUtils.getUserPref(this, "userId", null) +"&authToken=" +AppUtils.getUserPref(this, "authToken", null);
		title = getString(R.string.whatsapp_subscribe);
		
		getSupportActionBar().setTitle(title);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		jsBridge = new SubscribeJsBridge(this);
		webView.getSettings().setUseWideViewPort(true);
		webView.addJavascriptInterface(jsBridge, "Android");
		webView.setWebChromeClient(new SubscribeChromeClient());
		webView.setWebViewClient(new SubscribePageClient());
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setMax(100);
		webView.loadUrl(pageUrl);
		progressBar.setProgress(0);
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

    private class SubscribeChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        	updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    
    public class SubscribePageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("whatsapp://")) {
                openExternalUrl(true, true, url);
                return true;
            }
            return false;
        }
    }
    
    public void updateProgress(int newProgress) {
    	progressBar.setProgress(newProgress);
	}

	private boolean isSubscribePageLoaded() {
		String current = webView.getUrl();
		if (current == null || pageUrl == null) {
			return false;
		}
		Uri currentUri = Uri.parse(current);
		Uri baseUri = Uri.parse(pageUrl);
		String baseHost = baseUri.getHost();
		return baseHost != null
				&& "https".equalsIgnoreCase(currentUri.getScheme())
				&& baseHost.equalsIgnoreCase(currentUri.getHost());
	}
    
	public void openUrl(String url) {
		try {
			// ACTION_VIEW lets the system pick an app that handles the URI's scheme.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}catch(ActivityNotFoundException e) {
			// No app can handle the link; ignore it
		}
	}
	

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
}
