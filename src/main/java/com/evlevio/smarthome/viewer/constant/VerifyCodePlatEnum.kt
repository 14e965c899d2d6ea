package com.evlevio.smarthome.viewer.constant

/**
 * Channels that send a verification code.
 */
enum class VerifyCodePlatEnum(private val value: Int) {
    NOUSE(0),
    EMAILSDK(1);

    fun intValue(): Int = value
}
