/*
 * Supplies the default audio seek-bar rows, built from localized volume strings.
 */
package com.hm.hmsettingmodule.bean.audioset.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

class HandleAudioSetSeekData(override val dataInfo: AudioSetSeekData?) : BaseData<AudioSetSeekData>() {
    /**
     * Builds a new list on each call, holding one volume row with text "0", type 1 and
     * OrderType.last.
     */
    fun handleDate(): List<AudioSetSeekData> {
        return listOf(AudioSetSeekData(
            BaseApp.app.getString(R.string.volume),
            BaseApp.app.getString(R.string.volume_desc),
            "0",
            1,
            OrderType.last)
        )
    }
}
