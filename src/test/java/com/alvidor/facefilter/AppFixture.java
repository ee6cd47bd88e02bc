/*
 * Sets up the inputs that ImageDisplayActivity reads and reads back the image it shows. choose
 * writes the photo file and the sticker preference; startPhotoScreen points the update URL at a
 * local server and builds the activity through Robolectric's full setup; shownImage takes the
 * bitmap out of the display ImageView. The update server starts once per JVM and is reused by
 * every later call. Tests call choose before startPhotoScreen.
 */
package com.alvidor.facefilter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alvidor.facefilter.ui.imagedisplay.ImageDisplayActivity;
import com.alvidor.facefilter.ui.sticker.StickerModel;
import com.alvidor.facefilter.util.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lib.trackapp.UpdateAppReminder;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;

import updateserver.UpdateServer;

/**
 * What a user does before the photo screen, and the local update server that every started screen
 * asks.
 */
public class AppFixture {
    /**
     * The exact face colour, so a test can check that a pixel was left uncovered.
     */
    public static final int SKIN = Color.rgb(224, 172, 140);
    private static HttpServer updateServer;

    public static void useLocalUpdateServer() throws IOException {
        if (updateServer == null) {
            // Port 0 lets the system pick a free port; the URL below reads the real port back.
            updateServer = UpdateServer.start(0, Paths.get(UpdateServer.DATA_FILE));
        }
        // Set on every call, not only the first, so the URL holds for each screen that is started.
        UpdateAppReminder.updateUrl = "http://127.0.0.1:" + updateServer.getAddress().getPort() + "/apps/appupdate";
    }

    /**
     * A dark 300x300 photo; with a face, a skin-toned box from (100, 90) to (199, 209).
     */
    public static Bitmap photo(boolean withFace) {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 30, 30));
        // withFace is part of the loop condition, so with false no pixel is painted; rows 90 to
        // 209 and columns 100 to 199 give a 100x120 box.
        for (int y = 90; withFace && y < 210; y++) {
            for (int x = 100; x < 200; x++) {
                photo.setPixel(x, y, SKIN);
            }
        }
        return photo;
    }

    /**
     * The named sticker set of AppConstants.jsonImageUrl, as the Gson JSON of StickerModel.
     */
    public static String sticker(String name) {
        // Every entry needs a "name" member, or getAsString is called on null and throws a
        // NullPointerException.
        for (JsonElement entry : JsonParser.parseString(AppConstants.jsonImageUrl).getAsJsonArray()) {
            if (entry.getAsJsonObject().get("name").getAsString().equals(name)) {
                Gson gson = new Gson();
                // Round-tripping through StickerModel drops the JSON members it has no field for,
                // such as name, and Gson's default output omits the null parts.
                return gson.toJson(gson.fromJson(entry, StickerModel.class));
            }
        }
        throw new IllegalArgumentException("no sticker set " + name);
    }

    /**
     * Stores the two inputs of the photo screen: the photo as "myImage" (none when null) and the
     * sticker set under "StickerModel".
     */
    public static void choose(Bitmap photo, String stickerJson) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        if (photo != null) {
            try (OutputStream out = context.openFileOutput("myImage", Context.MODE_PRIVATE)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // commit rather than apply, so the value is on disk before the activity is built.
        context.getSharedPreferences("STICKERFILE", Context.MODE_PRIVATE).edit()
                .putString("StickerModel", stickerJson).commit();
    }

    public static ImageDisplayActivity startPhotoScreen() throws IOException {
        useLocalUpdateServer();
        return Robolectric.buildActivity(ImageDisplayActivity.class).setup().get();
    }

    public static Bitmap shownImage(Activity activity) {
        ImageView imageView = activity.findViewById(R.id.displayImage);
        // null when the ImageView has no drawable; a drawable other than a BitmapDrawable throws a
        // ClassCastException.
        return imageView.getDrawable() == null ? null : ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }
}
