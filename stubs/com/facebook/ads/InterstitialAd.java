/*
 * Stand-in for Facebook's Audience Network SDK (com.facebook.ads), which no registry here serves: no
 * ad service is rebuilt. See AdNetwork for how its ads load.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Closes as soon as it is shown.
 */
public class InterstitialAd implements Ad {
    private Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdNetwork.load(context, this, listener);
    }

    public void show() {
        // The SDK shows a full-screen ad here.
        listener.onInterstitialDismissed(this);
    }
}
