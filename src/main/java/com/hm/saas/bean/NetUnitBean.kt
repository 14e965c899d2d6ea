/*
 * Plain data for one network unit, with accessors that derive an enum and a flag from raw fields.
 */
package com.hm.saas.bean

import com.hm.saas.constant.PriorModeEnum

data class NetUnitBean(
    val unitId: String = "",
    val unitTitle: String = "",
    val desc: String = "",
    val iconDownUrl: String = "",
    val priorMode: Int = 0,
    val wifiModeList: List<WifiSetModeBean> = ArrayList(),
    val guideJson: String = "",
    val DualFrequencyAbility: String = ""
) {

    val priorModeEnum: PriorModeEnum
        get() = PriorModeEnum.valueOfInt(priorMode)

    /**
     * Only the exact string "1" counts; an empty string or any other value gives false.
     */
    fun supportDualFrequency() = DualFrequencyAbility == "1"
}
