/*
 * Stand-in for Facebook's Audience Network SDK (com.facebook.ads), which no registry here serves: no
 * ad service is rebuilt. See AdNetwork for how its ads load.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A banner: the placeholder at the size's height.
 */
public class AdView extends TextView implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // Ignores placementId, which the SDK loads ads by.
        AdNetwork.paint(this, 0xFF3949AB, adSize.height);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdNetwork.load(getContext(), this, listener);
    }
}
