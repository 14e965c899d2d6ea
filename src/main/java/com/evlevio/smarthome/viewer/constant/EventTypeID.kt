/*
 * Holds integer event type codes as compile-time constants, plus one source-only annotation that
 * restricts annotated Ints to a chosen subset of them. The values fall into separate bands. Codes
 * below 5000 cover devices and the _433 sensors, and six-digit codes from 100000 to 111101 cover
 * camera analysis and device status. A 200000 to 200006 group follows, then 300000 to 300008, most
 * of which ServiceTypeID also declares under the same names and numbers. ALL sits far outside
 * every band. The values stay plain Ints, with no lookup or check at run time.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * const val members are inlined into the code that uses them at compile time, so a changed number
 * only reaches that code once it is rebuilt. Most _433 codes follow a pattern within one hundred:
 * 01 for the alarm, 16 for low power and 17 for its recovery, as in 201/216/217, 301/316/317 and
 * 801/816/817. Names such as MOTION, HUMAN_DETECT, BIRD_RECOGNITION and FACE_DETECTION also exist
 * in ServiceTypeID with different numbers, so the two objects are not interchangeable. A new
 * constant needs a value not already used here, or two names could not be told apart in a when
 * branch.
 */
public object EventTypeID {
    /**
     * 未知
     */
    const val UNKNOWN = -1

    /**
     * 遥控器
     */
    const val REMOTE_CTRLER = 0
    /**
     * 人形检测
     */
    const val HUMAN_DETECT = 100001
    /**
     * 运动侦测
     */
    const val MOTION = 100000
    /**
     * 人脸检测
     */
    const val FACE = 100002
    /**
     * 围栏人形进
     */
    const val FENCE_HUMAN_IN = 100005
    /**
     * 围栏人形出
     */
    const val FENCE_HUMAN_OUT = 100006
    /**
     * 围栏运动侦测进
     */
    const val FENCE_MOTION_IN = 100003
    /**
     * 围栏运动侦测出
     */
    const val FENCE_MOTION_OUT = 100004
    /**
     * 围栏人脸检测进
     */
    const val FENCE_FACE_IN = 100007
    /**
     * 围栏人脸识别出
     */
    const val FENCE_FACE_OUT = 100008

    /**
     * 车辆事件推送
     */
    const val MOTION_EVENT_CAR = 100009

    /**
     * 进入围栏
     */
    const val MOTION_EVENT_FENCE_IN = 100010

    /**
     * 离开围栏
     */
    const val MOTION_EVENT_FENCE_OUT = 100011

    /**
     * 车牌识别
     */
    const val LICENSE_PLATE_RECOGNITION = 100016

    /**
     * 移动物体越线
     */
    const val MOVING_OBJECT_CROSSED_THE_LINE = 100017

    /**
     * 人形越界检测
     */
    const val HUMANOID_CROSSING = 100018

    /**
     * 人脸越界检测
     */
    const val FACE_CROSSING = 100019
    /**
     * 电瓶车入侵检测
     */
    const val ELECTRIC_VEHICLE = 100020

    /**
     * 人员逗留检测
     */
    const val STAY_REMINDER = 100021
    /**
     * TYPE_COMPARE_FACE_SUCC (100023) and TYPE_COMPARE_FACE_FAIL (100024) sit side by side, with
     * 100022 left without a name. Neither appears in the EventTypeID_2 list, so lint's constant
     * check flags them where that annotation applies.
     */
    const val TYPE_COMPARE_FACE_SUCC = 100023
    /**
     * The failure code is the success code plus one. The next number, 100025, is already
     * TYPE_STRANGER_ALARM.
     */
    const val TYPE_COMPARE_FACE_FAIL = 100024

    /**
     * 陌生人检测
     */
    const val TYPE_STRANGER_ALARM = 100025

    /** 人脸检测  */
    const val FACE_DETECTION = 100015

    /** 门铃  */
    const val DOORBELL = 3400

    /** 门铃  */
    const val DOORBELL_IOT = 3401

    /** 智能锁  */
    const val INTEL_LOCK = 3300

    /** 多功能控制器  */
    const val MULTI_CTR = 3200

    /**
     * 捕获手势
     */
    const val GESTURE_CAPTURE = 300002

    /**
     * 云手势呼叫
     */
    const val CLOUD_GESTURE_CALL = 300003

    /**
     * 云存储服务
     */
    const val CLOUD_STORAGE_SERVICE = 300004

    /**
     * 定时录制/抓拍设置
     */
    const val TIMING_CAPTURE_SETTINGS = 300000
    /**
     * 定时提醒设置
     */
    const val TIMING_REMINDER_SETTING = 300001

    /** AI相册  */
    const val AI_ALBUM = 300007

    /** 设备状态告警  */
    const val DEVICE_STATUS_ALARM = 300008

    /**
     * 电池阀
     */
    const val BATTERY_VALVE = 2400

    /**
     * 多功能开关
     */
    const val MULTI_SWITCH = 1200

    /**
     * 卷帘电机
     */
    const val SHUTTER_MOTOR = 1300

    /**
     * 温湿度
     */
    const val TEMP_HUMI = 4100

    /**
     * 暖通空调
     */
    const val JCAK_HVAC = 1100

    /** 智能窗帘  */
    const val CURTAIN = 500

    /**
     * 智能开关、插座
     */
    const val LIGHT_SWITCH = 400

    /** 门磁开  */
    const val DOOR_MAGNETIC_OPEN_433 = 101

    /** 门磁关  */
    const val DOOR_MAGNETIC_CLOSE_433 = 102

    /** 感烟报警  */
    const val SMOKE_ALARM_433 = 201

    /** 感烟、探火低功耗  */
    const val LOW_SMOKE_SENSING_POWER_433 = 216

    /** 感烟、探火低功耗恢复  */
    const val SMOKE_LOW_POWER_RECOVERY_433 = 217

    /** 燃气报警  */
    const val GAS_ALARM_433 = 301

    /** 燃气探测低功耗  */
    const val LOW_GAS_ALARM_SENSING_POWER_433 = 316

    /** 燃气探测报警恢复  */
    const val SMOKE_GAS_ALARM_RECOVERY_433 = 317

    /** 水侵报警  */
    const val WATER_ALARM_433 = 801

    /** 水侵低功耗  */
    const val WATER_LOW_POWER_433 = 816

    /** 水侵低功耗恢复  */
    const val WATER_LOW_POWER__RECOVERY_433 = 817

    /** Erg报警  */
    const val ERG_ALARM_433 = 901

    /** Erg低功耗  */
    const val ERG_LOW_POWER_433 = 916

    /** Erg低功耗恢复  */
    const val ERG_LOW_POWER_RECOVERY_433 = 917

    /** Cmd报警  */
    const val CMD_ALARM_433 = 4001

    /** Cmd低功耗  */
    const val CMD_LOW_POWER_433 = 4016

    /** Cmd低功耗恢复  */
    const val CMD_LOW_POWER_RECOVERY_433 = 4017

    /** 人体红外报警  */
    const val HUMAN_IR_ALARM_433 = 701

    /** 人体红外低功耗  */
    const val HUMAN_IR_LOW_POWER_433 = 716

    /** 人体红外低功耗恢复  */
    const val HUMAN_IR_LOW_POWER_RECOVERY_433 = 717

    /** 门铃低电量  */
    const val DOORBELL_LOW_POWER_433 = 3403

    /** 门铃低电量恢复  */
    const val DOORBELL_LOW_POWER_RECOVERY_433 = 3405

    /** 门铃响了  */
    const val DOORBELL_RING_433 = 3408

    /** 门磁低电量报警  */
    const val DOOR_LOW_CURRENT_433 = 116

    /** 门磁低电量恢复  */
    const val DOOR_MAGNETIC_LOW_RESTORY_433 = 117

    /** 一氧化碳报警  */
    const val CO_SENSOR = 4000

    /** 蜂鸣器报警  */
    const val ALARM_BEER = 1000

    /** 插座常开  */
    const val SOCKET_OPEN_433 = 601

    /** 插座常关  */
    const val SOCKET_CLOSE_433 = 602

    /** 玻璃破碎传感器  */
    const val GLASS_BROKEN_SENSOR = 2000

    /** 空气流量传感器  */
    const val AIRFLOW_SENSOR = 2500

    /** 红外传感器  */
    const val INFRARED_SENSOR = 2300

    /**
     * 待定
     */
    const val TO_BE_DETERMINED = 200000

    /**
     * 鸟类检测
     */
    const val BIRD_DETECTION = 200001

    /**
     * 鸟类识别
     */
    const val BIRD_RECOGNITION = 200002
    /**
     * CHARACTER_RECOGNITION is declared between BIRD_RECOGNITION (200002) and SQUIRREL_DETECTION
     * (200003) but takes 200004, so source order here does not follow numeric order. Across the
     * group, 200000 to 200006 are all used with no gaps. Unlike most of the 10xxxx TYPE_ codes, it
     * is listed in EventTypeID_2.
     */
    const val CHARACTER_RECOGNITION = 200004
    /**
     * 松鼠识别
     */
    const val SQUIRREL_DETECTION = 200003
    /**
     * 人流量统计
     */
    const val FLOW_STATISTICS = 200005
    /**
     * 包裹检测
     */
    const val PARCEL_DETECTION = 200006

    /** 内部门铃  */
    const val INNER_DOORBELL = 100100
    /**
     * 宠物识别
     */
    const val PET_IDENTIFICATION = 102900
    /**
     * 哭声检测
     */
    const val CRY_DETECTION = 102800
    /**
     * 跌倒检测
     */
    const val FALL_DETECTION = 102400
    /**
     * 火焰检测
     */
    const val FLAME_DETECTION = 102500

    /**
     * 火警
     */
    const val TYPE_FIRE_ALARM = 102600


    /** 区域入侵检测  */
    const val TYPE_AREA_INVASION = 107800

    // 打架
    const val TYPE_BRAWL = 107600

    /** 电瓶车阻挡电梯门检测  */
    const val TYPE_ELECTROMOBILE = 107100

    /** 人体吸烟检测  */
    const val TYPE_SOMKING = 107200

    /** 吸烟打电话检测  */
    const val TYPE_SOMKING_PHONE = 107300

    /** 人员聚集检测  */
    const val TYPE_PERSONNEL_GATHERING = 107500

    /** 快速移动检测  */
    const val TYPE_QUICK_TRAVEL = 107400

    /** 未穿安全背心  */
    const val TYPE_NO_SAFE_VEST = 106901

    /** 穿安全背心  */
    const val TYPE_SAFE_VEST = 106900

    /** 离岗检测  */
    const val TYPE_LEAVE_JOB = 107000

    /** 在岗检测  */
    const val TYPE_ON_GUARD = 107001

    // 越线/越区域

    const val TYPE_PERSON_CROSS_LINE = 107700

    /** 进入区域检测  */
    const val TYPE_ENTER_AREA = 107900

    /** 出区域检测  */
    const val TYPE_OUT_AREA = 108000

    /** 垃圾满溢  */
    const val TYPE_TRASH_FULL = 108100

    /** 烟火报警  */
    const val TYPE_SMOKE_FIRE_ALARM = 108200

    /** 戴安全帽  */
    const val TYPE_HELMET = 106800

    /** 车辆检测  */
    const val TYPE_CEHCK_CAR = 108300

    /** 未戴安全帽  */
    const val TYPE_NO_HELMET = 106801

    /** 口罩检测  */
    const val TYPE_CHECK_MASK = 108400

    /** 非机动车  */
    const val NON_MOTOR_DETECT = 108600

    /** 语音报警  */
    const val VOICE_ALARM_DETECT = 100400

    /** OK手势  */
    const val SIGNLANGUAGE_OK = 103401

    /** 手掌  */
    const val SIGNLANGUAGE_PALM = 103402

    /** 正8  */
    const val SIGNLANGUAGE_UPPER_EIGHT = 103403

    /** 倒8  */
    const val SIGNLANGUAGE_LOWER_EIGHT = 103404

    /** 嘘手势  */
    const val SIGNLANGUAGE_SHH = 103405

    /** 比心  */
    const val SIGNLANGUAGE_FINGER_HEART = 103406

    /**
     * 竖大拇指手势
     */
    const val SIGNLANGUAGE_THUMB_UP = 103407

    /**
     * 拇指向下
     */
    const val SIGNLANGUAGE_THUMB_DOWN = 103408

    /**
     * 一键呼叫
     */
    const val TOUCHCALL = 103700

    /**
     * 接听视频通话
     */
    const val VIDEO_CALL_ANSWER = 103701

    /**
     * 挂断视频通话
     */
    const val VIDEO_CALL_HANG_UP = 103702

    /**
     * 玩手机
     */
    const val TYPE_PLAY_PHONE = 103900

    /**
     * 防欺凌
     */
    const val ANTI_BULLYING = 109900

    /**
     * 设备离线告警
     */
    const val DEVICE_OFFLINE_ALARM = 109300

    /**
     * 设备上线告警
     */
    const val DEVICE_ONLINE_ALARM = 109301

    /**
     * 设备休眠告警
     */
    const val DEVICE_SLEEP_ALARM = 109302

    /**
     * 插入TF卡
     */
    const val INSERT_TF_CARD = 101203

    /**
     * 强拆
     */
    const val FORCE_REMOVE = 101500

    /**
     * 逗留
     */
    const val STAY = 101600

    /**
     * 低电量报警
     */
    const val LOW_POWER_ALARM = 101201

    /**
     * 开机
     */
    const val POWERON = 101202

    /**
     * 拔出Tf卡
     */
    const val PULL_OUT_TF_CARD = 101204

    /**
     * 【Tf卡异常】
     */
    const val TF_CARD_ANOMALY = 101205

    /**
     * 【剩余容量不足】
     */
    const val INSUFFICIENT_DISK = 101206

    /**
     * Alexa
     */
    const val WEBRTC_ALEXA = 300005

    /**
     * Google Home
     */
    const val WEBRTC_GOOGLE_HOME = 300006

    /**
     * 钓鱼
     */
    const val FISH_DETECT = 111100

    /**
     *
     * 精彩瞬间
     */
    const val FISH_MOMENT = 111101

    /**
     * 支持的所有事件类型
     */
    const val ALL = 44444444


    /**
     * Lists the codes lint accepts wherever EventTypeID_2 annotates an Int. It covers only part of
     * the object. UNKNOWN, STAY_REMINDER, TYPE_STRANGER_ALARM, the CMD_*_433 codes, SHUTTER_MOTOR,
     * the DEVICE_*_ALARM codes and most TYPE_ constants are left out, while ALL is included.
     * Without flag = true, lint treats the values as single choices rather than bits to combine
     * with or. A new constant that must pass such parameters has to be added to this array too.
     */
    @IntDef(
        value = [REMOTE_CTRLER, HUMAN_DETECT, MOTION, FACE, FENCE_HUMAN_IN, FENCE_HUMAN_OUT,
            FENCE_MOTION_IN, FENCE_MOTION_OUT, FENCE_FACE_IN, FENCE_FACE_OUT, MOTION_EVENT_CAR,
            MOTION_EVENT_FENCE_IN, MOTION_EVENT_FENCE_OUT, FACE_DETECTION,
            DOORBELL, DOORBELL_IOT, INTEL_LOCK, MULTI_CTR, GESTURE_CAPTURE, CLOUD_GESTURE_CALL,
            CLOUD_STORAGE_SERVICE, TIMING_CAPTURE_SETTINGS, TIMING_REMINDER_SETTING, AI_ALBUM,
            DEVICE_STATUS_ALARM, BATTERY_VALVE, MULTI_SWITCH, TEMP_HUMI, JCAK_HVAC, CURTAIN,
            DOOR_MAGNETIC_OPEN_433, DOOR_MAGNETIC_CLOSE_433, SMOKE_ALARM_433, LOW_SMOKE_SENSING_POWER_433,
            SMOKE_LOW_POWER_RECOVERY_433, GAS_ALARM_433, CO_SENSOR, LOW_GAS_ALARM_SENSING_POWER_433,
            SMOKE_GAS_ALARM_RECOVERY_433, WATER_ALARM_433, WATER_LOW_POWER_433,
            WATER_LOW_POWER__RECOVERY_433,
            ERG_ALARM_433, ERG_LOW_POWER_433, ERG_LOW_POWER_RECOVERY_433, HUMAN_IR_ALARM_433,
            HUMAN_IR_LOW_POWER_433, HUMAN_IR_LOW_POWER_RECOVERY_433, DOORBELL_LOW_POWER_433, DOORBELL_RING_433,
            DOOR_LOW_CURRENT_433, DOOR_MAGNETIC_LOW_RESTORY_433,
            SOCKET_CLOSE_433, SOCKET_OPEN_433,
            LIGHT_SWITCH, TO_BE_DETERMINED, FACE_DETECTION, BIRD_DETECTION, BIRD_RECOGNITION,
            SQUIRREL_DETECTION, FLOW_STATISTICS,
            INNER_DOORBELL, PARCEL_DETECTION, PET_IDENTIFICATION, CRY_DETECTION,
            FALL_DETECTION, FLAME_DETECTION, ANTI_BULLYING,
            CHARACTER_RECOGNITION, SIGNLANGUAGE_THUMB_DOWN, SIGNLANGUAGE_THUMB_UP,
            SIGNLANGUAGE_FINGER_HEART, SIGNLANGUAGE_SHH, SIGNLANGUAGE_LOWER_EIGHT,
            SIGNLANGUAGE_UPPER_EIGHT, SIGNLANGUAGE_PALM, SIGNLANGUAGE_OK, VIDEO_CALL_ANSWER,
             VIDEO_CALL_HANG_UP, TYPE_PLAY_PHONE, TYPE_CHECK_MASK, TYPE_CEHCK_CAR,
            NON_MOTOR_DETECT,
            ALL, FORCE_REMOVE, LOW_POWER_ALARM, POWERON, LICENSE_PLATE_RECOGNITION, HUMANOID_CROSSING,
            FACE_CROSSING, ELECTRIC_VEHICLE, FISH_DETECT, FISH_MOMENT
        ]
    )
    /**
     * SOURCE retention drops the annotation after compilation, so it serves only lint and IDE
     * checks. It is absent from class files and cannot be read by reflection, so nothing rejects
     * an unlisted Int at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class EventTypeID_2
}
