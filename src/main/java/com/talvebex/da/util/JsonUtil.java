/*
 * Puts one value into a JSONObject and swallows JSONException, so callers need no try block.
 */
package com.talvebex.da.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * 写入一个键值；值不能写入时（如 NaN）忽略
     */
    public static void set(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // ignore
        }
    }
}
