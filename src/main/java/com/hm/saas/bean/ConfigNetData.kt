/*
 * Bundles Wi-Fi mode entries with a prior mode and a dual-support flag, passable through a Parcel.
 */
package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfigNetData(val wifiModeList: MutableList<WifiSetModeBean> = ArrayList(), val priorMode: Int, val supportDual: Boolean): Parcelable {
}
