/*
 * Stand-in for Facebook's Audience Network SDK (com.facebook.ads), which no registry here serves: no
 * ad service is rebuilt. See AdNetwork for how its ads load.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private Context context;
    private AdListener listener;

    /**
     * Ignores placementId, unlike the SDK.
     */
    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdNetwork.load(context, this, listener);
    }
}
