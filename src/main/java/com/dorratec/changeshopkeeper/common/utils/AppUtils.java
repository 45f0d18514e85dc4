/*
 * Shared WebView setup; SecondaryPageActivity and WebViewActivity both call it, so a setting
 * changed here reaches both.
 */
package com.dorratec.changeshopkeeper.common.utils;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AppUtils {

    /**
     * Turns on JavaScript and DOM storage, which the pages and their bridge need, and sets the client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebView(WebView webView, WebViewClient client) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client replaces any set before, so the caller's client decides how links load.
        webView.setWebViewClient(client);
    }
}
