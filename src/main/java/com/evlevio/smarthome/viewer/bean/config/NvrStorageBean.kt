package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 *  nvr存储路径结构，包含节点列表
 */
@Keep
@Parcelize
data class NvrStorageBean(
    var mode: Int = 0,
    var storageNodes: MutableList<NvrStorageNodeBean>  = mutableListOf()
) : Parcelable
