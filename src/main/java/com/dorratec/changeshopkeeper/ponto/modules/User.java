/*
 * Turns requests from web pages into native actions. share and jpushService parse a JSON params
 * string with the shared Jackson mapper, and these two plus logout return an empty JSONObject at
 * once while any network work continues through RxJava. share fetches share settings from the
 * server, writes them into the hosting activity's ShareConfig and the static app keys, and then
 * opens the share dialog when the request completes. Logout clears the auto-login flag and
 * restarts at the login screen. Private helpers send a callback id back to JavaScript through
 * Ponto and route a share to one platform by a numeric type.
 */
package com.dorratec.changeshopkeeper.ponto.modules;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import android.widget.Toast;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.wikia.ponto.Ponto;
import com.dorratec.changeshopkeeper.R;
import com.dorratec.changeshopkeeper.activity.BaseWebViewActivity;
import com.dorratec.changeshopkeeper.activity.LoginActivity;
import com.dorratec.changeshopkeeper.activity.SecondaryPageActivity;
import com.dorratec.changeshopkeeper.common.Log;
import com.dorratec.changeshopkeeper.common.utils.JacksonMapper;
import com.dorratec.changeshopkeeper.common.utils.RetrofitUtils;
import com.dorratec.changeshopkeeper.common.utils.SharedPreferUtils;
import com.dorratec.changeshopkeeper.model.DataBean;
import com.dorratec.changeshopkeeper.model.Java2JsCallbackJson;
import com.dorratec.changeshopkeeper.model.JpushJson;
import com.dorratec.changeshopkeeper.model.Js2JavaJpushServiceJson;
import com.dorratec.changeshopkeeper.model.Js2JavaShareFromFengchuang;
import com.dorratec.changeshopkeeper.model.Js2JavaShareJson;
import com.dorratec.changeshopkeeper.model.ShareChannelJson;
import com.dorratec.changeshopkeeper.services.IFengchuanApiService;
import com.zyl.sharenatvie.ShareConfig;
import com.zyl.sharenatvie.ShareHelper;

import java.io.IOException;

import org.json.JSONObject;

public class User {
    private static final String TAG = User.class.getCanonicalName();

    /**
     * Shared-preferences key for the auto-login flag; webUserLogout writes false under it.
     */
    public static final String IS_AUTO_LOGIN_KEY = "is_auto_login_key";

    /**
     * Must be the hosting activity, because share casts it to SecondaryPageActivity and logout
     * casts it to BaseWebViewActivity.
     */
    private Context mContext = null;

    public User(Context context) {
        mContext = context;
    }

    /**
     * Serializes a payload that holds only the callback id and passes it to the front end's
     * callback method. The outcome is only logged. If serialization fails, the stack trace is
     * printed and nothing is sent to JavaScript.
     */
    private void java2js(String callbackId, Ponto ponto) {
        Java2JsCallbackJson java2JsCallbackJson = new Java2JsCallbackJson();
        java2JsCallbackJson.setCallbackId(callbackId);
        ObjectMapper objectMapper = JacksonMapper.getInstance().getObjectMapper();

        try {
            String invokeJsonData = objectMapper.writeValueAsString(java2JsCallbackJson);

            ponto.invoke(
                "QyShareClient", // 这里是前端约定的ponto plugin
                "callback", // 这里是前端约定的ponto 方法
                invokeJsonData, // 这里是传递给js的参数
                new Ponto.RequestCallback() {
                    @Override
                    public void onSuccess() {
                        Log.v("java2js", "success");
                    }

                    @Override
                    public void onError() {
                        Log.v("java2js", "error");
                    }
                }
            );
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Branches on the share type. 0 opens the one-key share panel, 10 shares to a WeChat chat, 11
     * to WeChat Moments, 20 to QQ, 21 to QZone and 30 to Sina Weibo. 100 copies the description to
     * the clipboard and then shares an image to Moments. Any other type does nothing. Every
     * platform path reports its result to plcl.
     */
    private void showShare(Js2JavaShareJson shareJson, final Context context, PlatformActionListener plcl) {
        int type = shareJson.getType();
        if (type == 0) {
            OnekeyShare oks = new OnekeyShare();
            // The panel hides Sina Weibo and WeChat Favorites, so only the other configured
            // platforms are offered.
            oks.addHiddenPlatform(SinaWeibo.NAME);
            oks.addHiddenPlatform(WechatFavorite.NAME);
            oks.disableSSOWhenAuthorize();

            oks.setTitle(shareJson.getTitle());
            oks.setTitleUrl(shareJson.getUrl());
            oks.setText(shareJson.getDescription());
            oks.setImageUrl(shareJson.getIcon());
            oks.setUrl(shareJson.getUrl());

            oks.setSite(context.getString(R.string.app_name));
            oks.setSiteUrl("http://share.example/cpa/index.html");
            oks.setCallback(plcl);
            oks.show(context);
        } else if (type == 10) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            // Shared as a webpage, so the link is built from the title, description, icon and url
            // together.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareJson.getTitle());
            sp.setText(shareJson.getDescription());
            sp.setImageUrl(shareJson.getIcon());
            sp.setUrl(shareJson.getUrl());
            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
            weixin.setPlatformActionListener(plcl);
            weixin.share(sp);
        } else if (type == 11) {
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareJson.getTitle());
            sp.setText(shareJson.getDescription());
            sp.setImageUrl(shareJson.getIcon());
            sp.setUrl(shareJson.getUrl());
            Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
            weixin.setPlatformActionListener(plcl);
            weixin.share(sp);
        } else if (type == 20) {
            // QQ receives the link through titleUrl; no url field is set on this path.
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(shareJson.getTitle());
            sp.setTitleUrl(shareJson.getUrl());
            sp.setText(shareJson.getDescription());
            sp.setImageUrl(shareJson.getIcon());

            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(plcl);
            qq.share(sp);
        } else if (type == 21) {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(shareJson.getTitle());
            sp.setTitleUrl(shareJson.getUrl());
            sp.setText(shareJson.getDescription());
            sp.setImageUrl(shareJson.getIcon());
            //site是分享此内容的网站名称，仅在QQ空间使用
            sp.setSite(context.getString(R.string.app_name));
            //siteUrl是分享此内容的网站地址，仅在QQ空间使用
            sp.setSiteUrl("http://share.example/cpa/index.html");

            Platform qq = ShareSDK.getPlatform(QZone.NAME);
            qq.setPlatformActionListener(plcl);
            qq.share(sp);
        } else if (type == 30) {
            // Weibo receives only the description and the icon; the title and url are not sent.
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setText(shareJson.getDescription());
            sp.setImageUrl(shareJson.getIcon());

            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            weibo.setPlatformActionListener(plcl);
            weibo.share(sp);
        } else if (type == 100) {
            // 文字信息复制到系统剪切板
            ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the description is copied, under a fixed label, and the toast confirms the copy
            // before the Moments share starts.
            ClipData cd = ClipData.newPlainText("shareText",
                shareJson.getDescription());
            cmb.setPrimaryClip(cd);
            Toast.makeText(context, "文本复制成功,请粘贴.", Toast.LENGTH_SHORT).show();

            // 分享到朋友圈
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setTitle(shareJson.getTitle());
            sp.setText(shareJson.getDescription());
            // Only the first entry of the images list is shared, so type 100 needs a non-empty
            // images list or get(0) throws.
            sp.setImageUrl(shareJson.getImages().get(0));

            Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
            weixin.setPlatformActionListener(plcl);
            weixin.share(sp);
        }
    }

    /**
     * Returns an empty object immediately; the share dialog appears later, only after the server's
     * share configuration arrives. If params fail to parse, the stack trace is printed, no request
     * is made and the same empty object is returned.
     */
    public JSONObject share(String params) {
        ObjectMapper objectMapper = JacksonMapper.getInstance().getObjectMapper();
        try {
            Js2JavaShareFromFengchuang js2JavaShareFromFengchuang = objectMapper.readValue(params, Js2JavaShareFromFengchuang.class);
            // The ShareConfig is the activity's own object. The fields written when the response
            // arrives therefore change it in place, and the dialog opened later reads those
            // changes.
            final SecondaryPageActivity secondaryPageActivity = (SecondaryPageActivity) mContext;
            final ShareConfig mShareConfig = secondaryPageActivity.getConfig();
            /**
             * 获取服务器端的分享配置信息
             */
            RetrofitUtils.getInstance().getRetrofit()
                .create(IFengchuanApiService.class)
                .getConfigFromServer(
                    js2JavaShareFromFengchuang.getToken(),
                    String.valueOf(js2JavaShareFromFengchuang.getAdId())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //在主线程中执行
                .subscribe(new Observer<ShareChannelJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion runs after onNext, so the dialog sees any config changes made
                        // from the server response. If the request fails, a Toast tells the user
                        // and no dialog is shown.
                        ShareHelper.getInstance().showShareDialog(mContext, mShareConfig,
                            false,
                            js2JavaShareFromFengchuang.isAddUserIdToLink(),
                            js2JavaShareFromFengchuang.getTaskUrl(),
                            js2JavaShareFromFengchuang.getAddUserId(),
                            js2JavaShareFromFengchuang.getTaskId(),
                            js2JavaShareFromFengchuang.getImageUrl(),
                            js2JavaShareFromFengchuang.getContentUrl(),
                            js2JavaShareFromFengchuang.getAdId(),
                            js2JavaShareFromFengchuang.getTitle(),
                            String.valueOf(js2JavaShareFromFengchuang.getMaxTimes()),
                            js2JavaShareFromFengchuang.getToken(),
                            R.mipmap.icon,
                            js2JavaShareFromFengchuang.getSharePageUrl(),
                            secondaryPageActivity.getCachedThreadPool(),
                            secondaryPageActivity.getRootView(),
                            js2JavaShareFromFengchuang.getWexinSharePageUrl(),
                            secondaryPageActivity);
                    }

                    // Applies the server settings only when the status equals "ok" exactly. Any
                    // other status, including "error", or a null response leaves the ShareConfig
                    // as it was. The app keys go into static ShareConfig fields, so they hold for
                    // every ShareConfig in the process and not just this one. The visibility flags
                    // for QQ, QZone, Weibo, WeChat, Moments, copy, image and text sharing each
                    // pass through Boolean.valueOf.
                    public void onShareChannelResponse(ShareChannelJson shareChannelJson) {
                        if( shareChannelJson != null ) {
                            if (!shareChannelJson.getIsOk().equals("error")) {
                                if (shareChannelJson.getIsOk().equals("ok")) {
                                    /**
                                     * 设置分享参数
                                     */
                                    DataBean dataBean = shareChannelJson.getData();
                                    // The mapping does not follow names: the title comes from the
                                    // text template, the text from the package name and the url
                                    // from the download link.
                                    mShareConfig.setTitle(dataBean.getTextTemplate());
                                    mShareConfig.setText(dataBean.getPackageName());
                                    mShareConfig.setUrl(dataBean.getDownloadLink());
                                    ShareConfig.wxAppId = dataBean.getAppId();
                                    ShareConfig.wxAppSecret = dataBean.getAppSecret();
                                    ShareConfig.qqAppId = dataBean.getQqAppId();
                                    ShareConfig.qqAppKey = dataBean.getQqAppSecret();
                                    ShareConfig.sinaAppKey = dataBean.getWeiboAppId();
                                    ShareConfig.sinaAppSecret = dataBean.getWeiboAppSecret();
                                    mShareConfig.setQqShown(Boolean.valueOf(dataBean.getQq()));
                                    mShareConfig.setQzoneShown(Boolean.valueOf(dataBean.getQzone()));
                                    mShareConfig.setWeiboShown(Boolean.valueOf(dataBean.getSinaWeibo()));
                                    mShareConfig.setWechatShown(Boolean.valueOf(dataBean.getWechat()));
                                    mShareConfig.setMomentsShown(Boolean.valueOf(dataBean.getWechatMoments()));
                                    mShareConfig.setCopyShown(Boolean.valueOf(dataBean.getNativeShare()));
                                    mShareConfig.setImageShown(Boolean.valueOf(dataBean.getPictureShare()));
                                    mShareConfig.setTextShown(Boolean.valueOf(dataBean.getTextShare()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "分享配置获取失败,请重试.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ShareChannelJson shareChannelJson) {
                        // Runs on the main thread because of observeOn, so the config is changed
                        // on the same thread that later builds the dialog.
                        onShareChannelResponse(shareChannelJson);
                    }

                });

        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Ignores params and delegates to webUserLogout, so mContext must be a BaseWebViewActivity.
     */
    public JSONObject logout(String params) {
        webUserLogout(mContext);
        return new JSONObject();
    }

    /**
     * Sends the user token and opType from params, together with this device's JPush registration
     * ID, to the registerJpush endpoint. The empty object is returned before the request finishes,
     * so the caller learns nothing of its outcome.
     */
    public JSONObject jpushService(String params) {
        ObjectMapper objectMapper = JacksonMapper.getInstance().getObjectMapper();
        try {
            Js2JavaJpushServiceJson js2JavaJpushServiceJson = objectMapper.readValue(params, Js2JavaJpushServiceJson.class);
            RetrofitUtils.getInstance().getRetrofit()
                .create(IFengchuanApiService.class)
                .jpushService(
                    js2JavaJpushServiceJson.getToken(),
                    JPushInterface.getRegistrationID(mContext),
                    js2JavaJpushServiceJson.getOpType()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //在主线程中执行
                .subscribe(new Observer<JpushJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onJpushResponse(JpushJson jpushJson) {
                        if( jpushJson != null ) {
                            if (!jpushJson.getIsOk().equals("error")) {
                                if (jpushJson.getIsOk().equals("ok")) {
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JpushJson jpushJson) {
                        onJpushResponse(jpushJson);
                    }

                });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Turns the auto-login flag off in shared preferences, then opens LoginActivity and finishes
     * the calling activity. The caller must be a BaseWebViewActivity or the cast throws.
     */
    public static void webUserLogout(Context context) {
        SharedPreferUtils.save(context.getApplicationContext(),
            IS_AUTO_LOGIN_KEY, false);
        BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) context;
        Intent intent = new Intent(
            baseWebViewActivity, LoginActivity.class);
        // If a LoginActivity is already in the task, CLEAR_TOP closes every activity above it so
        // that it comes to the front instead of being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseWebViewActivity.startActivity(intent);
        // finish is called after startActivity, so the login screen is already launching when this
        // page closes.
        baseWebViewActivity.finish();
    }

}
