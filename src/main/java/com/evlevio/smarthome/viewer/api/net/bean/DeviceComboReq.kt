/*
 * Carries two text values, Language and DID, and either may be null.
 */
package com.evlevio.smarthome.viewer.api.net.bean

data class DeviceComboReq(
    val Language:String?,
    val DID:String?
)
