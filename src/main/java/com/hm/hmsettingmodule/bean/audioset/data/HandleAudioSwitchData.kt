/*
 * Supplies the default normal audio switch rows, built from localized strings.
 */
package com.hm.hmsettingmodule.bean.audioset.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleAudioSwitchData(override val dataInfo: AudioSwitchData?) : BaseData<AudioSwitchData>() {
   /**
    * Builds a new list on each call, holding one checked microphone row with type 1 and no order
    * type.
    */
   fun handleDate(): List<AudioSwitchData> {
       return listOf(AudioSwitchData(
           BaseApp.app.getString(R.string.audio_switch_microphone),
           true,
           1,
           null)
       )
   }
}
