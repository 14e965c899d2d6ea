package com.hm.toolconfig.bean.configentityitem.data

/**
 * 配置项Type
 */
enum class ConfigType{
    /**
     * Ordinals follow declaration order, so reordering entries changes any stored ordinal.
     */
    NAME,//名称
    WIFI,//wifi名称
    SAVE,//存储
    TIME,//时区
    OTHER,//其他
    PICTURE,//设备画质
    PICTURE_SWITCH,//视频开关
    ANTI_FLICKER,
    PRIVACY,
    START,
    END,
    LIVE_QUALITY,//直播画质
    NOTIFY_FREQUENCY,//通知频率
    NOTIFY_TIME,
    SOUND_ALARM,//声音报警
    ALARM_RING,//报警铃声
    NETWORK_INFO//4G信号及额度信息
}
