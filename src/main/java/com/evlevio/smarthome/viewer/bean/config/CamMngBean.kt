/*
 * Groups camera count, work type and channel list; defaults give an empty camera setup.
 */
package com.evlevio.smarthome.viewer.bean.config

/**
 * cameraCount is set on its own and is not checked against cameraList's size.
 */
data class CamMngBean( // 摄像机数量
    val cameraCount: Int = 0,
    //摄像机工作类型
    val cameraWorkType: Int = 0,
    //摄像机通道列表
    val cameraList: List<CameraBean> = ArrayList()
)
