package com.hm.pass.bean

//{"Action":"IotGetDeviceConnNetInfo","DID":"<did>","License":"<license>"}
data class GetDeviceConnNetReq(
    var License: String = "",
    var DID: String = ""
)
