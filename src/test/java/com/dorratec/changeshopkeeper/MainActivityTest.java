/*
 * Checks MainActivity's tabs from the outside: clicking a tab button swaps which tab WebView
 * exists, links on a tab page open SecondaryPageActivity for result with that tab's request code,
 * and a result carrying index_key switches tabs. Each test method gets a fresh MainActivity
 * through the field.
 */
package com.dorratec.changeshopkeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dorratec.changeshopkeeper.activity.LoginActivity;
import com.dorratec.changeshopkeeper.activity.MainActivity;
import com.dorratec.changeshopkeeper.activity.SecondaryPageActivity;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private WebView page(int id) {
        // Fragment transactions commit through posted work, so the looper is idled before the
        // lookup; a tab page not shown gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(id);
    }

    /** Clicks a link on the tab's page and returns what it started for result. */
    private ShadowActivity.IntentForResult followLink(int tab, int webView, String url) {
        // The tab is clicked first so that its WebView is the one in the layout when the link is
        // fired.
        main.findViewById(tab).performClick();
        WebView view = page(webView);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        // Returns the intent and request code the tab page started.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void tabsSwapPagesAndShowDots() {
        assertEquals(BaseHttpUrlName.HOME_PAGE_URL, shadowOf(page(R.id.home_webview)).getLastLoadedUrl());
        main.findViewById(R.id.tab_my).performClick();
        // Switching tabs removes the home WebView rather than hiding it, so the lookup gives null.
        assertNull(page(R.id.home_webview));
        assertEquals(BaseHttpUrlName.MY_PAGE_URL, shadowOf(page(R.id.my_webview)).getLastLoadedUrl());

        // setTaskNavDot is static; true makes btn_task VISIBLE and false INVISIBLE, so the dot
        // keeps its space when hidden.
        MainActivity.setTaskNavDot(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_task).getVisibility());
        MainActivity.setTaskNavDot(false);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_task).getVisibility());
    }

    @Test
    public void backExitsOnlyOnASecondPress() {
        // The first press only shows a hint toast; the second, milliseconds later, finishes.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabOpensLinksWithItsOwnRequestCode() {
        String url = BaseHttpUrlName.BASE_URL + "detail";
        int[][] tabs = {{R.id.tab_home, R.id.home_webview}, {R.id.tab_task, R.id.task_webview}, {R.id.tab_my, R.id.my_webview}};
        for (int i = 0; i < tabs.length; i++) {
            ShadowActivity.IntentForResult started = followLink(tabs[i][0], tabs[i][1], url);
            // Request codes follow tab order: home 1, task 2, my 3.
            assertEquals(i + 1, started.requestCode);
            assertEquals(SecondaryPageActivity.class.getName(), started.intent.getComponent().getClassName());
            // The clicked url travels to the secondary page in url_key.
            assertEquals(url, started.intent.getStringExtra("url_key"));
        }
    }

    @Test
    public void loginLinkOnATabLogsOut() {
        // The flag is saved true first, so reading false afterwards shows the login link cleared
        // it.
        SharedPreferUtils.save(main, "is_auto_login_key", true);
        main.findViewById(R.id.tab_task).performClick();
        WebView view = page(R.id.task_webview);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, BaseHttpUrlName.LOGIN);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferUtils.get(main, "is_auto_login_key", Boolean.class));
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondaryPageLinkToATabSwitchesToThatTab() {
        ShadowActivity.IntentForResult started = followLink(R.id.tab_home, R.id.home_webview, BaseHttpUrlName.BASE_URL + "detail");
        // The secondary page is built from the intent main started, as the system would build it.
        SecondaryPageActivity secondary = Robolectric.buildActivity(SecondaryPageActivity.class, started.intent).setup().get();
        WebView view = secondary.findViewById(R.id.secondary_webview);
        assertEquals(BaseHttpUrlName.BASE_URL + "detail", shadowOf(view).getLastLoadedUrl());

        String other = BaseHttpUrlName.BASE_URL + "more";
        // A non-tab link loads inside the secondary page and leaves it open.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, other);
        assertEquals(other, shadowOf(view).getLastLoadedUrl());
        assertFalse(secondary.isFinishing());

        // A tab url closes the page with RESULT_OK and index_key MY_INDEX; the default 0 given to
        // getIntExtra is the no-tab value, so a missing extra fails the check.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, BaseHttpUrlName.MY_PAGE_URL);
        assertTrue(secondary.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(secondary).getResultCode());
        Intent result = shadowOf(secondary).getResultIntent();
        assertEquals(MainActivity.MY_INDEX, result.getIntExtra("index_key", 0));

        // receiveResult hands the result to main as its onActivityResult would get it, after which
        // the My page exists and its tab button is checked.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertNotNull(page(R.id.my_webview));
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.tab_my)).isChecked());
    }
}
