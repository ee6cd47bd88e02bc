/*
 * Robolectric tests of the update reminder dialog shown when the photo screen starts. One test
 * waits for a dialog built from the server's answer and checks its store link and dismissal. The
 * others first seed a cached config with setUpdatedAppConfig: one gets a dialog at once that opens
 * an installed app, and one, with a recent last time saved through AdsHandler, gets no dialog.
 */
package com.lib.trackapp;

import static com.alvidor.facefilter.AppFixture.choose;
import static com.alvidor.facefilter.AppFixture.photo;
import static com.alvidor.facefilter.AppFixture.sticker;
import static com.alvidor.facefilter.AppFixture.startPhotoScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppReminderTest {
    /**
     * Its newUrl is a package name, not a store link; the cached-config test expects the yes
     * button to launch that package and the dialog to have no message view.
     */
    private static final String INSTALLED_APP_CONFIG = "{\"newUrl\":\"com.alvidor.facefilter\",\"message\":\"Open it\"}";

    @Before
    public void choosePhoto() throws Exception {
        choose(photo(true), sticker("mask4"));
    }

    @Test
    public void firstStartShowsTheServersMessage() throws Exception {
        startPhotoScreen();
        // This dialog arrives after startPhotoScreen returns, so it is polled for, unlike the
        // cached case, where it is read at once.
        Dialog dialog = awaitDialog();

        assertEquals("A new version of this app is out. Update now?",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.yesbutton).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.alvidor.facefilter.v2", store.getDataString());
        dialog.findViewById(R.id.nobutton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cachedConfigOpensTheInstalledApp() throws Exception {
        UpdateAppReminder.setUpdatedAppConfig(INSTALLED_APP_CONFIG);
        startPhotoScreen();
        // The cached config is used at once, without the server.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(dialog.findViewById(R.id.message));

        dialog.findViewById(R.id.yesbutton).performClick();
        // Most recent first: the app, after the home screen.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals("com.alvidor.facefilter", opened.getComponent().getPackageName());
    }

    @Test
    public void startWithinTwelveHoursShowsNothing() throws Exception {
        UpdateAppReminder.setUpdatedAppConfig(INSTALLED_APP_CONFIG);
        // Saves the reminder's last time as eleven _1hourMill before now, which the test expects
        // to fall inside the twelve-hour gap, so even a cached config yields no dialog.
        AdsHandler.saveLastAdTime(RuntimeEnvironment.getApplication(), "getUpdateAppReminder",
                System.currentTimeMillis() - UpdateAppReminder._1hourMill * 11);

        startPhotoScreen();

        assertNull(ShadowDialog.getLatestDialog());
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // At most 200 rounds of 50 ms, which is the 10 s in the failure message; each round idles
        // the main looper so callbacks posted from other threads run and can show the dialog.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no update dialog within 10 s", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }
}
