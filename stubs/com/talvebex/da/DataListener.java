/*
 * Stand-in for the com.talvebex.da ad SDK, which no package registry serves: init succeeds and no
 * ad is ever shown.
 */
package com.talvebex.da;

public interface DataListener {
    void success();
}
