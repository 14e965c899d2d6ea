package com.hm.addequipment.processor

import android.os.Parcelable
import com.evlevio.smarthome.viewer.bean.BLEModel
import kotlinx.android.parcel.Parcelize

/**
 * description: 搜索到的设备
 */

@Parcelize
data class SearchDevice(val deviceId: String = "", val deviceShowName:String = "",
                        val model: BLEModel? = null):Parcelable {

    // Equality and hash only take the id and the shown name into account, not the model
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchDevice) {
            return false
        }
        if (deviceId != other.deviceId) {
            return false
        }
        if (deviceShowName != other.deviceShowName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal devices always hash alike, and a differing
        // model never changes the hash.
        return deviceShowName.hashCode() * 31 + deviceId.hashCode()
    }
}
