/*
 * Fetches one numbered listing page with OkHttp, parses its HTML with Jsoup, and hands the Handler
 * a list of ImageBean holding each cover image URL and link URL. newInstance stores its Handler in
 * a static field on every call but returns one shared instance, so the Handler passed last
 * receives all results, including those of requests already in flight. The request runs on
 * OkHttp's thread and the parsing on a new thread. Both outcomes arrive as messages with what 0:
 * failure has a null obj, success carries the list, so receivers must tell them apart by obj.
 */
package com.dalletec.changeappicon.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalletec.changeappicon.bean.ImageBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupUtils {
    private List<ImageBean> listData = null;
    /**
     * Replaced by a new client on every page request.
     */
    private OkHttpClient mHttpClient;
    private static JsoupUtils jsoupUtils;
    /**
     * Static and shared, so one Handler at a time gets every result.
     */
    private static Handler myHandler;
    String first_url = "https://papers.co/page/";
    String url = "";
    String cookie = null;

    public static JsoupUtils newInstance(Handler mHandler) {
        myHandler = mHandler;
        if (jsoupUtils == null) {
            jsoupUtils = new JsoupUtils();
        }
        return jsoupUtils;
    }

    public void getImageFoldByUrl(int i) {
        // e.g. i = 3 appends 3/ to first_url. Each call builds a fresh client.
        url = first_url + i + "/";
        // Each request fills a list of its own, so a later page can't mix into this one.
        final List<ImageBean> listData = new ArrayList<ImageBean>();
        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    // Keyed by host and owned by this one client; since each request builds a new
                    // client, cookies never carry over between pages.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces the whole stored list for the host with the latest response's
                        // cookies.
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        Log.d("HeiLiaoTest", "123加载失败，Htmlunit" + cookies);
                        // Returns an empty list rather than null when the host has none stored.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the callbacks on an OkHttp worker thread; a failed request sends a message
        // with no list.
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Headers headers = response.headers();
                Log.i("jsoup++", String.valueOf(headers));
                // OkHttp matches header names without regard to case.
                List<String> cookies = headers.values("cookie");
                Log.i("jsoup++", String.valueOf(cookies));
                if (cookies.size() > 0) {
                    String session = cookies.get(0);
                    if (!StringUtil.isNullOrEmpty(session)) {
                        // Keeps the text before the first ';', e.g. "a=b; Path=/" becomes "a=b"; a
                        // value with no ';' gives -1 and leaves cookie unchanged.
                        int ts = session.indexOf(";");
                        if (ts < session.length() && ts >= 0) {
                            cookie = session.substring(0, ts);
                        }
                    }
                }
                // string() reads the whole body and closes it, so it must finish here, on the
                // callback thread, before the HTML is handed off.
                String html = response.body().string();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //html转dom结构
                        Document doc = Jsoup.parse(html);
                        //在dom树中寻找到数据入口根结点
                        Element body = doc.body();
                        //逐层选取图片列表所在元素
                        Elements container = body.select("div.container");
                        // Each select narrows the previous matches; if any level matches nothing,
                        // lis is empty and the Handler gets an empty list.
                        Elements postcontainer = container.select("div.postcontainer");
                        Elements postimagesbox = postcontainer.select("div.postimagesbox");
                        Elements postul = postimagesbox.select("div.postimages ul.postul");
                        Log.d("HeiLiaoTest", "123加载失败，Htmlunit" + postul);
                        Elements lis = postul.select("li");
                        for (int i = 0; i < lis.size(); i++) {
                            //通过选择器进行选取画集图片封面URL
                            Elements img = lis.get(i).select("div.post div.thumbs a img");
                            // attr on Elements takes the first match that has the attribute, or ""
                            // if none, so an item without an image still yields a bean.
                            String src = img.attr("src");

                            //通过选择器获取画集连接URL
                            Elements ahref = lis.get(i).select("div.post div.thumbs a");
                            String href = ahref.attr("href");

                            Log.i("imagebean", src);
                            Log.i("imagebean", href);

                            //将获取URL存到ImageBean里面，再放入listData集合
                            ImageBean imagebean = new ImageBean();
                            imagebean.setTitle("");
                            // Cover URL is stored without the "_360_360" part, as replace() strips
                            // it.
                            imagebean.setImgUrl(replace(src));
                            imagebean.setJumpUrl(href);
                            imagebean.setDate("");
                            listData.add(imagebean);
                        }

                        // what stays at its default 0, the same as the failure message.
                        Message message = new Message();
                        message.obj = listData;
                        myHandler.sendMessage(message);//将listData集合存到Message，通过Handler发送出去
                    }
                }).start();

            }
        });
    }

    //字符串替换
    public static String replace(String str) {
        // Removes every occurrence, e.g. "a_360_360.jpg" becomes "a.jpg"; a string without it
        // comes back unchanged.
        return str.replace("_360_360", "");
    }
}
