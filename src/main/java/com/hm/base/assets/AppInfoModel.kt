package com.hm.base.assets

/**
 * The app's build information, read from assets/appinfo.json by AppConstants.
 */
data class AppInfoModel(
    /** Theme mode, see AppUIMode. */
    val APP_UI_MODE: Int = 0,
    val APP_NAME: String = "",
    val android: AndroidInfo = AndroidInfo()
)

data class AndroidInfo(
    val APP_VERSION_CODE: Int = 0,
    val APP_VERSION_NAME: String = "",
    val foreign: Foreign = Foreign(),
    val domestic: Domestic = Domestic()
)

/**
 * The foreign (overseas) build.
 */
data class Foreign(
    val APPLICATION_ID: String = ""
)

/**
 * The domestic build and its push platforms' keys.
 */
data class Domestic(
    val APPLICATION_ID: String = "",
    val HW_APPID: String = "",
    val XIAOMI_APPID: String = "",
    val XIAOMI_APPKEY: String = "",
    val OPPO_APPKEY: String = "",
    val OPPO_APPSECRET: String = ""
)
