/*
 * Robolectric tests of the photo screen. Each test chooses inputs, starts the screen, and checks
 * pixels of the shown image against the solid colours of the sticker assets. Together they cover
 * sticker placement, a face low in the photo, a photo without a face, the ear taking the mask's
 * place, an empty sticker set, the filter strip, share, save, and the menu before any image is
 * shown. Share and save are checked by decoding the file that was written and comparing it pixel
 * for pixel with the shown bitmap.
 */
package com.alvidor.facefilter.ui.imagedisplay;

import static com.alvidor.facefilter.AppFixture.choose;
import static com.alvidor.facefilter.AppFixture.SKIN;
import static com.alvidor.facefilter.AppFixture.photo;
import static com.alvidor.facefilter.AppFixture.shownImage;
import static com.alvidor.facefilter.AppFixture.sticker;
import static com.alvidor.facefilter.AppFixture.startPhotoScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import com.alvidor.facefilter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageDisplayActivityTest {
    /**
     * Solid colours of the sticker assets; the assertions compare whole ARGB ints, so the pixels
     * tested lie well inside each sticker.
     */
    private static final int CAP = Color.rgb(229, 57, 53);
    private static final int MUSTACHE = Color.rgb(33, 33, 33);
    private static final int MASK = Color.rgb(67, 160, 71);
    private static final int EAR = Color.rgb(142, 36, 170);

    @Test
    public void stickersStandOnTheFace() throws Exception {
        choose(photo(true), sticker("mask4"));
        ImageDisplayActivity activity = startPhotoScreen();

        Bitmap shown = shownImage(activity);
        // The face box is (100, 90) 100x120: its nose base is at x 150, y 162.
        assertEquals(CAP, shown.getPixel(150, 50));
        // 8 px below the nose base at y 162, so the point lies inside the mustache.
        assertEquals(MUSTACHE, shown.getPixel(150, 170));
        // (110, 120) is inside the face box but outside every sticker, so it must still be skin.
        assertEquals(SKIN, shown.getPixel(110, 120));
        // The progress circle must be hidden again once processing ends.
        assertEquals(View.GONE, ((ProgressBar) activity.findViewById(R.id.progress_circular)).getVisibility());
    }

    @Test
    public void maskBatKeepsItsPlaceOnALowFace() throws Exception {
        // The face of photo(true) 300 px lower: the box is (100, 390) 100x120, the nose base at y 462.
        Bitmap photo = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        // Draws the 300x300 face photo 300 px down; the top half keeps the new bitmap's zero,
        // transparent pixels.
        new Canvas(photo).drawBitmap(photo(true), 0, 300, null);
        choose(photo, sticker("mask15"));

        Bitmap shown = shownImage(startPhotoScreen());
        // One box tall, centred a fifth of the box above the nose: y 378 to 498.
        assertEquals(MASK, shown.getPixel(150, 380));
        // The nose at y 462 minus a fifth of 120 (24) gives a centre at 438, and 120 tall gives
        // 378 to 498; 380 and 495 lie inside that span, and 505 lies below it, still inside the
        // face box.
        assertEquals(MASK, shown.getPixel(150, 495));
        assertEquals(SKIN, shown.getPixel(150, 505));
    }

    @Test
    public void photoWithoutFaceShowsUnchanged() throws Exception {
        Bitmap photo = photo(false);
        choose(photo, sticker("mask4"));

        // sameAs compares size, config and every pixel, so nothing may be drawn and no filter may
        // be applied.
        assertTrue(photo.sameAs(shownImage(startPhotoScreen())));
    }

    @Test
    public void earTakesTheMasksPlace() throws Exception {
        choose(photo(true), "{\"mask\":\"mask/mask7/mask.png\",\"ear\":\"mask/mask12/ear.png\"}");

        Bitmap shown = shownImage(startPhotoScreen());
        assertEquals(EAR, shown.getPixel(150, 150));
        // No MASK pixel anywhere shows the mask was not drawn at all, rather than only being
        // covered at one spot.
        assertEquals(0, count(shown, MASK));
    }

    @Test
    public void noStickerSetDrawsNothing() throws Exception {
        Bitmap photo = photo(true);
        choose(photo, "");

        // With no sticker parts, the shown image must match the photo pixel for pixel.
        assertTrue(photo.sameAs(shownImage(startPhotoScreen())));
    }

    @Test
    public void filterStripAppliesOneFilterAtATime() throws Exception {
        choose(photo(true), sticker("mask4"));
        ImageDisplayActivity activity = startPhotoScreen();
        Bitmap stickered = shownImage(activity);
        // Depends on the view nesting under filterRecylerView: the group of rows sits two first
        // children deep, and its children follow the order of getFilters.
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.filterRecylerView)).getChildAt(0)).getChildAt(0);
        // Index 1 is Grey because getFilters puts Original first.
        assertEquals("Grey", ((TextView) items.getChildAt(1)).getText().toString());

        items.getChildAt(1).performClick();
        Bitmap grey = shownImage(activity);
        // Samples every 10th column of row 150 across background, face and stickers; a grey pixel
        // has equal red, green and blue.
        for (int x = 0; x < 300; x += 10) {
            int pixel = grey.getPixel(x, 150);
            assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        }

        // Invert after grey starts again from the stickered image, so the colours come back.
        items.getChildAt(3).performClick();
        int inverted = shownImage(activity).getPixel(150, 50);
        // Invert maps each channel c to 255 - c, so the cap's (229, 57, 53) becomes (26, 198,
        // 202); inverting the grey image would give equal channels instead.
        assertEquals(Color.rgb(255 - 229, 255 - 57, 255 - 53), inverted);
        // The stickered bitmap read before filtering is unchanged, since applyFilter draws into a
        // new bitmap.
        assertEquals(CAP, stickered.getPixel(150, 50));
        // Share must send the filtered image now on screen.
        assertTrue(shownImage(activity).sameAs(share(activity)));
    }

    @Test
    public void shareSendsTheShownImage() throws Exception {
        choose(photo(true), sticker("mask4"));
        ImageDisplayActivity activity = startPhotoScreen();

        assertTrue(shownImage(activity).sameAs(share(activity)));
    }

    @Test
    public void saveWritesTheShownImage() throws Exception {
        choose(photo(true), sticker("mask4"));
        ImageDisplayActivity activity = startPhotoScreen();

        clickMenuItem(activity, R.id.savedItem);

        assertEquals("Save Succesfully", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaceFilter").listFiles();
        // Exactly one file, named as digits followed by .png.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        assertTrue(shownImage(activity).sameAs(BitmapFactory.decodeFile(saved[0].getPath())));
    }

    @Test
    public void menuAsksForAnImageBeforeOneIsShown() throws Exception {
        choose(null, sticker("mask4"));
        ImageDisplayActivity activity = startPhotoScreen();

        clickMenuItem(activity, R.id.shareImage);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        // No chooser may start while no image is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Clears the recorded toasts, so the next assertion can only see one from Save.
        ShadowToast.reset();
        clickMenuItem(activity, R.id.savedItem);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps Share and returns the image that the started chooser's stream names.
     */
    private static Bitmap share(ImageDisplayActivity activity) {
        clickMenuItem(activity, R.id.shareImage);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A file Uri, so its path is decoded straight from disk.
        return BitmapFactory.decodeFile(stream.getPath());
    }

    private static void clickMenuItem(ImageDisplayActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item handles the id, so a missing menu
        // item fails the test here.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
    }

    /**
     * Counts the pixels exactly equal to color across the whole bitmap.
     */
    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }
}
