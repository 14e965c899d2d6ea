package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseListener
import com.hm.saas.constant.ServerStatusEnum

/**
 * Notice of the connection to the cloud server; errorCode UTOKEN_NOT_EXIST means the session ended.
 */
fun interface IServerStatusListener : IBaseListener {
    fun onServerStatusChange(serverStatus: ServerStatusEnum, errorCode: Int)
}
