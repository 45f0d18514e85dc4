/*
 * Carries one share request from the page. There are no setters, so values only come in through
 * the fields, and an absent key leaves its field at 0 or null.
 */
package com.dorratec.changeshopkeeper.model;

import java.util.List;

/**
 * js给java传递的分享json: type picks the platform (see User.showShare)
 */

public class Js2JavaShareJson {

    private int type;
    private String title;
    private String url;
    private String description;
    private String icon;
    private List<String> images;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImages() {
        return images;
    }
}
