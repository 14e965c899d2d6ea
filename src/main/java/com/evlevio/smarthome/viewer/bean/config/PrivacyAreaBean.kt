package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 隐私区域
 */
@Parcelize
data class PrivacyAreaBean (
    /**
     *  使用标志
     */
    var useFlag: Int = 0,

    /**
     *  区域id
     */
    var regionId: Int = 0,

    /**
     *  顶点集合
     */
    var pointList: List<FencePointBean> = mutableListOf()

): Parcelable {
}
