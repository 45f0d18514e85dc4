/*
 * Extends Activity directly, so BaseActivity's setup order and back handling do not apply, and no
 * Ponto bridge is attached, so scripts on these pages cannot call native modules.
 */
package com.dorratec.changeshopkeeper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.common.utils.AppUtils;

/**
 * Shows the page given in url_key; its links open in the same view.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webview = findViewById(R.id.webview);
        AppUtils.setWebView(webview, new WebViewClient());
        // The url is read from the starting intent's url_key.
        webview.loadUrl(getIntent().getStringExtra("url_key"));
    }
}
