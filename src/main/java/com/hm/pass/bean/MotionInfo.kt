/*
 * Holds five capability flags for motion detection and recognition, each 0 for unsupported or 1
 * for supported.
 */
package com.hm.pass.bean

data class MotionInfo(
    var uiTraceAbility: Int = 0,  //追踪能力（0：不支持，1：支持）
    var uiMotionAbility: Int = 0, //普通移动侦测能力(0：不支持，1：支持)
    var uiHumanAbility: Int = 0, //人形识别能力(0：不支持，1：支持)
    var uiFaceAbility: Int = 0, //人脸识别能力(0：不支持，1：支持)
    var uiDetectAreaAbility: Int = 0, //无移动侦测能力(0：不支持，1：支持)
)
