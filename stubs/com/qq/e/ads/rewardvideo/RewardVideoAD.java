/*
 * Stand-in for the com.qq.e ad SDK, which no package registry serves: it never has an ad.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.util.VideoAdValidity;

public class RewardVideoAD {
    public VideoAdValidity checkValidity() {
        return VideoAdValidity.NONE_CACHE;
    }

    public void showAD(Activity activity) {
    }
}
