/*
 * Stand-in for the com.qq.e ad SDK, which no package registry serves: it never has an ad.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        // Reports no ad at once, unlike the SDK, which requests one over the network.
        listener.onNoAD(new AdError(5004, "no ad"));
    }

    public boolean isValid() {
        return false;
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public int getAdPatternType() {
        return 0;
    }

    public String getECPMLevel() {
        return null;
    }

    public void close() {
    }

    public void destroy() {
    }
}
