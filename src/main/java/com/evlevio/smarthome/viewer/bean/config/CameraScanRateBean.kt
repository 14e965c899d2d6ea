/*
 * Pairs a camera id, "0" by default, with its ScanFrequery string, empty by default.
 */
package com.evlevio.smarthome.viewer.bean.config

data class CameraScanRateBean(
    var CamId : String = "0",
    var ScanFrequery : String = ""
    )
