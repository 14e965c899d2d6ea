/*
 * Shows and edits the AI album settings of one device: the album IoT JSON from the SDK, plus
 * motion and human detection switches kept by DeviceDetectHelper. initView reads the device id,
 * attaches the adapter and calls getData. getData loads the JSON, creates both helpers and passes
 * the text to parseActionData, and initActionData then rebuilds aiAlbumServiceList from
 * mAlbumBusModelInfo. A row click either changes a value and saves it at once through setAlbumBuss
 * or setDetectBuss, whose success callbacks rebuild the list, or opens another screen whose result
 * comes back through launcher and is written into the shared model or helper.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlarmTimeDuration
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.AlbumBusOutput
import com.hm.bean.AlbumTimerPolicyActionInfo
import com.hm.hmsettingmodule.album.adapter.SettingActionAdapter
import com.hm.hmsettingmodule.album.bean.ActionBusType
import com.hm.hmsettingmodule.album.bean.ActionType
import com.hm.hmsettingmodule.album.bean.BgType
import com.hm.hmsettingmodule.album.bean.ItemOnClickListener
import com.hm.hmsettingmodule.album.bean.SettingActionInfo
import com.hm.hmsettingmodule.databinding.ActivityAiAlbumSettingLayoutBinding
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.pass.utils.DeviceNoticeHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.R as ToolconfigR
import com.hm.toolconfig.bean.dialog.HmWheelDataInfo
import com.hm.toolconfig.button.HmButton
import com.hm.toolconfig.pop.CountSelectDialog
import com.hm.toolconfig.pop.HmPop
import com.hm.toolconfig.utils.DialogUtil
import com.hm.toolconfig.utils.init
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import wheel.ListWheelAdapter

/**
 * deviceDetectHelper and deviceNotifyHelper are lateinit and are assigned only in getData, so
 * every path that reads them has to run after initView has called getData.
 */
class AiAlbumSettingActivity : BaseActivity<BaseViewModel, ActivityAiAlbumSettingLayoutBinding>() {
    /**
     * The framework entry point passes straight to the private overload without arguments, which
     * does all the setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Stays empty until initView reads the "deviceId" extra; isSaveEnergyDevice treats an empty id
     * as having no awake ability.
     */
    private var mDeviceId = ""
    private var mAlbumAdapter: SettingActionAdapter? = null
    /**
     * Compared as a string against each video property's AlbumType, so with the value 1 only
     * entries whose AlbumType is "1" are read or changed.
     */
    private var mAlbumType = 1
    /**
     * Set in getData from the album IoT info, or 0 when the SDK returns none.
     */
    private var mAiIotId = -1L
    /**
     * Rows of the main list, built in this order by initActionData: album mode, then on devices
     * that are not save-energy the power-saving switch with its time and interval rows when it is
     * on, then the two detect switches. launcher writes positions 0 and 2 directly, so it depends
     * on this order.
     */
    private var aiAlbumServiceList = mutableListOf<SettingActionInfo>()
    private var mAlbumBusModelInfo: AlbumBusModelInfo? = null
    /**
     * Holds the cloud-snap action found in the first timer policy. initActionData reads its type
     * after the scan to decide whether to create a new action.
     */
    private var mTimePolicyAction = AlbumTimerPolicyActionInfo()
    private var mDSAdapter: SettingActionAdapter? = null
    /**
     * Rows of the alarm bottom dialog. showAlarmSettingDialog clears the list before
     * initDialogData refills it, and launcher updates position 1, the period row.
     */
    private var mAlarmActionList = mutableListOf<SettingActionInfo>()
    /**
     * A minute count shown in the dialog's interval row. It is set from
     * deviceNotifyHelper.pushInternal / 60 or from the wheel choice in showInternalDialog.
     */
    private var mSelectPushTimeInterval = 1
    private var mDeviceDetectEntity: DeviceDetectEntity? = null
    private lateinit var deviceDetectHelper: DeviceDetectHelper
    private lateinit var deviceNotifyHelper: DeviceNoticeHelper

    /**
     * One launcher serves every child screen, and the result code selects the branch: 8008 carries
     * album time fields, 9102 carries an album mode, and RESULT_OK carries an AlarmTimeDuration
     * for the alarm dialog.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        HmLogUtils.d(TAG, "resultCode:" + result.resultCode)
        if (result.resultCode == 8008) {
            val intent = result.data
            if (intent != null) {
                val startTimer = intent.getStringExtra("startTime") ?: "0"
                val endTime = intent.getStringExtra("endTime") ?: "86399"
                val weekFlag = intent.getStringExtra("weekFlag") ?: "127"
                // Only the first timer policy is updated, and get(0) requires the policy list to
                // be non-empty.
                mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)
                    ?.let { model ->
                        model.StartTime = startTimer
                        model.EndTime = endTime
                        model.Week = weekFlag
                    }
                // Assumes the album time row is at position 2, which holds when the power-saving
                // switch was added and is open. For example, "0" and "86399" display as
                // "00:00-23:59".
                aiAlbumServiceList[2].tips = parseTime(startTimer, endTime)
                mAlbumAdapter?.notifyItemChanged(2)
            }
        } else if (result.resultCode == 9102) {
            val intent = result.data
            if (intent != null) {
                // A missing extra falls back to "1", which getAlbumModeTips shows as the picture
                // mode.
                val mode = intent.getStringExtra("album_mode") ?: "1"
                aiAlbumServiceList[0].tips = getAlbumModeTips(mode)
                aiAlbumServiceList[0].value = mode
                // Copies the mode into the matching video properties, so the next setAlbumBuss
                // call sends it. Nothing is saved in this branch.
                mAlbumBusModelInfo?.getVideoPropertieList()?.forEach { model ->
                    if (model.AlbumType == mAlbumType.toString()) model.videoMode = mode
                }
                mAlbumAdapter?.notifyItemChanged(0)
            }
        } else if (result.resultCode == RESULT_OK) {
            val intent = result.data
            val timeDuration: AlarmTimeDuration? =
                intent!!.getParcelableExtra("timeDuration")
            if (intent != null) {
                val start = timeDuration!!.startTime
                val end = timeDuration.endTime
                val weekFlag = timeDuration.weekFlag
                deviceDetectHelper.startTime = start
                deviceDetectHelper.endTime = end
                deviceDetectHelper.weekFlag = weekFlag
                // Position 1 of mAlarmActionList is the period row created second by
                // initDialogData. Its tips join the time span and the week text with a line break.
                mAlarmActionList[1].tips = parseTime(start.toString(), end.toString()) + "\n" + parseWeek(
                    weekFlag.toString()
                )
                mDSAdapter?.notifyItemChanged(1)
            }
        }
    }

    private fun initView() {
        // A missing extra leaves the id empty, and loading still goes ahead with it.
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mAlbumAdapter = SettingActionAdapter()
        mAlbumAdapter?.addOnItemClick(object : ItemOnClickListener {
            override fun onItemOnClick(info: SettingActionInfo) {
                // Row ids select the action. The detect switches save at once through
                // setDetectBuss, 4 opens the interval wheel, 2 toggles power saving and saves, and
                // 3 and 1 open the time and mode screens.
                when (info.id) {
                    ActionBusType.MOTION_DETECTION -> {
                        // Copies the row's isOpen into the helper before saving, so the helper is
                        // the value that gets persisted.
                        deviceDetectHelper.motionDetectSwitch = info.isOpen
                        setDetectBuss(false, info.id)
                    }
                    ActionBusType.HUMAN_DETECTION -> {
                        deviceDetectHelper.humanDetectSwitch = info.isOpen
                        setDetectBuss(false, info.id)
                    }
                    4 -> {
                        // The row's value is the interval as a decimal string such as "300", set
                        // by initActionData; toInt throws on anything else.
                        showTimeIntervalDialog(info.value.toInt(), R.string.snapshot_interval)
                    }
                    2 -> {
                        // Stores "1" or "0" in the first policy's OpenFlag. The save's success
                        // callback rebuilds the list, which adds or removes the time and interval
                        // rows.
                        mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)?.OpenFlag =
                            if (info.isOpen) "1" else "0"
                        setAlbumBuss()
                    }
                    3 -> {
                        // Sends the current policy values. Each extra is null when the model has
                        // no policy, and the reply is read by the launcher's 8008 branch.
                        val intent = Intent(this@AiAlbumSettingActivity, AlbumTimeSettingActivity::class.java)
                        intent.putExtra("deviceId", mDeviceId)
                        intent.putExtra("startTime", mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)?.StartTime)
                        intent.putExtra("endTime", mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)?.EndTime)
                        intent.putExtra("weekFlag", mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)?.Week)
                        launcher.launch(intent)
                    }
                    1 -> {
                        val intent = Intent(this@AiAlbumSettingActivity, AlbumModeSettingActivity::class.java)
                        intent.putExtra("deviceId", mDeviceId)
                        intent.putExtra("album_mode", info.value)
                        launcher.launch(intent)
                    }
                }
            }
        })
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mViewBind.aiAlbumSettingRv.layoutManager = mLinearLayoutManager
        mViewBind.aiAlbumSettingRv.adapter = mAlbumAdapter
        // Runs after the adapter is attached, because initActionData ends by handing the rows to
        // mAlbumAdapter.
        getData(mDeviceId)
    }

    /**
     * Appends the two detection switches after the album rows, using the current switch states
     * from deviceDetectHelper, which getData must already have created.
     */
    private fun addDetectSwitch() {
        val dsSwitch = deviceDetectHelper.motionDetectSwitch
        val humanSwitch = deviceDetectHelper.humanDetectSwitch

        val action3 = SettingActionInfo().also {
            it.uiType = ActionType.IA_SWITCH
            it.bgType = BgType.TOP
            it.title = getString(R.string.motion_detect)
            it.titleStyle = 1
            it.subTitle = getString(R.string.motion_detect_desc)
            it.id = ActionBusType.MOTION_DETECTION
            it.isOpen = dsSwitch
            it.id = ActionBusType.MOTION_DETECTION
        }
        aiAlbumServiceList.add(action3)

        val action4 = SettingActionInfo().also {
            it.uiType = ActionType.IA_SWITCH
            it.bgType = BgType.BOTTOM
            it.title = getString(R.string.sound_detect)
            it.titleStyle = 1
            it.subTitle = getString(R.string.sound_detect_desc)
            it.id = ActionBusType.HUMAN_DETECTION
            it.isOpen = humanSwitch
            it.id = ActionBusType.HUMAN_DETECTION
        }
        aiAlbumServiceList.add(action4)
    }

    /**
     * Picks a unit and truncates with integer division: 30 gives 30 seconds, 300 gives 5 minutes,
     * 3600 gives 1 hour, and 5400 also gives 1 hour.
     */
    private fun getAlbumIntervalTips(sInterval: Int): String {
        if (sInterval < 60) {
            val tips = getString(R.string.interval_seconds)
            return String.format(tips, sInterval)
        } else if (sInterval >= 3600) {
            val tips = getString(R.string.interval_hours)
            return String.format(tips, sInterval / 3600)
        } else {
            val tips = getString(R.string.interval_minutes)
            return String.format(tips, sInterval / 60)
        }
    }

    /**
     * Only "2" selects the video text; "1", an empty string or any other value gives the picture
     * text.
     */
    private fun getAlbumModeTips(albumMode: String): String {
        var tips = getString(R.string.album_mode_picture_tips)
        if (albumMode == "1") {
            tips = getString(R.string.album_mode_picture_tips)
        } else if (albumMode == "2") {
            tips = getString(R.string.album_mode_video_tips)
        }
        return tips
    }

    /**
     * Runs once from initView. It creates both helpers before parseActionData, because the row
     * building reads deviceDetectHelper.
     */
    private fun getData(deviceId: String) {
        val iotInfo: InnerIoTBean? = HmSdk.sdkInstance.newIoTInstance()
            .getInnerIotInfo(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        mAiIotId = iotInfo?.ioTId ?: 0L
        // A null or empty buss becomes "{}", so the deserialiser always receives JSON text.
        val str = if (TextUtils.isEmpty(iotInfo?.buss)) "{}" else iotInfo?.buss ?: "{}"
        HmLogUtils.d("getDeviceAbility", "bussStr:$str")

        deviceDetectHelper = DeviceDetectHelper(mDeviceId)
        deviceDetectHelper.initDetect()

        deviceNotifyHelper = DeviceNoticeHelper(mDeviceId)
        deviceNotifyHelper.initData()
        parseActionData(str)
    }

    /**
     * Rebuilds every main row from mAlbumBusModelInfo and the helpers. It runs at load and again
     * after each successful save.
     */
    private fun initActionData() {
        aiAlbumServiceList.clear()

        val action = SettingActionInfo().also {
            it.uiType = ActionType.IA_NEXT
            it.bgType = BgType.SINGLE
            it.title = getString(R.string.album_mode)
            it.subTitle = getString(R.string.album_mode_desc)
            it.id = 1
            it.titleStyle = 1
            it.tips = getAlbumModeTips("1")
            it.value = "1"
        }
        // The mode row starts at "1" and takes the videoMode of any video property matching
        // mAlbumType; if several match, the last one wins.
        mAlbumBusModelInfo?.getVideoPropertieList()?.forEach { model ->
            if (model.AlbumType == mAlbumType.toString()) {
                action.tips = getAlbumModeTips(model.videoMode)
                action.value = model.videoMode
            }
        }
        aiAlbumServiceList.add(action)

        // Only when isSaveEnergyDevice returns false are the power-saving switch and its sub-rows
        // added.
        if (!isSaveEnergyDevice()) {
            val saveEnergyModel = mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)
            val action1 = SettingActionInfo().also {
                it.uiType = ActionType.IA_SWITCH
                // The switch uses the TOP background when the time and interval rows follow it,
                // and SINGLE when it stands alone.
                it.bgType =
                    if ((saveEnergyModel?.OpenFlag ?: "0") == "1") BgType.TOP else BgType.SINGLE
                it.title = getString(R.string.power_saving_album)
                it.titleStyle = 1
                it.subTitle = getString(R.string.power_saving_album_desc)
                it.id = 2
                it.isOpen = (saveEnergyModel?.OpenFlag ?: "0") == "1"
            }
            aiAlbumServiceList.add(action1)

            if ((saveEnergyModel?.OpenFlag ?: "0") == "1") {
                val action2 = SettingActionInfo().also {
                    it.uiType = ActionType.IA_NEXT
                    it.bgType = BgType.MIDDLE
                    it.title = getString(R.string.album_time)
                    it.subTitle = getString(R.string.album_time_desc)
                    it.id = 3
                    it.tipsColorRes = R.color.setting_tips_text
                    it.nextIconRes = R.mipmap.ic_setting_next
                    val startTime = saveEnergyModel?.StartTime ?: "0"
                    val endTime = saveEnergyModel?.EndTime ?: "86399"
                    it.tips = parseTime(startTime, endTime)
                }
                aiAlbumServiceList.add(action2)

                val action3 = SettingActionInfo().also {
                    it.uiType = ActionType.IA_NEXT
                    it.bgType = BgType.BOTTOM
                    it.title = getString(R.string.snapshot_interval)
                    it.tipsColorRes = R.color.setting_tips_text
                    it.nextIconRes = R.mipmap.ic_setting_next
                    it.id = 4
                    // Defaults to 300 seconds. The scan takes the last cloud-snap action in the
                    // policy, and an action with no Output still yields 300.
                    var interval = 300
                    saveEnergyModel?.Action?.forEach { modelAction ->
                        if (modelAction.AIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                            mTimePolicyAction = modelAction
                            interval = modelAction.Output?.getIntervalTime() ?: 300
                        }
                    }
                    // When no cloud-snap action was found, the policy's actions are cleared and a
                    // new cloud-snap action is appended whose Interval is the current interval, so
                    // every later edit has an action to write into.
                    if (mTimePolicyAction.AIIoTType == AIIoTTypeEnum.UNKNOWN.intValue().toString()) {
                        saveEnergyModel?.Action?.clear()
                        mTimePolicyAction.AIIoTType =
                            AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()
                        val output = AlbumBusOutput()
                        output.Interval = "$interval"
                        mTimePolicyAction.Output = output
                        mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)
                            ?.Action?.add(mTimePolicyAction)
                    }
                    it.value = "$interval"
                    it.tips = getAlbumIntervalTips(interval)
                }
                aiAlbumServiceList.add(action3)
            }
        }

        addDetectSwitch()
        // Passes the same list instance each time, so the adapter shows the rebuilt contents.
        mAlbumAdapter?.setNewInstance(aiAlbumServiceList)
    }

    /**
     * Builds four dialog rows in a fixed order: the event switch for eventId, the period row (id
     * 3), the push switch (id 9) and the push interval row (id 4). The confirm handler reads
     * position 0 to learn which event is shown.
     */
    private fun initDialogData(
        adapter: SettingActionAdapter?,
        eventId: Int,
        isRefreshInternal: Boolean
    ) {
        val action2 = SettingActionInfo()
        action2.uiType = ActionType.IA_SWITCH
        action2.bgType = BgType.MIDDLE
        action2.titleStyle = 1

        when (eventId) {
            ActionBusType.MOTION_DETECTION -> {
                action2.id = ActionBusType.MOTION_DETECTION
                // The event switch always starts on, whatever the helper currently holds.
                action2.isOpen = true
                action2.title = getString(R.string.motion_detect)
                action2.subTitle = getString(R.string.motion_detect_album_desc)
            }
            ActionBusType.HUMAN_DETECTION -> {
                action2.id = ActionBusType.HUMAN_DETECTION
                action2.isOpen = true
                action2.title = getString(R.string.human_detect)
                action2.subTitle = getString(R.string.human_detect_desc)
            }
        }
        mAlarmActionList.add(action2)

        val action3 = SettingActionInfo()
        action3.uiType = ActionType.IA_NEXT
        action3.bgType = BgType.MIDDLE
        action3.title = getString(R.string.push_interval)
        action3.titleStyle = 1
        action3.tipsColorRes = R.color.setting_tips_text
        // For example, start 0, end 86399 and weekFlag 127 give "00:00-23:59", a line break, and
        // the everyday text.
        action3.tips = (parseTime(
            deviceDetectHelper.startTime.toString(),
            deviceDetectHelper.endTime.toString()
        )) + "\n" + parseWeek(
            deviceDetectHelper.weekFlag.toString()
        )
        action3.id = 3
        mAlarmActionList.add(action3)

        val action4 = SettingActionInfo()
        action4.titleStyle = 1
        action4.uiType = ActionType.IA_SWITCH
        action4.bgType = BgType.MIDDLE
        action4.title = getString(R.string.push_notification)
        action4.isOpen = deviceNotifyHelper.openFlag
        action4.id = 9
        mAlarmActionList.add(action4)

        val action5 = SettingActionInfo()
        action5.titleStyle = 1
        action5.uiType = ActionType.IA_NEXT
        action5.bgType = BgType.MIDDLE
        action5.tipsColorRes = R.color.setting_tips_text
        action5.title = getString(R.string.push_interval_setting)
        action5.subTitle = getString(R.string.push_interval_setting_desc)
        // When asked to refresh, it reloads from the helper and divides by 60: 300 becomes 5
        // minutes. Otherwise it keeps the value last chosen in showInternalDialog.
        if (isRefreshInternal) {
            mSelectPushTimeInterval = deviceNotifyHelper.pushInternal / 60
        }
        val tips = getString(R.string.interval_minutes)
        action5.tips = String.format(tips, mSelectPushTimeInterval)
        action5.id = 4
        mAlarmActionList.add(action5)

        adapter?.setNewInstance(mAlarmActionList)
    }

    /**
     * True when the device can be woken from low-power mode or is currently asleep.
     */
    private fun isSaveEnergyDevice(): Boolean {
        // The status is logged and also counts on its own: a sleeping device qualifies even
        // without awake support.
        val deviceState = HMViewerSdk.getInstance().newDeviceConfigInstance().getCurrDeviceStatus(mDeviceId)
        ZJLog.d("lowPowerConsumption", "deviceState = $deviceState")
        // The awake ability is queried only for a non-empty device id.
        val awakeAbility: AwakeAbilityEnum = if (!TextUtils.isEmpty(mDeviceId)) {
            HMViewerSdk.getInstance().newDeviceConfigInstance()
                .getLowPowerWorkModeInfo(mDeviceId).getAwakeAbility()
        } else {
            AwakeAbilityEnum.NOT_SUPPORT
        }
        return (awakeAbility.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue() ||
            awakeAbility.intValue() == AwakeAbilityEnum.REMOTE_AWAKE.intValue() ||
            awakeAbility.intValue() == AwakeAbilityEnum.SUPPROT_AWAKE.intValue() ||
            deviceState == DeviceStatusEnum.SLEEP)
    }

    /**
     * A null deserialisation result is replaced with a new model bound to mDeviceId, so the code
     * that follows can assume a model exists.
     */
    private fun parseActionData(jsonData: String) {
        mAlbumBusModelInfo =
            JsonSerializer.deSerialize(jsonData, AlbumBusModelInfo::class.java)
        if (mAlbumBusModelInfo == null) {
            mAlbumBusModelInfo = AlbumBusModelInfo().setDid(mDeviceId)
        }
        initActionData()
    }

    /**
     * Converts seconds since midnight into "HH:mm-HH:mm" and drops leftover seconds: 5400 gives
     * 01:30 and 86399 gives 23:59. Non-numeric input makes toInt throw.
     */
    private fun parseTime(startTime: String, endTime: String): String {
        val sHour = startTime.toInt() / 3600
        // The minute part is total minutes minus whole hours times 60: 5400 gives 90 - 60 = 30.
        val sMinus = (startTime.toInt() / 60) - (sHour * 60)
        val eHour = endTime.toInt() / 3600
        val eMinus = (endTime.toInt() / 60) - (eHour * 60)
        return String.format("%02d:%02d", sHour, sMinus) + "-" +
            String.format("%02d:%02d", eHour, eMinus)
    }

    /**
     * Bits 1 through 64 stand for Monday through Sunday. A line break goes in after the third
     * chosen day, counted from Wednesday on, so long lists wrap.
     */
    private fun parseWeek(day: String): String {
        val dayValue = day.toInt()
        // Starts as the Monday text, which is also the label appended for bit 1.
        var weekTime = getString(R.string.monday)
        val or = getString(R.string.everyday)
        val tu = getString(R.string.tuesday)
        val we = getString(R.string.wednesday)
        val th = getString(R.string.thursday)
        val fr = getString(R.string.friday)
        val sa = getString(R.string.saturday)
        val su = getString(R.string.sunday)
        // Both 127, every bit set, and 0 show the everyday text.
        if (dayValue != 127 && dayValue != 0) {
            val weekString = StringBuffer()
            var weekCount = 0
            // For 7 this builds "Mon,Tue,Wed," followed by a line break, which the trimming below
            // turns into "Mon,Tue,Wed". For 15, "Thu," follows the break and only its comma is
            // dropped.
            if (dayValue and 1 > 0) {
                weekString.append(weekTime).append(",")
                weekCount++
            }
            if (dayValue and 2 > 0) {
                weekString.append(tu).append(",")
                weekCount++
            }
            if (dayValue and 4 > 0) {
                weekString.append(we).append(",")
                weekCount++
                if (weekCount == 3) weekString.append("\n")
            }
            if (dayValue and 8 > 0) {
                weekString.append(th).append(",")
                weekCount++
                if (weekCount == 3) weekString.append("\n")
            }
            if (dayValue and 16 > 0) {
                weekString.append(fr).append(",")
                weekCount++
                if (weekCount == 3) weekString.append("\n")
            }
            if (dayValue and 32 > 0) {
                weekString.append(sa).append(",")
                weekCount++
                if (weekCount == 3) weekString.append("\n")
            }
            if (dayValue and 64 > 0) {
                weekString.append(su).append(",")
                weekCount++
            }
            HmLogUtils.d("AlbumSetting", "parseWeek:$weekString")
            // A value with none of the seven low bits set, such as 128, leaves the buffer blank
            // and falls back to the everyday text.
            weekTime = if (weekString.isBlank()) {
                or
            } else {
                // This drops a trailing line break and then the last comma. For 5 (bits 1 and 4),
                // "T4,sa," becomes "T4,sa".
                weekString.toString().trimEnd('\n').dropLast(1)
            }
        } else {
            weekTime = or
        }
        return weekTime
    }

    /**
     * Sends the whole model as JSON and always sets AlertConf.OpenFlag to "1" first. isShow and
     * eventId appear only in the error log. On success the list is rebuilt; on error only a toast
     * is shown and the in-memory model keeps the change.
     */
    private fun setAlbumBuss(isShow: Boolean = false, eventId: Int = -1, isSHowLoading: Boolean = true) {
        if (isSHowLoading) {
            showLoading()
        }
        mAlbumBusModelInfo?.PhotoProperties?.AlertConf?.OpenFlag = "1"
        val buss = Gson().toJson(mAlbumBusModelInfo)
        HmSdk.sdkInstance.newIoTInstance().setInIoTBuss(
            mDeviceId,
            AIIoTTypeEnum.AIIOT_TYPE_ALBUM,
            0,
            buss,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    HmToast.createToast(getString(R.string.save_failed))
                    HmLogUtils.d(
                        "setAlbumBussInfo",
                        "errorCode:$errorCode，isShow：$isShow,eventId:$eventId"
                    )
                    dismissLoading()
                }

                override fun onSuccess() {
                    initActionData()
                    mAlbumAdapter?.notifyDataSetChanged()
                    dismissLoading()
                }
            })
    }

    /**
     * Persists the helper's current switches. On success the main list is rebuilt so the detect
     * rows match what was saved; both callbacks dismiss the loading view.
     */
    private fun setDetectBuss(isShow: Boolean, eventId: Int) {
        deviceDetectHelper.saveAlarmParam(object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.save_failed))
                dismissLoading()
            }

            override fun onSuccess() {
                initActionData()
                mAlbumAdapter?.notifyDataSetChanged()
                dismissLoading()
            }
        })
    }

    /**
     * Opens a bottom dialog of alarm rows for one event. Clicks change the helpers only in memory,
     * and confirm saves the notice settings first and the detection settings after.
     */
    private fun showAlarmSettingDialog(eventId: Int, isRefreshInternal: Boolean) {
        // This entity's pushInternal becomes the preselected value of the interval wheel opened
        // from row 4.
        mDeviceDetectEntity =
            DeviceDetectEntity.getForceInstance(mDeviceId)
        mAlarmActionList.clear()
        val dialogUtil = DialogUtil.getInstances()
        val pointView = LayoutInflater.from(this).inflate(ToolconfigR.layout.dialog_setting_layout, null)
        dialogUtil.createDialogByBottom(this, pointView)
        val listView = pointView.findViewById<RecyclerView>(ToolconfigR.id.dsActionRv)
        val pointSure = pointView.findViewById<HmButton>(ToolconfigR.id.dsSureTv)
        val pointTitle = pointView.findViewById<TextView>(ToolconfigR.id.dsTitleTv)
        val pointCancle = pointView.findViewById<AppCompatImageView>(ToolconfigR.id.dsCloseIv)

        pointSure.setButtonBackground(true)
        pointTitle.text = getString(R.string.album_time_pick_title)

        mDSAdapter = SettingActionAdapter(10f)
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        listView?.layoutManager = mLinearLayoutManager
        // These ids belong to the dialog rows from initDialogData. Here 3 and 4 mean the period
        // and the push interval, not the main list's time and snapshot rows.
        mDSAdapter?.addOnItemClick(object : ItemOnClickListener {
            override fun onItemOnClick(info: SettingActionInfo) {
                when (info.id) {
                    ActionBusType.MOTION_DETECTION -> deviceDetectHelper.motionDetectSwitch = (info.isOpen)
                    ActionBusType.HUMAN_DETECTION -> deviceDetectHelper.humanDetectSwitch = (info.isOpen)
                    9 -> deviceNotifyHelper.openFlag = (info.isOpen)
                    4 -> {
                        // Closes this dialog before showing the wheel, so the two dialogs never
                        // stay open together.
                        dialogUtil.dismissDialog()
                        showInternalDialog(mDeviceDetectEntity?.pushInternal ?: 1, eventId)
                    }
                    3 -> {
                        val intent = Intent(this@AiAlbumSettingActivity, AddCustomPeriodActivity::class.java)
                        intent.putExtra("timeDuration", deviceDetectHelper.alarmTimeDuration)
                        launcher.launch(intent)
                    }
                }
            }
        })
        listView?.adapter = mDSAdapter
        initDialogData(mDSAdapter, eventId, isRefreshInternal)
        // Confirm shows a warning when push is on but the shown event's detection switch is off,
        // and still saves.
        pointSure.setOnClickListener {
            dialogUtil.dismissDialog()
            val tempInfo = mDSAdapter?.getItem(0)
            if ((tempInfo?.id == ActionBusType.HUMAN_DETECTION) &&
                deviceNotifyHelper.openFlag) {
                if (!deviceDetectHelper.humanDetectSwitch) {
                    HmToast.createToast(getString(R.string.album_detect_switch_needed))
                }
            }
            if ((tempInfo?.id == ActionBusType.MOTION_DETECTION) &&
                deviceNotifyHelper.openFlag) {
                if (!deviceDetectHelper.motionDetectSwitch) {
                    HmToast.createToast(getString(R.string.album_detect_switch_needed))
                }
            }
            // The detection settings are saved only after the notice save succeeds. A notice
            // failure shows a toast and skips the detection save.
            deviceNotifyHelper.saveNotice(object : IResultCallback {
                override fun onError(errorCode: Int) {
                    HmToast.createToast(getString(R.string.save_failed))
                }

                override fun onSuccess() {
                    setDetectBuss(false, tempInfo?.id ?: 0)
                }
            })
        }
        // Restores openFlag from a newly created notice helper, then closes without saving.
        pointCancle.setOnClickListener {
            val notifyExHelper = DeviceNoticeHelper(mDeviceId)
            val detectHelper = DeviceDetectHelper(mDeviceId)
            deviceNotifyHelper.openFlag = notifyExHelper.openFlag
            detectHelper.humanDetectSwitch =
                deviceDetectHelper.humanDetectSwitch
            detectHelper.buzzerSwitch = deviceDetectHelper.buzzerSwitch
            detectHelper.motionDetectSwitch =
                deviceDetectHelper.motionDetectSwitch
            dialogUtil.dismissDialog()
        }
    }

    /**
     * Offers 1, 5, 10 or 30 minutes. time is matched against the minute count, and a value not in
     * the list preselects the first entry.
     */
    private fun showInternalDialog(time: Int, eventId: Int) {
        var index = 0
        val dataList = mutableListOf<HmWheelDataInfo>()
        dataList.add(HmWheelDataInfo(1, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(5, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(10, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(30, R.string.interval_minutes, 60))

        dataList.forEachIndexed { pos, hmWheelDataInfo ->
            if (hmWheelDataInfo.index == time) index = pos
        }
        val dialogUtil = DialogUtil.getInstances()
        val pointView = LayoutInflater.from(this).inflate(ToolconfigR.layout.hm_count_select_dialog, null)
        dialogUtil.createDialogByBottom(this, pointView)
        val pointList = pointView.findViewById<WheelView>(ToolconfigR.id.countWheelView)
        val pointSure = pointView.findViewById<HmButton>(ToolconfigR.id.confirmBtn)
        val pointTitle = pointView.findViewById<TextView>(ToolconfigR.id.dialog_title)
        val pointCancle = pointView.findViewById<AppCompatImageView>(ToolconfigR.id.dialog_close_iv)
        pointTitle.text = getString(R.string.push_interval_setting)

        pointList.init()
        val adapter = ListWheelAdapter(dataList)
        pointList.adapter = adapter
        pointList.currentItem = index
        pointSure.setButtonBackground(true)
        pointSure.setOnClickListener {
            val pushTime = dataList[pointList.currentItem]
            // With eventId -1 the choice is written in seconds to the cloud-snap actions, for
            // example 10 * 60 = 600, and the dialog stays open. Otherwise it becomes
            // mSelectPushTimeInterval and the dialog closes.
            if (eventId == -1) {
                mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)
                    ?.Action?.forEach { modelAction ->
                        if (modelAction.AIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                            // Requires each cloud-snap action here to already have an Output.
                            modelAction.Output!!.Interval = (pushTime.index * pushTime.multiple).toString()
                        }
                    }
            } else {
                mSelectPushTimeInterval = pushTime.index
                dialogUtil.dismissDialog()
            }
        }
        pointCancle.setOnClickListener { dialogUtil.dismissDialog() }
    }

    /**
     * The choices span 30 seconds to 4 hours, and each index times multiple is unique, so time
     * selects at most one entry. A time not in the list, such as 45, preselects the first entry.
     */
    private fun showTimeIntervalDialog(time: Int, titleId: Int) {
        var index = 0
        val dataList = mutableListOf<HmWheelDataInfo>()
        dataList.add(HmWheelDataInfo(30, R.string.interval_seconds, 1))
        dataList.add(HmWheelDataInfo(1, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(2, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(3, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(5, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(10, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(30, R.string.interval_minutes, 60))
        dataList.add(HmWheelDataInfo(1, R.string.interval_hours, 3600))
        dataList.add(HmWheelDataInfo(2, R.string.interval_hours, 3600))
        dataList.add(HmWheelDataInfo(3, R.string.interval_hours, 3600))
        dataList.add(HmWheelDataInfo(4, R.string.interval_hours, 3600))
        dataList.forEachIndexed { pos, hmWheelDataInfo ->
            if (hmWheelDataInfo.index * hmWheelDataInfo.multiple == time) {
                index = pos
                return@forEachIndexed
            }
        }
        HmPop.showCustomDialog(
            this,
            CountSelectDialog(
                this,
                getString(titleId),
                index,
                dataList,
                object : CountSelectDialog.OnClickConfirmListener {
                    // Writes the dialog's count as the Interval of every cloud-snap action in the
                    // first policy, creating an Output when one is missing, then saves through
                    // setAlbumBuss.
                    override fun onClickConfirm(count: Int) {
                        HmLogUtils.d("TimeInterval", "count:$count")
                        mAlbumBusModelInfo?.PhotoProperties?.getTimerPolicyList()?.get(0)
                            ?.Action?.forEach { modelAction ->
                                if (modelAction.AIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                                    (modelAction.Output ?: AlbumBusOutput().also { modelAction.Output = it })
                                        .Interval = count.toString()
                                }
                            }
                        setAlbumBuss()
                    }
                }))
    }
}
