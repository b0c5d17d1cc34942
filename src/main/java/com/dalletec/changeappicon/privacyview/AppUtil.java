/*
 * Static helpers for this app's own package data and for one ad call. The two lookups query
 * PackageManager for the current package and fall back to null or 0 when it cannot be found, while
 * RandomChapin uses one shared Random to decide whether to load an interstitial ad, which then
 * shows itself from its own listener.
 */
package com.dalletec.changeappicon.privacyview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Random;

public class AppUtil {
    private static final String TAG = "AppUtil";
    private static final Random RANDOM = new Random();

    /**
     * 渠道名：清单中 application 的 UMENG_CHANNEL meta-data，读不到时为 null
     */
    public static String getMetaDataFromApp(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and getString gives
            // null when only this key is missing, so both cases end as null.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 当前应用的版本号
     */
    public static long getAppVersionCode(Context context) {
        try {
            // PackageInfoCompat reads the long version code on both old and new API levels.
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * 随机插屏：约三次中有一次拉取插屏广告，拉到即展示
     */
    public static void RandomChapin(final Activity activity) {
        // nextInt(3) yields 0, 1 or 2 and only a 0 goes on, so about one call in three loads an
        // ad.
        if (RANDOM.nextInt(3) != 0) {
            return;
        }
        // One-element array so the anonymous listener can reach the ad object that is created in
        // the same statement as the listener.
        final UnifiedInterstitialAD[] iad = new UnifiedInterstitialAD[1];
        iad[0] = new UnifiedInterstitialAD(activity, "YOUR_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                iad[0].showFullScreenAD(activity);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.d(TAG, "onNoAD: " + adError.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        });
        // Loading is asynchronous; the outcome arrives later through onADReceive or onNoAD.
        iad[0].loadFullScreenAD();
    }
}
