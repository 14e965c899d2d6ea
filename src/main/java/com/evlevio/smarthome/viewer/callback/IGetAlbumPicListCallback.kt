/*
 * Delivers a list of album pictures and extends IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean

interface IGetAlbumPicListCallback : IBaseCallback {

    fun getAlbumPicList(list: List<AIAlbumPicBean>)
}
