/*
 * Pairs the two record sources with the Int codes 0 and 1.
 */
package com.evlevio.smarthome.viewer.constant

public enum class HMRecordTypeEnum(public var type: Int) {
    CLOUD_RECORD_TYPE(0), LOCAL_RECORD_TYPE(1);

    /**
     * As an instance method it needs a constant to be called on. Any code other than 1 yields
     * CLOUD_RECORD_TYPE.
     */
    public fun valueOfInt(value: Int): HMRecordTypeEnum {
        return when (value) {
            0 -> CLOUD_RECORD_TYPE
            1 -> LOCAL_RECORD_TYPE
            else -> CLOUD_RECORD_TYPE
        }
    }

}
