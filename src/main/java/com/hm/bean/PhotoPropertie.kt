/*
 * Pairs alert settings with timer policies; builder fills defaults, adding one default policy when
 * none exist and loading events when the alert has none.
 */
package com.hm.bean

data class PhotoPropertie(
    var AlertConf: AlertConf = AlertConf(),
    var TimerPolicys: MutableList<TimerPolicy> = mutableListOf()
) {
    /**
     * Set this before builder(), which passes it to AlertConf.getEventList.
     */
    var deviceId = ""
    fun builder(): PhotoPropertie {
        if (TimerPolicys.size == 0){
            getTimerPolicyList()
        }
        if (AlertConf.Events.size == 0){
            AlertConf.getEventList(deviceId)
        }
        return this
    }

    fun getTimerPolicyList(): MutableList<TimerPolicy> {
        if (TimerPolicys.size == 0) {
            TimerPolicys.add(TimerPolicy().builder())
        }
        return TimerPolicys
    }
}
