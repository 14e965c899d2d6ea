/*
 * On success, delivers info on each sub-device an NVR search found.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean

interface INVRSearchSubDevCallback : IBaseCallback {

    fun onSuccess(list: List<NvrSubDevInfoBean>)
}
