/*
 * Robolectric tests for SMUtility's ad helpers on a freshly started photo screen, whose ads_layout
 * each test reuses. The com.facebook.ads classes report a load at once while a network is active
 * and an error otherwise, so each result can be asserted right after its call: banner in place,
 * layout hidden on failure, native ads, interstitials followed by an activity start or fragment
 * transaction.
 */
package com.sm.tracking;

import static com.alvidor.facefilter.AppFixture.choose;
import static com.alvidor.facefilter.AppFixture.photo;
import static com.alvidor.facefilter.AppFixture.sticker;
import static com.alvidor.facefilter.AppFixture.startPhotoScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvidor.facefilter.R;
import com.alvidor.facefilter.ui.imagedisplay.ImageDisplayActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.lib.trackapp.AdsPriority;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMUtilityTest {
    private ImageDisplayActivity activity;
    private LinearLayout adsLayout;

    @Before
    public void startPhotoScreenWithItsBanner() throws Exception {
        choose(photo(true), sticker("mask4"));
        activity = startPhotoScreen();
        adsLayout = activity.findViewById(R.id.ads_layout);
    }

    @Test
    public void photoScreenShowsTheBanner() {
        assertEquals(View.VISIBLE, adsLayout.getVisibility());
        assertEquals(1, adsLayout.getChildCount());
        assertTrue(adsLayout.getChildAt(0) instanceof AdView);
    }

    @Test
    public void failedLoadHidesTheLayout() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AdNetwork.load takes its onError path, and the test expects
        // SMUtility to react by hiding the whole layout.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SMUtility.setFBAdMBannerAds(adsLayout, AdsPriority.FB_ADS, false);

        assertEquals(View.GONE, adsLayout.getVisibility());
    }

    @Test
    public void nativeAdsFillTheirLayout() {
        SMUtility.setFBNativeAdMBannerAds(adsLayout, AdsPriority.FB_ADS, new NativeAdViewAttributes(), true);
        // ads_layout already holds the banner, so a count of one means the native ad replaces the
        // layout's content rather than adding to it; the same holds for showFbNativeAd, whose 300
        // becomes the child's layout width.
        assertEquals(1, adsLayout.getChildCount());

        SMUtility.showFbNativeAd(adsLayout, new NativeAdViewAttributes(), 300);
        assertEquals(1, adsLayout.getChildCount());
        assertEquals(300, adsLayout.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void interstitialThenStartsTheActivityAndFinishes() {
        Intent next = new Intent(activity, ImageDisplayActivity.class);

        // InterstitialAd.show dismisses at once, so the follow-up runs within this call: the same
        // Intent is started and the activity finishes.
        SMUtility.showInterstitialActivity(activity, next, AdsPriority.FB_ADS, true, false);

        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialThenShowsTheFragmentInItsContainer() {
        Fragment fragment = new ShownFragment();

        SMUtility.showInterstitialAdFragment(activity, fragment, activity.getSupportFragmentManager(), R.id.ads_layout, AdsPriority.FB_ADS, true, false);
        // Fragment commits are queued, so without this the fragment would have no view yet and the
        // back stack would still be empty.
        activity.getSupportFragmentManager().executePendingTransactions();

        assertSame(adsLayout, fragment.getView().getParent());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void startProjectActivityStartsFromTheApplication() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        SMUtility.startProjectActivity(intent);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertSame(intent, started);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // helper is expected to add it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Public and static so the fragment manager can recreate it; its plain view lets the test
     * check where the fragment was attached.
     */
    public static class ShownFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }
}
