/*
 * Groups one album video with its date, URLs, duration and its pictures.
 */
package com.evlevio.smarthome.viewer.bean.config

/**
 * copy() passes the same picList reference, so copies share one list.
 */
data class AIAlbumVideoBean(var date:String = "",
                            var videoFileId:String = "",
                            var videoDownloadUrl:String = "",
                            var videoPicUrl: String = "",
                            var picList: MutableList<AIAlbumPicBean> = mutableListOf(),
                            var videoDuration:Int = 0,
                            var picTotalCount: Int = 0) {
    /**
     * Declared in the body, so equals, hashCode and copy skip uiType.
     */
    var uiType: Int = 0
}
