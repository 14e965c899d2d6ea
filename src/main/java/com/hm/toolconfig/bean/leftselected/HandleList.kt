/*
 * Produces the rows for selectable lists of Wi-Fi networks, system sounds, local audio files and
 * an upload entry, each as a LeftSelectedListEntity. Network and sound lists tag each row with an
 * OrderType taken from its position, so the first, middle and last rows can be told apart.
 * Building the local audio rows is left to AudioUtils.
 */
package com.hm.toolconfig.bean.leftselected

import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.utils.AudioUtils

class HandleList(override val dataInfo: LeftSelectedListEntity?) :
    BaseData<LeftSelectedListEntity>() {

    fun getCustomizeAudio(): MutableList<LeftSelectedListEntity> {
        return mutableListOf(
            LeftSelectedListEntity(
                BaseApp.app.getString(R.string.alarm_ring_upload), false, 0, OrderType.alone
            )
        )
    }

    fun getDeviceWifiList(
        currentWifi: String,
        wifiList: List<WiFiBean>
    ): List<LeftSelectedListEntity> {

        // Drops the network whose SSID equals currentWifi, then keeps only the first entry for
        // each remaining SSID.
        val list = wifiList.filter { it.wifiSSID != currentWifi }
        val map = mutableSetOf<String>()
        val mutableList: MutableList<WiFiBean> = mutableListOf()
        list.forEach {
            // Set.add returns false for an SSID already seen, so later duplicates are skipped and
            // the first one's signal strength is kept.
            if (map.add(it.wifiSSID)) {
                mutableList.add(it)
            }
        }

        return mutableList.mapIndexed { index: Int, wiFiBean ->
            val realTypes = when (index) {
                0 -> {
                    OrderType.first
                }

                mutableList.size - 1 -> {
                    OrderType.last
                }

                else -> {
                    OrderType.center
                }
            }
            LeftSelectedListEntity(wiFiBean.wifiSSID, false, wiFiBean.signalStrength, realTypes)
        }
    }

    fun getLocalAudioList(selectedName: String): List<LeftSelectedListEntity> {
        return AudioUtils.getLocalAudioFiles(BaseApp.app, selectedName = selectedName)
    }

    fun getSysRecommendSound(
        currentName: String,
        sysSoundList: List<RingFileBn>
    ): List<LeftSelectedListEntity> {

        // Uses the same position rule as the network list. A sound is checked when its showName
        // equals currentName, so repeated names give several checked rows. Signal strength is
        // always 0.
        return sysSoundList.mapIndexed { index: Int, localRingFile: RingFileBn ->
            val realTypes = when (index) {
                0 -> {
                    OrderType.first
                }

                sysSoundList.size - 1 -> {
                    OrderType.last
                }

                else -> {
                    OrderType.center
                }
            }
            LeftSelectedListEntity(
                localRingFile.showName, currentName == localRingFile.showName, 0,
                realTypes, localRingFile.soundDownUrl, null, null,
                localRingFile.soundFileId,
                localRingFile.fileName
            )
        }

    }

}
