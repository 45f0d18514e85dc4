/*
 * Drives the bridge without JavaScript: call looks up the object MainActivity's home WebView
 * registered as PontoBridge and invokes request with a module, a method and JSON params, parsing
 * the JSON reply. Each test gets a fresh MainActivity from the field initializer.
 */
package com.dorratec.changeshopkeeper;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import apiserver.ApiServer;
import cn.jpush.android.api.JPushInterface;

import com.dorratec.changeshopkeeper.activity.LoginActivity;
import com.dorratec.changeshopkeeper.activity.MainActivity;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;
import com.wikia.ponto.Ponto;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plays the home page's bridge calls, as the page would make them. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private JSONObject call(String module, String method, String params) throws Exception {
        // Idling runs the work posted during setup, such as adding the home page, so home_webview
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = main.findViewById(R.id.home_webview);
        Ponto bridge = (Ponto) shadowOf(page).getJavascriptInterface("PontoBridge");
        return new JSONObject(bridge.request(module, method, params));
    }

    @Test
    public void deviceAnswersThePushIdAndBackClosesThePage() throws Exception {
        JSONObject system = call("Device", "system", "{}");
        // The pushID the page gets must be the device's JPush registration id.
        assertEquals(JPushInterface.getRegistrationID(main), system.getString("pushID"));
        assertFalse(main.isFinishing());
        call("Device", "back", "{}");
        assertTrue(main.isFinishing());
    }

    @Test
    public void userLogoutClearsAutoLoginAndOpensLoginAsANewTask() throws Exception {
        // The flag is set true first so that reading false afterwards shows logout cleared it.
        SharedPreferUtils.save(main, "is_auto_login_key", true);
        call("User", "logout", "{}");

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(SharedPreferUtils.get(main, "is_auto_login_key", Boolean.class));
        assertTrue(main.isFinishing());
    }

    @Test
    public void jpushServiceRegistersThisDeviceForTheToken() throws Exception {
        // The server has to be up before the call, since the registration is expected to reach it;
        // finally stops it even when the wait fails.
        ApiServer server = ApiServer.start();
        try {
            call("User", "jpushService", "{\"token\":\"tk-7\",\"opType\":\"1\"}");
            String id = JPushInterface.getRegistrationID(main);
            // Checked through Wait.until rather than once, because the registration is recorded by
            // the server rather than returned by the bridge call; the set for tk-7 must hold this
            // device's id.
            Wait.until(() -> server.registrations.containsKey("tk-7") && server.registrations.get("tk-7").contains(id));
        } finally {
            server.stop();
        }
    }
}
