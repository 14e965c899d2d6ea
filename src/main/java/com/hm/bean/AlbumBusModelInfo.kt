/*
 * Holds video and photo album settings and fills in defaults on demand. setDid stores a device id,
 * and builder then adds a default video entry and, when no photo timer policies exist, hands the
 * id to the photo settings before building them.
 */
package com.hm.bean

/**
 * Explain: 相册总配置对象
 */
data class AlbumBusModelInfo(
    var VideoProperties: MutableList<VideoPropertie> = mutableListOf(),
    var PhotoProperties: PhotoPropertie = PhotoPropertie(),
) {

    /**
     * Reaches PhotoProperties only inside builder, so setDid must be called first.
     */
    private var deviceId = ""

    fun builder(): AlbumBusModelInfo {
        if (VideoProperties.size == 0) {
            getVideoPropertieList()
        }
        if (PhotoProperties.TimerPolicys.size == 0) {
            PhotoProperties.deviceId = deviceId
            PhotoProperties.builder()
        }

        return this
    }

    /**
     * Returns the same mutable list it may have just grown, not a copy.
     */
    fun getVideoPropertieList(): List<VideoPropertie> {
        if (VideoProperties.size == 0) {
            VideoProperties.add(VideoPropertie())
        }
        return VideoProperties
    }

    fun setDid(did: String): AlbumBusModelInfo {
        deviceId = did
        return this
    }

}
