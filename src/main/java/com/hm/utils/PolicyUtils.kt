package com.hm.utils

import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.AlertConf
import com.hm.bean.PhotoPropertie
import com.hm.bean.VideoPropertie

object PolicyUtils {
    /**
     * Builds the default: an empty did, one default VideoPropertie, and a PhotoPropertie with an
     * empty alert list.
     */
    fun getDefaultAlbumBussInfo(): AlbumBusModelInfo {

        val album = AlbumBusModelInfo()
            .setDid("")

        val videoPropertie = VideoPropertie()
        val videoProperties: MutableList<VideoPropertie> = mutableListOf()
        videoProperties.add(videoPropertie)
        album.setVideoProperties(videoProperties)

        val photoPropertie = PhotoPropertie()
        // A mutable list so callers can add alert entries later.
        val alertConf = AlertConf(
            mutableListOf<String>()
        )
        photoPropertie.setAlertConf(alertConf)
        album.setPhotoProperties(photoPropertie)

        return album
    }
}
