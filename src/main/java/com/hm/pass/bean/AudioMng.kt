/*
 * Groups audio ability and flag integers with a nested audio parameter bean; numbers default to
 * zero.
 */
package com.hm.pass.bean

import com.evlevio.smarthome.viewer.bean.config.AudioParamBean

data class AudioMng(
    var audioEncAbility: Int = 0,
    var micPhoneAbility: Int = 0,
    var micOpenFlag: Int = 0,
    var autoAgcFlag: Int = 0,
    var audioParamBean: AudioParamBean = AudioParamBean()
)
