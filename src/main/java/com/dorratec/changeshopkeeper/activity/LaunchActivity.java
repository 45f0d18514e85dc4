/*
 * Splash screen that registers the social-sharing platforms with ShareSDK, records the screen
 * size, and makes sure the requested runtime permissions are granted. Three seconds later it opens
 * MainActivity or LoginActivity, depending on the stored auto-login flag. The timed jump is
 * reached by one of three paths: directly below API 23, directly when every permission is already
 * granted, or through the PermissionHelper listener after a permission request whose results
 * arrive in onRequestPermissionsResult. The activity finishes itself when the jump runs, so it
 * does not stay on the back stack.
 */
package com.dorratec.changeshopkeeper.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.base.BaseActivity;
import com.dorratec.changeshopkeeper.common.Log;
import com.dorratec.changeshopkeeper.common.PermissionHelper;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;
import com.dorratec.changeshopkeeper.ponto.modules.User;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends BaseActivity {
    /**
     * Created in doBusiness; onRequestPermissionsResult relies on it having been set there before
     * any permission result is delivered.
     */
    private PermissionHelper mPermissionHelper;

    @Override
    public int bindLayout() {
        return R.layout.activity_launch;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // 初始化ShareSDK
        ShareSDK.initSDK(getApplicationContext(), "YOUR_SHARESDK_APP_KEY", true);

        // 同一个map依次配置各平台, 每次配置后清空
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("Id", "1");
        hashMap.put("SortId", "1");
        hashMap.put("Enable", "true");
        hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        // The two WeChat entries carry the same app credentials and differ only in Id, SortId and
        // the platform name they are registered under.
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
        hashMap.clear();

        hashMap.put("Id", "2");
        hashMap.put("SortId", "2");
        hashMap.put("Enable", "true");
        hashMap.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMap.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap);
        hashMap.clear();

        hashMap.put("Id", "3");
        hashMap.put("SortId", "3");
        hashMap.put("Enable", "true");
        hashMap.put("AppId", "YOUR_QQ_APP_ID");
        hashMap.put("AppKey", "YOUR_QQ_APP_KEY");
        // QQ and QZone both add ShareByAppClient, which the WeChat entries do not set; the QZone
        // block below repeats the QQ credentials.
        hashMap.put("ShareByAppClient", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, hashMap);
        hashMap.clear();

        hashMap.put("Id", "4");
        hashMap.put("SortId", "4");
        hashMap.put("Enable", "true");
        hashMap.put("AppId", "YOUR_QQ_APP_ID");
        hashMap.put("AppKey", "YOUR_QQ_APP_KEY");
        hashMap.put("ShareByAppClient", "true");
        // The map is not cleared after this last registration because nothing more is put into it.
        ShareSDK.setPlatformDevInfo(QZone.NAME, hashMap);

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        //获取屏幕宽度和高度
        getDisplayMetrics();

        // A single Timer and TimerTask serve every path below; a TimerTask can be scheduled only
        // once, so only one branch may schedule it, or schedule throws IllegalStateException.
        final Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread after the delay. A null flag counts as
                // false, so only a stored true skips the login page; LoginActivity stores true
                // once the home page URL is reached.
                Boolean isAutoLogin = SharedPreferUtils.get(getApplicationContext(), User.IS_AUTO_LOGIN_KEY, Boolean.class);
                if (isAutoLogin != null && isAutoLogin) {
                    startActivity(MainActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                // Finishing here removes the splash screen from the back stack, so Back from the
                // next screen does not return to it.
                finish();
            }
        };


        /**
         * API LEVEL 23之前, 在安装的时候已经获取到所有权限, 23之后(Android 6.0), 有些权限属于危险权限, 需要手动去申请.
         */
        mPermissionHelper = new PermissionHelper(this);
        // The listener is registered before applyPermissions is called below, so it is in place
        // when the helper reports the outcome.
        mPermissionHelper.setOnApplyPermissionListener(new PermissionHelper.OnApplyPermissionListener() {
            @Override
            public void onAfterApplyAllPermission() {
                Log.i(TAG, "All of requested permissions has been granted, so run app logic.");
                // A refused permission never reaches this callback: PermissionHelper tells the user
                // which one is needed and closes the splash screen.
                timer.schedule(task, 3000);
            }
        });

        //如果系统等级在23之下 则默认有权限的。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d(TAG, "The api level of system is lower than 23, so run app logic directly.");
            // The delay is 3000 milliseconds, so the splash screen stays visible for three seconds
            // before the jump.
            timer.schedule(task, 3000);
        } else {
            // 如果权限全部申请了, 那就直接执行后续逻辑

            if (mPermissionHelper.isAllRequestedPermissionGranted()) {
                Log.d(TAG, "All of requested permissions has been granted, so run app logic directly.");
                // 如果所有的权限都授予了, 则延时跳转到下一页面
                timer.schedule(task, 3000);
            } else {
                Log.i(TAG, "Some of requested permissions hasn't been granted, so apply permissions first.");
                // 如果还有权限未申请, 就去申请
                mPermissionHelper.applyPermissions();
            }
        }


    }

    /**
     * 权限申请的结果交给 PermissionHelper
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On the permission-request path the timed jump is scheduled only from the helper's
        // listener, so the results must reach the helper here.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取屏幕宽度和高度
     */
    public void getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // widthPixels and heightPixels are physical pixels for the current orientation; they are
        // kept in the inherited mScreenWidth and mScreenHeight fields.
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        Log.d(TAG, "mScreenWidth" + displayMetrics.widthPixels);
        Log.d(TAG, "mScreenHeight" + displayMetrics.heightPixels);
    }
}
