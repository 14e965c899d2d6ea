package com.hm.toolconfig.bean.configentityitem.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

/**
 * Each method returns a new placeholder holding only a title read from resources through the
 * application context. None of them reads dataInfo.
 */
class HandleConfigPlaceholder(override val dataInfo: ConfigPlaceholderEntity?):BaseData<ConfigPlaceholderEntity>() {

    fun handleNotify():ConfigPlaceholderEntity{
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.E9))
    }
    fun handleSoundAlarm():ConfigPlaceholderEntity{
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.y));
    }

    fun handleAlarm():ConfigPlaceholderEntity{
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.D9));
    }
    fun handleCustomizeTv():ConfigPlaceholderEntity {
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.q1) );
    }
}
