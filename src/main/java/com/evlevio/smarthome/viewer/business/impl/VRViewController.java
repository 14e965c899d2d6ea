/*
 * Wraps a NativeVRLibrary instance and a TouchGestureHandler so that callers drive VR rendering
 * through one object. Setup, view size, projection, texture upload, frame update and display calls
 * go straight to the library. Pinch, double-tap and touch gestures reported by the handler are
 * routed back into the same library instance.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;

import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;

final class VRViewController {

    private NativeVRLibrary vrLibrary;
    private TouchGestureHandler controller;
    /**
     * Fixed at 1.0, so the divisions in onTouch leave the ratios unchanged; inside onScale the
     * parameter of the same name hides this field, so the pinch value is passed on as given.
     */
    private final float scale = 1.0f;

    VRViewController(Context context) {
        vrLibrary = new NativeVRLibrary();
        initController(context);
    }

    private void initController(Context context) {
        controller = new TouchGestureHandler(context);
        controller.setScaleEnabled(true);
        controller.setScaleConfig(new ScaleConfig());
        controller.setScaleListener(new TouchGestureHandler.ScaleListener() {

            @Override
            public void onScale(float scale) {
                vrLibrary.handlePinScale(scale);
            }

            @Override
            public void onDoubleTap2() {
                // The double tap is forwarded with fixed coordinates 0, 0, so the tap position is
                // not passed to the library.
                vrLibrary.handleDoubleClick(0, 0);
            }

            @Override
            public void onTouch(float xScaleRatio, float yScaleRatio, TouchPoint lastTouchPoint, int action) {
                // The last touch point must be non-null here, since its coordinates are read
                // without a check.
                vrLibrary.handleTouch(xScaleRatio / scale, yScaleRatio / scale, lastTouchPoint.getX(), lastTouchPoint.getY(), action);
            }
        });
    }

    public void initRenderManager(int vrMode) {
        vrLibrary.VRRenderManager(vrMode);
    }

    public void release() {
        vrLibrary.destroy();
    }

    public TouchGestureHandler getTouchHandler() {
        return controller;
    }

    public void render() {
        vrLibrary.display();
    }

    public void setAutoCruise(boolean enable) {
        vrLibrary.enableAutoCruise(enable);
    }

    /**
     * Returns the same handler instance as getTouchHandler.
     */
    public TouchGestureHandler getController() {
        return controller;
    }

    public void handleJoystick(VRVirtualJoysticDirection direction) {
        vrLibrary.handleSimulatorVirtualJoysticControl(direction.intValue());
    }

    public void setProjection(int vrMode) {
        vrLibrary.setProjectionMode(vrMode);
    }

    public void setViewSize(float w, float h) {
        vrLibrary.setSize(w, h);
    }

    public void updateFrame() {
        vrLibrary.update();
    }

    /**
     * Passes all fifteen arguments through unchanged and in the same order, so callers must supply
     * them in the library's order.
     */
    public void updateTexture(int width, int height, int VRModel, float ratio, byte[] y, byte[] u, byte[] v, float ellipse_a, float ellipse_b, float mirror_a, float mirror_b, float scale, int centerX, int centerY, int radius) {
        vrLibrary.updateTexture(width, height, VRModel, ratio, y, u, v, ellipse_a, ellipse_b, mirror_a, mirror_b, scale, centerX, centerY, radius);
    }

}
