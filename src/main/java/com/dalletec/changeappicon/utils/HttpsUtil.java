/*
 * Fetches a URL's body as a string through one shared OkHttpClient. The call blocks the calling
 * thread, so it has to run off Android's main thread.
 */
package com.dalletec.changeappicon.utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpsUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 同步 GET，返回响应体；请求失败或状态码不是 2xx 时抛 IOException
     */
    public static String getBySync(String url) throws IOException {
        // try-with-resources closes the response even when the status check throws, which returns
        // the connection to the client's pool.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }
}
