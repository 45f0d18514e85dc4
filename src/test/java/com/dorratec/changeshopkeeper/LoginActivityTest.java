/*
 * Walks one LoginActivity through its link rules in order: a non-web link, a back press, a plain
 * page and the home page, each checked by what the activity starts or whether it finishes.
 */
package com.dorratec.changeshopkeeper;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorratec.changeshopkeeper.activity.LoginActivity;
import com.dorratec.changeshopkeeper.activity.MainActivity;
import com.dorratec.changeshopkeeper.activity.WebViewActivity;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginPageOpensLinksAndGoesHomeOnLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        WebView webView = login.findViewById(R.id.webview);
        assertEquals(BaseHttpUrlName.LOGIN, shadowOf(webView).getLastLoadedUrl());
        // The client is read once and reused, so every link below goes through the same router.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A tel: link is consumed (true) without starting anything.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        // A single back press leaves the login screen open.
        login.onBackPressed();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        String help = BaseHttpUrlName.BASE_URL + "help";
        client.shouldOverrideUrlLoading(webView, help);
        Intent plain = shadowOf(login).getNextStartedActivity();
        assertEquals(help, plain.getStringExtra("url_key"));
        // The WebViewActivity is built from the very intent the login page started, so this shows
        // url_key reaches the loaded page.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, plain).setup().get();
        assertEquals(help, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Reaching the home page counts as logged in: MainActivity opens in a new task, auto-login
        // is saved and the login screen finishes.
        client.shouldOverrideUrlLoading(webView, BaseHttpUrlName.HOME_PAGE_URL);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(SharedPreferUtils.get(login, "is_auto_login_key", Boolean.class));
        assertTrue(login.isFinishing());
    }
}
