package com.evlevio.smarthome.viewer.constant

/**
 * Purposes of a verification code.
 */
enum class VerifyCodeTypeEnum(private val value: Int) {
    RESETPSWD(2);

    fun intValue(): Int = value
}
