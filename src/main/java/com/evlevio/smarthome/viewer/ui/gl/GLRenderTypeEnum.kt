/*
 * Scaling modes passed to the renderer through setRenderType.
 */
package com.evlevio.smarthome.viewer.ui.gl

enum class GLRenderTypeEnum {
    FIT_XY,
    FIT_CENTER,
    FIT_AUTO_HEIGHT,
    FIT_REAL_WIDTH
}
