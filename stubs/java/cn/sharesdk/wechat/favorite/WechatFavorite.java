/*
 * Stand-in for ShareSDK's WechatFavorite platform (see ShareSDK in cn.sharesdk.framework).
 */
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
