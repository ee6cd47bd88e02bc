/*
 * Keeps the application instance in a static field from onCreate on, so static lib code can reach
 * a context, and builds the Volley queue on its first request.
 */
package com.lib.trackapp;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: gives the lib its context and one Volley request queue for the whole app.
 */
public class SMLIBApplication extends Application {
    private static SMLIBApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance and getSMContext return null.
        instance = this;
    }

    public static SMLIBApplication getInstance() {
        return instance;
    }

    public static Context getSMContext() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
