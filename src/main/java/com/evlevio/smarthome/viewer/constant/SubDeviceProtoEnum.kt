/*
 * Maps sub-device protocol kinds to the Int codes 0 to 3 and back, with UNKNOWN_PROTOCOL as the
 * fallback.
 */
package com.evlevio.smarthome.viewer.constant

public enum class SubDeviceProtoEnum constructor(private var value: Int) {
    /**
     *
     *     未知协议
     *
     */
    UNKNOWN_PROTOCOL(0),

    /**
     *
     *     私有协议
     *
     */
    PRIVATE_PROTOCOL(1),

    /**
     *
     *     Onvif协议
     *
     */
    ONVIF_PROTOCOL(2),

    /**
     *
     *     国标28181协议
     *
     */
    NATIONAL_STANDARD_28181_PROTOCOL(3);

    public fun intValue(): Int {
        return value
    }

    public companion object {
        /**
         * Codes outside 0 to 3, such as 4 or -1, return UNKNOWN_PROTOCOL, the same as 0, so
         * intValue() of the result can differ from the input. The four listed codes round-trip
         * exactly.
         */
        public fun valueOfInt(value: Int): SubDeviceProtoEnum {
            return when(value) {
                0 -> UNKNOWN_PROTOCOL
                1 -> PRIVATE_PROTOCOL
                2 -> ONVIF_PROTOCOL
                3 -> NATIONAL_STANDARD_28181_PROTOCOL
                else -> UNKNOWN_PROTOCOL
            }

        }
    }
}
