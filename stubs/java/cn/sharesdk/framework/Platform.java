/*
 * Stand-in for ShareSDK's Platform (see ShareSDK in this folder): share() logs what it shares under
 * the tag ShareSDK and reports to the listener, an error when the platform has no app id.
 */
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final Map<String, Object> devInfo;
    private PlatformActionListener listener;

    Platform(String name, Map<String, Object> devInfo) {
        this.name = name;
        this.devInfo = devInfo;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener at once, on the caller's thread, with a copy of the params as its result,
     * where ShareSDK hands the share to the platform's own client or service.
     */
    public void share(ShareParams sp) {
        if (devInfo == null || (isEmpty(devInfo.get("AppId")) && isEmpty(devInfo.get("AppKey")))) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " has no app id"));
            return;
        }
        Log.i("ShareSDK", name + " " + sp.params);
        listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>(sp.params));
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    public static class ShareParams {
        final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }
    }
}
