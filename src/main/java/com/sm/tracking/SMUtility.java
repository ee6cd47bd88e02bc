/*
 * Static entry points that forward each call unchanged to AdsHandler, so apps start activities and
 * show ads through this class. There is no state and no logic here; priority handling, loading
 * checks and display all happen in AdsHandler.
 */
package com.sm.tracking;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdViewAttributes;
import com.lib.trackapp.AdsHandler;
import com.lib.trackapp.AdsPriority;

public class SMUtility {

    public static void startProjectActivity(Intent intent) {
        AdsHandler.startProjectActivity(intent);
    }

    /**
     * Fragment variant of the interstitial call; every argument, including addToBackStack and
     * isCloseApp, is passed through as given.
     */
    public static void showInterstitialAdFragment(Activity context, Fragment fragment, FragmentManager fragmentManager, int containerViewId, AdsPriority priority, boolean addToBackStack, boolean isCloseApp) {
        AdsHandler.showInterstitialAd(context, fragment, fragmentManager, containerViewId, priority, addToBackStack, isCloseApp);
    }

    public static void showInterstitialActivity(Activity context, Intent intent, AdsPriority priority, boolean isFinishActivity, boolean isCloseApp) {
        AdsHandler.showInterstitialAd(context, intent, priority, isFinishActivity, isCloseApp);
    }

    public static void setFBNativeAdMBannerAds(final LinearLayout llAds, final AdsPriority priority, final NativeAdViewAttributes fbNativeAdStyle,boolean isTestAd) {
        AdsHandler.setFBNativeAdMBannerAdsIfLoaded(llAds,priority,fbNativeAdStyle,isTestAd);
    }

    public static void setFBAdMBannerAds(final LinearLayout llAds, final AdsPriority priority,  boolean isTestAd) {
        AdsHandler.setFBAdMBannerAdsIfLoaded(llAds,priority,isTestAd);
    }


    /**
     * Forwards to the medium-rectangle native ad method, with width passed unchanged.
     */
    public static void showFbNativeAd(LinearLayout llAds, NativeAdViewAttributes nativeAdStyle, int width) {
        AdsHandler.showFbNativeAdAdMobMediumRect(llAds,nativeAdStyle,width);
    }
}
