/*
 * Each frame, the angle is interpolated and a Camera writes an X-axis rotation plus a vertical
 * offset into the frame's matrix. initialize must run first, because it creates the Camera and
 * takes the centre from the AutoTextView's size.
 */
package com.daltalix.fhrinstruments.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a line of AutoTextView about its horizontal centre line from start to end degrees. A line
 * turning in also slides from the far edge; turnUp chooses the direction of that slide.
 */
class FlipAnimation extends Animation {
    private final AutoTextView view;
    private final float fromDegrees;
    private final float toDegrees;
    private final boolean turnIn;
    private final boolean turnUp;
    private float centerX;
    private float centerY;
    private Camera camera;

    FlipAnimation(AutoTextView view, float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
        this.view = view;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.turnIn = turnIn;
        this.turnUp = turnUp;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        centerX = view.getWidth() / 2f;
        centerY = view.getHeight() / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // From 0 to 90 at time 0.5, this gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // Turning in, the offset falls from centerY to 0; turning out, it grows from 0 to
        // -centerY. With centerY 20 at time 0.25, turning in gives 15, or -15 when turnUp is
        // false.
        float shift = turnIn ? centerY * (1f - interpolatedTime) : -centerY * interpolatedTime;
        camera.translate(0, turnUp ? shift : -shift, 0);
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting before and after the camera matrix makes the turn pivot on the centre instead
        // of the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
