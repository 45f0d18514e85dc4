/*
 * Hosts a single WebView page and routes every link it follows through native code. newInstance
 * stores the start URL in the arguments, onCreate copies it into url, and initView loads it after
 * wiring the WebView. A link equal to BaseHttpUrlName.LOGIN calls User.webUserLogout, and any
 * other http or https link opens SecondaryPageActivity. A Ponto bridge over the same WebView is
 * passed to the host activity, which must be a BaseWebViewActivity.
 */
package com.dorratec.changeshopkeeper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wikia.ponto.Ponto;
import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.activity.BaseWebViewActivity;
import com.dorratec.changeshopkeeper.activity.SecondaryPageActivity;
import com.dorratec.changeshopkeeper.base.BaseFragment;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.dorratec.changeshopkeeper.common.utils.AppUtils;
import com.dorratec.changeshopkeeper.ponto.modules.User;

public class HomeFragment extends BaseFragment {
    private static final String URL_KEY = "url";
    private String url;
    private Ponto mPonto;

    /**
     * Android restores arguments, unlike plain fields, when it recreates the fragment, so the URL
     * survives.
     */
    public static HomeFragment newInstance(String url) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        WebView webView = view.findViewById(R.id.home_webview);
        AppUtils.setWebView(webView, new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The method returns true in every case, so the WebView never navigates by itself
                // and links that are not http end up ignored.
                if (!TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"))) {
                    if (isAdded()) {
                        FragmentActivity activity = getActivity();
                        if (url.equals(BaseHttpUrlName.LOGIN)) {
                            User.webUserLogout(activity);
                        } else {
                            Intent intent = new Intent(activity, SecondaryPageActivity.class);
                            intent.putExtra("url_key", url);
                            // Example: a tap on an http link other than login starts
                            // SecondaryPageActivity with url_key set to it, and its result returns
                            // to the activity's onActivityResult under code 1.
                            activity.startActivityForResult(intent, 1);
                        }
                    }

                }
                return true;
            }
        });
        mPonto = new Ponto(webView, "com.dorratec.changeshopkeeper.ponto.modules");
        if (isAdded()) {
            ((BaseWebViewActivity) getActivity()).setPonto(mPonto);
        }

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(URL_KEY);
        }
    }
}
