/*
 * Holds cloud recording settings; Duration defaults to 30, others zero.
 */
package com.evlevio.smarthome.viewer.bean.prop

data class CloudRecordProp(
    val Duration: Int = 30,
    val LoopDays: Int = 0,
    val RecordType: Int = 0,
    val StorageList: Int = 0,
    val StreamID: Int = 0
)
