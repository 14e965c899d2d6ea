package com.hm.pass.bean

import com.evlevio.smarthome.viewer.bean.config.SimBean

/**
 * The defaults describe a device with no SIM slot; while simSlotCnt is 0, both slot ids carry no
 * meaning.
 */
data class DevNetInfo(
    var wifiAbility: Int = 0// wifi 能力 --bitmap --IOT_LINK_WIFI_ABILITY
    , var netAccessAbility: Int = 0// 网络接入能力 --bitmap --IOT_LINK_NET_ACCESS_ABILITY
    , var dualFrequency: Int = 0// 双频状态 --IOT_LINK_DUAL_FREQUENCY
    , var apPassWdAbility: Int = 0// 联网状态下接口协议判断
    , var simSlotCnt: Int = 0// SIM 卡槽数量 0-没有SIM 卡, 1-单个 SIM 卡, 2-多个 SIM 卡
    , var simWorkMode: Int = 0// SIM 卡工作模式 0-手动选择，1-自动选择
    , var macAddress: String = ""// 设备 mac 地址,"xx:xx:xx:xx:xx:xx"
    , var wifiSSID: String = ""// 设备已连接 WiFi 热点 SSID,已连接 wifi sid，有%XX, %00 等需解码
    , var sigStrength: Int = 0// 信号强度 ,0-(-25) 强; (-80)-(-100) 弱
    , var netAccessType: Int = 0// 接入类型，0-WiFi 接入，非零-4G 接入
    , var apHasPassWd: Int = 0// 热点是否设有密码，0-无需密码，1-须密码
    , var promptSetFlag: Int = 0// 设置提示 bitmap：bit0-WiFi 热点是否有密码，bit1-是否支持 4G
    , var devIMEI: String = ""// 设备模块 IMEI 码
    , var userSlotId: Int = 0// 用户设置优先接入的 sim 卡槽号， 起始编号为 0, simSlotCnt==0 则无效
    , var workSimSlotId: Int = 0// 当前正在使用的 sim 卡槽号， 起始编号为 0, simSlotCnt==0 则无效
    , var simList: List<SimBean> = mutableListOf() // 可用 SIM 卡列表，如果 simSlotCnt==0，表示没有 SIM 卡
) {

    /**
     * True only when bit 3 (0x0008) of netAccessAbility is set; e.g. 0x000C gives true, 0x0004
     * gives false.
     */
    val isSupport4G: Boolean
        get() = netAccessAbility and 0x0008 == 0x0008
}
