package com.evlevio.smarthome.viewer.constant

/**
 * Codes 6 and 7 are unassigned. Negative codes mark failure or already-added outcomes.
 */
public enum class NoSaasBleDeviceStatus constructor(public val status: Int) {
    // 未添加
    NO_ADD(0),
    // 准备添加
    READY_ADD(1),
    // 已生成绑定码
    CREATE_BIND_CODE(2),
    // 准备连接蓝牙
    READY_CONNECT_BLE(3),
    // 蓝牙已连接
    CONNECTED_BLE(4),
    // 绑定码已写入成功
    WRITE_DATA_SUCCESS(5),
    // 蓝牙断开连接
    DISCONNECT(8),
    // 添加失败
    ADD_FAIL(-1),
    // 本账号已添加设备
    ADD_BY_SELF(-2),
    // 其它账号已添加设备
    ADD_BY_OTHER(-3)
}
