package com.evlevio.smarthome.viewer.api.net.bean

/** The answer to DeviceShareQRReq: code 1000 on success, the link(s) in data.bring. */
data class DeviceShareQRResp(
    val code: Int = 0,
    val data: Data = Data(),
) {
    data class Data(val bring: List<Link> = emptyList())

    /** One link; rel "self" is the one to share, https preferred over href when given. */
    data class Link(
        val rel: String = "",
        val href: String = "",
        val https: String = "",
    )
}
