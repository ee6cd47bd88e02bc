/*
 * Stand-in for Facebook's Audience Network SDK (com.facebook.ads), which no registry here serves: no
 * ad service is rebuilt. See AdNetwork for how its ads load.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An ad loads at once, as a plain placeholder, while the device is online, and fails with
 * AdError.NETWORK_ERROR while it is not.
 */
class AdNetwork {

    static void load(Context context, Ad ad, AdListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Answers before loadAd returns, unlike the SDK, which answers later.
        if (network != null && network.isConnected()) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, AdError.NETWORK_ERROR);
        }
    }

    /**
     * One solid shape with the word "Ad" ("Test Ad" in test mode).
     */
    static void paint(TextView view, int color, int height) {
        view.setText(AdSettings.isTestMode() ? "Test Ad" : "Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (height * view.getResources().getDisplayMetrics().density));
    }
}
