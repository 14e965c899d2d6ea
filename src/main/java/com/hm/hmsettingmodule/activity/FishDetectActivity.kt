/*
 * Shows and edits a device's fish detection settings. FishDetectHelper first loads the current
 * values, and only then is the list adapter built. Each toggle or dialog choice from the adapter
 * listener shows a loading indicator and calls a helper save method with a callback that rebuilds
 * the list from the helper's state or shows a failure toast. The detection-area and feed-period
 * screens return through launchers that only store their data, and onResume later sends that data
 * to the helper.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.base.BaseApp
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.adapter.FishDetectAdapter
import com.hm.hmsettingmodule.adapter.FishDetectListener
import com.hm.hmsettingmodule.adapter.handleFishDetectList
import com.hm.hmsettingmodule.databinding.ActivityNoSaveDetectBinding
import com.hm.hmsettingmodule.ui.ChangeFishSpeciesDialog
import com.hm.hmsettingmodule.ui.ChangeTemperatureUnitDialog
import com.hm.pass.bean.DetectPoint
import com.hm.pass.utils.FeedTimeDuration
import com.hm.pass.utils.FishDetectHelper
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup

class FishDetectActivity: BaseActivity<BaseViewModel, ActivityNoSaveDetectBinding>() {
    private var deviceId: String = ""
    /**
     * Local copy of the feed periods as last loaded or successfully saved. It is passed to the
     * period screen and compared with that screen's result.
     */
    private val diyDetectPeriods = arrayListOf<FeedTimeDuration>()
    private var customPeriodData: Intent? = null
    private var saveDetectAreaData: ArrayList<DetectPoint>? = null
    private lateinit var detectAdapter: FishDetectAdapter
    private lateinit var detectHelper: FishDetectHelper

    private val saveDetectArea: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == RESULT_OK){
                //检测区域返回数据
                saveDetectAreaData = result.data?.getParcelableArrayListExtra("detectPoints") ?: arrayListOf()
            }
        }

    private val customPeriod: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { it ->
                customPeriodData = it
            }
        }

    /**
     * A new callback is built for each request. On success it rebuilds the rows from the helper's
     * current values, and both paths dismiss the loading indicator.
     */
    private fun getCommandsCB(): IResultCallback{
        return object : IResultCallback{
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.setting_failed))
                dismissLoading()
            }

            override fun onSuccess() {
                detectAdapter.setList(handleFishDetectList(detectHelper))
                dismissLoading()
            }
        }
    }

    private val fishAdapterListener = object : FishDetectListener{
        override fun saveFishStatus(openFlag: Boolean) {
            showLoading()
            detectHelper.saveStatus(openFlag, getCommandsCB())
        }

        override fun jumpToDetectArea(position: Int) {
            // 检测区域
            JumpManager.instance.build("/setting/detect_area_activity")
                .withString("deviceId", deviceId)
                .putParcelableArrayListExtra("detectPoints", arrayListOf<DetectPoint>().apply {
                    // The area screen gets a new list holding the helper's current points rather
                    // than the helper's own list.
                    this.addAll(detectHelper.detectRegionPoints)
                })
                .go(this@FishDetectActivity, saveDetectArea)
        }

        override fun saveSensitivity(sensitivity: Sensitivity) {
            showLoading()
            detectHelper.saveSensitivity(sensitivity, getCommandsCB())
        }

        override fun jumpToTimeFeed(position: Int) {
            //检测周期
            JumpManager.instance.build("/setting/fish_feed_period_activity")
                .putParcelableArrayListExtra("detectPeriods", diyDetectPeriods)
                .withString("deviceId", deviceId)
                .go(this@FishDetectActivity, customPeriod)
        }

        override fun jumpToFishSpecies(position: Int) {
            XPopup.Builder(this@FishDetectActivity)
                .asCustom(
                    ChangeFishSpeciesDialog(this@FishDetectActivity, detectHelper.fishSpecies){ fishSpecies ->
                        showLoading()
                        detectHelper.saveFishSpecies(fishSpecies, getCommandsCB())
                    }
                ).show()
        }

        override fun jumpToTemperatureUnit(position: Int) {
            XPopup.Builder(this@FishDetectActivity)
                .asCustom(
                    ChangeTemperatureUnitDialog(this@FishDetectActivity, detectHelper.showUnit){ showUnit ->
                        showLoading()
                        detectHelper.saveShowUnit(showUnit, getCommandsCB())
                    }
                ).show()
        }

        override fun saveHighlightStatus(openFlag: Boolean) {
            showLoading()
            detectHelper.saveHighlightStatus(openFlag, getCommandsCB())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, an empty device id is used for the helper and for later
        // navigation.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewBind.titleTv.text = BaseApp.app.getString(R.string.detect_settings_title)
        mViewBind.backBtn.setOnClickListener { finish() }
        detectHelper = FishDetectHelper(deviceId)
        // The list and its adapter are set up only after loading succeeds. On error, only a toast
        // is shown and the list stays empty.
        detectHelper.initDetect(object: IResultCallback{
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.detect_load_failed))
            }

            override fun onSuccess() {
                diyDetectPeriods.clear()
                diyDetectPeriods.addAll(detectHelper.detectSchedule)

                detectAdapter = FishDetectAdapter(detectHelper, fishAdapterListener)
                mViewBind.detectRV.layoutManager = LinearLayoutManager(this@FishDetectActivity)
                mViewBind.detectRV.adapter = detectAdapter
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Activity results arrive before onResume, so stored data is sent here and then cleared so
        // it is not sent again on a later resume.
        saveDetectAreaData?.let { detectRegionPoints ->
            showLoading()
            detectHelper.saveDetectArea(detectRegionPoints, getCommandsCB())
            saveDetectAreaData = null
        }

        customPeriodData?.let { it ->
            val detectPeriods: ArrayList<FeedTimeDuration>? = it.getParcelableArrayListExtra("detectPeriods")
            // ArrayList equality compares elements in order using FeedTimeDuration's equals. If
            // the period screen returns an unchanged list, no request is sent.
            if(detectPeriods != null && detectPeriods != diyDetectPeriods){
                // A separate copy is sent so the local list changes only after the save succeeds.
                // On failure, the previous periods stay as the reference for the next comparison.
                val requestDetectPeriods = arrayListOf<FeedTimeDuration>().apply {
                    this.addAll(detectPeriods)
                }
                showLoading()
                detectHelper.saveFeedDuration(requestDetectPeriods, object : IResultCallback{
                    override fun onError(errorCode: Int) {
                        // Failure handling is the same as for other saves: a toast, then the
                        // loading indicator is dismissed.
                        getCommandsCB().onError(errorCode)
                    }

                    override fun onSuccess() {
                        diyDetectPeriods.clear()
                        // The local list is updated first, and then the rows are rebuilt and
                        // loading is dismissed through the shared callback.
                        diyDetectPeriods.addAll(requestDetectPeriods)
                        getCommandsCB().onSuccess()
                    }
                })
            }
            customPeriodData = null
        }
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
