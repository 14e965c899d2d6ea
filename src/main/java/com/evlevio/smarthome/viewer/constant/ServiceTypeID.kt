/*
 * Defines integer service codes between 300000 and 300050, plus a source-only annotation that lint
 * uses to limit annotated Ints to a subset of them. Codes 300000 to 300008, except 300004, repeat
 * EventTypeID constants under the same names and numbers. MOTION, HUMAN_DETECT, BIRD_RECOGNITION
 * and FACE_DETECTION carry different numbers here than in EventTypeID, so a service code and an
 * event code of the same name must not be mixed.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Declaration order does not follow the numbers: PIR_DETECTION_SERVICE (300048) comes after
 * GPS_SERVICE (300050). Numbers such as 300004, 300021 and 300032 have no constant here.
 */
public object ServiceTypeID {

    /**
     * 定时录制/抓拍设置
     */
    const val TIMING_CAPTURE_SETTINGS = 300000
    /**
     * 定时提醒设置
     */
    const val TIMING_REMINDER_SETTING = 300001

    /**
     * 捕获手势
     */
    const val GESTURE_CAPTURE = 300002

    /**
     * 云手势呼叫
     */
    const val CLOUD_GESTURE_CALL = 300003
    /**
     * Alexa
     */
    const val WEBRTC_ALEXA = 300005

    /**
     * Google Home
     */
    const val WEBRTC_GOOGLE_HOME = 300006

    /** AI相册  */
    const val AI_ALBUM = 300007

    /** 设备状态告警  */
    const val DEVICE_STATUS_ALARM = 300008
    /** 云套餐AI告警_基础版  */
    const val AI_ALARM_SERVICE = 300009

    /** 云事件服务  */
    const val CLOUD_EVENT_SERVICE = 300010

    /** 云天服务  */
    const val CLOUD_DAY_SERVICE = 300011

    /** 鸟类识别服务  */
    const val BIRD_RECOGNITION = 300012

    /** 松鼠识别服务  */
    const val SQUIRREL_DETECTION = 300013

    /** 车辆检测服务  */
    const val TYPE_CHECK_CAR = 300017

    /**
     * 人脸检测服务
     */
    const val FACE_DETECTION = 300018
    /**
     * 电瓶车检测服务
     */
    const val ELECTRIC_VEHICLE = 300019
    /**
     * 跌倒检测服务
     */
    const val FALL_DETECTION = 300020
    /**
     * 火焰检测服务
     */
    const val FLAME_DETECTION = 300022
    /**
     * 哭声检测服务
     */
    const val CRY_DETECTION = 300023
    /**
     * 宠物识别服务
     */
    const val PET_IDENTIFICATION = 300024

    /** 包裹检测服务  */
    const val PARCEL_DETECTION = 300025

    /**
     * 运动侦测服务
     */
    const val MOTION = 300026

    /**
     * 人形检测服务
     */
    const val HUMAN_DETECT = 300027

    /** 低电量检测  */
    const val LOW_POWER_DETECT = 300028
    /**
     * 通话服务
     */
    const val CALL_SERVICE = 300029


    /**
     * 去广告
     */
    const val AD_FREE_SERVICE = 300030

    /**
     * 备忘录
     */
    const val NOTE_SERVICE = 300031

    /**
     * 人脸识别
     */
    const val FACE_SERVICE = 300033

    /**
     * 进入围栏
     */
    const val MOTION_EVENT_FENCE_IN = 300034

    /**
     * 离开围栏
     */
    const val MOTION_EVENT_FENCE_OUT = 300035

    /**
     * 逗留提醒
     */
    const val STAY_REMINDER = 300036

    /**
     * 声音检测
     */
    const val SOUND_DETECTION = 300037

    /**
     * 火灾检测
     */
    const val FIRE_DETECTION = 300038

    /**
     * 老人关爱
     */
    const val AGED_CARE_SERVICE = 300039

    /**
     * 厨房守护
     */
    const val KITCHEN_MONITORING = 300040

    /**
     * 越界检测
     */
    const val THRESHOLD_MONITORING = 300041

    /**
     * 宠物守护
     */
    const val PET_MONITORING = 300042

    /** 脱岗服务  */
    const val TYPE_LEAVE_JOB = 300043

    /** 钓鱼服务  */
    const val FISH_CHECK_SERVICE = 300046

    /**
     * GPS定位服务
     */
    const val GPS_SERVICE = 300050

    /**
     * PIR检测服务
     */
    const val PIR_DETECTION_SERVICE = 300048


    /**
     * The accepted list leaves out CLOUD_GESTURE_CALL, FLAME_DETECTION, AD_FREE_SERVICE,
     * NOTE_SERVICE, AGED_CARE_SERVICE, KITCHEN_MONITORING, THRESHOLD_MONITORING, PET_MONITORING,
     * TYPE_LEAVE_JOB and GPS_SERVICE. Lint flags these where ServiceTypeID_2 applies, so a code
     * meant to pass there must be added to this array.
     */
    @IntDef(
        value = [TIMING_CAPTURE_SETTINGS, TIMING_REMINDER_SETTING, GESTURE_CAPTURE, WEBRTC_ALEXA,
            WEBRTC_GOOGLE_HOME, AI_ALBUM, DEVICE_STATUS_ALARM,MOTION, BIRD_RECOGNITION, CLOUD_EVENT_SERVICE,
            CLOUD_DAY_SERVICE, SQUIRREL_DETECTION,FACE_DETECTION, TYPE_CHECK_CAR, HUMAN_DETECT,
            ELECTRIC_VEHICLE, FALL_DETECTION, CRY_DETECTION, AI_ALARM_SERVICE ,
           PET_IDENTIFICATION,  PARCEL_DETECTION, CALL_SERVICE, LOW_POWER_DETECT,
            FACE_SERVICE, MOTION_EVENT_FENCE_IN, MOTION_EVENT_FENCE_OUT,STAY_REMINDER, SOUND_DETECTION,
            FIRE_DETECTION, FISH_CHECK_SERVICE, PIR_DETECTION_SERVICE

        ]
    )
    /**
     * SOURCE retention keeps the check at lint time only; the annotation does nothing at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    public annotation class ServiceTypeID_2
}
