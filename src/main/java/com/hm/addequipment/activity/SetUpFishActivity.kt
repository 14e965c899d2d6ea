/*
 * Lets the user pick one of two fish species for a device and saves the choice. initView builds a
 * FishDetectHelper from the intent's device id and loads the current setting. On either load
 * outcome it calls initFishView, which fills in the description and a two-row single-choice list.
 * Tapping a row stores that row's data value in chooseFishSpecies and rebuilds the list. The
 * confirm button saves that value, then leaves through checkCloudOrJumpToMain whether or not the
 * save worked.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.addequipment.R
import com.hm.addequipment.databinding.ActivitySetUpFishBinding
import com.hm.addequipment.utlis.checkCloudOrJumpToMain
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.pass.utils.FishDetectHelper
import com.hm.resourcesmodule.R as ResR
import com.hm.toolconfig.bean.SingleChoiceData
import com.hm.widget.toast.HmToast

class SetUpFishActivity : BaseActivity<BaseViewModel, ActivitySetUpFishBinding>() {

    /**
     * Created in initView before anything else touches it; initFishView and the confirm handler
     * read it only after that.
     */
    private lateinit var fishDetectHelper: FishDetectHelper
    // 1 and 2 are the two selectable species; any other value counts as not chosen
    private var chooseFishSpecies = 1
    private var fishAdapter: BaseQuickAdapter<SingleChoiceData, BaseViewHolder>? = null


    /**
     * Builds both rows fresh on each call and marks only the row whose data equals currFishSpecies
     * as selected. For example, 2 selects the tropical row, and any value other than 1 or 2
     * selects neither row.
     */
    private fun getDataList(currFishSpecies: Int): List<SingleChoiceData> {
        val list = ArrayList<SingleChoiceData>()
        list.add(SingleChoiceData(BaseApp.app.getString(ResR.string.fish_species_coldwater), BaseApp.app.getString(
            ResR.string.fish_species_temperature, "18°C - 22°C（64°F - 72°F）"), 1, currFishSpecies == 1))
        list.add(SingleChoiceData(BaseApp.app.getString(ResR.string.fish_species_tropical), BaseApp.app.getString(
            ResR.string.fish_species_temperature, "24°C - 28°C（75°F - 82°F）"), 2, currFishSpecies == 2))
        return list
    }

    private fun initFishView() {
        // A stored species other than 1 or 2 means nothing has been set yet. In that case the page
        // shows the general description and the first row starts out selected.
        val isDefault = fishDetectHelper.fishSpecies != 1 &&
            fishDetectHelper.fishSpecies != 2
        mViewBind.pageDescTv.text = if (isDefault) {
            getString(ResR.string.fish_species_page_desc)
        } else {
            val fishSpecies = if (fishDetectHelper.fishSpecies == 1) {
                getString(ResR.string.fish_species_coldwater)
            } else {
                getString(ResR.string.fish_species_tropical)
            }
            // The chosen species name is passed for both format arguments of the selected-species
            // string.
            getString(ResR.string.fish_species_selected, fishSpecies, fishSpecies)
        }


        // Kept in step with the row marked in the list below, so pressing confirm without tapping
        // a row saves the choice already shown.
        chooseFishSpecies = if (isDefault) 1 else fishDetectHelper.fishSpecies
        fishAdapter = object : BaseQuickAdapter<SingleChoiceData, BaseViewHolder>(R.layout.fish_species_item, getDataList(if (isDefault) 1 else fishDetectHelper.fishSpecies).toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: SingleChoiceData) {
                val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first row loses its top margin, so spacing appears between the rows but
                // not above the list.
                if (holder.bindingAdapterPosition == 0) {
                    lp.topMargin = 0
                } else {
                    lp.topMargin = BaseApp.app.resources.getDimension(ResR.dimen.list_item_top_margin).toInt()
                }
                holder.itemView.layoutParams = lp
                holder.itemView.setBackgroundResource(if (item.isSelected) ResR.drawable.bg_item_selected else ResR.drawable.bg_item_unselected)
                holder.setText(R.id.titleTv, item.title)
                holder.setVisible(R.id.selectTagIv, item.isSelected)
                val descView = holder.getView<TextView>(R.id.descTv)
                if (item.desc.isEmpty()) {
                    descView.visibility = View.GONE
                } else {
                    descView.visibility = View.VISIBLE
                    descView.text = item.desc
                }
                // Replaces the whole list instead of toggling flags, which leaves exactly one row
                // selected and redraws both rows.
                holder.itemView.setOnClickListener {
                    chooseFishSpecies = item.data
                    setNewInstance(getDataList(item.data).toMutableList())
                }
            }

        }
        mViewBind.fishSpeciesRV.layoutManager = LinearLayoutManager(this)
        mViewBind.fishSpeciesRV.adapter = fishAdapter
    }

    internal var deviceId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        fishDetectHelper = FishDetectHelper(deviceId)

        showLoading()
        // Both outcomes build the list, so a failed load still shows the page, driven by whatever
        // fishSpecies value the helper holds.
        fishDetectHelper.initDetect(object : IResultCallback {
            override fun onError(errorCode: Int) {
                initFishView()
                dismissLoading()
            }

            override fun onSuccess() {
                initFishView()
                dismissLoading()
            }

        })

        mViewBind.confirmBtn.setOnClickListener {
            // Only 1 or 2 may be saved; any other value shows a failure toast and sends nothing.
            if (chooseFishSpecies != 1 && chooseFishSpecies != 2) {
                HmToast.createLoginToast(this@SetUpFishActivity, getString(ResR.string.setting_failed))
                return@setOnClickListener
            }
            showLoading()
            // Both outcomes leave the page the same way, so a failed save is not reported to the
            // user here.
            fishDetectHelper.saveFishSpecies(chooseFishSpecies, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    checkCloudOrJumpToMain(deviceId)
                    dismissLoading()
                }

                override fun onSuccess() {
                    checkCloudOrJumpToMain(deviceId)
                    dismissLoading()
                }

            })
        }

    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleTv
    }
}
