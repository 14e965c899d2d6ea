/*
 * Device and preset file ids that name one preset image.
 */
package com.evlevio.smarthome.viewer.glide.preset

data class HMPresetImageModel(
    var deviceId: String = "",
    var presetFileId: String = "",
)
