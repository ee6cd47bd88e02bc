/*
 * Copies what FaceGraphic needs out of one detector Face. The constructor reads the box from the
 * Face's position, width and height, then walks its landmark list once and files each of six known
 * landmark types into its own field. Nothing changes after construction, and the getters only hand
 * the stored values back.
 */
package com.alvidor.facefilter.ui.camera.detector;

import android.graphics.PointF;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

/**
 * One detected face as FaceGraphic reads it: the box (top-left position and size) and the
 * landmarks, in detector coordinates. A landmark the detector did not report stays null.
 */
public class FaceData {
    private PointF mPosition;
    private float mWidth;
    private float mHeight;
    private PointF mLeftEyePosition;
    private PointF mRightEyePosition;
    private PointF mNoseBasePosition;
    private PointF mMouthLeftPosition;
    private PointF mMouthRightPosition;
    private PointF mMouthBottomPosition;

    public FaceData(Face face) {
        // The field holds whatever object getPosition returns, with no copy made here.
        mPosition = face.getPosition();
        mWidth = face.getWidth();
        mHeight = face.getHeight();
        // A landmark type outside the six cases matches no branch and is dropped; if a type
        // appears twice, the later position overwrites the earlier one.
        for (Landmark landmark : face.getLandmarks()) {
            switch (landmark.getType()) {
                case Landmark.LEFT_EYE:
                    mLeftEyePosition = landmark.getPosition();
                    break;
                case Landmark.RIGHT_EYE:
                    mRightEyePosition = landmark.getPosition();
                    break;
                case Landmark.NOSE_BASE:
                    mNoseBasePosition = landmark.getPosition();
                    break;
                case Landmark.LEFT_MOUTH:
                    mMouthLeftPosition = landmark.getPosition();
                    break;
                case Landmark.RIGHT_MOUTH:
                    mMouthRightPosition = landmark.getPosition();
                    break;
                case Landmark.BOTTOM_MOUTH:
                    mMouthBottomPosition = landmark.getPosition();
                    break;
            }
        }
    }

    /**
     * Returns the stored PointF itself, so a caller that changes its x or y changes this FaceData
     * as well.
     */
    public PointF getPosition() {
        return mPosition;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public PointF getLeftEyePosition() {
        return mLeftEyePosition;
    }

    public PointF getRightEyePosition() {
        return mRightEyePosition;
    }

    public PointF getNoseBasePosition() {
        return mNoseBasePosition;
    }

    public PointF getMouthLeftPosition() {
        return mMouthLeftPosition;
    }

    public PointF getMouthRightPosition() {
        return mMouthRightPosition;
    }

    public PointF getMouthBottomPosition() {
        return mMouthBottomPosition;
    }
}
