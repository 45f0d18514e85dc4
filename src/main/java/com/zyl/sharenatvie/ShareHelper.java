/*
 * showShareDialog builds a bottom PopupWindow from share_panel, shows or hides each button from
 * the ShareConfig flags and gives all of them one click listener that picks the channel by view
 * id. Platform shares are set up with setUp and then run on the caller's thread pool; ShareSDK's
 * completion callback passes token, taskId and maxTimes back to the listener unchanged.
 */
package com.zyl.sharenatvie;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorratec.changeshopkeeper.R;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * The share panel: one button for each channel the ShareConfig switches on, at the bottom of the
 * page. Platforms share a web page through ShareSDK; copy and text go to the clipboard; picture
 * posts the image to Moments. A share the platform completes goes to the listener.
 */
public class ShareHelper {
    private static final String TAG = "ShareHelper";
    /**
     * Created eagerly and holds no fields, so each showShareDialog call keeps its state in its own
     * locals and listeners.
     */
    private static final ShareHelper instance = new ShareHelper();

    public interface OnShareCompleteListener {
        void onShareComplete(String token, String taskId, String maxTimes);
    }

    public static ShareHelper getInstance() {
        return instance;
    }

    /**
     * The third flag, taskUrl, contentUrl, adId and icon are taken as the caller passes them; the
     * panel does not use them.
     */
    public void showShareDialog(final Context context, final ShareConfig config, boolean flag,
                                boolean isAddUserId, String taskUrl, String addUserId, final String taskId,
                                final String imageUrl, String contentUrl, Long adId, final String title,
                                final String maxTimes, final String token, int icon, String sharePageUrl,
                                final ExecutorService threadPool, View rootView, String wexinSharePageUrl,
                                final OnShareCompleteListener listener) {
        // With isAddUserId true and addUserId u9, share?id=3 becomes share?id=3&userId=u9;
        // otherwise both links pass unchanged.
        final String link = addUserId(sharePageUrl, isAddUserId, addUserId);
        final String wechatLink = addUserId(wexinSharePageUrl, isAddUserId, addUserId);
        View panel = LayoutInflater.from(context).inflate(R.layout.share_panel, null);
        // focusable is true, so the popup takes key input and the back key closes it.
        final PopupWindow popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final PlatformActionListener platformListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only a completed share reaches the listener, so the server hears of nothing
                // else; a failure is only logged.
                listener.onShareComplete(token, taskId, maxTimes);
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                Log.e(TAG, "share failed", t);
            }
        };
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes first on every tap, including copy and text.
                popup.dismiss();
                // The defaults are Moments, the plain link and a web-page share; each case below
                // overrides only what differs.
                String name = WechatMoments.NAME;
                String url = link;
                int shareType = Platform.SHARE_WEBPAGE;
                switch (v.getId()) {
                    case R.id.share_copy:
                        // Copy and text return before setUp, so they need no platform ids.
                        copy(context, link);
                        return;
                    case R.id.share_text:
                        copy(context, config.getText() + " " + link);
                        return;
                    case R.id.share_wechat:
                        name = Wechat.NAME;
                        // Both Wechat and Moments use the wechat link; QQ, QZone and Weibo keep
                        // the plain one.
                        url = wechatLink;
                        break;
                    case R.id.share_moments:
                        url = wechatLink;
                        break;
                    case R.id.share_qq:
                        name = QQ.NAME;
                        break;
                    case R.id.share_qzone:
                        name = QZone.NAME;
                        break;
                    case R.id.share_weibo:
                        name = SinaWeibo.NAME;
                        break;
                    default: // share_picture: the image alone, to Moments
                        url = null;
                        shareType = Platform.SHARE_IMAGE;
                }
                // Ids are registered for this platform on every tap, before it is fetched, so the
                // values in ShareConfig at tap time are the ones used.
                setUp(name);
                final Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(shareType);
                // The config title wins; the title argument is used only when the config title is
                // null.
                sp.setTitle(config.getTitle() != null ? config.getTitle() : title);
                sp.setText(config.getText());
                sp.setUrl(url);
                sp.setTitleUrl(url);
                // imageUrl goes out on every channel, and it is the whole content of a picture
                // share.
                sp.setImageUrl(imageUrl);
                final Platform platform = ShareSDK.getPlatform(name);
                platform.setPlatformActionListener(platformListener);
                // The share runs on the caller's pool, off the UI thread; once that pool is shut
                // down (SecondaryPageActivity does so in onDestroy), execute rejects the task with
                // RejectedExecutionException.
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        platform.share(sp);
                    }
                });
            }
        };
        bind(panel, R.id.share_wechat, config.isWechatShown(), onClick);
        bind(panel, R.id.share_moments, config.isMomentsShown(), onClick);
        bind(panel, R.id.share_qq, config.isQqShown(), onClick);
        bind(panel, R.id.share_qzone, config.isQzoneShown(), onClick);
        bind(panel, R.id.share_weibo, config.isWeiboShown(), onClick);
        bind(panel, R.id.share_copy, config.isCopyShown(), onClick);
        bind(panel, R.id.share_text, config.isTextShown(), onClick);
        bind(panel, R.id.share_picture, config.isImageShown(), onClick);
        // rootView must be attached to a window, since the popup uses its window token;
        // Gravity.BOTTOM with offsets 0,0 pins the panel to the bottom edge.
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private static String addUserId(String url, boolean isAddUserId, String userId) {
        // A null url or a false flag returns url as given.
        if (!isAddUserId || url == null) {
            return url;
        }
        // appendQueryParameter encodes the value and keeps any query parameters already present.
        return Uri.parse(url).buildUpon().appendQueryParameter("userId", userId).build().toString();
    }

    private static void bind(View panel, int id, boolean shown, View.OnClickListener onClick) {
        View button = panel.findViewById(id);
        // A hidden button is GONE, taking no space, and still gets the listener.
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(onClick);
    }

    private static void copy(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip replaces whatever the clipboard held; the toast confirms the copy.
        cmb.setPrimaryClip(ClipData.newPlainText("share", text));
        Toast.makeText(context, "复制成功,请粘贴.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the platform up with the app ids that ShareConfig holds.
     */
    private static void setUp(String name) {
        HashMap<String, Object> devInfo = new HashMap<String, Object>();
        devInfo.put("Enable", "true");
        // QQ and QZone share the qq ids, Weibo uses the sina pair, and every other name, Wechat or
        // WechatMoments, gets the wx pair.
        if (name.equals(QQ.NAME) || name.equals(QZone.NAME)) {
            devInfo.put("AppId", ShareConfig.qqAppId);
            devInfo.put("AppKey", ShareConfig.qqAppKey);
        } else if (name.equals(SinaWeibo.NAME)) {
            devInfo.put("AppKey", ShareConfig.sinaAppKey);
            devInfo.put("AppSecret", ShareConfig.sinaAppSecret);
        } else {
            devInfo.put("AppId", ShareConfig.wxAppId);
            devInfo.put("AppSecret", ShareConfig.wxAppSecret);
        }
        ShareSDK.setPlatformDevInfo(name, devInfo);
    }
}
