/*
 * Holds the data block of ShareChannelJson: app id and secret strings for each share channel,
 * download link, package name, text and picture templates, and an on/off switch per channel.
 * Getters and setters only copy values. The only logic is in the switch getters, and the nested
 * PictureTemplateBean comes back as stored.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * ShareChannelJson 里面的DataBean
 */

public class DataBean {

    /**
     * All switches are boxed Booleans; their getters return false for a switch the data lacks.
     */
    private String appId;
    private String appSecret;
    private String downloadLink;
    /**
     * Stays null until setNativeShare is called; because every switch setter takes a primitive
     * boolean, a setter can never put null back.
     */
    private Boolean nativeShare;
    private String packageName;
    private Boolean pictureShare;
    /**
     * Null when unset; callers must check it before reading template fields.
     */
    private PictureTemplateBean pictureTemplate;
    private Boolean qq;
    /**
     * Plain strings such as this one have no default, so their getters return null when unset.
     */
    private String qqAppId;
    private String qqAppSecret;
    private Boolean qzone;
    private Boolean sinaWeibo;
    private Boolean textShare;
    private String textTemplate;
    private Boolean wechat;
    private Boolean wechatMoments;
    private String weiboAppId;
    /**
     * The setters for this and the other secret strings store the value as given, with no trimming
     * or checking.
     */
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
     * Example: null gives false, FALSE gives false and TRUE gives true, so no unboxing
     * NullPointerException can arise.
     */
    public boolean getNativeShare() {
        return Boolean.TRUE.equals(nativeShare);
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean getPictureShare() {
        return Boolean.TRUE.equals(pictureShare);
    }

    public PictureTemplateBean getPictureTemplate() {
        return pictureTemplate;
    }

    public boolean getQq() {
        return Boolean.TRUE.equals(qq);
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppSecret() {
        return qqAppSecret;
    }

    public boolean getQzone() {
        return Boolean.TRUE.equals(qzone);
    }

    public boolean getSinaWeibo() {
        return Boolean.TRUE.equals(sinaWeibo);
    }

    public boolean getTextShare() {
        return Boolean.TRUE.equals(textShare);
    }

    public String getTextTemplate() {
        return textTemplate;
    }

    public boolean getWechat() {
        return Boolean.TRUE.equals(wechat);
    }

    public boolean getWechatMoments() {
        return Boolean.TRUE.equals(wechatMoments);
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

    /**
     * Autoboxes the argument, so afterwards getNativeShare returns exactly the value passed.
     */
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
