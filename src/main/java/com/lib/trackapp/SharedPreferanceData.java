/*
 * Opens the lib's private preferences file under one fixed name and reads or writes string values
 * in it. getPreferences is package-private, so other lib classes use the same file.
 */
package com.lib.trackapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lib's own preferences file.
 */
public class SharedPreferanceData {
    private static final String PREFERENCE_NAME = "SMLIBPreference";

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringFromSharedpreference(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putStringInSharedPreferance(Context context, String key, String value) {
        // apply saves in the background, but a read right after it already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
