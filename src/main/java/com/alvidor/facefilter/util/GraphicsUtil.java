package com.alvidor.facefilter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GraphicsUtil {
    private static final String APP_FOLDER = "FaceFilter";

    /**
     * Returns null when the asset is missing or is not an image.
     */
    public static Drawable loadDrawableFromAssets(Context context, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            // The stream is closed once the drawable is built.
            return Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the image to share.png in the app's pictures folder, replacing the last one shared,
     * and returns the file's Uri; null when it could not be written.
     */
    public static Uri saveBitmapintoFolder(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share.png");
        return writePng(bitmap, file) ? Uri.fromFile(file) : null;
    }

    /**
     * Writes the image as name.png into the app's folder of the public pictures folder.
     */
    public static boolean saveImage(Bitmap bitmap, String name) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_FOLDER);
        // name is used as the file name as it stands. An existing file of that name is replaced.
        return writePng(bitmap, new File(folder, name + ".png"));
    }

    private static boolean writePng(Bitmap bitmap, File file) {
        // Creates the folder on first save. Its result can be ignored, since a missing folder
        // makes the open below throw, which returns false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so 100 changes nothing. A false from compress is passed on as a
            // failed write.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
