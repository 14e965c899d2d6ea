/*
 * Fields parsed from a QR code; absent integer fields stay -1, except configNetworkType (0).
 */
package com.hm.addequipment.bean

data class QRF4041Info(
    var license: String = "",
    var apLinkStartName: String = "",
    var deviceType: Int = -1,
    var linkWay: Int = -1,
    var addDeviceType: Int = -1,
    var configNetworkType: Int = 0
)
