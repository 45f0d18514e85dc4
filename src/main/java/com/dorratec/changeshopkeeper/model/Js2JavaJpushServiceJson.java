/*
 * Carries opType and token from the page's push-service request as plain strings, each null until
 * set.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * js给java传递的json参数
 */

public class Js2JavaJpushServiceJson {

    private String opType;
    private String token;


    public String getOpType() {
        return opType;
    }

    public String getToken() {
        return token;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
