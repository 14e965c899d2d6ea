package com.hm.hmsettingmodule.bean.deviceptz

import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity

/**
 * PTZ Configuration Settings
 */
class DevicePTZView(val deviceConfigEntity: List<ConfigItemEntity>? = null){

    /**
     * PTZ_RIGHT_TYPE is 1; the config list given to the constructor may be null.
     */
    companion object {
        //On the right
        const val PTZ_RIGHT_TYPE = 1
    }

}
