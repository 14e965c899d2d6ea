package com.hm.mine.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleButtonData(private val dataInfo: ButtonData?) : BaseData<ButtonData>() {
    override fun getDataInfo(): ButtonData? {
        return dataInfo
    }

    /**
     * Builds a new list each call; dataInfo is not used; EXIT comes before LOGOUT.
     */
    fun handleButtonData(): List<ButtonData> {
        return listOf(
            ButtonData(BaseApp.app.getString(R.string.H4), MineType.EXIT),
            ButtonData(BaseApp.app.getString(R.string.F4), MineType.LOGOUT)
        )
    }
}
