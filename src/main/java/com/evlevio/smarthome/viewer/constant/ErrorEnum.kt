package com.evlevio.smarthome.viewer.constant

/**
 * Result codes of the SDK. Natives and the cloud answer with these int values; SUCCESS is 0 and
 * a request id below zero is ERR. LOW_POWER_DEVICE_SLEEP and LOW_POWER_DEVICE_DISCONNECTED are the
 * P2P error codes 20001 and 20020 that the stream managers check for a sleeping device.
 */
enum class ErrorEnum(val intValue: Int) {
    SUCCESS(0),
    ERR(-1),
    TIME_OUT(-2),
    ERR_CLOSE(-3),
    ERR_TRYAGAIN(-4),
    ERR_FULL(-5),
    ERR_SPEAK_LIMIT(-6),
    ERR_EXIST(-7),
    ERR_NORES(-8),
    VIDEO_NO_DATA(-9),
    TOKEN_INVALID(1001),
    UTOKEN_NOT_EXIST(1002),
    USER_ACCOUNT_PWD_ERR(1003),
    ACCOUNT_NOT_EXIST(1004),
    VERIFICATION_CODE_NOT_EXIST(1005),
    GROUPNOTHERE(1006),
    USERISINGROUP(1007),
    DEVICE_IS_IN_GROUP(1008),
    REPEAT_PURCHASE(1009),
    LOW_POWER_DEVICE_SLEEP(20001),
    LOW_POWER_DEVICE_DISCONNECTED(20020);

    fun intValue(): Int = intValue
}
