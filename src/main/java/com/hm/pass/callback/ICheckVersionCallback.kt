package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * 检查版本接口回调
 */
interface ICheckVersionCallback : IBaseCallback {

    /**
     * 回调事件
     * @param pucDeviceID 设备 ID
     * @param uiUpdateMode 升级方式
     * @param pucNewVersion 最新版本号
     * @param uiPackageSize 版本包大小
     */
    fun onSuccess(pucDeviceID: Int, uiUpdateMode: Int, pucNewVersion: String, uiPackageSize: Int)
}
