/*
 * Holds the code, message and isOk values of the task accept-or-share response; code is a boxed
 * Long and stays null, like the strings, until set.
 */
package com.dorratec.changeshopkeeper.model;

/**
 * 接受和分享任务的返回json
 */

public class AcceptAndShareTaskJson {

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
