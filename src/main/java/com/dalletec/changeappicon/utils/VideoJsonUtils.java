package com.dalletec.changeappicon.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalletec.changeappicon.bean.JVideoBean;
import com.dalletec.changeappicon.bean.VideoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoJsonUtils {
    private static Handler myHandler;
    private static VideoJsonUtils videoJsonUtils;
    private List<VideoBean> listData = null;

    /**
     * One shared instance. Each call replaces the static handler, so results go to the handler
     * passed most recently.
     */
    public static VideoJsonUtils newInstance(Handler handler) {
        myHandler = handler;
        if (videoJsonUtils == null) {
            videoJsonUtils = new VideoJsonUtils();
        }
        return videoJsonUtils;
    }

    String url = "";

    public void getImageFoldByUrl(int skip, String url) {
        // Any skip except 20 asks for a batch of 20 starting at skip, for example 40 gives
        // limit=20&skip=40. Only 20 uses the url argument.
        if (skip!= 20) {
            this.url = "https://service.videowp.adesk.com/v1/aibizhi/videowp?limit=20&skip="+skip+"&adult=false&first=0&order=hot";
        } else {
            this.url = url;
        }
        // Each request keeps its own address and list, so a later call on this shared instance
        // can't change them while this one is running.
        final String requestUrl = this.url;
        final List<VideoBean> listData = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String stringJson = HttpsUtil.getBySync(requestUrl);
                    Log.d("stringJson", "run: " + stringJson);
                    JVideoBean jVideoBean = JSON.parseObject(stringJson, JVideoBean.class);
                    // Copies only img, name, video and view_video into each VideoBean.
                    for (int i=0; i < jVideoBean.getRes().getVideowp().size(); i++) {
                        VideoBean videoBean = new VideoBean();
                        videoBean.setImg(jVideoBean.getRes().getVideowp().get(i).getImg());
                        videoBean.setName(jVideoBean.getRes().getVideowp().get(i).getName());
                        videoBean.setVideo(jVideoBean.getRes().getVideowp().get(i).getVideo());
                        videoBean.setView_video(jVideoBean.getRes().getVideowp().get(i).getView_video());
                        listData.add(videoBean);
                    }
                    // The handler receives the List<VideoBean> in msg.obj, with what left at 0.
                    Message msg = new Message();
                    msg.obj = listData;
                    myHandler.sendMessage(msg);
                } catch (IOException | RuntimeException e) {
                    // A failed request or a body that isn't the batch: a message with no list.
                    e.printStackTrace();
                    myHandler.sendEmptyMessage(0);
                }
            }

        }).start();//从网络获取数据是个耗时操作，要放到子线程里

    }
}
