/*
 * Draws sticker images (hat, glasses, mustache, mask or ears, nose, beard, hair, bat mask) over
 * one detected face on an overlay canvas. The constructor loads a drawable from assets once for
 * each part the sticker model names. update stores the newest face landmarks and requests a
 * redraw. draw reads that snapshot, maps the landmarks and face box into view space with the
 * inherited translate and scale helpers, then passes each loaded drawable to a helper that sets
 * its bounds around the face box or nose base. Parts with no drawable are skipped, and later parts
 * paint over earlier ones.
 */
package com.alvidor.facefilter.ui.camera.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.alvidor.facefilter.ui.sticker.StickerModel;
import com.alvidor.facefilter.util.GraphicsUtil;

public class FaceGraphic extends GraphicOverlay.Graphic {
    private static final String TAG = "FaceGraphic";

    private static final float DOT_RADIUS = 3.0f;
    private static final float TEXT_OFFSET_Y = -30.0f;

    /**
     * Written by update and read once at the start of draw; volatile makes the newest assignment
     * visible to the drawing thread, and the local copy keeps one frame on one FaceData.
     */
    private volatile FaceData mFaceData;

    /**
     * Each eye keeps its own physics state, advanced once per drawn frame in draw using that eye's
     * point and the iris radii derived from eye distance.
     */
    private EyePhysics mLeftPhysics = new EyePhysics();
    private EyePhysics mRightPhysics = new EyePhysics();

    private boolean mIsFrontFacing;
    private Context mContext;

    private Drawable headDrawable;
    private Drawable eyeDrawable;
    private Drawable mustacheDrawable;

    private Drawable maskDrawable;
    private Drawable noseDrawable;
    private Drawable beardDrawable;
    private Drawable hairDrawable;
    private Drawable maskBatDrawable;
    private Bitmap updatedBitmap;
    private Bitmap mainBitmap;

    /**
     * Hat height as a share of the face box height: a box 240 tall gives a hat 200 tall.
     */
    final float HAT_FACE_HEIGHT_RATIO = ( 5.0f / 6.0f);
    private StickerModel model;
    private boolean isCamera;
    /**
     * With a null model nothing is loaded, so draw positions no stickers; isCamera only changes
     * how wide and tall the glasses are drawn.
     */
    public FaceGraphic(GraphicOverlay overlay, final Context context ,boolean mIsFrontFacing,StickerModel stickerModel,boolean isCamera) {

        super(overlay);
        this.isCamera = isCamera;
        this.mIsFrontFacing = mIsFrontFacing;
        mContext = context;
        model=stickerModel;

        if (model != null) {
            if (model.getCap() != null){
                headDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getCap());
            }
            if (model.getGlasses()!= null){
                eyeDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getGlasses());
            }

            if (model.getMustache()!= null){
                mustacheDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getMustache());
            }

            if (model.getMask()!= null){
                maskDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getMask());
            }

            // Ears share the mask slot and are drawn over the face box.
            if ( model.getEar() != null){
                // Loaded after the mask, so when both are set the ear asset replaces the mask
                // asset.
                maskDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getEar());
            }

            if (model.getNose()!= null){
                noseDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getNose());
            }

            if (model.getBeard()!= null){
                beardDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getBeard());
            }

            if (model.getHair()!= null){
                hairDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getHair());
            }

            if (model.getMaskbat()!= null){
                maskBatDrawable = GraphicsUtil.loadDrawableFromAssets(mContext,model.getMaskbat());
            }

        }

    }

    /**
     * Replaces the face snapshot, then postInvalidate schedules a redraw in which draw reads it.
     */
    public void update(FaceData faceData) {
        mFaceData = faceData;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // One read of the volatile field, so every landmark below comes from the same snapshot
        // even if update runs during drawing.
        FaceData faceData = mFaceData;
        System.out.println("come here for an Activity" + eyeDrawable );
        if (faceData == null) {
            return;
        }

        PointF position = faceData.getPosition();
        PointF leftEyePosition = faceData.getLeftEyePosition();
        PointF rightEyePosition = faceData.getRightEyePosition();
        PointF noseBasePosition = faceData.getNoseBasePosition();
        PointF mouthLeftPosition = faceData.getMouthLeftPosition();
        PointF mouthBottomPosition = faceData.getMouthBottomPosition();
        PointF mouthRightPosition = faceData.getMouthRightPosition();

        // A frame is drawn only when all seven landmarks are present; if any one is missing,
        // nothing is drawn and the eye physics is not advanced.
        if (position == null || leftEyePosition == null ||
                rightEyePosition == null || noseBasePosition == null || mouthLeftPosition == null ||
                mouthBottomPosition == null || mouthRightPosition == null) {
            return;
        }

        // The face position and size are moved into view space here; the hat and hair helpers use
        // facePoint.y as their vertical anchor, and every helper sizes from boxWidth and
        // boxHeight.
        PointF facePoint = new PointF(translateX(position.x), translateY(position.y));
        float boxWidth = scaleX(faceData.getWidth());
        float boxHeight = scaleY(faceData.getHeight());
        PointF leftEyePoint = new PointF(translateX(leftEyePosition.x),
                translateY(leftEyePosition.y));
        PointF rightEyePoint = new PointF(translateX(rightEyePosition.x),
                translateY(rightEyePosition.y));

        PointF noseBasePoint = new PointF(translateX(noseBasePosition.x),
                translateY(noseBasePosition.y));

        // Get face dimensions.

        float eyeDistance = (float) Math.sqrt((rightEyePoint.x - leftEyePoint.x) * (rightEyePoint.x - leftEyePoint.x)
                + (rightEyePoint.y - leftEyePoint.y) * (rightEyePoint.y - leftEyePoint.y));
        // Iris radii scale with the on-screen eye distance: eyes 100 px apart give a maximum of 45
        // and a minimum of 22.5.
        float irisRadiusMax = eyeDistance * 0.45f;
        float irisRadiusMin = eyeDistance * 0.225f;

        // Update bounce physics.
        mLeftPhysics.nextIrisPosition(leftEyePoint, irisRadiusMax, irisRadiusMin);
        mRightPhysics.nextIrisPosition(rightEyePoint, irisRadiusMax, irisRadiusMin);
        // Face box centre: position plus half the size, then translated. For a position of (100,
        // 50) and a size of 200 by 240, that is (200, 170) before translation.
        float rectLeft = translateX(faceData.getPosition().x + (faceData.getWidth() / 2.0f));
        float rectTop = translateY(faceData.getPosition().y + (faceData.getHeight() / 2.0f));

        // Get size of rect to draw.
        float halfWidth = scaleX(faceData.getWidth() / 2);
        float halfHeight = scaleY(faceData.getHeight() / 2);



        // Draw rectangle.
        int left = (int)(rectLeft - halfWidth);
        int right = (int)(rectLeft + halfWidth);
        int top = (int)(rectTop - halfHeight);
        int bottom = (int)(rectTop + halfHeight);
        // Glasses are drawn first, so any sticker drawn afterwards paints over them where they
        // overlap.
        if(eyeDrawable != null){

            drawEyeRectangle(canvas, leftEyePoint, rightEyePoint, boxWidth, boxHeight);
        }
        // Hat
        if (headDrawable != null) {
            drawHatRectangle(canvas, facePoint, boxWidth, boxHeight, noseBasePoint);
        }

        // Mustache
        if (mustacheDrawable != null) {
            drawMustacheRectangle(canvas, noseBasePoint, boxWidth, boxHeight);
        }
        if (maskDrawable != null) {

            // The mask or ear fills the face box with its top raised by a fixed 70 px that is not
            // scaled, so a box 240 tall gives a drawable 310 tall.
            maskDrawable.setBounds(left,
                    top- 70,
                    right,
                    bottom);

            maskDrawable.draw(canvas);
        }

        // Nose
        if (noseDrawable != null) {
            drawNose(canvas, noseBasePoint, boxWidth, boxHeight);
        }
        // Beard
        if (beardDrawable != null) {
            drawBeard(canvas, noseBasePoint, boxWidth, boxHeight);
        }
        if (hairDrawable != null) {
            drawHairRectangle(canvas, facePoint, boxWidth, boxHeight, noseBasePoint);
        }
        // The bat mask is drawn last, so it sits above every other sticker.
        if (maskBatDrawable != null){
            drawMaskBatRectangle(canvas, noseBasePoint, boxWidth, boxHeight);
        }
    }

    /**
     * Gives the bat mask the same width and height as the face box, centred horizontally on the
     * nose base.
     */
    private void drawMaskBatRectangle(Canvas canvas, PointF noseBasePoint, float boxWidth, float boxHeight) {
        // The sticker is centred a fifth of the box height above the nose base, wherever the face
        // sits: a box 240 tall centres it 48 px above the nose.
        float maskBatRectY = noseBasePoint.y - boxHeight * 0.2f;
        float maskBatRectX = noseBasePoint.x;
        // Evaluated left to right as (boxWidth * 1) / 2 in float, so there is no integer division.
        float maskBatRectLeft = maskBatRectX - boxWidth * 1 / 2;
        float maskBatRectTop = maskBatRectY - boxHeight *  1 / 2;

        float maskBatRectRight = noseBasePoint.x + boxWidth * 1 / 2;
        float maskBatRectBottom = maskBatRectY + boxHeight * 1 / 2;

        int left = (int)maskBatRectLeft;
        int right = (int)maskBatRectRight;
        int top = (int)maskBatRectTop;
        int bottom = (int)maskBatRectBottom;

        maskBatDrawable.setBounds(left, top, right, bottom);
        maskBatDrawable.draw(canvas);
    }

    /**
     * Hair is the face box width and 0.7692308 of its height, centred 5% of the box height below
     * facePoint.y. A box 260 tall gives hair 200 tall, centred 13 px lower.
     */
    private void drawHairRectangle(Canvas canvas, PointF facePoint, float boxWidth, float boxHeight, PointF noseBasePoint) {
        float offsetY = 0.05f;
        float hairRectY = facePoint.y + (offsetY * boxHeight);
        float hairRectX = noseBasePoint.x;
        float hairRectLeft = hairRectX - boxWidth * 1 / 2;
        float baseHairHeight = 0.7692308f;
        float hairRectTop = hairRectY - boxHeight * baseHairHeight / 2;

        float hairRectRight = noseBasePoint.x + boxWidth * 1 / 2;
        float hairRectBottom = hairRectY + boxHeight * baseHairHeight / 2;

        int left = (int)hairRectLeft;
        int right = (int)hairRectRight;
        int top = (int)hairRectTop;
        int bottom = (int)hairRectBottom;

        hairDrawable.setBounds(left, top, right, bottom);
        hairDrawable.draw(canvas);
    }

    /**
     * The glasses run from the left eye to the right eye plus a margin of boxWidth / eyeWidth on
     * each side. From the camera, a box 200 wide gives about 286 px per side and a height of ±25
     * px around the eyes; otherwise it gives 100 px and ±33 px. The top follows only the left eye
     * and the bottom only the right eye, so head tilt changes the height.
     */
    private void drawEyeRectangle(Canvas canvas, PointF leftPoint, PointF rightPoint,
                                  float boxWidth, float boxHeight) {

        float eyeWidth;
        float barHeight;
        if(isCamera){
            eyeWidth = 0.7f;
            barHeight = 0.125f;
        }else{
            eyeWidth = 2.0f;
            barHeight = (1.0f / 6.0f);
        }
        float leftIrisRectLeft = leftPoint.x - boxWidth / eyeWidth;
        float leftIrisRectTop = leftPoint.y - boxHeight * barHeight;

        float rightIrisRectRight = rightPoint.x + boxWidth / eyeWidth;
        float rightIrisRectBottom = rightPoint.y + boxHeight * barHeight;

        int left = (int)(leftIrisRectLeft );
        int top = (int)leftIrisRectTop;
        int right = (int)(rightIrisRectRight);

        int bottom = (int)rightIrisRectBottom;
        eyeDrawable.setBounds(left, top, right, bottom);
        eyeDrawable.draw(canvas);


    }

    /**
     * Hat is 1.1 face box widths wide and 5/6 of the box height tall, centred on the nose x. Its
     * centre is 0.002 of the box height below facePoint.y, then a fixed 40 px up. A box of 200 by
     * 240 gives a 220 by 200 hat centred about 39.5 px above facePoint.y.
     */
    private void drawHatRectangle(Canvas canvas, PointF facePoint, float boxWidth, float boxHeight, PointF noseBasePoint) {
        float offsetY = 0.002f;
        float offsetHeight = 40.0f;
        float hatRectY = facePoint.y + (offsetY * boxHeight) - offsetHeight;
        float hatRectX = noseBasePoint.x;
        float hatRectLeft = hatRectX - boxWidth * 1.1f / 2;
        float hatRectTop = hatRectY - boxHeight * HAT_FACE_HEIGHT_RATIO / 2;

        float hatRectRight = noseBasePoint.x + boxWidth * 1.1f / 2;
        float hatRectBottom = hatRectY + boxHeight * HAT_FACE_HEIGHT_RATIO / 2;

        int left = (int)hatRectLeft;
        int right = (int)hatRectRight;
        int top = (int)hatRectTop;
        int bottom = (int)hatRectBottom;

        headDrawable.setBounds(left, top, right, bottom);
        headDrawable.draw(canvas);
    }



    /**
     * Mustache is as wide as the face box and 0.2 of its height, centred below the nose base by a
     * third of that height. A box 240 tall gives a mustache 48 tall, centred 16 px below the nose.
     */
    private void drawMustacheRectangle(Canvas canvas, PointF noseBasePoint, float boxWidth, float boxHeight) {
        float barHeight = 0.2f;
        float mustacheRectY = noseBasePoint.y + boxHeight * barHeight / 3;
        float mustacheRectX = noseBasePoint.x ;
        float mustacheRectLeft = mustacheRectX - boxWidth * 1 / 2;
        float mustacheRectTop = mustacheRectY - boxHeight * barHeight / 2;

        float mustacheRectRight = noseBasePoint.x + boxWidth * 1 / 2;
        float mustacheRectBottom = mustacheRectY + boxHeight * barHeight / 2;

        int left = (int)mustacheRectLeft;
        int right = (int)mustacheRectRight;
        int top = (int)mustacheRectTop;
        int bottom = (int)mustacheRectBottom;

        mustacheDrawable.setBounds(left, top, right, bottom);
        mustacheDrawable.draw(canvas);
    }

    /**
     * Nose is half the face box width and a third of its height, centred on the nose base: a box
     * of 200 by 240 gives 100 by 80.
     */
    private void drawNose(Canvas canvas, PointF noseBasePoint, float boxWidth, float boxHeight) {

        float noseRectLeft = noseBasePoint.x - boxWidth * (0.5f) / 2;
        float noseRectTop = noseBasePoint.y - boxHeight * (0.33333334f) / 2;
        float noseRectRight = noseBasePoint.x + boxWidth * (0.5f) / 2;
        float noseRectBottom = noseBasePoint.y + boxHeight * (0.33333334f) / 2;

        int left = (int)noseRectLeft;
        int right = (int)noseRectRight;
        int top = (int)noseRectTop;
        int bottom = (int)noseRectBottom;

        noseDrawable.setBounds(left, top, right, bottom);
        noseDrawable.draw(canvas);
    }

    /**
     * Beard is 1.2 face box widths wide and one box height tall, centred 1/15 of the box height
     * below the nose base. A box of 200 by 240 gives a 240 by 240 beard centred 16 px below the
     * nose.
     */
    private void drawBeard(Canvas canvas, PointF noseBasePoint, float boxWidth, float boxHeight) {
        float offsetY = 0.06666667f;
        float beardRectY = noseBasePoint.y + (offsetY * boxHeight);
        float beardRectLeft = noseBasePoint.x - boxWidth * (1.2f) / 2;
        float beardRectTop = beardRectY - boxHeight * (1.0f) / 2;

        float beardRectRight = noseBasePoint.x + boxWidth * (1.2f) / 2;
        float beardRectBottom = beardRectY + boxHeight * (1.0f) / 2;

        // The int casts truncate toward zero, so bounds that run off the top or left edge move up
        // to one pixel toward the origin.
        int left = (int)beardRectLeft;
        int right = (int)beardRectRight;
        int top = (int)beardRectTop;
        int bottom = (int)beardRectBottom;

        beardDrawable.setBounds(left, top, right, bottom);
        beardDrawable.draw(canvas);
    }


}
