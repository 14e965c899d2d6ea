package com.hm.hmsettingmodule.bean.setting.data

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R

/**
 * 我的摄像头页面实体类
 */
data class CameraEntity(
    // 设备id
    var deviceId: String = "",
    // 设备名称
    var deviceName: String = BaseApp.app.getString(R.string.device_name_default),
    // 设备状态
    var deviceState: DeviceStatusEnum = DeviceStatusEnum.OFFLINE,
    // 设备对应的图片
    var deviceImage: Int = 0,
    // 设备拥有的能力（云存储、内存卡、wifi设置、设备升级）
    var deviceAbility: List<CameraAbilityType>? = null,
    // 设备位置
    var deviceLocation: String = "",
    // 设备对应的用户是否是拥有者
    var deviceOwner: Boolean = true,
)
