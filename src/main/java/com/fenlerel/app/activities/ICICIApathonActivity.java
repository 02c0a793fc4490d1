/*
 * Opens a single web page, whose address is read from a string resource, in a WebView with
 * JavaScript and wide viewport enabled; it adds no bridge, no clients and no menu or back
 * handling.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenlerel.app.R;

public class ICICIApathonActivity extends AbstractPWActivity {

    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icici_apathon);

        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(getString(R.string.icici_apathon_url));
    }
}
