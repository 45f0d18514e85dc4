/*
 * Holds the picture template block of DataBean: the template string, an image id, and the preview,
 * qr and title rectangles. The rectangles are kept as raw strings, so any parsing of their
 * coordinates happens in the caller.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * ShareChannelJson 里面的PictureTemplateBean
 */

public class PictureTemplateBean {

    private String template;
    /**
     * Typed Object, so it holds whatever value the parser produced; check its type before casting.
     */
    private Object tempImageId;
    private String previewRect;
    private String qrRect;
    private String titleRect;

    public String getPreviewRect() {
        return previewRect;
    }

    public String getQrRect() {
        return qrRect;
    }

    public Object getTempImageId() {
        return tempImageId;
    }

    public String getTemplate() {
        return template;
    }

    public String getTitleRect() {
        return titleRect;
    }

    public void setPreviewRect(String previewRect) {
        this.previewRect = previewRect;
    }

    public void setQrRect(String qrRect) {
        this.qrRect = qrRect;
    }

    public void setTempImageId(Object tempImageId) {
        this.tempImageId = tempImageId;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitleRect(String titleRect) {
        this.titleRect = titleRect;
    }
}
