/*
 * Supplies the two action buttons at the bottom of the screen: log out first, then cancel the
 * account.
 */
package com.hm.mine.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleButtonData(override val dataInfo: ButtonData? = null) : BaseData<ButtonData>() {

    fun handleButtonData(): List<ButtonData> {
        return listOf(
            ButtonData(BaseApp.app.getString(R.string.logout_account), MineType.EXIT),
            ButtonData(BaseApp.app.getString(R.string.account_cancel_confirm), MineType.LOGOUT)
        )
    }
}
