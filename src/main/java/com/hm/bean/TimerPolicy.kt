/*
 * A string-typed timer policy whose builder and getActionList keep Action holding only cloud-snap
 * actions, adding one when the list is empty.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum

data class TimerPolicy(
    var PolicyID: String = "101100",
    var OpenFlag: String = "0",
    var Week: String = "127",
    var StartTime: String = "0",
    var EndTime: String = "86399",
    var Action: MutableList<AlbumTimerPolicyActionInfo> = mutableListOf()
) {
    fun builder(): TimerPolicy {
        if (Action.size == 0) {
            getActionList()
        }
        return this
    }

    /**
     * With actions present, this drops every entry whose AIIoTType differs from the CLOUD_SNAP
     * code, so [snap, other] becomes [snap]; if none match, the list stays empty.
     */
    fun getActionList(): MutableList<AlbumTimerPolicyActionInfo> {
        if (Action.size == 0) {
            Action.add(AlbumTimerPolicyActionInfo(AIIoTType = AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()))
        } else {
            val tmp = mutableListOf<AlbumTimerPolicyActionInfo>()
            Action.forEach {
                if (it.AIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()){
                    tmp.add(it)
                }
            }
            // Clearing and refilling keeps the same list instance, so holders of the Action
            // reference see the filtered result.
            Action.clear()
            Action.addAll(tmp)
        }
        return Action
    }
}
