package com.hm.base.constant

/**
 * Function : Intent result code
 */
object IntentCode {
    /**
     * 设备名称
     */
    const val deviceName = 1001

    /**
     * 固件升级
     */
    const val deviceUpgrade = 1002

    /**
     * 蓝牙开关
     */
    const val checkBtSwitch = 1003

    /**
     * Wifi开关
     */
    const val checkWifiSwitch = 1004

    /**
     * 夜视开关
     */
    const val nightMode = 1005

    /**
     * 删除设备
     */
    const val deleteDevice = 1006

    /**
     * Wifi设置
     */
    const val deviceWifi = 1007

    /**
     *推送通知
     */
    const val notifyFlag = 1008
}
