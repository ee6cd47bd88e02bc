package com.alvidor.facefilter.ui.imagedisplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.SparseArray;

import com.alvidor.facefilter.ui.camera.detector.FaceData;
import com.alvidor.facefilter.ui.camera.detector.FaceGraphic;
import com.alvidor.facefilter.ui.camera.detector.GraphicOverlay;
import com.alvidor.facefilter.ui.sticker.StickerModel;
import com.alvidor.facefilter.util.AppConstants;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;

/**
 * Finds the faces in the photo, draws the chosen stickers on them and applies the colour filters.
 */
public class ImageDisplayPresenter {
    private Context context;
    private ImageDisplayView view;
    private FaceDetector detector;

    /**
     * init must run before processImage, since detector stays null until then.
     */
    public ImageDisplayPresenter(Context context, ImageDisplayView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Builds the face detector. Landmarks are asked for, since every sticker is placed from them.
     */
    public void init() {
        detector = new FaceDetector.Builder(context)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .build();
    }

    /**
     * Draws the model's stickers over each face onto a copy of the photo, so the decoded photo
     * stays as it was. The copy is shown first, and only then is the filter list handed on, since
     * setAdaptor captures the shown image.
     */
    public void processImage(GraphicOverlay overlay, Bitmap bitmap, StickerModel model) {
        view.showProgress();
        // Mutable ARGB_8888, since a Canvas can only draw onto a mutable bitmap.
        Bitmap stickered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(stickered);
        // Detection runs on the untouched photo, so stickers drawn on earlier faces cannot hide a
        // face or add one.
        SparseArray<Face> faces = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
        // With zero faces, the shown copy equals the photo pixel for pixel.
        for (int i = 0; i < faces.size(); i++) {
            // false: a still photo, not a camera frame.
            FaceGraphic faceGraphic = new FaceGraphic(overlay, context, AppConstants.facing, model, false);
            faceGraphic.update(new FaceData(faces.valueAt(i)));
            faceGraphic.draw(canvas);
        }
        view.setImage(stickered);
        view.setAdaptor(getFilters());
    }

    /**
     * The unfiltered original comes first, so a tap on it goes back to the stickered image.
     */
    private ArrayList<ImageDisplayModel> getFilters() {
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so red, green and blue come out equal.
        grey.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setScale(1f, 0.89f, 0.7f, 1f);
        // preConcat applies grey first, then scales it by 1, 0.89 and 0.7. A grey of 200 becomes
        // about (200, 178, 140).
        sepia.preConcat(grey);
        // Each colour becomes 255 minus itself and alpha is kept. For example, (229, 57, 53)
        // becomes (26, 198, 202).
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});

        ArrayList<ImageDisplayModel> list = new ArrayList<>();
        // The identity matrix draws colours unchanged.
        list.add(new ImageDisplayModel("Original", new ColorMatrix()));
        list.add(new ImageDisplayModel("Grey", grey));
        list.add(new ImageDisplayModel("Sepia", sepia));
        list.add(new ImageDisplayModel("Invert", invert));
        return list;
    }

    /**
     * Draws the bitmap through the filter into a new bitmap and shows it. The given bitmap is not
     * changed.
     */
    public void applyFilter(Bitmap bitmap, ColorMatrix filter) {
        // Always starts from the bitmap passed in, so filters stack only if the caller passes an
        // already filtered image.
        Bitmap filtered = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        new Canvas(filtered).drawBitmap(bitmap, 0, 0, paint);
        view.setImage(filtered);
    }
}
