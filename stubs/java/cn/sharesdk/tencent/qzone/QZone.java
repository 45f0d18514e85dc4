/*
 * Stand-in for ShareSDK's QZone platform (see ShareSDK in cn.sharesdk.framework).
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
