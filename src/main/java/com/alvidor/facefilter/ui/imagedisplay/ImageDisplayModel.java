package com.alvidor.facefilter.ui.imagedisplay;

import android.graphics.ColorMatrix;

/**
 * One entry of the filter strip: the name shown for it and the colour matrix it draws the image
 * through.
 */
public class ImageDisplayModel {
    private String name;
    private ColorMatrix imageFilter;

    /**
     * The matrix is kept as given, so changing it afterwards changes what this entry draws.
     */
    public ImageDisplayModel(String name, ColorMatrix imageFilter) {
        this.name = name;
        this.imageFilter = imageFilter;
    }

    public String getName() {
        return name;
    }

    public ColorMatrix getImageFilter() {
        return imageFilter;
    }
}
