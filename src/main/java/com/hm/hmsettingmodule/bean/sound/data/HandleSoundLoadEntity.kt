/*
 * Builds the rows for a custom alarm sound list: a fixed upload entry with size "0kb", then one
 * row per ring file. Each row gets a position tag, and the file whose showName equals
 * soundAlarmName is marked checked.
 */
package com.hm.hmsettingmodule.bean.sound.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType
import kotlin.math.floor

class HandleSoundLoadEntity(
    override val dataInfo: SoundLoadData?,
    val hmSdk: IHMViewerSdk
) : BaseData<SoundLoadData>() {

    fun getCustomizeAudio(soundAlarmName: String, customizeAudioList: List<RingFileBn>): MutableList<SoundLoadData> {
        val customizeSoundInfo = mutableListOf<SoundLoadData>()
        // 先添加首项（无铃声文件，大小为 0kb）
        val orderType =
            if (customizeAudioList.isEmpty()) OrderType.alone else OrderType.first
        customizeSoundInfo.add(
            SoundLoadData(
                BaseApp.app.getString(R.string.alarm_ring_upload),
                "0kb", orderType
            )
        )
        customizeAudioList.forEachIndexed { index, it ->
            val size: Double = floor((it.fileSize / 1024.0 * 10)) / 10
            customizeSoundInfo.add(
                SoundLoadData(
                    it.showName, "${size}k",
                    when (index) {
                        // Only the final file is tagged last, and a single file is also tagged
                        // last. Every earlier file is tagged center.
                        customizeAudioList.lastIndex -> {
                            OrderType.last
                        }

                        else -> {
                            OrderType.center
                        }
                    },
                    soundAlarmName == it.showName,
                    it.soundFileId,
                    it.soundDownUrl,
                    it.fileSize,
                    it.fileName,
                )
            )
        }
        return customizeSoundInfo
    }
}
