package com.evlevio.smarthome.viewer.bean.config

import android.os.Build
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum

/**
 * A push token and where it comes from, as the app hands it to the cloud.
 */
data class PushInfoBean(
    val platform: PushPlatformEnum,
    val pushToken: String,
    val pushSDKVersionName: String,
    val pushSDKVersionCode: String,
    val appVersion: String,
    val osVersion: String = Build.VERSION.RELEASE ?: "",
)
