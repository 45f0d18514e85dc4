/*
 * Stand-in for MobTech's ShareSDK, which no registry here serves. It reaches no social platform:
 * it keeps each platform's set-up, and a platform shares only when it was set up with an app id.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, HashMap<String, Object>> devInfos = new HashMap<String, HashMap<String, Object>>();

    public static void initSDK(Context context, String appKey, boolean enableStatistics) {
        // nothing to start: the stand-in has no service behind it
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
        devInfos.put(name, new HashMap<String, Object>(devInfo));
    }

    public static synchronized Platform getPlatform(String name) {
        return new Platform(name, devInfos.get(name));
    }
}
