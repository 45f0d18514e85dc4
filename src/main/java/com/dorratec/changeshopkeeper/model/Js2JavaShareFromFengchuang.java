/*
 * Holds the share request a page sends: title, the page, content and image URLs, ad and task ids,
 * a token, a share limit, and the user id with its link switch. Values are only stored and
 * returned, with no parsing or checks.
 */
package com.dorratec.changeshopkeeper.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * js给java传递的分享json
 */

public class Js2JavaShareFromFengchuang {

    private String title;
    private String sharePageUrl;
    private String contentUrl;
    private String imageUrl;
    /**
     * Boxed, so it is null rather than 0 when no ad id was given.
     */
    private Long adId;
    private String taskId;
    private String taskUrl;
    private String token;
    /**
     * Kept as text; any numeric use must parse it and handle values that are not numbers.
     */
    private String maxTimes;
    private String addUserId;
    /**
     * Read from the JSON key isAddUserId: whether addUserId is appended to the share links.
     */
    @JsonProperty("isAddUserId")
    private boolean addUserIdToLink;
    /**
     * Separate from sharePageUrl; nothing here falls back from one to the other.
     */
    private String wexinSharePageUrl;


    public Long getAdId() {
        return adId;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMaxTimes() {
        return maxTimes;
    }

    public String getSharePageUrl() {
        return sharePageUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getWexinSharePageUrl() {
        return wexinSharePageUrl;
    }

    /**
     * Jackson links this getter and setAddUserIdToLink to the annotated field by the shared name
     * addUserIdToLink, so all three use the isAddUserId key; renaming one alone breaks that. A
     * missing key leaves it false.
     */
    public boolean isAddUserIdToLink() {
        return addUserIdToLink;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxTimes(String maxTimes) {
        this.maxTimes = maxTimes;
    }

    public void setSharePageUrl(String sharePageUrl) {
        this.sharePageUrl = sharePageUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAddUserIdToLink(boolean addUserIdToLink) {
        this.addUserIdToLink = addUserIdToLink;
    }

    public void setWexinSharePageUrl(String wexinSharePageUrl) {
        this.wexinSharePageUrl = wexinSharePageUrl;
    }
}
