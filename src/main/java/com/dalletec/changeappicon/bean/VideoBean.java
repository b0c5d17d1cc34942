/*
 * Serializable holder for one video entry, passed whole through the "imagedata" intent extra;
 * SetVideoActivity streams view_video as the looping preview and downloads video as the wallpaper
 * file.
 */
package com.dalletec.changeappicon.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String img;
    private String name;
    private String video;
    private String view_video;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getView_video() {
        return view_video;
    }

    public void setView_video(String view_video) {
        this.view_video = view_video;
    }
}
