/*
 * Converts raw Int codes into ChargePackageTypeEnum and PayModeTypeEnum constants through fixed
 * when tables. Any code a table lacks falls back to that enum's UNKNOWN, so neither function
 * throws.
 */
package com.evlevio.smarthome.viewer.constant

public object EnumUtils {
    /**
     * The table skips 13, 15 to 21 and 24. Those codes, negatives and anything above 30 return
     * UNKNOWN just as 0 does, so the result cannot tell a zero from an unmapped code. For example,
     * 22 gives ALEXA and 24 gives UNKNOWN.
     */
    public fun chargePckTypeOfInt(value: Int): ChargePackageTypeEnum {
        return when (value) {
            0 -> ChargePackageTypeEnum.UNKNOWN
            1 -> ChargePackageTypeEnum.EVENT_CLOUD
            2 -> ChargePackageTypeEnum.DAY_CLOUD
            3 -> ChargePackageTypeEnum.BIRD_RECOGNITION
            4 -> ChargePackageTypeEnum.SQUIRREL_RECOGNITION
            5 -> ChargePackageTypeEnum.ZONE_ENTER
            6 -> ChargePackageTypeEnum.ZONE_LEAVE
            7 -> ChargePackageTypeEnum.STAY_REMINDER
            8 -> ChargePackageTypeEnum.FLOW_STATISTICS
            9 -> ChargePackageTypeEnum.FACE_DETECTION
            10 -> ChargePackageTypeEnum.FACE_RECOGNITION
            11 -> ChargePackageTypeEnum.GESTURE_CALL
            12 -> ChargePackageTypeEnum.REGULAR_REMINDER
            14 -> ChargePackageTypeEnum.SMS
            22 -> ChargePackageTypeEnum.ALEXA
            23 -> ChargePackageTypeEnum.GOOLE_HOME
            25 -> ChargePackageTypeEnum.DELETE_AD
            26 -> ChargePackageTypeEnum.DOOR
            27 -> ChargePackageTypeEnum.ALBUM_NORMAL
            28 -> ChargePackageTypeEnum.ALBUM_OLD_MAN
            29 -> ChargePackageTypeEnum.ALBUM_KIDS
            30 -> ChargePackageTypeEnum.ALBUM_PETS
            else -> ChargePackageTypeEnum.UNKNOWN
        }
    }

    /**
     * The table repeats the numbers stored in PayModeTypeEnum's value field, so a new payment code
     * has to be added in both places. For example, 22 gives H5WEIXIN and 6 gives UNKNOWN.
     */
    public fun payModeOfInt(value: Int): PayModeTypeEnum {
        return when (value) {
            0 -> PayModeTypeEnum.UNKNOWN
            1 -> PayModeTypeEnum.ALIPAY
            2 -> PayModeTypeEnum.WEIXIN
            3 -> PayModeTypeEnum.PAYPAL
            4 -> PayModeTypeEnum.GOOGLE
            5 -> PayModeTypeEnum.IOSPAY
            8 -> PayModeTypeEnum.PAYSSION
            9 -> PayModeTypeEnum.ZARINPAL
            11 -> PayModeTypeEnum.H5ALIPAY
            22 -> PayModeTypeEnum.H5WEIXIN
            100 -> PayModeTypeEnum.COUPON
            else -> PayModeTypeEnum.UNKNOWN
        }
    }
}
