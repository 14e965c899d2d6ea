/*
 * Receives a ready YHardDecoder and answers with a Boolean.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.ui.optimize.YHardDecoder

interface OnHardDecodeBeReadyCallback {

    /**
     * 硬件解码器准备完毕
     */
    fun hardDecodeBeReady(hardDecoder: YHardDecoder): Boolean
}
