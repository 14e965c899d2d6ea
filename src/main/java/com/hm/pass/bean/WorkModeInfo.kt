/*
 * Holds a device's work-mode state and energy modes, and reads the wake ability either as an enum
 * or as a flag test.
 */
package com.hm.pass.bean

import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum

data class WorkModeInfo(
    var uiAwakeAbility: Int = 0, //唤醒能力
    var uiSwitchAbility: Int = 0, //切换能力
    var uiAOVAbility: Int = 0, //AOV能力
    var uiCurModelId: Int = 0, //当前模式的ID
    var uiWorkType: Int = 0, //当前模式的类型
    var uiSleepWaitTime: Int = 0, //休眠等待时间
    var energyModeList: List<EnergyMode> = ArrayList()
) {
    fun getAwakeAbility(): AwakeAbilityEnum {
        return AwakeAbilityEnum.valueOfInt(uiAwakeAbility)
    }

    fun supportAwake(): Boolean {
        // Infix and binds tighter than ==, so each side checks that every bit of that ability's
        // value is set; local or remote alone suffices.
        return uiAwakeAbility and AwakeAbilityEnum.LOCAL_AWAKE.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue() ||
                uiAwakeAbility and AwakeAbilityEnum.REMOTE_AWAKE.intValue() == AwakeAbilityEnum.REMOTE_AWAKE.intValue()
    }
}
