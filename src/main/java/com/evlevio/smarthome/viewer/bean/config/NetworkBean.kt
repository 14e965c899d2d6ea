/*
 * Mutable snapshot of a network connection; the type is kept as a raw int and turned into
 * NetWorkTypeEnum on each read, and clone makes a shallow field copy.
 */
package com.evlevio.smarthome.viewer.bean.config

import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum

class NetworkBean: Cloneable {
    /**
     * Object.clone copies each field, so the copy and the original share the same String
     * references.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    private var netTypeValue:Int = 0
    var signalType:Int = 0
    var signalStrength:Int = 0
    var ipAddress:String?=null
    var macAddress:String?=null
    var wifiSSID:String?=null
    var simCard:String?=null
    var netMask:String?=null
    var gateWay:String?=null

    /**
     * Recomputed from netTypeValue on every access; until setNetType runs, valueOfInt gets 0.
     */
    val netType: NetWorkTypeEnum
        get() = NetWorkTypeEnum.valueOfInt(netTypeValue)

    fun setNetType(netType: Int) {
        this.netTypeValue = netType
    }

    /**
     * Prints the raw int type rather than the enum.
     */
    override fun toString(): String {
        return "NetworkBean{" +
                "netType=" + netTypeValue +
                ", signalType=" + signalType +
                ", signalStrength=" + signalStrength +
                ", ipAddress='" + ipAddress + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", wifiSSID='" + wifiSSID + '\'' +
                ", simCard='" + simCard + '\'' +
                ", netMask='" + netMask + '\'' +
                ", gateWay='" + gateWay + '\'' +
                '}'
    }
}
