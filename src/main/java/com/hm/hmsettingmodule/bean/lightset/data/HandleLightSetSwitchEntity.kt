/*
 * Turns device LED status into a status-light switch row, or nothing when the device lacks that
 * ability.
 */
package com.hm.hmsettingmodule.bean.lightset.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.pass.bean.LedStatusInfo
import com.hm.resourcesmodule.R

class HandleLightSetSwitchEntity(override val dataInfo: LightSetSwitchEntity?) : BaseData<LightSetSwitchEntity>() {

    fun handleLightSetSwitchEntity(pilotLamp :LedStatusInfo): LightSetSwitchEntity? {
        // Only an ability value of exactly 1 yields a row, and the switch shows on only when
        // ledStatus is exactly 1, so any other value shows off.
        return if (pilotLamp.ledStatusAbility == 1) {

            LightSetSwitchEntity(BaseApp.app.getString(R.string.status_light),
                    //是否开启
                pilotLamp.ledStatus == 1
            )
        } else {
            null
        }
    }
}
