/*
 * Carries a single callbackId string, null until setCallbackId stores one.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * java给js传递的callback参数
 */

public class Java2JsCallbackJson {
    private String callbackId;


    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }
}
