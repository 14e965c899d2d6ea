/*
 * Posted on the renderer's main-looper handler after a lens switch succeeds; passes the lens id
 * and reset flag to LensSwitchCompleteTask on the GL thread.
 */
package com.evlevio.smarthome.viewer.business.impl;

class LensSwitchTask implements Runnable {
    final BottomGLRenderer renderer;

    final int lensId;

    final boolean resetZoom;

    LensSwitchTask(BottomGLRenderer renderer, int lensId, boolean resetZoom) {
        this.renderer = renderer;
        this.lensId = lensId;
        this.resetZoom = resetZoom;
    }

    @Override
    public void run() {
        renderer.glSurfaceView.queueEvent(new LensSwitchCompleteTask(this));
    }

}
