/*
 * Asks the launcher to create a home-screen shortcut by broadcasting the INSTALL_SHORTCUT action
 * with name, icon and target-intent extras. The first overload points the shortcut back at the
 * calling activity, uses a drawable resource as the icon and never allows duplicates. The second
 * takes any target intent, a Bitmap icon and a duplicate flag from the caller. Both only send a
 * broadcast and get nothing back, so whether a shortcut appears depends on the receiving launcher.
 */
package com.dalletec.changeappicon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 桌面快捷方式工具类
 */
public class ShortCutUtils {
    /**
     * Launchers that take shortcut requests listen for this exact action string.
     */
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    public static void addShortcut(Activity activity,String name,int icon)
        {
            //添加快捷方式的Action
            Intent shortcut = new   Intent(ACTION_ADD_SHORTCUT);
            //快捷方式的名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
            // False asks the launcher not to add a second shortcut with the same name.
            shortcut.putExtra("duplicate", false);
            //快捷方式的图标
            Intent.ShortcutIconResource iconRes= Intent.ShortcutIconResource.fromContext(activity,icon);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

            Intent intent =new Intent(Intent.ACTION_MAIN);
            // Passes the name along, so the activity can read it when opened from the shortcut.
            intent.putExtra("name",name);
            // Explicit component: the shortcut opens this same activity class in this package.
            intent.setClassName(activity.getPackageName(),activity.getClass().getName());
            // CLEAR_TOP finishes any activities above an existing instance of the target instead
            // of stacking a new one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            //发送广播
            activity.sendBroadcast(shortcut);
    }

    /**
     * 向桌面添加快捷方式
     *
     * @param context
     *            :应用程序上下文
     * @param intent
     *            :快捷方式点击时触发的Activity
     * @param name
     *            :快捷方式的名字
     * @param duplicate
     *            :是否能重复添加
     * @param iconBitmap
     *            :快捷方式的图标(Bitmap格式)
     */
    public static void addShortcut(Context context, Intent intent, String name,
                                   boolean duplicate, Bitmap iconBitmap) {
        // 设置快捷方式Action
        Intent it = new Intent(ACTION_ADD_SHORTCUT);
        // 是否允许重复创建
        it.putExtra("duplicate", duplicate);
        // 快捷方式名字
        it.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // 快捷方式图标
        it.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
        // 快捷方式的Action
        it.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        // 发送广播，添加快捷方式
        context.sendBroadcast(it);
    }
}
