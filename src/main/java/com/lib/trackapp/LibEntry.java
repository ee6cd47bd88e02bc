/*
 * Funnels the app's calls into the lib: each created activity goes to the UpdateAppReminder
 * singleton, debug text goes to the log under the tag LibEntry, and activity starts go through the
 * given context.
 */
package com.lib.trackapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Where the app hands its activities to the lib.
 */
public class LibEntry {
    private static final String TAG = "LibEntry";

    public static void onActivityCreated(Activity activity) {
        UpdateAppReminder.getInstanse().getUpdateAppReminder(activity);
    }

    public static void printVaule(Context context, String value, int type) {
        Log.d(TAG, value);
    }

    public static void startOwnActivity(Intent intent, Context context) {
        context.startActivity(intent);
    }
}
