/*
 * Main screen with three bottom tabs, home, task and my, each shown by swapping a web-page
 * fragment into the tab_content container. doBusiness builds the three fragments with their page
 * URLs and shows the home one first. Tab taps reach widgetClick, which replaces the container
 * content and rebuilds a fragment if its field is null. Another screen can send a tab index back
 * through onActivityResult, which selects that tab by simulating a tap. Static views and setters
 * let other code toggle the red new-item dot over each tab without holding this activity.
 */
package com.dorratec.changeshopkeeper.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.dorratec.changeshopkeeper.fragment.HomeFragment;
import com.dorratec.changeshopkeeper.fragment.MyFragment;
import com.dorratec.changeshopkeeper.fragment.TaskFragment;

public class MainActivity extends BaseWebViewActivity {
    //主页跳转到相应页面顺序
    public static final int HOME_INDEX = 1;
    public static final int TASK_INDEX = 2;
    public static final int MY_INDEX = 3;

    /**
     * Assigned in setDefaultFragment, so widgetClick relies on doBusiness having run before any
     * tab is tapped.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction transaction;

    //fragment
    private HomeFragment homeFragment;
    private TaskFragment taskFragment;
    private MyFragment myFragment;

    //底部Tab按钮界面
    private RadioGroup tabs_rg;
    private FrameLayout tab_content;
    @SuppressLint("StaticFieldLeak")
    private static RadioButton tab_my, tab_task, tab_home;
    @SuppressLint("StaticFieldLeak")
    private static ImageView btn_my, btn_task, btn_home;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setBackExit(true);

        tab_content = view.findViewById(R.id.tab_content);
        tabs_rg = view.findViewById(R.id.tabs_rg);
        tab_home = view.findViewById(R.id.tab_home);
        tab_task = view.findViewById(R.id.tab_task);
        tab_my = view.findViewById(R.id.tab_my);

        //底部Tab 小图标
        btn_home = view.findViewById(R.id.btn_home);
        btn_task = view.findViewById(R.id.btn_task);
        btn_my = view.findViewById(R.id.btn_my);

        // All three tabs use this activity as their click listener, including the simulated taps
        // made by goMainByIndex.
        tab_my.setOnClickListener(this);
        tab_task.setOnClickListener(this);
        tab_home.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The fragments must exist before setDefaultFragment, which puts homeFragment into the
        // container without a null check.
        homeFragment = HomeFragment.newInstance(BaseHttpUrlName.HOME_PAGE_URL);
        taskFragment = TaskFragment.newInstance(BaseHttpUrlName.TASK_PAGE_URL);
        myFragment = MyFragment.newInstance(BaseHttpUrlName.MY_PAGE_URL);

        setDefaultFragment();
    }

    @Override
    public void widgetClick(View mView) {
        switch (mView.getId()) {
            //主页底部tab
            case R.id.tab_home:
                // replace removes whatever fragment is in tab_content, so only one tab's page is
                // attached at a time; commitAllowingStateLoss does not throw if state has already
                // been saved, as can happen when a tab is selected from onActivityResult.
                transaction = mFragmentManager.beginTransaction();
                if (homeFragment != null) {
                    transaction.replace(R.id.tab_content, homeFragment);//窗体切换
                } else {
                    // Rebuilds the fragment with the same URL that doBusiness uses, so the tab
                    // shows the same page either way.
                    homeFragment = HomeFragment.newInstance(BaseHttpUrlName.HOME_PAGE_URL);
                    transaction.replace(R.id.tab_content, homeFragment);//窗体切换
                }
                transaction.commitAllowingStateLoss();
                break;
            case R.id.tab_task:
                transaction = mFragmentManager.beginTransaction();
                if (taskFragment != null) {
                    transaction.replace(R.id.tab_content, taskFragment);//窗体切换
                } else {
                    taskFragment = TaskFragment.newInstance(BaseHttpUrlName.TASK_PAGE_URL);
                    transaction.replace(R.id.tab_content, taskFragment);//窗体切换
                }
                transaction.commitAllowingStateLoss();
                break;
            case R.id.tab_my:
                transaction = mFragmentManager.beginTransaction();
                if (myFragment != null) {
                    transaction.replace(R.id.tab_content, myFragment);//窗体切换
                } else {
                    myFragment = MyFragment.newInstance(BaseHttpUrlName.MY_PAGE_URL);
                    transaction.replace(R.id.tab_content, myFragment);//窗体切换
                }
                transaction.commitAllowingStateLoss();
                break;

        }
    }

    /**
     * HOME_PAGE_URL, TASK_PAGE_URL, MY_PAGE_URL
     *
     * @param url String
     * @return 跳转的页面
     */
    public static int goViewByUrl(String url) {
        if (url.equals(BaseHttpUrlName.HOME_PAGE_URL)) { //主页
            return HOME_INDEX;
        }

        if (url.equals(BaseHttpUrlName.TASK_PAGE_URL)) { //任务
            return TASK_INDEX;
        }

        if (url.equals(BaseHttpUrlName.MY_PAGE_URL)) { //我的
            return MY_INDEX;
        }

        return 0;
    }

    /**
     * 根据index, 跳转到主页、任务页或者我的页
     *
     * @param index int
     */
    private void goMainByIndex(int index) {
        // performClick fires the same listener as a real tap, so the tab is checked and its
        // fragment swapped in; 0 or any unknown index leaves the current tab as it is.
        switch (index) {
            case HOME_INDEX:
                tab_home.performClick();
                break;
            case TASK_INDEX:
                tab_task.performClick();
                break;
            case MY_INDEX:
                tab_my.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * 设置导航栏红色新元素提示
     *
     * @param newer boolean
     */
    public static void setHomeNavDot(boolean newer) {
        // The null checks make these setters do nothing before any MainActivity has run initView.
        if (btn_home != null) {
            // INVISIBLE rather than GONE keeps the dot's layout space when it is hidden.
            btn_home.setVisibility(newer ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 设置导航栏红色新元素提示
     *
     * @param newer boolean
     */
    public static void setMyNavDot(boolean newer) {
        if (btn_my != null) {
            btn_my.setVisibility(newer ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 设置导航栏红色新元素提示
     *
     * @param newer boolean
     */
    public static void setTaskNavDot(boolean newer) {
        if (btn_task != null) {
            btn_task.setVisibility(newer ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 设置首次进入的显示内容
     */
    private void setDefaultFragment() {
        mFragmentManager = getSupportFragmentManager();
        transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.tab_content, homeFragment);//窗体切换
        // Unlike the tab switches, plain commit throws if state was already saved; it runs from
        // doBusiness during startup.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A missing index_key falls back to HOME_INDEX, so a bare RESULT_OK lands on the home
            // tab; any other result code keeps the current tab.
            int index = data.getIntExtra("index_key", HOME_INDEX);
            goMainByIndex(index);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
