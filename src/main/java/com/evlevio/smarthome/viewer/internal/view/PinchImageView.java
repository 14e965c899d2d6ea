/*
 * Zooms an image with two fingers between 1x and 4x, and pans it with one finger while zoomed. The
 * scale detector and the touch handler change mOuterMatrix, and apply() combines it with a fit
 * computed from the view and drawable sizes to set the image matrix. Dropping to 1x or less,
 * calling reset(), or a new orientation clears the matrix and restores the saved fit type.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that two fingers zoom (1x to 4x) and one finger drags while zoomed. mOuterMatrix
 * holds the gesture's scale and offset on top of the image's own fit; reset() and a change of
 * orientation return it to the plain fit.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    public final Matrix mOuterMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private ScaleType fitType;
    private int orientation;
    private float lastX;
    private float lastY;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor may already have set fitType through the overridden setScaleType,
        // so FIT_CENTER applies only when nothing set it.
        if (fitType == null) {
            fitType = ScaleType.FIT_CENTER;
        }
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                // Clamps each step so the total stays within 1x..4x: at scale 3 a factor of 2 is
                // cut to 4/3, and at scale 1 a factor of 0.5 becomes 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                mOuterMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Gestures need a matrix; the requested type stays the fit that reset() returns to.
        if (scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        mOuterMatrix.getValues(v);
        // The x scale stands for the whole zoom, because the matrix only gets equal scaling on
        // both axes plus translations.
        return v[Matrix.MSCALE_X];
    }

    public void reset() {
        mOuterMatrix.reset();
        super.setScaleType(fitType);
    }

    public void orientationChanged(int orientation) {
        // Only a real change resets, so repeated calls with the same value keep the zoom.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            reset();
        }
    }

    private void apply() {
        // Once no zoom is left, the matrix and any pan are dropped, and the plain fit returns.
        if (getCurrentScale() <= 1f) {
            reset();
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
        }
        Matrix m = new Matrix();
        // The fit is applied first, and the gesture then scales and moves the image in view
        // coordinates.
        m.setConcat(mOuterMatrix, baseMatrix());
        setImageMatrix(m);
    }

    /** The fit of the image in the view, as FIT_CENTER places it. */
    private Matrix baseMatrix() {
        Matrix base = new Matrix();
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return base;
        }
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        // A 200x100 image in a 400x400 view gives s = min(2, 4) = 2, so it is drawn 400x200 and
        // shifted down by (400 - 200) / 2 = 100.
        float s = Math.min(getWidth() / dw, getHeight() / dh);
        base.postScale(s, s);
        base.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
        return base;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && getCurrentScale() > 1f) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                mOuterMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                apply();
            }
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the drag continues from the other finger, so the
            // image does not jump.
            int index = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
        }
        // A lift counts as a tap only when the image is not zoomed.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCurrentScale() <= 1f) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
