package com.evlevio.smarthome.viewer.constant

/**
 * Push vendors whose token the app hands to the cloud; typeName is the name the cloud is given.
 */
enum class PushPlatformEnum(val typeName: String) {
    HUAWEI("huawei"),
    XIAOMI("xiaomi"),
    OPPO("oppo"),
    VIVO("vivo");
}
