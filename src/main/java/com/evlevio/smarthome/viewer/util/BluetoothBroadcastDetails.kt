/*
 * Holds one broadcast record as a length, a type and a data string; the hand-written equals,
 * hashCode and toString use exactly these three fields, so instances compare by value.
 */
package com.evlevio.smarthome.viewer.util

data class BluetoothBroadcastDetails(
    var length:Int = 0,
    var type:Int = 0,
    var data:String = "",
) {

    override fun toString(): String {
        return "BluetoothBroadcastDetails(length=$length, type=$type, data='$data')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BluetoothBroadcastDetails) return false

        if (length != other.length) return false
        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in a fixed order with factor 31, so swapping the length and type
        // values usually changes the hash.
        var result = length
        result = 31 * result + type
        result = 31 * result + data.hashCode()
        return result
    }
}
