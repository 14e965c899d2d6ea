/*
 * Builds the auto tracking switch row, using the caller's on/off value as its state.
 */
package com.hm.toolconfig.bean.lefttvrightitem.data

import com.hm.base.BaseApp
import com.hm.base.BaseLoad
import com.hm.resourcesmodule.R

class HandleTvSwitchItem(override val loadData: TvSwitchItem?) : BaseLoad<TvSwitchItem>() {

    private val context = BaseApp.getApp()


    fun handleTvSwitchItem(isSwitchOn: Boolean): TvSwitchItem {
        return TvSwitchItem(
            context.getString(R.string.auto_tracking),
            isSwitchOn
        )
    }

}
