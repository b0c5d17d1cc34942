/*
 * Stand-in for the com.qq.e ad SDK, which no package registry serves: it never has an ad.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
