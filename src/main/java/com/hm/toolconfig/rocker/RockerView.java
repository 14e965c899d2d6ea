/*
 * Draws a translucent ring sized to the view's shorter side, with a knob a third of the ring's
 * radius that follows the finger but stays inside the ring. onTouchEvent drives everything. A down
 * resets lastDirection and reports the start. Each down or move goes through moveKnob, which
 * clamps the knob, redraws and classifies the offset with directionOf. An up or cancel recentres
 * the knob and reports the end. callBackMode decides whether moveKnob reports every direction or
 * only changes, and lastDirection is what it remembers between calls.
 */
package com.hm.toolconfig.rocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Joystick for pan/tilt: a ring with a knob that follows the finger inside it. The listener hears
 * the start of a touch, the direction the knob points to, and the release (the knob then goes
 * back to the centre).
 */
public class RockerView extends View {

    public enum Direction { DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_CENTER }

    /** MOVE reports the direction on every move; STATE_CHANGE only when it changes. */
    public enum CallBackMode { CALL_BACK_MODE_MOVE, CALL_BACK_MODE_STATE_CHANGE }

    /** Four directions, each a 90 degree sector centred on an axis (the quarters turned by 45). */
    public enum DirectionMode { DIRECTION_4_ROTATE_45 }

    public interface ShakeListener {
        void onShakeStart();

        void onShakeDirection(Direction direction);

        void onShakeFinish();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * By default every move is reported, even when the direction stays the same.
     */
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private ShakeListener shakeListener;
    /**
     * Reset to CENTER on each down and release, so in STATE_CHANGE mode a touch that starts in the
     * centre reports nothing until it leaves the dead zone.
     */
    private Direction lastDirection = Direction.DIRECTION_CENTER;
    /**
     * Knob centre in view pixels; onSizeChanged and a release put it back at the view's centre.
     */
    private float knobX;
    private float knobY;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(Color.argb(0x66, 0, 0, 0));
        knobPaint.setColor(Color.WHITE);
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode directionMode, ShakeListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        shakeListener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        return radius() / 3f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knobX = w / 2f;
        knobY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), ringPaint);
        canvas.drawCircle(knobX, knobY, knobRadius(), knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true claims the gesture, so the later MOVE and UP events reach this view.
            case MotionEvent.ACTION_DOWN:
                lastDirection = Direction.DIRECTION_CENTER;
                if (shakeListener != null) {
                    shakeListener.onShakeStart();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            // A release sends no CENTER direction; onShakeFinish alone marks the end.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = getWidth() / 2f;
                knobY = getHeight() / 2f;
                lastDirection = Direction.DIRECTION_CENTER;
                invalidate();
                if (shakeListener != null) {
                    shakeListener.onShakeFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = x - cx;
        float dy = y - cy;
        double distance = Math.hypot(dx, dy);
        // The knob centre may move at most radius minus knob radius from the centre, which keeps
        // the whole knob inside the ring. A 300x300 view gives radius 150, knob 50 and limit 100.
        float limit = radius() - knobRadius();
        // Only touches beyond the limit are scaled, keeping their angle: a finger at (+200, 0)
        // puts the knob at (+100, 0).
        if (distance > limit && distance > 0) {
            dx = (float) (dx * limit / distance);
            dy = (float) (dy * limit / distance);
        }
        knobX = cx + dx;
        knobY = cy + dy;
        invalidate();
        // The unclamped distance is passed in, which differs only beyond the limit, far outside
        // the centre dead zone.
        Direction direction = directionOf(dx, dy, distance);
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        if (shakeListener != null) {
            shakeListener.onShakeDirection(direction);
        }
    }

    /** Within the knob's radius of the centre the rocker points nowhere. */
    private Direction directionOf(float dx, float dy, double distance) {
        // Dead zone: with a 50 px knob, a touch 30 px from the centre reports CENTER.
        if (distance < knobRadius()) {
            return Direction.DIRECTION_CENTER;
        }
        // Ties go horizontal, so (40, 40) is RIGHT; screen y grows downward, so a positive dy is
        // DOWN.
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx > 0 ? Direction.DIRECTION_RIGHT : Direction.DIRECTION_LEFT;
        }
        return dy > 0 ? Direction.DIRECTION_DOWN : Direction.DIRECTION_UP;
    }
}
