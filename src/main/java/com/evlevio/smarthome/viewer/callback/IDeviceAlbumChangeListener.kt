/*
 * Tells a listener which device, by id, had its album change.
 */
package com.evlevio.smarthome.viewer.callback

interface IDeviceAlbumChangeListener {

    fun update(deviceId: String)
}
