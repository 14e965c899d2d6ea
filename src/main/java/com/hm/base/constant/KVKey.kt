/*
 * Holds the string keys for a key-value cache. Data is stored under the literal value, so renaming
 * a value leaves any data saved under the old string unreachable.
 */
package com.hm.base.constant

/**
 * desc : KV 缓存键
 */
object KVKey {
    const val WIFI_LIST = "wifiList"
    const val LAST_LOGIN_ACCOUNT = "lastLoginAccount"
    const val IS_AUDIT_ACCOUNT = "auditAccount"
    const val ENV_TYPE = "envType"
    const val HOME_CACHE_DEVICE = "cache_"
    const val DEVICE_SCREEN_MODE = "sMode"

    /**
     * KV缓存存储截屏
     */
    const val SCREEN_SHOT = "screenShot"

    const val USER_REMARK = "userRemark"

    const val UPLOAD_LOG_TAG = "UploadLogTag"

    /**
     * 视频录屏窗口模式
     */
    const val DEVICE_SCREEN_MODE_ENUM = "eVMode"
    const val FIRST_SHOW_AREA_TIP = "firstShowAreaTip"

    const val STREAM_ID = "streamId"

    /**
     * 缓存新的钓鱼时刻
     */
    const val NEW_FISH_MOMENT = "fMoment_"
}
