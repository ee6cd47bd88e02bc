/*
 * Stand-in for Google's Mobile Vision face API (com.google.android.gms.vision), which no registry
 * here serves. FaceDetector works from the pixels with one plain rule; see there.
 */
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A face box (top-left position and size) and, when asked for, its landmarks at fixed fractions of
 * the box, in frame coordinates.
 */
public class Face {
    private PointF position;
    private float width;
    private float height;
    private List<Landmark> landmarks = new ArrayList<>();

    Face(float left, float top, float width, float height, boolean withLandmarks) {
        this.position = new PointF(left, top);
        this.width = width;
        this.height = height;
        if (withLandmarks) {
            addLandmark(Landmark.LEFT_EYE, 0.3f, 0.4f);
            addLandmark(Landmark.RIGHT_EYE, 0.7f, 0.4f);
            addLandmark(Landmark.NOSE_BASE, 0.5f, 0.6f);
            addLandmark(Landmark.LEFT_MOUTH, 0.35f, 0.75f);
            addLandmark(Landmark.RIGHT_MOUTH, 0.65f, 0.75f);
            addLandmark(Landmark.BOTTOM_MOUTH, 0.5f, 0.82f);
        }
    }

    private void addLandmark(int type, float fractionX, float fractionY) {
        landmarks.add(new Landmark(new PointF(position.x + width * fractionX, position.y + height * fractionY), type));
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }
}
