/*
 * Supplies the default smart-switch rows for audio settings, built from localized speaker strings.
 */
package com.hm.hmsettingmodule.bean.audioset.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleAudioSetSwitchData(override val dataInfo: AudioSetSwitchData?) : BaseData<AudioSetSwitchData>() {
   /**
    * Builds a new list on each call, holding one checked speaker-volume row with type 1 and no
    * order type.
    */
   fun handleDate(): List<AudioSetSwitchData> {
       return listOf(AudioSetSwitchData(
           BaseApp.app.getString(R.string.speaker_volume_switch),
           BaseApp.app.getString(R.string.speaker_volume_desc),
           true,
           1,
           null)
       )
   }
}
