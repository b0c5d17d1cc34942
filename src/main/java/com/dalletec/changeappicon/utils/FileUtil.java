/*
 * Lists the asset files in one folder whose names end with a given suffix, sorted by name and
 * prefixed with the folder path.
 */
package com.dalletec.changeappicon.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtil {

    /**
     * assets 下某个目录里以 endWith 结尾的图片路径，如 "pt/1.png"；目录不存在时为空列表
     */
    public static List<String> getAssetPicPath(Context context, String path, String endWith) {
        List<String> list = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(path);
            // The sort compares characters, not numbers, so "10.png" comes before "2.png".
            Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith(endWith)) {
                    list.add(path + "/" + name);
                }
            }
        } catch (IOException e) {
            // Only list() throws IOException here, so on failure the method returns an empty list.
            e.printStackTrace();
        }
        return list;
    }
}
