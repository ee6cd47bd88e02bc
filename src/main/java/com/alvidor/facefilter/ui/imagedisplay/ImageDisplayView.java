package com.alvidor.facefilter.ui.imagedisplay;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * What ImageDisplayPresenter asks of the photo screen.
 */
public interface ImageDisplayView {

    void setImage(Bitmap bitmap);

    void showProgress();

    void dismissDialog();

    /**
     * Called after setImage, with the unfiltered entry first.
     */
    void setAdaptor(ArrayList<ImageDisplayModel> listFilter);
}
