/*
 * Groups DID, Language and an IotModule list, all empty by default.
 */
package com.hm.pass.bean

data class GetDeviceModelReq(
    var DID: String = "",
    var Language: String = "",
    var Modules: MutableList<IotModule> = mutableListOf()
)
