/*
 * Stand-in for Google's Mobile Vision face API (com.google.android.gms.vision), which no registry
 * here serves. FaceDetector works from the pixels with one plain rule; see there.
 */
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

/**
 * Finds at most one face: the bounding box of the frame's skin-toned pixels. No skin-toned pixels,
 * no face.
 */
public class FaceDetector {
    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;

    private int landmarkType;

    private FaceDetector(int landmarkType) {
        this.landmarkType = landmarkType;
    }

    public SparseArray<Face> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Skin pixels anywhere join one box, so two faces come out as one face spanning both; the
        // API finds each face.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (isSkin(pixels[y * width + x])) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        SparseArray<Face> faces = new SparseArray<>();
        if (right >= 0) {
            faces.put(0, new Face(left, top, right - left + 1, bottom - top + 1, landmarkType == ALL_LANDMARKS));
        }
        return faces;
    }

    /**
     * The common RGB rule for skin under daylight: reddish, not grey, not too dark.
     */
    private static boolean isSkin(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return r > 95 && g > 40 && b > 20 && r > g && r > b
                && r - Math.min(g, b) > 15 && r - g > 15;
    }

    public static class Builder {
        private int landmarkType = NO_LANDMARKS;

        public Builder(Context context) {
        }

        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(landmarkType);
        }
    }
}
