/*
 * Stores alarm settings as strings in a parcelable data class, with accessors that convert between
 * that string storage and Boolean or Int values. LampFlag reads true only when it equals "1", and
 * Volume stays private behind integer getters and setters.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DeviceAlarmParam(var Duration: String = "",
                            var FileName: String = "",
                            var LampFlag: String = "",
                            private var Volume: String = "") : Parcelable {

    fun setLampFlag(lampFlag: Boolean) {
        this.LampFlag = if (lampFlag) "1" else "0"
    }

    fun getVolume(): Int{
        // A Volume such as "abc" makes toInt throw, so the stack trace is printed and 0 is
        // returned.
        return try {
            Volume.toInt()
        }catch (e: Exception){
            e.printStackTrace()
            0
        }
    }

    fun setVolume(volume: Int) {
        this.Volume = "$volume"
    }

    fun isLampFlag(): Boolean {
        return this.LampFlag == "1"
    }
}
