/*
 * Lets the user pick Celsius or Fahrenheit in the shared bottom single-choice list and passes the
 * chosen unit code to onItemClick.
 */
package com.hm.hmsettingmodule.ui

import android.content.Context

import com.hm.base.BaseApp
import com.hm.resourcesmodule.R as Resource
import com.hm.toolconfig.bean.SingleChoiceData
import com.hm.toolconfig.pop.BottomSingleChoiceRVDialog

class ChangeTemperatureUnitDialog(
    context: Context,
    private val currUnit: Int = 1,
    private val onItemClick: (Int) -> Unit
) : BottomSingleChoiceRVDialog(context) {

    override fun getDataList(): MutableList<SingleChoiceData> {
        val list: MutableList<SingleChoiceData> = ArrayList()
        // Celsius is code 2 and Fahrenheit code 1, with Celsius listed first. With the default
        // currUnit of 1, Fahrenheit starts selected.
        list.add(SingleChoiceData(BaseApp.app.getString(Resource.string.temperature_celsius), data = 2, isSelected = currUnit == 2))
        list.add(SingleChoiceData(BaseApp.app.getString(Resource.string.temperature_fahrenheit), data = 1, isSelected = currUnit == 1))
        return list
    }

    override fun getTitleText(): String {
        return BaseApp.app.getString(Resource.string.temperature_unit)
    }

    override fun onItemClick(position: Int, item: SingleChoiceData) {
        onItemClick.invoke(item.data)
    }

}
