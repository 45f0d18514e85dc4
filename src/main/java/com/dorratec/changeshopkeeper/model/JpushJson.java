/*
 * Holds the code, message and isOk fields of a push-service status reply; the boxed code and both
 * strings are null until set.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * JPush返回的状态json
 */

public class JpushJson {

    private Long code;
    private String message;
    private String isOk;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }
}
