/*
 * Stand-in for ShareSDK's SinaWeibo platform (see ShareSDK in cn.sharesdk.framework).
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
