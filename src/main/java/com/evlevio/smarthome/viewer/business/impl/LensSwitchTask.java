package com.evlevio.smarthome.viewer.business.impl;

/**
 * Posted on the main handler after a lens switch succeeds. It moves completion to the GL thread,
 * between draws.
 */
class LensSwitchTask implements Runnable {
    final BottomGLRenderer renderer;

    final int lensId;

    final boolean resetZoom;

    LensSwitchTask(BottomGLRenderer var1, int var2, boolean var3) {
        this.renderer = var1;
        this.lensId = var2;
        this.resetZoom = var3;
    }

    @Override
    public void run() {
        renderer.glSurfaceView.queueEvent(new LensSwitchCompleteTask(this));
    }

}
