package com.evlevio.smarthome.viewer.api.net.bean

/** The answer to ShareToGroupReq: code 1000 when the user joined the group. */
data class ShareToGroupResp(val code: Int = 0)
