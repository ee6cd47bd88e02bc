/*
 * Loads Facebook Audience Network banner, native and interstitial ads and stores ad timestamps in
 * the lib's preferences. Each call builds a new ad object with a fixed placement id, attaches a
 * listener and starts loading, and every outcome arrives through that listener. Banners and native
 * ads end in showAd, which replaces the container's children and shows it, or the container is
 * hidden on error. An interstitial shows as soon as it loads, and the caller's next step waits
 * until the ad is dismissed or fails to load.
 */
package com.lib.trackapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * Loads and shows the ads, and keeps the lib's timestamps. Every ad comes from Facebook's Audience
 * Network, the one network in AdsPriority. A layout whose ad does not load is hidden.
 */
public class AdsHandler {
    /**
     * One placement id per ad kind, passed to each ad constructor.
     */
    private static final String BANNER_PLACEMENT_ID = "banner";
    private static final String NATIVE_PLACEMENT_ID = "native";
    private static final String INTERSTITIAL_PLACEMENT_ID = "interstitial";

    public static void startProjectActivity(Intent intent) {
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // LibEntry calls startActivity on the application context given here.
        LibEntry.startOwnActivity(intent, SMLIBApplication.getSMContext());
    }

    /**
     * Shows an interstitial, then starts the intent once it closes, or at once when none loaded.
     */
    public static void showInterstitialAd(final Activity context, final Intent intent, AdsPriority priority, final boolean isFinishActivity, final boolean isCloseApp) {
        // The Runnable carries the navigation, so both overloads share one ad flow; it runs after
        // the ad is dismissed or after a load error.
        showInterstitial(context, isCloseApp, new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
                if (isFinishActivity) {
                    context.finish();
                }
            }
        });
    }

    /**
     * Shows an interstitial, then shows the fragment in containerViewId once it closes, or at once
     * when none loaded.
     */
    public static void showInterstitialAd(final Activity context, final Fragment fragment, final FragmentManager fragmentManager, final int containerViewId, AdsPriority priority, final boolean addToBackStack, final boolean isCloseApp) {
        showInterstitial(context, isCloseApp, new Runnable() {
            @Override
            public void run() {
                // replace removes any fragment already in containerViewId before adding this one;
                // with addToBackStack, Back undoes the replace.
                FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerViewId, fragment);
                if (addToBackStack) {
                    transaction.addToBackStack(null);
                }
                transaction.commit();
            }
        });
    }

    /**
     * Runs afterAd once the interstitial closes, or at once when none loaded, then closes the app
     * when isCloseApp.
     */
    private static void showInterstitial(final Activity context, final boolean isCloseApp, final Runnable afterAd) {
        final InterstitialAd interstitialAd = new InterstitialAd(context, INTERSTITIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shown the moment it loads, so a slow load holds back the user's navigation until
                // the ad appears and is closed.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                afterAdClosed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                afterAdClosed();
            }

            // Shared end of both outcomes; with isCloseApp, finishAffinity then finishes this
            // activity and those below it in its task that share its affinity.
            private void afterAdClosed() {
                afterAd.run();
                if (isCloseApp) {
                    context.finishAffinity();
                }
            }
        });
        // Loading is asynchronous, and nothing in the listener runs before a callback arrives.
        interstitialAd.loadAd();
    }

    public static void setFBNativeAdMBannerAdsIfLoaded(LinearLayout llAds, AdsPriority priority, NativeAdViewAttributes fbNativeAdStyle, boolean isTestAd) {
        // Test mode is a global SDK setting, so it also applies to every ad loaded after this
        // call.
        AdSettings.setTestMode(isTestAd);
        loadNativeAd(llAds, fbNativeAdStyle, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void setFBAdMBannerAdsIfLoaded(final LinearLayout llAds, AdsPriority priority, boolean isTestAd) {
        AdSettings.setTestMode(isTestAd);
        // Until the banner loads, the container keeps whatever visibility and content it already
        // had.
        final AdView adView = new AdView(llAds.getContext(), BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                showAd(llAds, adView, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The container is hidden but not emptied, so an ad shown earlier stays in it, out
                // of sight.
                llAds.setVisibility(View.GONE);
            }
        });
        adView.loadAd();
    }

    /**
     * Unlike setFBNativeAdMBannerAdsIfLoaded, this leaves test mode as it is and lets the caller
     * choose the ad's width.
     */
    public static void showFbNativeAdAdMobMediumRect(LinearLayout llAds, NativeAdViewAttributes nativeAdStyle, int width) {
        loadNativeAd(llAds, nativeAdStyle, width);
    }

    private static void loadNativeAd(final LinearLayout llAds, final NativeAdViewAttributes nativeAdStyle, final int width) {
        final NativeAd nativeAd = new NativeAd(llAds.getContext(), NATIVE_PLACEMENT_ID);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // render builds a view from the loaded ad in the given style; width becomes its
                // layout width and its height wraps the content.
                showAd(llAds, NativeAdView.render(llAds.getContext(), nativeAd, nativeAdStyle), width);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                llAds.setVisibility(View.GONE);
            }
        });
        nativeAd.loadAd();
    }

    private static void showAd(LinearLayout llAds, View adView, int width) {
        // Clearing first keeps a single ad in the container when a later load succeeds again.
        llAds.removeAllViews();
        llAds.addView(adView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        llAds.setVisibility(View.VISIBLE);
    }

    public static long getLastAdTime(Context context, String key, long defaultValue) {
        // A key that was never saved yields defaultValue.
        return SharedPreferanceData.getPreferences(context).getLong(key, defaultValue);
    }

    public static void saveLastAdTime(Context context, String key, long time) {
        // apply writes in the background, so the new value can be read at once but may not be on
        // disk yet.
        SharedPreferanceData.getPreferences(context).edit().putLong(key, time).apply();
    }

    /**
     * The app's version code, as the update server takes it.
     */
    public static String getAppVersion() {
        Context context = SMLIBApplication.getSMContext();
        try {
            // The version code as text, for example 12 becomes "12"; "0" is returned when the
            // package cannot be found.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
