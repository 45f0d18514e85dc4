package com.dorratec.changeshopkeeper;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import apiserver.ApiServer;

import com.dorratec.changeshopkeeper.activity.MainActivity;
import com.dorratec.changeshopkeeper.activity.SecondaryPageActivity;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.wikia.ponto.Ponto;
import com.zyl.sharenatvie.ShareConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A secondary page, opened as a tab link opens it, plays the page's User.share call. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Left open after "adId": so share() can append the id and the closing brace, e.g. 1001 gives
     * ..."adId":1001}; token and taskId form the server key "tk-1/task-9".
     */
    private static final String SHARE = "{\"token\":\"tk-1\",\"taskId\":\"task-9\",\"title\":\"Page title\","
        + "\"sharePageUrl\":\"http://shop.test/s\",\"wexinSharePageUrl\":\"http://shop.test/w\","
        + "\"imageUrl\":\"http://shop.test/i.png\",\"maxTimes\":\"3\",\"isAddUserId\":true,\"addUserId\":\"u7\",\"adId\":";
    private ApiServer server;
    private SecondaryPageActivity page;

    @Before
    public void openPage() throws Exception {
        server = ApiServer.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        WebView home = main.findViewById(R.id.home_webview);
        // The link goes to the client as a tap would, and the activity it starts is read from
        // MainActivity's started intents on the next line.
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, BaseHttpUrlName.BASE_URL + "ad");
        page = Robolectric.buildActivity(SecondaryPageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopServer() {
        // Each test gets a new server that reads share-channels.json again, so channel edits stay
        // within one test. Stopping frees BASE_URL's port for the next start.
        server.stop();
    }

    /** Shares the ad from the page and returns the panel that opens. */
    private View share(long adId) throws Exception {
        PopupWindow before = shadowOf(page.getApplication()).getLatestPopupWindow();
        Ponto bridge = (Ponto) shadowOf((WebView) page.findViewById(R.id.secondary_webview)).getJavascriptInterface("PontoBridge");
        bridge.request("User", "share", SHARE + adId + "}");
        // The panel shows up only after the bridge call, so Wait idles the main looper until the
        // latest popup is no longer the one recorded before.
        Wait.until(() -> shadowOf(page.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void panelShowsTheAdsChannelsAndAWechatShareIsReported() throws Exception {
        View panel = share(1001);
        int[] shown = {R.id.share_wechat, R.id.share_moments, R.id.share_qq, R.id.share_copy, R.id.share_text};
        int[] hidden = {R.id.share_qzone, R.id.share_weibo, R.id.share_picture};
        for (int id : shown) {
            assertEquals(View.VISIBLE, panel.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, panel.findViewById(id).getVisibility());
        }
        assertEquals("wx-app-1001", ShareConfig.wxAppId);

        panel.findViewById(R.id.share_wechat).performClick();
        Wait.until(() -> server.acceptedShares.containsKey("tk-1/task-9"));
        // The toast shows the server's answer "分享成功 (done+1/max)", here the first of three.
        Wait.until(() -> "分享成功 (1/3)".equals(ShadowToast.getTextOfLatestToast()));
        String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
        // The wechat link is expected to be wexinSharePageUrl with userId=u7 added.
        assertTrue(shared, shared.startsWith("Wechat ") && shared.contains("url=http://shop.test/w?userId=u7"));
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() throws Exception {
        share(1001).findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://shop.test/s?userId=u7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unknownAdLeavesTheConfigAsItWas() throws Exception {
        // Ad 4040 has no channel data, so the server answers code 1, and the page should keep its
        // defaults.
        View panel = share(4040);
        assertNull(page.getConfig().getTitle());
        assertTrue(page.getConfig().isQzoneShown());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.share_qzone).getVisibility());
    }

    @Test
    public void aSwitchMissingFromTheChannelDataIsOff() throws Exception {
        // This is the map shareChannel answers from, so the request for 1002 comes back without
        // that key.
        server.channels.get("1002").remove("pictureShare");
        View panel = share(1002);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.share_qzone).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.share_picture).getVisibility());
    }
}
