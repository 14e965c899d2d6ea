/*
 * Produces section header entities for settings lists: each method wraps one localized title from
 * the application context in a new ConfigPlaceholderEntity. The header methods ignore the dataInfo
 * passed to the constructor, so any instance builds the same headers.
 */
package com.hm.toolconfig.bean.configentityitem.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleConfigPlaceholder(override val dataInfo: ConfigPlaceholderEntity?):BaseData<ConfigPlaceholderEntity>() {

    fun handleNotify():ConfigPlaceholderEntity{
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.notify_section_title))
    }
    fun handleSoundAlarm():ConfigPlaceholderEntity{
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.sound_alarm_section_title));
    }

    fun handleAlarm():ConfigPlaceholderEntity{
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.system_sounds_section_title));
    }
    fun handleCustomizeTv():ConfigPlaceholderEntity {
        return ConfigPlaceholderEntity(BaseApp.app.getString(R.string.custom_sounds_section_title) );
    }
}
