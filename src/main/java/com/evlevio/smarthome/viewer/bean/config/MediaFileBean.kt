/*
 * Media file record keyed by one path string, which alone decides equality and hash.
 */
package com.evlevio.smarthome.viewer.bean.config

class MediaFileBean {
    private var fileName:String=""

    /**
     * filePath is a view over the private fileName, so setting it changes equality and hash.
     */
    var filePath:String
        get() = fileName
        set(value) {
            fileName = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFileBean) return false
        if (fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        return fileName.hashCode()
    }
}
