package com.dorratec.changeshopkeeper.model;

/**
 * ShareChannelJson 里面的DataBean
 */

public class DataBean {

    /**
     * All switches are boxed Booleans, but their getters return primitive boolean.
     */
    private String appId;
    private String appSecret;
    private String downloadLink;
    private Boolean nativeShare;
    private String packageName;
    private Boolean pictureShare;
    /**
     * Nested template, which stays null when the channel data has none.
     */
    private PictureTemplateBean pictureTemplate;
    private Boolean qq;
    private String qqAppId;
    private String qqAppSecret;
    private Boolean qzone;
    private Boolean sinaWeibo;
    private Boolean textShare;
    private String textTemplate;
    private Boolean wechat;
    private Boolean wechatMoments;
    private String weiboAppId;
    private String weiboAppSecret;



    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    /**
     * Unboxing throws a NullPointerException when the field was never set, which is also true of
     * every boolean getter below.
     */
    public boolean getNativeShare() {
        return nativeShare;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean getPictureShare() {
        return pictureShare;
    }

    public PictureTemplateBean getPictureTemplate() {
        return pictureTemplate;
    }

    public boolean getQq() {
        return qq;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppSecret() {
        return qqAppSecret;
    }

    public boolean getQzone() {
        return qzone;
    }

    public boolean getSinaWeibo() {
        return sinaWeibo;
    }

    public boolean getTextShare() {
        return textShare;
    }

    public String getTextTemplate() {
        return textTemplate;
    }

    public boolean getWechat() {
        return wechat;
    }

    public boolean getWechatMoments() {
        return wechatMoments;
    }

    public String getWeiboAppId() {
        return weiboAppId;
    }

    public String getWeiboAppSecret() {
        return weiboAppSecret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setNativeShare(boolean nativeShare) {
        this.nativeShare = nativeShare;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPictureShare(boolean pictureShare) {
        this.pictureShare = pictureShare;
    }

    public void setPictureTemplate(PictureTemplateBean pictureTemplate) {
        this.pictureTemplate = pictureTemplate;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public void setQqAppSecret(String qqAppSecret) {
        this.qqAppSecret = qqAppSecret;
    }

    public void setQzone(boolean qzone) {
        this.qzone = qzone;
    }

    public void setSinaWeibo(boolean sinaWeibo) {
        this.sinaWeibo = sinaWeibo;
    }

    public void setTextShare(boolean textShare) {
        this.textShare = textShare;
    }

    public void setTextTemplate(String textTemplate) {
        this.textTemplate = textTemplate;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public void setWechatMoments(boolean wechatMoments) {
        this.wechatMoments = wechatMoments;
    }

    public void setWeiboAppId(String weiboAppId) {
        this.weiboAppId = weiboAppId;
    }

    public void setWeiboAppSecret(String weiboAppSecret) {
        this.weiboAppSecret = weiboAppSecret;
    }


}
