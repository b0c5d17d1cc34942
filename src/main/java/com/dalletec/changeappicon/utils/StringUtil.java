/*
 * String helpers: a null-or-empty check, and two extractors that take an https link out of raw
 * text, ending it at a quote-comma-quote sequence or at a single quote, then strip backslashes.
 */
package com.dalletec.changeappicon.utils;

import android.util.Log;

public class StringUtil {
    /**
     * 判断字符串是否为空
     */
    public static boolean isNullOrEmpty(String string) {
        return null == string || 0 == string.length();
    }

    // 截取从 "https" 开始到 "\",\"" 之前的链接，并去掉反斜杠
    public static String getLink(String link){
        // If link holds no "https", indexOf returns -1 and substring throws; the same happens at
        // the next line when no terminator follows.
        String getAddress_start=link.substring(link.indexOf("https"));
        String getAddress_end=getAddress_start.substring(0,getAddress_start.indexOf("\",\""));
        String getAddress=getAddress_end.replace("\\", "");
        Log.i("imagebean",getAddress_start);
        Log.i("imagebean",getAddress_end);
        Log.i("imagebean",getAddress);
        return getAddress;
    }
    // 截取从 "https" 开始到单引号之前的链接，并去掉反斜杠
    public static String getListImage(String link){
        String getAddress_start=link.substring(link.indexOf("https"));
        String getAddress_end=getAddress_start.substring(0,getAddress_start.indexOf("'"));
        return getAddress_end.replace("\\", "");
    }
}
