/*
 * Walks the app's first launch and prints where it ends. start() opens the launcher activity
 * through launch() and answers any permission request with every permission granted. It waits for
 * that activity to finish, then opens the activity it started and prints its class and its
 * WebView's last loaded URL. The server runs through the whole walk and stops in finally, even
 * when a step throws.
 */
package com.dorratec.changeshopkeeper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (README: the start command): the API server stand-in, then the
 * manifest's LAUNCHER activity; grants what the splash asks for, lets it pass, follows the activity
 * it opens and prints that screen and the page it loaded. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage resolves the manifest's LAUNCHER activity from the package
            // name.
            Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // Null when the splash asked for nothing; it must then finish by itself.
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            if (request != null) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // One result per requested permission, all PERMISSION_GRANTED; two permissions
                // give {0, 0}.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // Granting on the shadow changes only what permission checks report, so the
                // splash's callback is still called here by hand.
                splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // The splash must finish before its next started activity is read; Wait fails after
            // ten seconds.
            Wait.until(splash::isFinishing);
            Activity screen = launch(shadowOf(splash).getNextStartedActivity());
            // Idling runs the screen's posted work so a page load can happen before the URL is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Page:   " + shadowOf(findWebView(screen.getWindow().getDecorView())).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getShortClassName());
        // The class comes from the intent's component name, so whatever activity the splash names
        // gets built; a class that is not an Activity throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Searches depth-first in child order and returns the first WebView, or null when the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
