/*
 * Holds process-wide add-device state in a singleton: whether the device is being added to a home,
 * which flow is current (one of the three VIEW_MODEL names), and the result codes the add flow
 * reports.
 */
package com.hm.addequipment.utlis

object AddDeviceManager {

    /**
     * Read and written only through getIsAddHome and setIsAddHome.
     */
    private var isAddHome = false

    var currentModel = ""

    const val BLE_VIEW_MODEL = "BLE_VIEW_MODEL"

    const val AP_VIEW_MODEL = "AP_VIEW_MODEL"

    const val QR_CODE_VIEW_MODEL = "QR_CODE_VIEW_MODEL"

    const val ADD_SUCCESS_CODE = 200

    // 添加时解绑完成
    const val ADD_BIND_SUCCESS = 204

    const val ADD_INIT_SUCCESS = 0

    // 设备被自己添加过
    const val ADD_BY_MYSELF = 201

    // 被其他账户添加过
    const val ADD_OTHER_ADD = 202;

    // 设备初始化完成
    const val ADD_INFO_SUCCESS = 203

    // 连接wifi错误
    const val ADD_WIFI_CONNECT_ERROR = 205

    // 添加超时
    const val ADD_ERROR_TIMEOUT = 99999

    // 添加失败
    const val ADD_ERROR_OTHER = 99998

    // 添加时绑定失败
    const val ADD_BIND_CODE_ERROR = 99997

    fun getIsAddHome(): Boolean {
        return isAddHome
    }

    fun setIsAddHome(isAddHome: Boolean) {
        this.isAddHome = isAddHome
    }
}
