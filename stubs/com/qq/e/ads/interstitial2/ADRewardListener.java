/*
 * Stand-in for the com.qq.e ad SDK, which no package registry serves: it never has an ad.
 */
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
