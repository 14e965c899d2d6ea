package com.evlevio.smarthome.viewer.constant

/**
 * Cloud environment the SDK starts against: the production servers or the test servers.
 */
enum class ServerEnvEnum {
    PRODUCTION,
    TEST;
}
