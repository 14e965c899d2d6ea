/*
 * Supplies a WifiRefreshEntity labelled with the wifi_refresh string resource and a signal
 * strength of 0.
 */
package com.hm.toolconfig.bean.leftselected

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleTv(override val dataInfo: WifiRefreshEntity?) : BaseData<WifiRefreshEntity>() {

    fun getRefreshEntity(): WifiRefreshEntity {
        return WifiRefreshEntity(BaseApp.app.getString(R.string.wifi_refresh), 0)
    }

}
