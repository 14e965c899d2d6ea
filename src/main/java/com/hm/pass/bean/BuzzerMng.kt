/*
 * Holds a device's buzzer abilities and settings as mutable integers plus a file name, all
 * defaulting to zero or an empty string.
 */
package com.hm.pass.bean

import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum

data class BuzzerMng(
    var setVolumeAbility: Int = 0,
    var voicePlayAbility: Int = 0,
    var ringToneDecAbility: Int = 0,
    var ringToneSetAbility: Int = 0,
    var clickAlarmAbility: Int = 0,
    var timerBuzzer: Int = 0,
    var curVolume: Int = 0,
    var lampFlag: Int = 0,
    var duration: Int = 0,
    var fileName: String = ""
) {
    fun getVoicePlayAbilityEnum(): VoicePlayAbilityEnum {
        return VoicePlayAbilityEnum.valueOfInt(voicePlayAbility)
    }

    /**
     * Only the value 1 counts as supported; 0, 2 or any other value gives false.
     */
    fun supportRingToneSet(): Boolean {
        return ringToneSetAbility == 1
    }
}
