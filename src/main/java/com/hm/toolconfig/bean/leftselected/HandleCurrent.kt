/*
 * Builds CurrentEntity values for the current selection. The default ring entry is checked only
 * when the given name matches its localized label. A Wi-Fi network entry is always checked.
 * Neither sets a file id.
 */
package com.hm.toolconfig.bean.leftselected

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleCurrent(override val dataInfo: CurrentEntity?) : BaseData<CurrentEntity>() {

    fun getCurrentRing(currentName: String): CurrentEntity {
        return CurrentEntity(
            BaseApp.app.getString(R.string.alarm_ring_default),
            currentName == BaseApp.app.getString(R.string.alarm_ring_default), 0
        )
    }

    fun getCurrentWifi(wifiSSId: String, wifiSignalStrength: Int): CurrentEntity {
        return CurrentEntity(
            wifiSSId,
            true,
            wifiSignalStrength
        )
    }

}
