/*
 * Two layers: static platform ids shared by the whole process, read by ShareHelper.setUp at the
 * moment a share starts, and per-instance content and panel flags that showShareDialog reads when
 * it builds the panel. Every flag starts true, so a fresh config shows all eight buttons until a
 * setter turns one off.
 */
package com.zyl.sharenatvie;

/**
 * What the share panel offers and shares. The platforms' app ids are static: ShareHelper sets each
 * platform up with them before it shares.
 */
public class ShareConfig {
    /**
     * Static, so they must be assigned before the user taps a platform button; a share started
     * earlier gets null ids.
     */
    public static String wxAppId;
    public static String wxAppSecret;
    public static String qqAppId;
    public static String qqAppKey;
    public static String sinaAppKey;
    public static String sinaAppSecret;

    /**
     * When null, ShareHelper falls back to the title argument of showShareDialog.
     */
    private String title;
    /**
     * Used as the share text and, for the text button, put before the link with a space, e.g. text
     * Hi and link L copy as "Hi L".
     */
    private String text;
    private String url;

    // 分享面板上显示哪些渠道
    private boolean wechatShown = true;
    private boolean momentsShown = true;
    private boolean qqShown = true;
    private boolean qzoneShown = true;
    private boolean weiboShown = true;
    private boolean copyShown = true;
    private boolean textShown = true;
    private boolean imageShown = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isWechatShown() {
        return wechatShown;
    }

    public void setWechatShown(boolean wechatShown) {
        this.wechatShown = wechatShown;
    }

    public boolean isMomentsShown() {
        return momentsShown;
    }

    public void setMomentsShown(boolean momentsShown) {
        this.momentsShown = momentsShown;
    }

    public boolean isQqShown() {
        return qqShown;
    }

    public void setQqShown(boolean qqShown) {
        this.qqShown = qqShown;
    }

    public boolean isQzoneShown() {
        return qzoneShown;
    }

    public void setQzoneShown(boolean qzoneShown) {
        this.qzoneShown = qzoneShown;
    }

    public boolean isWeiboShown() {
        return weiboShown;
    }

    public void setWeiboShown(boolean weiboShown) {
        this.weiboShown = weiboShown;
    }

    public boolean isCopyShown() {
        return copyShown;
    }

    public void setCopyShown(boolean copyShown) {
        this.copyShown = copyShown;
    }

    public boolean isTextShown() {
        return textShown;
    }

    public void setTextShown(boolean textShown) {
        this.textShown = textShown;
    }

    public boolean isImageShown() {
        return imageShown;
    }

    public void setImageShown(boolean imageShown) {
        this.imageShown = imageShown;
    }
}
