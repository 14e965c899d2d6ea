/*
 * Receives push setup results: the platform, token and SDK version on success, or an error code.
 */
package com.hm.base.push

import com.evlevio.smarthome.viewer.constant.PushPlatformEnum

interface InitPushCallback {
    fun onInitPushSuccess(pushPlat: PushPlatformEnum, pushToken: String, sdkVersionName: String, sdkVersionCode: String)
    fun onInitPushFailed(errorCode: Int)
}
