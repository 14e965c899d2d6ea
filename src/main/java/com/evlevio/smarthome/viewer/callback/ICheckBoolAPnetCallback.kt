/*
 * Delivers a check result: peer IP, SSID and an integer flag.
 */
package com.evlevio.smarthome.viewer.callback

interface ICheckBoolAPnetCallback  : IBaseCallback {
    fun onCheckBoolAPnetResult(pucPeerIp: String, ssid: String, iFlag: Int)

}
