/*
 * Wraps one DeviceComboReq as the required, non-null BODY property.
 */
package com.evlevio.smarthome.viewer.api.net.bean

data class DeviceComboOuterReq(
    val BODY: DeviceComboReq
)
