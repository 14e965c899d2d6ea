/*
 * Shows a two-column grid of detection-setting cards for one device and rebuilds it on every
 * resume. refreshCardItemList asks DeviceDetectHelper and DeviceAbilityTools which detection kinds
 * the device supports, then hands the adapter a card for each, tagged 1 (device), 5 (fish-eye) or
 * 7 (PIR). Fish-eye and PIR cards start as "closed" with no sub-types; requestSupportDetectSwitch
 * then queries their helpers on an IO coroutine and patches those cards on the main thread. The
 * helpers are created in initView, so they exist before the first onResume, and onDestroy cancels
 * the pending job and releases them.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.adapter.DetectListAdapter
import com.hm.hmsettingmodule.bean.setting.data.CardItemDetectType
import com.hm.hmsettingmodule.bean.setting.data.CardItemEntity
import com.hm.hmsettingmodule.databinding.ActivityDetectListBinding
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.pass.utils.FishDetectHelper
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DetectListActivity : BaseActivity<BaseViewModel, ActivityDetectListBinding>() {

    /**
     * Read from the intent in initView, falling back to an empty string, and shared by the adapter
     * and every helper.
     */
    private var deviceId: String = ""

    private lateinit var mAdapter: DetectListAdapter

    // 辅助类
    private var fishDetectHelper: FishDetectHelper? = null

    private var pirDetectHelper: PirDetectHelper?=null

    /**
     * Holds only the latest query job; each resume overwrites it, so onDestroy can cancel just
     * that one.
     */
    private var requestJob: Job? = null

    override fun useTranStatusBar(): View = mViewBind.titleBar

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        // The adapter and both helpers are built once here and reused on every resume, because
        // refreshCardItemList and requestSupportDetectSwitch expect them to exist.
        mAdapter = DetectListAdapter(deviceId)
        mViewBind.detectRV.layoutManager = GridLayoutManager(this, 2)
        mViewBind.detectRV.adapter = mAdapter
        fishDetectHelper = FishDetectHelper(deviceId)
        pirDetectHelper = PirDetectHelper(deviceId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Main-thread launches are children of this job, so cancelling it also drops UI
        // updates still queued for this destroyed screen.
        requestJob?.cancel()
        pirDetectHelper?.onDestroy()
        fishDetectHelper?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on each resume, so a switch changed on a deeper screen shows here on
        // return.
        refreshCardItemList()
    }

    /**
     * 刷新 Card Item Entity List
     */
    private fun refreshCardItemList() {

        val deviceId = this.deviceId

        val deviceDetectHelper = DeviceDetectHelper(deviceId)
        // initDetect must run before the support flags and detectSwitch are read below.
        deviceDetectHelper.initDetect()
        // 是否支持监测 设备的人形侦探和移动检测只要有一个支持则显示
        val supportDeviceDetect =
            deviceDetectHelper.supportMotionDetect || deviceDetectHelper.supportHumanDetect
        // 是否支持监测 鱼眼上下视角智能监测
        val supportFishDetect = DeviceAbilityTools.isOpenFishInspection(this.deviceId)

        // 是否支持监测 PIR检测
        val supportPirDetect = DeviceAbilityTools.isOpenPIRDetection(this.deviceId)

        // Cards are added in a fixed order: device detection, then fish-eye, then PIR.
        val detectList = ArrayList<CardItemEntity>()
        // 是否支持智能监测
        if (supportDeviceDetect) {
            val list = java.util.ArrayList<CardItemDetectType>()
            if (deviceDetectHelper.supportMotionDetect) {
                list.add(CardItemDetectType.motion)
            }
            if (deviceDetectHelper.supportHumanDetect) {
                list.add(CardItemDetectType.human)
            }
            val title = BaseApp.app.getString(R.string.human_detect_title)
            // The device card's status is known at once from detectSwitch, so this card needs no
            // async update.
            val status = if (deviceDetectHelper.detectSwitch) {
                BaseApp.app.getString(R.string.status_opened)
            } else {
                BaseApp.app.getString(R.string.status_closed)
            }
            // 卡片类型 1: 设备监测
            val entity =
                CardItemEntity(title, status, 1, detectList = list)
            detectList.add(entity)
        }
        // 鱼眼上下视角智能检测
        if (supportFishDetect) {

            // 在初始化后会更新二级菜单状态
            val title = BaseApp.app.getString(R.string.detect_settings_title)
            // Starts as closed; it changes only if the async fish-eye query succeeds.
            val status = BaseApp.app.getString(R.string.status_closed)
            val list = java.util.ArrayList<CardItemDetectType>()
            // 卡片类型 5: 鱼眼监测
            val entity =
                CardItemEntity(title, status, 5, detectList = list)
            detectList.add(entity)
        }

        if (supportPirDetect) {
            val title = BaseApp.app.getString(R.string.motion_detect)
            val status = BaseApp.app.getString(R.string.status_closed)
            val list = java.util.ArrayList<CardItemDetectType>()
            // 卡片类型 7: PIR监测
            val entity =
                CardItemEntity(title, status, 7, detectList = list)
            detectList.add(entity)
        }
        // 更新二级选项
        if (supportFishDetect || supportPirDetect) {
            // Only the fish-eye and PIR cards need the async query; with neither supported, no
            // loading dialog is shown.
            requestSupportDetectSwitch(supportFishDetect,supportPirDetect)
        }
        // This runs on the main thread before any Main-dispatched update from the query, so those
        // updates find the cards in mAdapter.data.
        mAdapter.setNewInstance(detectList)
    }

    /**
     * 刷新 二级列表状态
     * @param supportFish Boolean
     * @param supportPir Boolean
     */
    private fun requestSupportDetectSwitch(supportFish: Boolean,supportPir:Boolean) {
        // Paired with dismissLoading, which the coroutine queues on the main thread after both
        // queries.
        showLoading()
        // The scope is not tied to the activity lifecycle; only cancelling requestJob stops it.
        requestJob = CoroutineScope(Dispatchers.IO).launch {
            if (supportFish) {
                // Any result other than the success code, or a missing helper, leaves the card at
                // its "closed" default.
                val res = fishDetectHelper?.initDetectKT()
                if (res != null && res == ErrorEnum.SUCCESS.intValue()) {
                    // 成功刷新当前状态到界面上显示
                    launch(Dispatchers.Main) {
                        fishDetectHelper?.apply {
                            // 刷新状态
                            mAdapter.data.forEach {
                                // Cards are matched by their type code, so every card tagged 5
                                // gets the same update.
                                if (it.cardIv == 5) {
                                    // 小类型
                                    val typeList = ArrayList<CardItemDetectType>()
                                    // For example, fishDetectOpenFlag true and highlightStatus
                                    // false gives [fish] and "opened"; flag false but
                                    // highlightStatus true gives [moment] and "closed".
                                    if (fishDetectOpenFlag) {
                                        typeList.add(CardItemDetectType.fish)
                                    }
                                    if (highlightStatus) {
                                        typeList.add(CardItemDetectType.moment)
                                    }
                                    // 二级状态是否开启
                                    it.cardState = if (fishDetectOpenFlag) {
                                        BaseApp.app.getString(R.string.status_opened)
                                    } else {
                                        BaseApp.app.getString(R.string.status_closed)
                                    }
                                    it.detectList = typeList
                                    // Runs once per matching card and redraws the whole grid.
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }

            if(supportPir){
                // The PIR query starts only after the fish-eye query has returned, because both
                // run in the same coroutine.
                val res = pirDetectHelper?.initDetectKT()
                if (res != null && res == ErrorEnum.SUCCESS.intValue()) {
                    // 成功刷新当前状态到界面上显示
                    launch(Dispatchers.Main) {
                        pirDetectHelper?.apply {
                            // 刷新状态
                            mAdapter.data.forEach {
                                if (it.cardIv == 7) {
                                    // 小类型
                                    val typeList = ArrayList<CardItemDetectType>()
                                    // Sub-types are listed only while PIR detection is on; for
                                    // example, humanDetectSwitch true with pirDetectOpenFlag false
                                    // gives an empty list and "closed".
                                    if (pirDetectOpenFlag) {
                                        if(humanDetectSwitch){
                                            typeList.add(CardItemDetectType.human)
                                        }
                                        if(carDetectSwitch){
                                            typeList.add(CardItemDetectType.car)
                                        }
                                        if(petDetectSwitch){
                                            typeList.add(CardItemDetectType.pet)
                                        }
                                        if(nonMotorDetectSwitch){
                                            typeList.add(CardItemDetectType.nonMotor)
                                        }
                                        if(otherDetectSwitch){
                                            typeList.add(CardItemDetectType.otherMotion)
                                        }
                                    }
                                    // 二级状态是否开启
                                    it.cardState = if (pirDetectOpenFlag) {
                                        BaseApp.app.getString(R.string.status_opened)
                                    } else {
                                        BaseApp.app.getString(R.string.status_closed)
                                    }
                                    it.detectList = typeList
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }

            // Queued whether the queries succeeded or failed, so the loading dialog is always
            // dismissed.
            launch(Dispatchers.Main) {
                dismissLoading()
            }
        }

    }
}
