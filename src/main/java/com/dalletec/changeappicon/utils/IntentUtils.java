/*
 * Starts activities by explicit class, with or without a Bundle of extras, and builds a launch
 * Intent for another installed package. The two start methods go through a singleton created on
 * first use, while the package lookup is static and needs no instance.
 */
package com.dalletec.changeappicon.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转类(明显跳转)
 */
public class IntentUtils {

    private static IntentUtils instance;

    //单例
    public static IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    //私有化构造方法
    private IntentUtils() {
    }


    /**
     * 界面跳转（无参）
     */
    public void intent(Context context, Class<?> toActivity) {
        context.startActivity(new Intent(context, toActivity));
    }

    /**
     * 界面跳转（有参）
     */
    public void Intent(Context context, Class<?> toActivity, Bundle bundle) {
        Intent intent = new Intent(context, toActivity);
        // A null bundle just leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

    }

    /**
     * 根据应用包名获取应用启动Intent
     */
    public static Intent getIntent(Context context, String packageName){
        Intent intent = null;
        // The TV (leanback) launch intent is tried first; catching NoSuchMethodError lets
        // platforms that lack this method fall through to the normal lookup.
        try {
            intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
        } catch (NoSuchMethodError e) {

        }
        // Falls back to the ordinary launcher intent; the result stays null when the package has
        // neither.
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (intent != null){
            // NEW_TASK lets the intent be started from a non-Activity context, which Android
            // otherwise refuses.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }


}
