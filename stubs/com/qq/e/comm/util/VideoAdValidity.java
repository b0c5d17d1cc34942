/*
 * Stand-in for the com.qq.e ad SDK, which no package registry serves: it never has an ad.
 */
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID("valid"), OVERDUE("overdue"), SHOWED("showed"), NONE_CACHE("none cache");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
