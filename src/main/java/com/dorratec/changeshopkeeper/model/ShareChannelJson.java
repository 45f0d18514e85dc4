/*
 * Wraps a share-channel reply: a numeric code, a message and an errorCode of any type, an isOk
 * string, and the DataBean with the channel settings.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * js给java传过来的channel Json
 */

public class ShareChannelJson {

    /**
     * Primitive, so an absent code reads as 0.
     */
    private int code;
    private Object message;
    /**
     * Null when unset; check it before calling DataBean getters.
     */
    private DataBean data;
    private Object errorCode;
    private String isOk;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

}
