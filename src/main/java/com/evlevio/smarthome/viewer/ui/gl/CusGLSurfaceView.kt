/*
 * A GLSurfaceView that passes window detachment on to its parent class only while canDetach is
 * true. Otherwise the parent's detach handling is skipped.
 */
package com.evlevio.smarthome.viewer.ui.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class CusGLSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {

    /**
     * Starts false, so detach handling is skipped until a caller enables it.
     */
    var canDetach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        toString()
    }

    override fun onDetachedFromWindow() {
        toString()
        if(canDetach) {
            super.onDetachedFromWindow()
        }
    }

}
