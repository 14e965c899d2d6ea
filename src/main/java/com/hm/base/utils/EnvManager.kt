/*
 * Stores the chosen environment type as an integer in MMKV's default instance and reads it back as
 * an enum, defaulting to release.
 */
package com.hm.base.utils

import com.tencent.mmkv.MMKV

/**
 * 环境管理器
 */
object EnvManager {
    /**
     * 修改环境类型
     */
    fun changeEnvType(envTypeEnum: EnvTypeEnum) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.putInt("envType", envTypeEnum.type)
    }

    /**
     * 获取环境类型
     */
    fun getEnvType(): EnvTypeEnum {
        val mmkv = MMKV.defaultMMKV()
        var value = mmkv.getInt("envType", EnvTypeEnum.RELEASE.type)
        return EnvTypeEnum.valueOfInt(value)
    }
}
