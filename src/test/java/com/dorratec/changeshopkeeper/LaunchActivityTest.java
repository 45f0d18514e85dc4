/*
 * Follows LaunchActivity through three starts: a first launch with nothing granted, a launch with
 * permissions and auto-login already saved, and a refusal. PERMISSIONS repeats PermissionHelper's
 * list in its order, since the request is compared element by element.
 */
package com.dorratec.changeshopkeeper;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorratec.changeshopkeeper.activity.LaunchActivity;
import com.dorratec.changeshopkeeper.activity.LoginActivity;
import com.dorratec.changeshopkeeper.activity.MainActivity;
import com.dorratec.changeshopkeeper.base.BaseActivity;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Robolectric's application, whose shadow grants permissions and whose preferences hold the
     * auto-login flag.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAsksForPermissionsThenOpensLoginThreeSecondsAfterTheGrant() throws Exception {
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        // setupActivity runs the activity through create and resume, by which time the screen size
        // fields must be filled.
        assertTrue(BaseActivity.mScreenWidth > 0 && BaseActivity.mScreenHeight > 0);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // Granting in the shadow before the callback keeps any later checkSelfPermission in line
        // with the results handed over.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Taken before the callback, so the 3000 ms check measures the delay from the grant to the
        // finish.
        long granted = System.currentTimeMillis();
        splash.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
            new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Wait.until(splash::isFinishing);

        assertTrue(System.currentTimeMillis() - granted >= 3000);
        // No auto-login flag is saved in this test, so the next screen is LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedAutoLoginOpensMainWithoutAsking() throws Exception {
        // Both permissions are granted and auto-login is saved before launch, so nothing is
        // requested and MainActivity opens.
        shadowOf(app).grantPermissions(PERMISSIONS);
        SharedPreferUtils.save(app, "is_auto_login_key", true);
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        Wait.until(splash::isFinishing);

        assertNull(shadowOf(splash).getLastRequestedPermission());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedPermissionTellsWhichAndClosesTheSplash() {
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Nothing was granted, so both permissions were requested and index 1 of the results is
        // WRITE_EXTERNAL_STORAGE, the one the toast must name.
        splash.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
            new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertTrue(ShadowToast.getTextOfLatestToast().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(splash.isFinishing());
    }
}
