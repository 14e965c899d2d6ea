// Stand-in (stubs/host): Robolectric shadow of NativeVRLibrary, the native VR (fisheye) renderer.
// There is no GL renderer here: it keeps the projection mode and view size and draws nothing.
package host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.evlevio.smarthome.viewer.business.impl.NativeVRLibrary", isInAndroidSdk = false)
public class ShadowNativeVRLibrary {
    public int projectionMode;
    public float width;
    public float height;

    @Implementation protected void VRRenderManager(int vrMode) { projectionMode = vrMode; }
    @Implementation protected void setProjectionMode(int vrMode) { projectionMode = vrMode; }
    @Implementation protected void setSize(float w, float h) { width = w; height = h; }
    @Implementation protected void display() { }
    @Implementation protected void update() { }
    @Implementation protected void updateTexture(int width, int height, int vrModel, float ratio, byte[] y, byte[] u, byte[] v,
                                                 float ellipseA, float ellipseB, float mirrorA, float mirrorB, float scale,
                                                 int centerX, int centerY, int radius) { }
    @Implementation protected void handleTouch(float xScaleRatio, float yScaleRatio, float velocityX, float velocityY, int action) { }
    @Implementation protected void handlePinScale(float scale) { }
    @Implementation protected void handleDoubleClick(float x, float y) { }
    @Implementation protected void handleSimulatorVirtualJoysticControl(int direction) { }
    @Implementation protected void enableAutoCruise(boolean enable) { }
    @Implementation protected void destroy() { }
}
