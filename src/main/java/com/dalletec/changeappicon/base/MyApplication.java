/*
 * Runs process-wide setup. onCreate pre-initialises Umeng with the channel read through AppUtil.
 * On Android P and later, it gives WebView its own data directory in every process but the main
 * one. config, called separately with a Context, starts the GDT ad SDK and walks the app's
 * declared activities, looking for ones whose manifest meta-data has id, content and action keys.
 */
package com.dalletec.changeappicon.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import com.dalletec.changeappicon.privacyview.AppUtil;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        String channel = AppUtil.getMetaDataFromApp(this);

        // Only preInit is called in this class; no full Umeng init happens here.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // From Android P a WebView data directory can't be shared between processes; the main
            // process, named after the package, keeps the default, and others add their name as
            // suffix, e.g. com.dalletec.changeappicon:remote.
            if(!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static void config(Context context) {
        try {
            GDTADManager.getInstance().initWith(context, "YOUR_GDT_APP_ID");
            GlobalSetting.setChannel(1);
            GlobalSetting.setEnableMediationTool(true);
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            // activities is null when the manifest declares none, which the loop must not touch.
            if (packageInfo.activities != null){
                for (ActivityInfo activityInfo : packageInfo.activities) {
                    if (activityInfo.metaData == null) {
                        continue;
                    }
                    Bundle bundle = activityInfo.metaData;
                    // An activity is skipped unless its meta-data has all three keys and its class
                    // can be loaded.
                    if (!bundle.containsKey("id") || !bundle.containsKey("content") || !bundle.containsKey("action")){
                        continue;
                    }
                    Log.e("gdt",activityInfo.name);
                    try{
                        // Loading the class also runs its static initialisers.
                        Class.forName(activityInfo.name);
                    }catch (ClassNotFoundException e) {
                        continue;
                    }

                    bundle.getString("id");
                    bundle.getString("content");
                    bundle.getString("action");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds this process by pid among running processes; returns null for a null context or when
     * no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
