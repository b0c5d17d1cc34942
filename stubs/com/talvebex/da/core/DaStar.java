/*
 * Stand-in for the com.talvebex.da ad SDK, which no package registry serves: init succeeds and no
 * ad is ever shown.
 */
package com.talvebex.da.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvebex.da.DaKpInter;
import com.talvebex.da.DataListener;

public class DaStar {
    private static final DaStar INSTANCE = new DaStar();

    public static DaStar get() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String channel, DataListener listener) {
        listener.success();
    }

    /** The splash ad: with none to show, goes straight on to the next screen. */
    public void getDaKp(Activity activity, Class<?> next) {
        if (next != null) {
            activity.startActivity(new Intent(activity, next));
        }
        activity.finish();
    }

    public DaKpInter getDaKpBean() {
        return null;
    }

    /** The banner ad: shows none. */
    public void getDaBlsAd(Activity activity, String sizeKey, int height, String containerKey, String container) {
    }
}
