/*
 * Shows a device's settings as a two-column grid of cards and rows, filled from SettingViewModel
 * events and refreshed from SDK state when the page resumes or returns from a child screen. Intent
 * extras give the device, group and owner flag. The view model loads the content, and its
 * ShowSettingContent event sets syncServiceTypeID, which picks which detection card (motion, fish
 * or PIR) is re-read from its helper. For wake-capable battery devices an inactivity countdown
 * runs while the page is in front: touches restart it, pausing stops it, and reaching zero sends
 * the user to the main screen.
 */
package com.hm.hmsettingmodule.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager
import com.hm.HmSdk
import com.hm.base.constant.IntentCode
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.hmsettingmodule.adapter.SettingAdapter
import com.hm.hmsettingmodule.bean.setting.SettingContent
import com.hm.hmsettingmodule.bean.setting.data.CardItemDetectType
import com.hm.hmsettingmodule.bean.setting.data.CardItemEntity
import com.hm.hmsettingmodule.databinding.ActivitySettingBinding
import com.hm.hmsettingmodule.viewmodel.SettingEvent
import com.hm.hmsettingmodule.viewmodel.SettingViewModel
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.pass.utils.FishDetectHelper
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.utils.startTimer
import com.hm.widget.toast.BaseToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    private var position: Int = -1
    private var name: String? = null //摄像机名称，最外层的展示名称
    /**
     * Key for every SDK lookup on this page; it stays empty when the "deviceId" extra is missing.
     */
    private var deviceId: String = ""
    private var owner: Boolean = false    //true:主人，false：成员
    private var groupId: String = "" //家庭id
    /**
     * Null until initRecyclerViews runs, so every update goes through ?. and is dropped before
     * that point.
     */
    var settingAdapter: SettingAdapter?=null

    /**
     * Set from each ShowSettingContent event; it stays 0 until the first one arrives, and 0
     * matches no branch in checkSyncItem.
     */
    private var syncServiceTypeID = 0
    /**
     * Reloads the whole setting content whenever a P2P status arrives for this device, whether the
     * connection succeeded or not; events for other or empty ids are ignored.
     */
    private val deviceP2PStatusListener = object : IDeviceP2PStatusListener {
        override fun onP2PStatus(did: String?, p2pSuccess: Boolean, errorCode: Int) {
            if (did.isNullOrEmpty() || did != deviceId) return
            mViewModel.loadSettingContent(deviceId, owner);
        }
    }
    /**
     * Picks the one detection card to re-read for this device type; any other id refreshes
     * nothing. It runs after each content load and on every resume.
     */
    private fun checkSyncItem() {
        when (syncServiceTypeID) {
            300026 ->  {
                refreshMotionItem(deviceId)
            }
            300046 -> {
                refreshFishItem(deviceId)
            }
            300048 -> {
                refreshPIRItem(deviceId)
            }
        }
    }
    /**
     * Countdown state: the counter counts ticks since the last reset, and the seconds left are
     * exitMaxSecond minus the counter.
     */
    private var exitPageJob: Job? = null
    private var currExitCounter: Int = 0
    private var exitMaxSecond: Int = 25
    /**
     * Above 10 the tip stays hidden. From 1 to 10 it shows the remaining seconds, formatted into
     * R.string.setting_exit_countdown with the color argument. At 0 or below the page leaves for the main screen.
     */
    private fun exitPageCountDownUI(countDown: Int) {
        if (countDown > 10) {
            mViewBind.exitPageTipTv.visibility = View.GONE
        } else if (countDown > 0) {
            mViewBind.exitPageTipTv.visibility = View.VISIBLE
            mViewBind.exitPageTipTv.text = Html.fromHtml(
                BaseApp.getApp().getString(
                    R.string.setting_exit_countdown, "#FF4B52", "${countDown}s"
                )
            )
        } else {
            go(JumpManager.getInstance().build("/app/main_activity"))
            finish()
        }
    }

    /**
     * Only devices whose low-power work mode supports waking are awakened, and the heartbeat
     * starts only after the wake succeeds. On error nothing starts. onDestroy stops the heartbeat.
     */
    private fun handleLowPowerDeviceHeart() {
        if (HmSdk.getSdkInstance().newDeviceConfigInstance()
                .getLowPowerWorkModeInfo(deviceId).supportAwake()
        ) {
            HMViewerSdk.getInstance().newDeviceOperationInstance().awakeLowPowerDevice(
                deviceId,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {

                    }

                    override fun onSuccess() {
                        LowPowerDeviceHeartManager.startDeviceHeart(deviceId)
                    }

                })
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        // Each missing extra falls back to a default: -1 for position, empty strings for the
        // texts, and false (member) for owner.
        position = intent.getIntExtra("position", -1)
        intent.getStringExtra("name").let {
            this.name = it ?: ""
        }
        intent.getStringExtra("deviceId").let {
            this.deviceId = it ?: ""
        }
        intent.getStringExtra("groupId").let {
            this.groupId = it ?: ""
        }
        intent.getBooleanExtra("owner", false).let {
            this.owner = it
        }
        HmLogUtils.d(TAG, "name = $name , deviceId = $deviceId")

        //设置分类
        initRecyclerViews()
        mViewModel.loadSettingContent(deviceId, owner)
        observeViewModel()
        handleLowPowerDeviceHeart()
        HmSdk.getSdkInstance().registerDeviceP2PStatusListener(deviceP2PStatusListener)
        // The full-screen mask restarts the exit countdown on each press and release. Returning
        // false leaves the touch unconsumed, so the mask does not swallow it.
        mViewBind.fullMaskView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_UP) {
                resetExitTimer()
            }
            return@setOnTouchListener false
        }
    }

    private fun initRecyclerViews() {
        val settingContentSetRv = mViewBind.settingContentSetRv
        // The adapter's callback fires with true when the user confirms deletion.
        settingAdapter = SettingAdapter(this, deviceId, groupId) { click ->
            if (click) {
                // The group is looked up again from the SDK device list. If several entries match,
                // the last one wins; with no match it stays empty.
                var groupId = ""
                val deviceList =
                    HmSdk.getSdkInstance().newGroupManager().getDeviceList()
                for (deviceBean in deviceList) {
                    if (deviceBean.deviceId == deviceId) {
                        groupId = deviceBean.groupId
                    }
                }
                // Owners remove the device itself and members remove only their share. Code 200
                // goes to the main screen with deviceDelete=true and closes this page; any other
                // code shows a failure toast.
                if (owner) {
                    mViewModel.removeDevice(groupId, deviceId) { retCode->
                        if (retCode == 200) {
                            go(
                                JumpManager.getInstance().build("/app/main_activity")
                                    .withBoolean("deviceDelete", true)
                            )
                            finish()
                        } else {
                            BaseToast.baseToast(settingContentSetRv.context,getString(R.string.operation_failed))
                        }
                    }
                } else {
                    mViewModel.removeShareDevice(groupId) { retCode->
                        if (retCode == 200) {
                            go(
                                JumpManager.getInstance().build("/app/main_activity")
                                    .withBoolean("deviceDelete", true)
                            )
                            finish()
                        }else{
                            BaseToast.baseToast(settingContentSetRv.context,getString(R.string.operation_failed))
                        }
                    }
                }
            }
        }
        // Two-column grid: card items take one span, so two cards sit side by side, while album,
        // camera, plain item and button rows take both spans and fill the width.
        val gridLayoutManager =
            GridLayoutManager(settingContentSetRv.context, 2).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        when (settingAdapter?.getItemViewType(position)) {
                            SettingContent.SET_ALBUM -> 2
                            SettingContent.SET_CAMERA -> 2
                            SettingContent.SET_CARD_ITEM, SettingContent.SET_CARD_ITEM2 -> 1
                            SettingContent.SET_ITEM -> 2
                            SettingContent.SET_BUTTON -> 2
                            else -> 0
                        }
                })
            }
        settingContentSetRv.apply {
            layoutManager = gridLayoutManager
            adapter = settingAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The name screen's result is applied on OK and also on CANCELED. Without data the name
        // becomes an empty string, and the camera entry at adapter position 0 is updated either
        // way.
        if (requestCode == IntentCode.deviceName) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                val resultName = data?.getStringExtra("deviceName") ?: ""
                name = resultName
                settingAdapter?.updateCameraName(resultName, 0)
            }
        }
        if (requestCode == IntentCode.notifyFlag) {
            if (resultCode == Activity.RESULT_OK) {
                // The notify screen's flag is applied only on OK with data present; otherwise the
                // card keeps its state.
                val notifyOpenFlag = data?.getBooleanExtra("notifyOpenFlag", false)
                if (notifyOpenFlag != null) {
                    refreshNotifyItem(notifyOpenFlag)
                }
            }
        }
    }

    private fun observeViewModel() {
        mViewModel.handleEvent {
            when (it) {
                is SettingEvent.ShowSettingContent -> {
                    // Replaces all adapter items first, so the detection card refreshed by
                    // checkSyncItem lands in the new list.
                    settingAdapter?.setItem(it.settingContent)
                    syncServiceTypeID = it.syncServiceTypeID
                    checkSyncItem()
                }
                is SettingEvent.OnCameraAbilityChanged -> {
                    // Ability changes update the camera entry at position 0 without reloading the
                    // list.
                    settingAdapter?.updateCameraAbility(it.cameraAbilityList, 0)
                }
            }
        }
    }



    override fun useTranStatusBar(): View = mViewBind.messageEventDetailsTitleBar
    /**
     * Stops the countdown, stops listening for P2P events and stops the low-power heartbeat
     * started in handleLowPowerDeviceHeart.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeExitTimer()
        HmSdk.getSdkInstance().unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
        LowPowerDeviceHeartManager.stopDeviceHeart()
    }
    /**
     * The countdown runs only while the page is in the foreground; onResume starts it again from
     * the full 25 seconds.
     */
    override fun onPause() {
        super.onPause()
        closeExitTimer()
    }

    /**
     * On each return the timer restarts, and the lamp card and the device's detection card are
     * re-read, since a child screen may have changed them.
     */
    override fun onResume() {
        super.onResume()
        resetExitTimer()
        refreshLampItem(deviceId)
        checkSyncItem()
    }

    //相关业务处理--start--------------------------------------------------
    private fun refreshLampItem(deviceId: String) {
        // Devices without LED status support leave the lamp card as the content load built it.
        val statusLampInfo = HmSdk.getSdkInstance().newDeviceConfigInstance()
            .getStatusLampInfo(deviceId)
        if (statusLampInfo.supportLedStatus()) {
            val itemState = if (statusLampInfo.ledOpen()) {
                BaseApp.getApp().getString(R.string.status_opened)  //开启
            } else {
                BaseApp.getApp().getString(R.string.status_closed)  //关闭
            }
            settingAdapter?.updateCardItemEntity(
                CardItemEntity(
                    cardTitle = BaseApp.getApp().getString(R.string.status_indicator), //运行指示灯
                    cardState = itemState, cardIv = 4
                )
            )
        }
    }

    /**
     * 刷新运动检测/人形检测item，两者都不支持时不刷新
     */
    private fun refreshMotionItem(deviceId: String) {
        // initDetect has no callback, so the flags below are read right after it returns.
        val pirDetectHelper = DeviceDetectHelper(deviceId)
        pirDetectHelper.initDetect()//没有回调
        val supportMotionDetect = pirDetectHelper.supportMotionDetect
        val supportHumanDetect = pirDetectHelper.supportHumanDetect
        // With neither detection supported the card is not touched.
        if (!supportMotionDetect && !supportHumanDetect) return
        val alarmTypeList = mutableListOf<CardItemDetectType>()
        //运动检测
        val detectSwitch = pirDetectHelper.motionDetectSwitch
        // A subtype is listed only if it is both supported and switched on. Example: motion
        // supported and on, human supported but off, gives [motion].
        if (supportMotionDetect && detectSwitch) {
            alarmTypeList.add(CardItemDetectType.motion)
        }
        //人形检测
        val humanDetectSwitch = pirDetectHelper.humanDetectSwitch
        if (supportHumanDetect && humanDetectSwitch) {
            alarmTypeList.add(CardItemDetectType.human)
        }
        // The card's opened or closed text follows the overall detectSwitch, apart from the
        // subtype list built above.
        val itemState =
            if (pirDetectHelper.detectSwitch) {
                BaseApp.getApp().getString(R.string.status_opened) // 开启
            } else {
                BaseApp.getApp().getString(R.string.status_closed)  // 关闭
            }
        settingAdapter?.updateCardItemEntity(
            CardItemEntity(
                cardTitle = BaseApp.getApp().getString(R.string.human_detect_title),
                cardState = itemState, cardIv = 1, detectList = alarmTypeList
            )
        )
    }

    /**
     * 鱼类监测
     */
    private fun refreshFishItem(deviceId: String) {
        // Fish detection loads asynchronously; the card changes only in onSuccess, so an error
        // leaves it as it was.
        if (DeviceAbilityTools.isOpenFishInspection(deviceId)) {
            val fishDetectHelper = FishDetectHelper(deviceId)
            fishDetectHelper.initDetect(object : IResultCallback {
                override fun onError(errorCode: Int) {
                }

                override fun onSuccess() {
                    val detectTypeList = mutableListOf<CardItemDetectType>()
                    // The opened or closed text follows fishDetectOpenFlag alone, while
                    // highlightStatus can still add the moment tag when fish detection is off.
                    if (fishDetectHelper.fishDetectOpenFlag) {
                        detectTypeList.add(CardItemDetectType.fish)
                    }
                    if (fishDetectHelper.highlightStatus) {  //精彩时刻
                        detectTypeList.add(CardItemDetectType.moment)
                    }
                    settingAdapter?.updateCardItemEntity(
                        CardItemEntity(
                            cardTitle = BaseApp.getApp().getString(R.string.detect_settings_title), //鱼类识别
                            cardState = if (fishDetectHelper.fishDetectOpenFlag) {
                                BaseApp.getApp().getString(R.string.status_opened)  //开启
                            } else {
                                BaseApp.getApp().getString(R.string.status_closed)  //关闭
                            }, cardIv = 5, detectList = detectTypeList
                        )
                    )
                }
            })
        }
    }

    /**
     * 热释红外
     */
    private fun refreshPIRItem(deviceId: String) {
        if (DeviceAbilityTools.isOpenPIRDetection(deviceId)) {
            val mPIRDetectHelper = PirDetectHelper(deviceId)
            // Like the fish card, the PIR card updates only when initDetect succeeds.
            mPIRDetectHelper.initDetect(object : IResultCallback {
                override fun onError(errorCode: Int) {
                }

                override fun onSuccess() {
                    val detectTypeList = mutableListOf<CardItemDetectType>()
                    // Subtypes are listed only while PIR detection is on. When it is off, the card
                    // shows closed with an empty list even if subtype switches are set.
                    if (mPIRDetectHelper.pirDetectOpenFlag) {
                        if (mPIRDetectHelper.humanDetectSwitch) {           //人形
                            detectTypeList.add(CardItemDetectType.human)
                        }
                        if (mPIRDetectHelper.carDetectSwitch) {             //车形
                            detectTypeList.add(CardItemDetectType.car)
                        }
                        if (mPIRDetectHelper.petDetectSwitch) {              //宠物
                            detectTypeList.add(CardItemDetectType.pet)
                        }
                        if (mPIRDetectHelper.nonMotorDetectSwitch) {        //非机动车
                            detectTypeList.add(CardItemDetectType.nonMotor)
                        }
                        if (mPIRDetectHelper.otherDetectSwitch) {             //其他
                            detectTypeList.add(CardItemDetectType.otherMotion)
                        }
                    }
                    settingAdapter?.updateCardItemEntity(
                        CardItemEntity(
                            cardTitle = BaseApp.getApp().getString(R.string.motion_detect),
                            cardState = if (mPIRDetectHelper.pirDetectOpenFlag) {
                                BaseApp.getApp().getString(R.string.status_opened)  //开启
                            } else {
                                BaseApp.getApp().getString(R.string.status_closed)  //关闭
                            },
                            cardIv = 7, detectList = detectTypeList
                        )
                    )
                }
            })
        }
    }

    /**
     * 更新通知
     */
    private fun refreshNotifyItem(openFlag: Boolean) {
        HmSdk.getSdkInstance().newIoTInstance().getInnerIotInfo(
            deviceId,
            AIIoTTypeEnum.EVENT
        ).isSupportFlag()
        // The card shows the flag handed back by the notify screen, not a value read from the
        // device.
        settingAdapter?.updateCardItemEntity(
            CardItemEntity(
                cardTitle = BaseApp.getApp().getString(R.string.message_notification),
                cardState = if (openFlag) {
                    BaseApp.getApp().getString(R.string.status_opened)  //开启
                } else {
                    BaseApp.getApp().getString(R.string.status_closed)  //关闭
                }
                , cardIv = 3
            )
        )
    }
    //相关业务处理--end--------------------------------------------------


    //计时器相关--start--------------------------------------------------
    private fun resetExitTimer() {
        // The countdown only applies to battery devices that can be woken. Example: energyType 3
        // on external power counts as ultra-low-current and gets no timer; energyType 3 without
        // power supply gets one; energyType 0 never does.
        val supportAwake = HmSdk.getSdkInstance().newDeviceConfigInstance()
            .getLowPowerWorkModeInfo(deviceId).supportAwake()
        val batteryInfo =
            HmSdk.getSdkInstance().newDeviceConfigInstance().getBatteryInfo(deviceId)
        val powerSupply = batteryInfo.isPowerSupply()
        val isBatteryEnergy = batteryInfo.energyType > 0
        val isUltraCurPowerDevice =
            (isBatteryEnergy && batteryInfo.energyType == 3 && powerSupply)
        if (!supportAwake || isUltraCurPowerDevice || !isBatteryEnergy) { //不处理
        } else {
            // The old job is cancelled and the counter zeroed first, so each touch restarts from
            // 25 instead of running a second timer.
            closeExitTimer()
            // The block runs on the IO dispatcher, so UI changes are posted to Main.
            exitPageJob = CoroutineScope(Dispatchers.IO).startTimer(1000) {
                currExitCounter++
                val currSecond: Int = exitMaxSecond - currExitCounter
                CoroutineScope(Dispatchers.Main).launch {
                    exitPageCountDownUI(currSecond)
                }
                if (currSecond == 0) {
                    CoroutineScope(Dispatchers.Main).launch {
                        closeExitTimer()
                    }
                }
            }
        }
    }

    /**
     * Hides the tip as well as cancelling, so a paused or reset page never shows a stale
     * countdown.
     */
    private fun closeExitTimer() {
        mViewBind.exitPageTipTv.visibility = View.GONE
        exitPageJob?.cancel()
        exitPageJob = null
        currExitCounter = 0
    }
    //计时器相关--end--------------------------------------------------
}
