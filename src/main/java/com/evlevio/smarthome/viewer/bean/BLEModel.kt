/*
 * Holds a Bluetooth device's identity and binding details as a Parcelable. equals and hashCode use
 * only macAddress, uuid and lisence, so the name, status and body properties never affect
 * comparison or hashing.
 */
package com.evlevio.smarthome.viewer.bean

import android.bluetooth.BluetoothDevice
import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.constant.BleDeviceStatus

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class BLEModel(
    //蓝牙设备名称
    var bluetoothDeviceName: String? = null,
    //mac 地址
    var macAddress: String? = "",
    //UUID
    var uuid: String? = "",
    //Lisence
    var lisence: String? = "",
    var status: BleDeviceStatus = BleDeviceStatus.NO_ADD
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLEModel) return false
        if (macAddress != other.macAddress) return false
        if (uuid != other.uuid) return false
        if (lisence != other.lisence) return false

        return true
    }
    /**
     * 蓝牙设备
     */
    var blueDevice: BluetoothDevice? = null

    /**
     *  是否龙通模块
     */
    var isLongTong: Boolean = false

    var bindCode: String = ""

    var deviceId: String = ""

    var ownerId: String = ""

    var nickName: String = ""

    override fun hashCode(): Int {
        var result = macAddress?.hashCode() ?: 0
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (lisence?.hashCode() ?: 0)
        return result
    }
}
