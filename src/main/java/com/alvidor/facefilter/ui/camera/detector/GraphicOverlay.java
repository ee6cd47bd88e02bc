package com.alvidor.facefilter.ui.camera.detector;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view over the photo that face graphics belong to.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A drawing over one face. Detector coordinates are those of the frame, and a still photo is
     * drawn onto a bitmap of the frame's own size, so they map to the drawing unchanged.
     */
    public static abstract class Graphic {
        private GraphicOverlay mOverlay;

        public Graphic(GraphicOverlay overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Identity, because detector and drawing coordinates match. Any scaling added here also
         * moves every translated point.
         */
        public float scaleX(float horizontal) {
            return horizontal;
        }

        public float scaleY(float vertical) {
            return vertical;
        }

        /**
         * Goes through scaleX, so translation stays in step with any scaling.
         */
        public float translateX(float x) {
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        /**
         * Redraws the whole overlay, not just this graphic. postInvalidate may be called off the
         * UI thread.
         */
        public void postInvalidate() {
            mOverlay.postInvalidate();
        }
    }
}
