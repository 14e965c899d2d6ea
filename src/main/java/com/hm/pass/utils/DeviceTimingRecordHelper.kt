/*
 * Builds two fixed lists of recording-plan policy IDs, one for card recording and one for cloud
 * recording. Each list holds two DefaultPolicyIDEnum values, a run of plain numbers and a
 * whole-week value. A private list joins the two, card IDs first.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum

/**
 * Describe:定时录像 策略ID集合相关
 */

// 录像计划集合，可用的录像计划的Id范围设置在30-49区间
internal val cardRecordPolicyIdList: MutableList<Int> = mutableListOf<Int>().apply {
    add(DefaultPolicyIDEnum.CARD_RECORD_1.intValue())
    add(DefaultPolicyIDEnum.CARD_RECORD_2.intValue())
    // until excludes the upper bound, so this adds 30 through 38.
    for (id in 30 until 39) {
        add(id)
    }
    add(DefaultPolicyIDEnum.CARD_WHOLE_WEEK.intValue())
}

internal val cloudRecordPolicyIdList: MutableList<Int> = mutableListOf<Int>().apply {
    add(DefaultPolicyIDEnum.CLOUD_RECORD_3.intValue())
    add(DefaultPolicyIDEnum.CLOUD_RECORD_4.intValue())
    // Adds 41 through 49.
    for (id in 41 until 50) {
        add(id)
    }
    add(DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue())
}

private val allRecordPolicyIdList: MutableList<Int> = mutableListOf<Int>().apply {
    addAll(cardRecordPolicyIdList)
    addAll(cloudRecordPolicyIdList)
}

fun getAllRecordPolicyIdList(): List<Int> {
    return allRecordPolicyIdList
}
