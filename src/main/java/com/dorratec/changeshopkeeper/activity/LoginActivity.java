/*
 * Hosts the web login page in a WebView and intercepts every link it tries to open. Reaching the
 * home page URL counts as a successful login: it stores the auto-login flag that LaunchActivity
 * reads and moves to MainActivity, while other http or https links open in a separate
 * WebViewActivity.
 */
package com.dorratec.changeshopkeeper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wikia.ponto.Ponto;
import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.dorratec.changeshopkeeper.common.utils.AppUtils;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;
import com.dorratec.changeshopkeeper.ponto.modules.User;

public class LoginActivity extends Activity {
    private Ponto ponto;

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        setContentView(R.layout.activity_login);

        WebView webview = findViewById(R.id.webview);

        // Created before loadUrl below, so it is attached to the WebView when the login page
        // starts loading.
        ponto = new Ponto(webview, "com.dorratec.changeshopkeeper.ponto.modules");
        AppUtils.setWebView(webview, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty URLs and any scheme other than http or https skip both branches and are
                // simply not loaded.
                if (!TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"))) {
                    if (url.equals(BaseHttpUrlName.HOME_PAGE_URL)) {
                        SharedPreferUtils.save(getApplicationContext(), User.IS_AUTO_LOGIN_KEY, true);

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TOP plus NEW_TASK, followed by finish(), leaves the login page off
                        // the stack so Back from MainActivity cannot return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                        intent.putExtra("url_key", url);
                        startActivity(intent);
                    }
                }

                // Returning true for every URL means the WebView itself never navigates away from
                // the login page; all navigation happens through the branches above.
                return true;
            }
        });
        webview.loadUrl(BaseHttpUrlName.LOGIN);
    }

    /**
     * 按返回键时不做处理
     */
    @Override
    public void onBackPressed() {

    }
}
