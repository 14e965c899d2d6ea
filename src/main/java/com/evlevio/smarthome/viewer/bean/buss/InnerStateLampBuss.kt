/*
 * Holds a single StatusLedMode string value, defaulting to "0".
 */
package com.evlevio.smarthome.viewer.bean.buss

data class InnerStateLampBuss(
    var StatusLedMode: String = "0",
)
