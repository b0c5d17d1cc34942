package com.dalletec.changeappicon.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Objects;

public class ShortCutUtilsImprove {
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String TAG = "ShortCutUtilsImprove";

    /**
     * 按系统版本选择创建桌面快捷方式的方式。
     *
     * @param context    上下文
     * @param intent     快捷方式的启动意图
     * @param name       快捷方式名称
     * @param shouldRepeat  是否允许重复创建（未使用）
     * @param icon       要展示的图标 bitmap 类型
     */
    public static void addShortcutBySelect(Context context,Intent intent,String name,boolean shouldRepeat,Bitmap icon) {
        // 桌面快捷方式
        Log.d(TAG, "addShortcutBySelect: " + Build.VERSION.RELEASE);
        Log.d(TAG, "addShortcutBySelect: " + Build.VERSION.SDK_INT);
        // API 25 and below use the legacy install broadcast. 26 and up use pinning through
        // ShortcutManager, since requestPinShortcut exists only from API 26.
        boolean requested = true;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1){
            Log.d(TAG, "addShortcutBySelect: 26以下");
            ShortCutUtilsImprove.addShortcut(context,intent,name,shouldRepeat,icon);
        }else{
            Log.d(TAG, "addShortcutBySelect: 26以上");
            requested = ShortCutUtilsImprove.pinShortCut(context,intent,name,shouldRepeat,icon);
        }
        // Shown once either path returns, whatever the launcher then does with a request; a
        // launcher that can't pin gets no request, and the user is told so.
        Toast.makeText(context,requested ? "成功创建" : "启动器不支持固定快捷方式", Toast.LENGTH_SHORT).show();
    }

    /**
     * 通过广播创建快捷方式，用于 API 25 及以下
     * @param context    上下文
     * @param intent     快捷方式的启动意图
     * @param name       快捷方式名称
     * @param shouldRepeat  是否允许重复创建（未使用，始终允许）
     * @param icon       要展示的图标 bitmap 类型
     */
    public static void addShortcut(Context context,Intent intent,String name,boolean shouldRepeat,Bitmap icon) {
        // The launcher reads the name, icon and target intent from these standard extras. With
        // "duplicate" set true, the same name can be added again.
        Intent addShortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
        // 允许重复创建
        addShortcutIntent.putExtra("duplicate", true);
        // 快捷方式的标题
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(addShortcutIntent);
    }


    /**
     * 设置一个固定 id 的动态快捷方式（API 25 及以上）
     *
     * @param context
     * @param intent
     * @param name
     * @param icon
     */
    private static void createShortCut(Context context, Intent intent, String name, boolean shouldRepeat, Bitmap icon) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        //需要 Api 为 25 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // setDynamicShortcuts replaces the whole dynamic list, so after each call only the
            // single "onlyId" shortcut remains.
            shortcutManager.setDynamicShortcuts(Arrays.asList(
                    new ShortcutInfo.Builder(context, "onlyId")
                            .setShortLabel(name)
                            .setLongLabel("江山留胜迹")
                            .setIcon(Icon.createWithBitmap(icon))
                            .setIntent(intent)
                            .build()
            ));
        }
    }

    /**
     * 请求启动器固定快捷方式，快捷方式 id 为名称
     * @param context
     * @param intent
     * @param name
     * @param icon
     * @return 启动器是否支持固定快捷方式（不支持时不创建）
     */

    public static boolean pinShortCut(Context context, Intent intent, String name, boolean shouldRepeat, Bitmap icon) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // Fails fast with a NullPointerException if the shortcut service is unavailable.
        Objects.requireNonNull(shortcutManager);
        boolean isSupportRequestPin = shortcutManager.isRequestPinShortcutSupported();
        Log.i("TAG", "启动器是否支持固定快捷方式: " + isSupportRequestPin);

        // If the launcher cannot pin, no shortcut is created and no error is raised; the result
        // says so.
        if (isSupportRequestPin) {
            // The name doubles as the shortcut id, so shortcuts with the same name share one id.
            ShortcutInfo info = new ShortcutInfo.Builder(context,  name)
                    .setIcon(Icon.createWithBitmap(icon))
                    .setShortLabel(name)
                    .setLongLabel(name)
                    .setIntent(intent)
                    .build();
            PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
            // A null callback means the app is not told whether the user confirmed the pin.
            shortcutManager.requestPinShortcut(info, null);
        }
        return isSupportRequestPin;
    }

}
