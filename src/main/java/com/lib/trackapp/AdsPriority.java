package com.lib.trackapp;

/**
 * The ad network an ad call asks first.
 */
public enum AdsPriority {
    /**
     * The only value, so every ad call asks Audience Network.
     */
    FB_ADS
}
