package com.evlevio.smarthome.viewer.business.impl;

/**
 * The native VR (fisheye) renderer that VRViewController drives: projection mode, view size, the
 * YUV texture of each frame and the touch, pinch, double tap and joystick input. Implemented in
 * native code; the library is loaded with the SDK's others.
 */
final class NativeVRLibrary {

    native void VRRenderManager(int vrMode);

    native void setProjectionMode(int vrMode);

    native void setSize(float width, float height);

    native void display();

    native void update();

    native void updateTexture(int width, int height, int vrModel, float ratio, byte[] y, byte[] u, byte[] v,
                              float ellipseA, float ellipseB, float mirrorA, float mirrorB, float scale,
                              int centerX, int centerY, int radius);

    native void handleTouch(float xScaleRatio, float yScaleRatio, float velocityX, float velocityY, int action);

    native void handlePinScale(float scale);

    native void handleDoubleClick(float x, float y);

    native void handleSimulatorVirtualJoysticControl(int direction);

    native void enableAutoCruise(boolean enable);

    native void destroy();
}
