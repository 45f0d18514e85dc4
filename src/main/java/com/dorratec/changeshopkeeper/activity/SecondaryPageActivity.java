/*
 * Wires one WebView: initView installs the link router and the Ponto bridge before the first load,
 * so scripts on the very first page can call native modules. The getters expose per-activity share
 * state (config, thread pool, root view) in the shape ShareHelper.showShareDialog takes, and the
 * pool lives until onDestroy shuts it down.
 */
package com.dorratec.changeshopkeeper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.dorratec.changeshopkeeper.common.utils.AppUtils;
import com.dorratec.changeshopkeeper.common.utils.RetrofitUtils;
import com.dorratec.changeshopkeeper.model.AcceptAndShareTaskJson;
import com.dorratec.changeshopkeeper.ponto.modules.User;
import com.dorratec.changeshopkeeper.services.IFengchuanApiService;
import com.wikia.ponto.Ponto;
import com.zyl.sharenatvie.ShareConfig;
import com.zyl.sharenatvie.ShareHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A page opened from a tab. A link to one of the tab pages closes it with that tab's index_key, the
 * login page logs out, other links load here. Its page can share (User.share); a completed share
 * is reported to the server.
 */
public class SecondaryPageActivity extends BaseWebViewActivity implements ShareHelper.OnShareCompleteListener {
    /**
     * One config per screen, so flags one page sets never reach another SecondaryPageActivity.
     */
    private final ShareConfig mShareConfig = new ShareConfig();
    /**
     * Share calls run here, off the UI thread; threads are created on demand and reused while
     * idle.
     */
    private final ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
    private String url;
    private View mRootView;

    @Override
    public int bindLayout() {
        return R.layout.activity_secondary_page;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
        // parms comes from getIntent().getExtras(), which is null when the intent has no extras;
        // url stays null if url_key is absent.
        url = parms.getString("url_key");
    }

    @Override
    public void initView(View view) {
        mRootView = view;
        WebView webView = view.findViewById(R.id.secondary_webview);
        AppUtils.setWebView(webView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only non-empty http or https urls are routed; anything else, such as a tel:
                // link, falls through to return true and does nothing.
                if (!TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"))) {
                    // goViewByUrl returns 0 for a url that is no tab page; any other value names
                    // the tab, e.g. MY_INDEX for MY_PAGE_URL.
                    int index = MainActivity.goViewByUrl(url);
                    if (index != 0) {
                        Intent data = new Intent();
                        data.putExtra("index_key", index);
                        // The result is set before finish() so the caller receives RESULT_OK with
                        // index_key and can switch to that tab.
                        setResult(RESULT_OK, data);
                        finish();
                    } else if (url.equals(BaseHttpUrlName.LOGIN)) {
                        User.webUserLogout(SecondaryPageActivity.this);
                    } else {
                        webView.loadUrl(url);
                    }
                }
                // Returning true means the WebView never navigates on its own; every load here
                // goes through the branches above.
                return true;
            }
        });
        // The bridge is attached before loadUrl because a JavaScript interface becomes visible to
        // a page only from its next load.
        setPonto(new Ponto(webView, "com.dorratec.changeshopkeeper.ponto.modules"));
        webView.loadUrl(url);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    public ShareConfig getConfig() {
        return mShareConfig;
    }

    public ExecutorService getCachedThreadPool() {
        return mCachedThreadPool;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 分享成功后通知服务器, 并显示服务器的消息
     */
    @Override
    public void onShareComplete(String token, String taskId, String maxTimes) {
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the Toast has to be made.
        RetrofitUtils.getInstance().getRetrofit()
            .create(IFengchuanApiService.class)
            .notifyToServer(token, taskId, maxTimes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<AcceptAndShareTaskJson>() {
                @Override
                public void accept(AcceptAndShareTaskJson json) {
                    Toast.makeText(SecondaryPageActivity.this, json.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }, new Consumer<Throwable>() {
                // Having an error consumer stops RxJava from passing a failed request to its
                // global error handler; the user sees no message in that case.
                @Override
                public void accept(Throwable e) {
                }
            });
    }

    @Override
    protected void onDestroy() {
        // shutdown() lets shares already queued finish but rejects any new ones.
        mCachedThreadPool.shutdown();
        super.onDestroy();
    }
}
