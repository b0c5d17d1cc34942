/*
 * Fields are named after the JSON keys res and videowp so a reflective parser can fill them; a
 * missing key leaves the field null, so check both before use.
 */
package com.dalletec.changeappicon.bean;

import java.util.List;

/**
 * 视频接口返回的 JSON：{"res": {"videowp": [{img, name, video, view_video}, ...]}}
 */
public class JVideoBean {
    private Res res;

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    public static class Res {
        private List<VideoBean> videowp;

        public List<VideoBean> getVideowp() {
            return videowp;
        }

        public void setVideowp(List<VideoBean> videowp) {
            this.videowp = videowp;
        }
    }
}
