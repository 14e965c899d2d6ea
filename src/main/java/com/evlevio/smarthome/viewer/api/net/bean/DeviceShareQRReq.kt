package com.evlevio.smarthome.viewer.api.net.bean

/**
 * Asks the SaaS server for a temporary share link ("/temp/links"): type "bring" with mode "term"
 * carries the group to join in [bring].
 */
data class DeviceShareQRReq(
    var bring: DeviceShareQRReqBringBean? = null,
    var company_id: String = "",
    var type: String = "",
    var mode: String = "",
)
