/*
 * Receives the possibly null id of a device whose order data changed.
 */
package com.evlevio.smarthome.viewer.callback

/**
 * 设备订购数据改变
 */
interface IDeviceChargeChangedListener {

    fun onChargeChanged(deviceId: String?)
}
