/*
 * Builds one light switch row with brightness and color temperature captions taken from app string
 * resources.
 */
package com.hm.hmsettingmodule.bean.lightset.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleLightSetSwitchOpenEntity(override val dataInfo: LightSetSwitchOpenEntity?) :
    BaseData<LightSetSwitchOpenEntity>() {

    fun handleLightSetSwitchOpenEntity(): List<LightSetSwitchOpenEntity> {

        val title = BaseApp.app.getString(R.string.light_switch)
        val luminanceTitle = BaseApp.app.getString(R.string.light_brightness)
        val temperatureTitle = BaseApp.app.getString(R.string.light_temperature)

        // Both percentage texts are fixed at "50" and the switch starts on; no device state or
        // dataInfo is read here.
        return listOf(
            LightSetSwitchOpenEntity(
                title, luminanceTitle, "50", temperatureTitle, "50", true
            )
        )
    }
}
