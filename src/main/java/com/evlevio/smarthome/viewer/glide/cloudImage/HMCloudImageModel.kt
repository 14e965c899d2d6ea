package com.evlevio.smarthome.viewer.glide.cloudImage

import com.evlevio.smarthome.viewer.glide.ILoadCallback

/**
 * A cloud event picture for Glide: the device, and the picture's file id or event time. Equality
 * (Glide's cache key) covers these; the load callback only travels along.
 */
data class HMCloudImageModel(
    var deviceId: String = "",
    var imageName: String = "",
    var imageTime: String = "",
    var picFileId: String = "",
) {
    var loadCallback: ILoadCallback? = null
}
