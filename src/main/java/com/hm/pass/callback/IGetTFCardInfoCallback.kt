package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * 获取 SD 卡存储容量信息接口回调
 */
interface IGetTFCardInfoCallback : IBaseCallback {

    /**
     * 回调事件
     * @param storageAbility 存储能力
     * @param totalSize 总容量
     * @param remainSize 剩余容量
     */
    fun onSuccess(storageAbility: Int, totalSize: Int, remainSize: Int)
}
