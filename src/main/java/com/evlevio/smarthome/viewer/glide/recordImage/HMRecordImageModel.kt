package com.evlevio.smarthome.viewer.glide.recordImage

import com.evlevio.smarthome.viewer.glide.ILoadCallback

/**
 * A picture stored on the device (SD card) for Glide, by its image name. Equality (Glide's cache
 * key) covers the device and the name; the load callback only travels along.
 */
data class HMRecordImageModel(
    var deviceId: String = "",
    var imageName: String = "",
) {
    var loadCallback: ILoadCallback? = null
}
