/*
 * Offers two fish species in the shared bottom single-choice list and reports the chosen code to
 * the caller. The base dialog gets its rows, title and click handling through these overrides. The
 * row whose code equals currFishSpecies is marked selected.
 */
package com.hm.hmsettingmodule.ui

import android.content.Context

import com.hm.base.BaseApp
import com.hm.resourcesmodule.R as Resource
import com.hm.toolconfig.bean.SingleChoiceData
import com.hm.toolconfig.pop.BottomSingleChoiceRVDialog

class ChangeFishSpeciesDialog(
    context: Context,
    private val currFishSpecies: Int = 0,
    private val onItemClick: (Int) -> Unit
) : BottomSingleChoiceRVDialog(context) {

    override fun getDataList(): MutableList<SingleChoiceData> {
        val list: MutableList<SingleChoiceData> = ArrayList()
        // Coldwater is code 1 and tropical code 2, and each fills its range text into the same
        // temperature format string.
        list.add(
            SingleChoiceData(
                BaseApp.app.getString(Resource.string.fish_species_coldwater),
                BaseApp.app.getString(Resource.string.fish_species_temperature,"18°C - 22°C（64°F - 72°F）"),
                1,
                currFishSpecies == 1
            )
        )

        list.add(
            SingleChoiceData(
                BaseApp.app.getString(Resource.string.fish_species_tropical),
                BaseApp.app.getString(Resource.string.fish_species_temperature,"24°C - 28°C（75°F - 82°F）"),
                2,
                currFishSpecies == 2
            )
        )
        return list
    }

    override fun onItemClick(position: Int, item: SingleChoiceData) {
        // Only the row's code goes to the callback; position is unused.
        onItemClick.invoke(item.data)
    }

    override fun getTitleText(): String {
        return BaseApp.app.getString(Resource.string.fish_species)
    }

}
