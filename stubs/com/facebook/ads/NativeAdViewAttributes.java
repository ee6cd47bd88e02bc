/*
 * Stand-in for Facebook's Audience Network SDK (com.facebook.ads), which no registry here serves: no
 * ad service is rebuilt. See AdNetwork for how its ads load.
 */
package com.facebook.ads;

public class NativeAdViewAttributes {
    private final int backgroundColor = 0xFF00897B;

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
