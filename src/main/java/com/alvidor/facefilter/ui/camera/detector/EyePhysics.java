package com.alvidor.facefilter.ui.camera.detector;

import android.graphics.PointF;

/**
 * Moves one iris inside its eye from frame to frame: gravity pulls it down, friction slows it, and
 * it bounces back off the edge of the eye.
 */
public class EyePhysics {
    private static final float GRAVITY = 0.5f;
    private static final float FRICTION = 0.97f;
    private static final float BOUNCE = 0.8f;

    // The iris centre relative to the eye centre, and its speed, in pixels per frame.
    private PointF mOffset = new PointF();
    private PointF mVelocity = new PointF();

    /**
     * Advances one frame and returns the iris centre. The iris may move up to eyeRadius -
     * irisRadius from the eye centre.
     */
    public PointF nextIrisPosition(PointF eyePosition, float eyeRadius, float irisRadius) {
        // Clamped at zero so an iris wider than its eye is held at the eye centre instead of being
        // flipped by a negative radius.
        float limit = Math.max(eyeRadius - irisRadius, 0);
        // Gravity adds 0.5 px per frame to the downward speed before friction keeps 97% of both
        // components.
        mVelocity.set(mVelocity.x * FRICTION, (mVelocity.y + GRAVITY) * FRICTION);
        mOffset.offset(mVelocity.x, mVelocity.y);

        float distance = mOffset.length();
        // Since limit is never negative, a distance above it is never zero, so the divisions below
        // are safe from zero.
        if (distance > limit) {
            // Put the iris back on the edge and reflect its speed off the edge, losing some of it.
            float normalX = mOffset.x / distance;
            float normalY = mOffset.y / distance;
            mOffset.set(normalX * limit, normalY * limit);
            float along = mVelocity.x * normalX + mVelocity.y * normalY;
            // Subtracting 1.8 times the outward speed turns it inward at 80% of its size; an
            // outward 10 becomes an inward 8.
            mVelocity.offset(-(1 + BOUNCE) * along * normalX, -(1 + BOUNCE) * along * normalY);
        }
        return new PointF(eyePosition.x + mOffset.x, eyePosition.y + mOffset.y);
    }
}
