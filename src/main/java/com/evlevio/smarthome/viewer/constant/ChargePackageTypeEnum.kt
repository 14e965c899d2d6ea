package com.evlevio.smarthome.viewer.constant

/**
 * 订购类型
 */
enum class ChargePackageTypeEnum(val value: Int) {

    /**
     * Values are not contiguous: 13, 15 to 21 and 24 have no entry, and no lookup from Int is
     * defined here, so unknown codes must be handled by callers.
     */
    UNKNOWN(0),

    /**
     * 事件云
     */
    EVENT_CLOUD(1),

    /**
     * 天云
     */
    DAY_CLOUD(2),

    /**
     * 鸟类识别
     */
    BIRD_RECOGNITION(3),

    /**
     * 松鼠识别
     */
    SQUIRREL_RECOGNITION(4),

    /**
     * 进入区域
     */
    ZONE_ENTER(5),

    /**
     * 离开区域
     */
    ZONE_LEAVE(6),

    /**
     * 停留提醒
     */
    STAY_REMINDER(7),

    /**
     * 流量统计
     */
    FLOW_STATISTICS(8),

    /**
     * 人脸识别检测
     */
    FACE_DETECTION(9),

    /**
     * 人脸识别
     */
    FACE_RECOGNITION(10),

    /**
     * 通话手势
     */
    GESTURE_CALL(11),

    /**
     * 定期提醒
     */
    REGULAR_REMINDER(12),

    /**
     * 短信
     */
    SMS(14),

    /**
     * 接入Alexa
     */
    ALEXA(22),

    /**
     * 接入google home
     */
    GOOLE_HOME(23),

    /**
     * 全天删除广告
     */
    DELETE_AD(25),

    /**
     * 智能门铃证书
     */
    DOOR(26),

    /**
     * 相册-普通模式
     */
    ALBUM_NORMAL(27),

    /**
     * 相册-老人模式
     */
    ALBUM_OLD_MAN(28),

    /**
     * 相册-儿童模式
     */
    ALBUM_KIDS(29),

    /**
     * 相册-宠物模式
     */
    ALBUM_PETS(30),
}
