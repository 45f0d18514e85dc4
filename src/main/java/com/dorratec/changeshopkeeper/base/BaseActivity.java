/*
 * Gives every screen one fixed setup order, so initView may use the fields initParms filled and
 * doBusiness may use the views initView found. The back key either behaves normally or, after
 * setBackExit(true), needs two presses within 2000 ms to leave.
 */
package com.dorratec.changeshopkeeper.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Base screen: onCreate runs initParms, sets the content view (bindView, else bindLayout), then
 * initView and doBusiness. Clicks registered with this as listener go to widgetClick.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * getClass() is the subclass, so the tag reads e.g. SecondaryPageActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    //屏幕宽度和高度, LaunchActivity 填写
    public static int mScreenWidth;
    public static int mScreenHeight;

    private boolean isBackExit = false;
    /**
     * Starts at 0, so the first press after enabling always shows the hint.
     */
    private long mLastBackTime = 0;

    public abstract int bindLayout();

    public abstract View bindView();

    public abstract void initParms(Bundle parms);

    public abstract void initView(View view);

    public abstract void widgetClick(View v);

    public abstract void doBusiness(Context mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() gives null when the intent carries no extras, so initParms must cope with
        // null.
        initParms(getIntent().getExtras());
        View view = bindView();
        if (view == null) {
            view = LayoutInflater.from(this).inflate(bindLayout(), null);
        }
        setContentView(view);
        initView(view);
        doBusiness(this);
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 是否连按两次返回键退出
     */
    public void setBackExit(boolean backExit) {
        isBackExit = backExit;
    }

    @Override
    public void onBackPressed() {
        if (!isBackExit) {
            super.onBackPressed();
        } else if (System.currentTimeMillis() - mLastBackTime > 2000) {
            mLastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }
}
