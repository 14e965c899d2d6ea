/*
 * Builds setting-button entries from localized strings, read through the shared application
 * instance kept in context.
 */
package com.hm.hmsettingmodule.bean

import com.hm.base.BaseApp
import com.hm.base.BaseLoad
import com.hm.resourcesmodule.R
import kotlin.collections.listOf

class HandleUIButtonEntity(override val loadData: SettingButtonEntity?) : BaseLoad<SettingButtonEntity>() {
    val context: BaseApp = BaseApp.app

    /**
     * Returns a new one-element list holding the reboot button, with button type 2.
     */
    fun handleDeviceOverViewShareButton():List<SettingButtonEntity>  = listOf(
        SettingButtonEntity(
            context.getString(R.string.device_reboot_button),
            context.getString(R.color.text_grey),
            2),
        )

    /**
     * Builds the delete button, with button type 1.
     */
    fun handleUISettingAdapterButton():SettingButtonEntity = SettingButtonEntity(context.getString(R.string.device_delete_button),"0",1)

}
