/*
 * On success, delivers the NVR channel pairs that result from binding sub-devices.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean

interface INVRBindSubDevCallback : IBaseCallback {

    fun onSuccess(list: List<NvrChannelPairBean>)
}
