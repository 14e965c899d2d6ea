package com.evlevio.smarthome.viewer.api.net.bean

/** Claims a scanned share link for the signed-in user. */
data class ShareToGroupReq(val userId: String)
