/*
 * Passes a list of cloud sound files, as RingFileBn items, to a listener.
 */
package com.hm.pass.callback

import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface IGetCloudSoundListCallBack : IBaseCallback {
    fun onGetCloudSoundList(soundList: List<RingFileBn>)
}
