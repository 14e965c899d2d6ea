/*
 * Builds the single title-and-description row for light settings from app string resources.
 */
package com.hm.hmsettingmodule.bean.lightset.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleLightSetLeftRightEntity(override val dataInfo: LightSetLeftRightEntity?) : BaseData<LightSetLeftRightEntity>() {

    /**
     * Always returns a one-element list, reading both strings through BaseApp.app on every call.
     */
    fun handleLightSetLeftRightEntity(): List<LightSetLeftRightEntity> {
        val title = BaseApp.app.getString(R.string.light_setting)
        val desc = BaseApp.app.getString(R.string.light_setting_desc)
        return listOf(
            LightSetLeftRightEntity(title,desc)
        )
    }
}
