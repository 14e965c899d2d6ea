/*
 * Builds a default AlbumBusModelInfo with an empty did, a list holding one default VideoPropertie,
 * and photo properties whose AlertConf holds an empty event list. Each call constructs new
 * objects, so one caller's changes do not reach another's result.
 */
package com.hm.utils

import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.AlbumEventInfo
import com.hm.bean.AlertConf
import com.hm.bean.PhotoPropertie
import com.hm.bean.VideoPropertie

object PolicyUtils {
    fun getDefaultAlbumBussInfo(): AlbumBusModelInfo {

        val album = AlbumBusModelInfo()
            .setDid("")

        val videoPropertie = VideoPropertie()
        val videoProperties: MutableList<VideoPropertie> = mutableListOf()
        videoProperties.add(videoPropertie)
        album.VideoProperties = videoProperties

        val photoPropertie = PhotoPropertie()
        val alertConf = AlertConf(
            mutableListOf<AlbumEventInfo>()
        )
        photoPropertie.AlertConf = alertConf
        album.PhotoProperties = photoPropertie

        return album
    }
}
