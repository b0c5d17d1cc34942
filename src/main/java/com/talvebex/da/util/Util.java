/*
 * Static helpers. setParamData fills a JSONObject with the Android ID, build fields and the
 * package name, and sets iccid, imsi and imei to empty strings when a telephony service exists.
 * checks asks for READ_PHONE_STATE when it is not granted, and requestPermissions calls
 * Activity.requestPermissions by reflection. hideSoftInput closes the keyboard for the focused
 * view, and getCode and getLimit return fixed numbers.
 */
package com.talvebex.da.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class Util {

    private static int code = 105;

    public static int getCode() { return code;}

    /**
     * Every exception is swallowed, so a failure leaves params holding only the keys set before
     * it; the build fields and the package name have their own try blocks, so a failure there
     * doesn't skip later keys.
     */
    public static void setParamData(Context context, JSONObject params) {
        try {
            JsonUtil.set(params, "auid", getAndroidId(context));
            try {
                JsonUtil.set(params, "board", android.os.Build.BOARD);
                JsonUtil.set(params, "brand", android.os.Build.BRAND);
                JsonUtil.set(params, "device", android.os.Build.DEVICE);
                JsonUtil.set(params, "api", android.os.Build.VERSION.SDK_INT);
                JsonUtil.set(params, "model", android.os.Build.MODEL);
            } catch (Exception e) {
            }

            try {
                JsonUtil.set(params, "pgname", context.getPackageName());
            } catch (Exception e) {
            }
            PackageManager pm = context.getPackageManager();
            TelephonyManager phone = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (phone != null) {
                JsonUtil.set(params, "iccid", "");
                JsonUtil.set(params, "imsi", "");
                JsonUtil.set(params, "imei", "");
            }


        } catch (Exception e){
        }
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // Gives an empty string on any failure instead of throwing.
            return "";
        }
    }

    /**
     * 隐藏软键盘
     * @param mTargetActivity
     */
    public static final void hideSoftInput(Activity mTargetActivity) {
        InputMethodManager mInputMethodManager = (InputMethodManager) mTargetActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mTargetActivity.getCurrentFocus();
        // No focused view means no window token, so nothing is hidden.
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    public static void checks(Context context){
        try {
            PackageManager pm = context.getPackageManager();
            // Checking by package name tests this app's own grant with any Context, but the
            // request below needs an Activity.
            if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(context, Manifest.permission.READ_PHONE_STATE);
            }
        }catch (Exception e){
            // do nothing
        }
    }

    public static void requestPermissions(Context ctx, String ...permissions){
        try {
            // A non-Activity context throws ClassCastException here, and before API 23 getMethod
            // throws NoSuchMethodException; both are caught, so nothing is requested. On success
            // the answer reaches the activity's onRequestPermissionsResult with request code 2.
            Activity activity = (Activity) ctx;
            Method method = activity.getClass().getMethod("requestPermissions", String[].class, int.class);
            if(method != null){
                method.invoke(activity, permissions, 2);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public static int getLimit() { return 182;}

}
