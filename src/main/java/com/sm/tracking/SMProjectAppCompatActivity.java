package com.sm.tracking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lib.trackapp.LibEntry;

/**
 * Base of the app's activities: hands each created activity to the lib.
 */
public class SMProjectAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so the activity is created before the lib sees it.
        LibEntry.onActivityCreated(this);
    }
}
