package com.evlevio.smarthome.viewer.api.net.bean

/** The group a share link brings the scanning user into: its id and token. */
data class DeviceShareQRReqBringBean(
    var gid: String = "",
    var gtoken: String = "",
)
