/*
 * Groups the three kinds of audio-setting rows. The companion constants are type codes for normal
 * switches, smart switches and smart seek bars.
 */
package com.hm.hmsettingmodule.bean.audioset.data

class AudioSetContent(
    val normalSwitchData: List<AudioSwitchData>,
    val switchData: List<AudioSetSwitchData>,
    val seekData: List<AudioSetSeekData>
) {

    companion object {
        // 常规控制开关
        const val NORMAL_SWITCH_TYPE = 0

        // 智能控制开关
        const val SWITCH_TYPE = 1

        // 智能控制seek
        const val SEEK_TYPE = 2
    }
}
