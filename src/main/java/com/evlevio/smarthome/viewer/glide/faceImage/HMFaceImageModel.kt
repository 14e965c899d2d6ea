package com.evlevio.smarthome.viewer.glide.faceImage

/** A face sample picture of a device for Glide, by its file id. */
data class HMFaceImageModel(
    var deviceId: String = "",
    var faceFileId: String = "",
)
