/*
 * Stand-in for Wikia's Ponto JavaScript bridge, which no registry here serves. The page calls
 * PontoBridge.request(className, methodName, params); the module packageName.className is built
 * with the WebView's Context, its methodName(String) runs with the params, and the JSONObject it
 * returns goes back to the page as text. A class or method that fails answers {"error": ...}.
 */
package com.wikia.ponto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

public class Ponto {
    private final WebView webView;
    private final String packageName;

    public interface RequestCallback {
        void onSuccess();

        void onError();
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public Ponto(WebView webView, String packageName) {
        this.webView = webView;
        this.packageName = packageName;
        webView.addJavascriptInterface(this, "PontoBridge");
    }

    @JavascriptInterface
    public String request(String className, String methodName, String params) {
        try {
            Object module = Class.forName(packageName + "." + className)
                .getConstructor(Context.class).newInstance(webView.getContext());
            return module.getClass().getMethod(methodName, String.class).invoke(module, params).toString();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            return "{\"error\":" + JSONObject.quote(cause.toString()) + "}";
        }
    }

    /**
     * Calls the page's Ponto.receive(target, method, params); the page answers true when it took
     * the call.
     */
    public void invoke(String target, String method, String params, final RequestCallback callback) {
        String script = "Ponto.receive(" + JSONObject.quote(target) + "," + JSONObject.quote(method) + "," + params + ")";
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if ("true".equals(value)) {
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }
        });
    }
}
