package com.alvidor.facefilter.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toolbar;

import com.alvidor.facefilter.R;

public class AppUtil {

    /**
     * Makes the layout's toolbar the activity's action bar, so the options menu shows on it.
     */
    public static void addToolbar(Activity activity) {
        // Uses the platform Toolbar and setActionBar, so the layout must hold an
        // android.widget.Toolbar.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setActionBar(toolbar);
    }

    public static void shareImage(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type says PNG, so the uri should name a PNG file.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
