/*
 * Describes one album picture by file id, start time and download URLs.
 */
package com.evlevio.smarthome.viewer.bean.config

data class AIAlbumPicBean(var fileId: String="", var startTime: String = "", var picDownloadUrl: String="") {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var uiType: Int = 2
    var videoDownloadUrl: String = ""
}
