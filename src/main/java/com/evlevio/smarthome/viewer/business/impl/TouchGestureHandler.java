/*
 * Turns raw touch events into pinch-zoom, drag, tap and double-tap notifications. onTouchEvent
 * tracks pinches itself from pointer down, move and up actions, feeding finger distances to
 * ScaleCalculator, then passes every event to a GestureDetector. pointerState 1 marks an active
 * pinch and makes the detector's tap, scroll and fling handlers stand down until the last finger
 * lifts or the gesture is cancelled. Call setScaleConfig before pinching so limits and zoom speed
 * are set; pinches change the scale only after setScaleEnabled(true).
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.evlevio.smarthome.viewer.constant.VRTouchState;

public class TouchGestureHandler {
    private GestureDetector gestureDetector;
    private TapListener tapListener;
    /**
     * 1 while a pinch is in progress, 0 after an up or cancel.
     */
    private int pointerState = 0;
    private ScaleListener scaleListener;
    private ScaleCalculator scaleCalculator = new ScaleCalculator();
    private float scale = 1.0F;
    private int viewWidth;
    private float lastX = 0.0F;
    private float lastY = 0.0F;
    private VelocityTracker velocityTracker;
    private boolean scaleEnabled;
    private float minScale;
    private float maxScale;
    private float zoomSpeed;
    private float clampedScale;
    private TouchPoint velocity;

    public TouchGestureHandler(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(MotionEvent e) {
                // One tracker is reused across gestures and cleared on each new down.
                if(velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }

                velocityTracker.addMovement(e);
                return true;
            }

            public boolean onSingleTapUp(MotionEvent e) {
                if(pointerState == 1) {
                    return false;
                } else {
                    if(tapListener != null) {
                        tapListener.onTap(e);
                    }
                    return true;
                }
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if(pointerState == 1) {
                    return false;
                } else {
                    if(velocityTracker != null) {
                        velocityTracker.addMovement(e2);
                        // Velocity is in pixels per second. The shared velocity object is updated
                        // in place, and the same instance is later sent with the end state.
                        velocityTracker.computeCurrentVelocity(1000);
                    }

                    if(scaleListener != null && velocityTracker != null) {
                        if(velocity != null) {
                            velocity.setX(velocityTracker.getXVelocity());
                            velocity.setY(velocityTracker.getYVelocity());
                        } else {
                            velocity = new TouchPoint(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                        }

                        lastX = e2.getX();
                        lastY = e2.getY();
                        scaleListener.onTouch(lastX, lastY, velocity, VRTouchState.VRTouchStateMove.intValue());
                    }

                    return true;
                }
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings are consumed only outside a pinch; no listener is told about them.
                return pointerState != 1;
            }

            public boolean onDoubleTap(MotionEvent e) {
                if(scaleListener!=null){
                    scaleListener.onDoubleTap2();
                }

                return false;
            }
        });
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float)Math.sqrt(Math.pow(x1 - x2, 2.0D) + Math.pow(y1 - y2, 2.0D));
    }

    private void updateScale(float distance) {
        if(scaleEnabled) {
            applyScale(scaleCalculator.computeScale(distance));
        }
    }

    private void beginScale(float x1, float y1, float x2, float y2) {
        scaleCalculator.setPoints(x1, y1, x2, y2);
    }

    private void applyScale(float newScale) {
        if(scaleListener != null) {
            scaleListener.onScale(newScale);
        }
        scale = newScale;
    }

    public boolean onTouchEvent(MotionEvent event, int viewWidth) {
        this.viewWidth = viewWidth;
        // Masking with 255 keeps the action code and drops the pointer index in the upper bits.
        // These are the MotionEvent codes: 0 down, 1 up, 2 move, 3 cancel, 5 pointer down, 6
        // pointer up.
        int action = event.getAction() & 255;
        if(action == 0) {
            lastX = event.getX();
            lastY = event.getY();
            // A new zero velocity per gesture, so a tap without any scroll ends with velocity 0.
            velocity = new TouchPoint(0, 0);
            if (scaleListener != null) {
                scaleListener.onTouch(lastX, lastY, velocity, VRTouchState.VRTouchStateBegan.intValue());
            }
        } else if(action != 1 && action != 3) {
            if(action == 5) {
                pointerState = 1;
                // Each added finger restarts the pinch from the first two pointers at the current
                // scale.
                beginScale(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            } else if(action == 6) {
                // getAction() >> 8 is the index of the lifting finger, and the count still
                // includes it, so more than 2 means a pair remains. If finger 0 lifts, pointers 1
                // and 2 become the pair; if finger 1 lifts, pointers 0 and 2 do.
                if(pointerState == 1 && event.getPointerCount() > 2) {
                    if(event.getAction() >> 8 == 0) {
                        beginScale(event.getX(1), event.getY(1), event.getX(2), event.getY(2));
                    } else if(event.getAction() >> 8 == 1) {
                        beginScale(event.getX(0), event.getY(0), event.getX(2), event.getY(2));
                    }
                }
            } else if(action == 2 && pointerState == 1 && event.getPointerCount() > 1) {
                // Pinch moves measure only the first two pointers.
                updateScale(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
            }
        } else {
            lastX = event.getX();
            lastY = event.getY();
            // Only a real up sends the end state; a cancel just clears the pinch flag.
            if (action == MotionEvent.ACTION_UP){
                if (scaleListener!=null){
                    scaleListener.onTouch(lastX, lastY, velocity, VRTouchState.VRTouchStateEnd.intValue());
                }
            }
            pointerState = 0;
        }

        // Every event also reaches the detector, including those used for pinching.
        return gestureDetector.onTouchEvent(event);
    }

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setScaleConfig(ScaleConfig config) {
        minScale = config.getMinScale();
        maxScale = config.getMaxScale();
        // The double-tap scale doubles as the pinch zoom speed.
        zoomSpeed = config.getDoubleTapScale();
        clampedScale = config.getDefaultScale();
        // The default is clamped into [min, max]; for example, a default of 0.5 with min 1 becomes
        // 1. The result is then applied and stored as the calculator's base.
        clampedScale = Math.max(minScale, clampedScale);
        clampedScale = Math.min(maxScale, clampedScale);
        applyScale(clampedScale);
        scaleCalculator.scale = clampedScale;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    private class ScaleCalculator {
        private float scale;
        private float x1;
        private float x2;
        private float y1;
        private float y2;
        private float startDistance;
        private float startScale;

        private ScaleCalculator() {
        }

        public void setPoints(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.startDistance = TouchGestureHandler.distance(x1, y1, x2, y2);
            // Each pinch starts from the last computed scale, so successive pinches build on each
            // other.
            this.startScale = this.scale;
        }

        public float computeScale(float currentDistance) {
            // A zero start distance (both fingers at one point) is replaced by the current
            // distance, so that move changes nothing.
            if(this.startDistance == 0.0F) {
                this.startDistance = currentDistance;
            }

            // Scale grows linearly with the distance ratio. For example, fingers starting 200 px
            // apart at scale 1 with zoom speed 3 give 1 + 3 × 0.5 = 2.5 at 300 px apart, before
            // clamping to [minScale, maxScale].
            float deltaScale = zoomSpeed * (currentDistance / startDistance - 1.0F);
            float newScale = startScale + deltaScale;
            scale = Math.max(newScale, minScale);
            scale = Math.min(scale, maxScale);
            return scale;
        }
    }

    public interface ScaleListener {
        void onScale(float scale);

        void onDoubleTap2();

        void onTouch(float x, float y, TouchPoint velocity, int state);
    }

    public interface TapListener {
        void onTap(MotionEvent event);
    }
}
