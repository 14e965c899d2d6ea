package com.hm.addequipment.bean

/**
 * "d=3&s=ab" gives deviceType 3 and license "ab". A non-numeric d, u, w or b throws
 * NumberFormatException.
 */
fun handleF4041(codeStr: String): QRF4041Info {
    var info = QRF4041Info()
    val params = codeStr.split("&")

    for (i in params) {
        val noName = i.substring(i.indexOf("=") + 1)

        // contains() also matches inside values, so one pair can set several fields.
        if (i.contains("d=")) {
            info.deviceType = noName.toInt()
        }
        if (i.contains("u=")) {
            info.addDeviceType = noName.toInt()
        }
        if (i.contains("w=")) {
            info.linkWay = noName.toInt()
        }
        if (i.contains("s=")) {
            info.license = noName
        }
        if (i.contains("p=")) {
            info.apLinkStartName = noName
        }
        if (i.contains("b=")) {
            info.configNetworkType = noName.toInt()
        }
    }

    return info
}
