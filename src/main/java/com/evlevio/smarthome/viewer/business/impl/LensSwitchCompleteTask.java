/*
 * Finishes a successful lens switch on the GL thread: it rescales the renderer's zoomScale for the
 * new lens and ends the frozen-frame phase.
 */
package com.evlevio.smarthome.viewer.business.impl;

class LensSwitchCompleteTask implements Runnable {
    final LensSwitchTask lensTask;

    LensSwitchCompleteTask(LensSwitchTask lensTask) {
        this.lensTask = lensTask;
    }

    @Override
    public void run() {
        // Lens id 1 lowers zoomScale by quotient - 1 and other ids raise it; with quotient 3, 3.5
        // becomes 1.5.
        if (lensTask.lensId == 1) {
            lensTask.renderer.changeLens = true;
            if (lensTask.resetZoom) {
                lensTask.renderer.zoomScale = 1.0;
            } else {
                lensTask.renderer.zoomScale = lensTask.renderer.zoomScale + 1.0 - lensTask.renderer.quotient;
            }
        } else {
            lensTask.renderer.changeLens = false;
            if (lensTask.resetZoom) {
                lensTask.renderer.zoomScale = 1.0;
            } else {
                lensTask.renderer.zoomScale = lensTask.renderer.zoomScale - 1.0 + lensTask.renderer.quotient;
            }
        }

        if (lensTask.renderer.zoomScale < 1.0) {
            lensTask.renderer.zoomScale = 1.0;
        }

        // Drawing resumes from the live planes; clear() resets only buffer positions.
        lensTask.renderer.useCopyBuffers = false;
        lensTask.renderer.yBufferCopy.clear();
        lensTask.renderer.uBufferCopy.clear();
        lensTask.renderer.vBufferCopy.clear();
        lensTask.renderer.uvBufferCopy.clear();
    }
}
