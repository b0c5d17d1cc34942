/*
 * Serializable holder for one picture entry: a title, an image URL, a URL to jump to and a date,
 * all kept as plain strings with getters and setters and no checks, so any of them may be null.
 */
package com.dalletec.changeappicon.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String title;
    private String imgUrl;
    private String jumpUrl;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
