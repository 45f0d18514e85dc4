/*
 * The owning activity calls applyPermissions, which requests only what missingPermissions finds
 * ungranted, and must forward its onRequestPermissionsResult here; the helper then either runs the
 * listener or finishes that activity. Its only state is the activity and the listener, which has
 * to be set before the result arrives.
 */
package com.dorratec.changeshopkeeper.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the dangerous permissions the app needs (API 23+). When all are granted the listener
 * runs; a refusal tells the user which permission is needed and closes the activity.
 */
public class PermissionHelper {
    /**
     * Results with any other request code are ignored.
     */
    private static final int REQUEST_CODE = 100;

    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Activity mActivity;
    private OnApplyPermissionListener mListener;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        mListener = listener;
    }

    public boolean isAllRequestedPermissionGranted() {
        return missingPermissions().isEmpty();
    }

    public void applyPermissions() {
        List<String> missing = missingPermissions();
        // The request array keeps PERMISSIONS order minus the granted ones; e.g. with
        // READ_PHONE_STATE already held only WRITE_EXTERNAL_STORAGE is asked for, and the result
        // arrays line up with that order.
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The first refused entry wins: with results GRANTED, DENIED the toast names
        // permissions[1], and the return keeps the listener from running.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mActivity, "需要权限: " + permissions[i], Toast.LENGTH_LONG).show();
                mActivity.finish();
                return;
            }
        }
        mListener.onAfterApplyAllPermission();
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
