package com.evlevio.smarthome.viewer.constant

/**
 * Which of the vendor's server environments the SDK talks to.
 */
enum class ServerEnvEnum {
    PRODUCTION,
    TEST
}
