/*
 * Delivers a list of album videos and extends IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean

interface IGetAlbumVideoListCallback : IBaseCallback {

    fun getAlbumVideoList(list: List<AIAlbumVideoBean>)
}
