package com.evlevio.smarthome.viewer.constant

enum class BleDeviceStatus(val status: Int) {
    NO_ADD(0),//未添加
    READY_ADD(1),//准备添加
    CREATE_BIND_CODE(2),//创建绑定码
    READY_CONNECT_BLE(3),//发送连接蓝牙消息
    CONNECTED_BLE(4),//蓝牙已连接
    SEND_DATA_SUCCESS(5),//下发数据成功
    WRITE_DATA_SUCCESS(6),//数据已回写
    BIND_DEVICE_TO_CLOUD(7),//设备绑定到云端
    SUCCESS(8),//添加成功
    DISCONNECT(9),//蓝牙已断开
    /**
     * Negative values are failure or already-added outcomes; 0 to 9 follow the add steps.
     */
    ADD_FAIL(-1),//添加失败
    ADD_BY_SELF(-2),//设备已被本人添加
    ADD_BY_OTHER(-3)//设备已被他人添加
}
