package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AppSettingBean(
    //控制本地是否对视频进行重采样，0:不进行，1:重采样
    var jpgReSampleFlag: Int = 0,

    // 重采样高度
    var resampleHeight: Int = 0,
    //重采样宽度
    var resamplewidth: Int = 0,
    //0=关闭补光灯 1=开启补光灯
    var lampFlag: Int = 0,
    //自动关灯时间，单位秒，0：表示不自动关灯
    var lightMaxTime: Int = 0,
    //0=按照开关光
    //1=SDK按照环境光自调
    var lightLevelMode: Int = 0,
    //移动侦测报警是否需要点击开关(0=不需要点击开关才能获取报警，1=需要点击开关才能获取报警)
    var ClickAlarmFlag: Int = 0,
    //是否优先硬解 0=优先硬解码 ，1=优先软解码
    var priorStreamID: Int = 1,
    //是否打开视频分屏 0=不打开，1=打开
    var splitScreenOpenFlag: Int = 0,
    //设置分屏单元的摄像机通道  取值0-8
    var splitScreenCamID: Int = 0,
    //设置分屏单的显示比重  容器屏幕大小的比例，取值为1-100
    var shownPrecent: Int = 70,
    //编码ID 设备类型
    var encoderID: Int = 0,
    // 0 : 默认关闭重采样
    //1: 默认打开重采样(四通道设备)
    var jvideoReSampleFlag: Int = 0,
    //控制台默认开启抗锯齿         0=不开启全屏抗锯齿 1=开启全屏抗锯齿
    var autoMode: Int = 0
) : Parcelable {
    //是否进行重采样
    val videoReSampleFlag: Boolean
        get() = jvideoReSampleFlag == 1

    //分屏模式
    val screenSplit: ScreenSplitBean
        get() = ScreenSplitBean(
            splitScreenOpenFlag,
            splitScreenCamID,
            shownPrecent
        )
}
