package com.hm.hmsettingmodule.bean.setting.data

/**
 * type：[com.hm.hmsettingmodule.bean.setting.data.AbilityType]
 * state：显隐
 */
data class CameraAbilityType(var type: AbilityType, var state: Boolean)
