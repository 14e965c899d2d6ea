package com.hm.base.assets

/**
 * The app that the SDK views are shown in, by APP_NAME of appinfo.json.
 */
enum class AppType(val value: Int) {
    ALAGA(1),
    GLASCAM(2)
}
