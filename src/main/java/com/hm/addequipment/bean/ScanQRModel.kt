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

        // Each pair is matched by the key at its start, so one pair sets one field.
        if (i.startsWith("d=")) {
            info.deviceType = noName.toInt()
        }
        if (i.startsWith("u=")) {
            info.addDeviceType = noName.toInt()
        }
        if (i.startsWith("w=")) {
            info.linkWay = noName.toInt()
        }
        if (i.startsWith("s=")) {
            info.license = noName
        }
        if (i.startsWith("p=")) {
            info.apLinkStartName = noName
        }
        if (i.startsWith("b=")) {
            info.configNetworkType = noName.toInt()
        }
    }

    return info
}
