/*
 * Carries a device ID, an IoT type and ID, and a mutable list of IDs.
 */
package com.hm.pass.bean

data class DeviceLastGenInfoReq(
    var DID: String = "",
    var AIIoTType: String = "",
    var AIIoTID: String = "",
    var IDList: MutableList<String> = ArrayList()
)
