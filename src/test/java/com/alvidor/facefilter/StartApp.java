package com.alvidor.facefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's start, run by name (see the README), kept out of the test run by its name: chooses the
 * photo given as -Dphoto and the sticker set given as -Dsticker, starts the photo screen and writes
 * a PNG of its whole window under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Copied as is, not re-encoded. Files.copy fails if myImage already exists.
        Files.copy(Paths.get(System.getProperty("photo")),
                RuntimeEnvironment.getApplication().getFileStreamPath("myImage").toPath());
        // The photo is already in place, hence null. mask4 is used when -Dsticker is not given.
        AppFixture.choose(null, AppFixture.sticker(System.getProperty("sticker", "mask4")));
        View window = AppFixture.startPhotoScreen().getWindow().getDecorView();

        // The window's laid-out size.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
