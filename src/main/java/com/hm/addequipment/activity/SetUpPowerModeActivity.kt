/*
 * Lets the user pick a wake-up and recording work mode for a low-power device from two presets or
 * a custom option. On start, the screen reads the device's record settings on an IO coroutine. It
 * also checks through PirDetectHelper that the device supports an awake interval, and only when
 * both succeed is the mode list filled and shown. Picking a preset, or returning from the custom
 * page with changed values, edits recordBuss and awakeInterval and calls saveData, which writes
 * them and rebuilds the list. The three int fields hold the last saved values, and failed writes
 * fall back to them.
 */
package com.hm.addequipment.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.prop.RecordBuss
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.addequipment.databinding.ActivitySetUpPowerModeBinding
import com.hm.addequipment.utlis.checkCloudOrJumpToMain
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BatteryDurationItem
import com.hm.toolconfig.view.BatterySettingAdapter
import com.hm.widget.toast.HmToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 低功耗设备设置唤醒模式
 */
class SetUpPowerModeActivity : BaseActivity<BaseViewModel, ActivitySetUpPowerModeBinding>() {

    /**
     * Read from the intent extra, or empty if the extra is missing; it is passed to every SDK call
     * and to each page this screen opens.
     */
    private var deviceId: String = ""

    /**
     * The RECORD IoT entry of the device; its ioTId is the target of each settings write.
     */
    private var recordInnerIot: InnerIoTBean? = null
    /**
     * The parsed record settings, changed in place before each save and put back from the int
     * fields when a write fails.
     */
    private var recordBuss: RecordBuss? = null
    private var detectHelper: PirDetectHelper? = null

    /**
     * Set by the result callback and used once in onResume.
     */
    private var diyRecordResultData: Intent? = null

    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private var batteryDataJob: Job? = null

    private val workModeAdapter = BatterySettingAdapter()

    /**
     * Start values match the first preset (30 interval, 15 s record, mode 1); workModeDataSuccess
     * replaces them with the device's values.
     */
    private var awakeInterval = 30             // 唤醒间隔
    private var recordDuration = 15         // 录制时长（秒）
    private var recordMode = 1                 // 录制模式

    private val saveDiyRecord =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or other result leaves the field unchanged, so onResume saves nothing.
            if (it.resultCode == RESULT_OK) {
                // contract方式不能在startActivityForResult中返回值，只能在此回调中获取Intent data
                diyRecordResultData = it.data
            }
        }

    private fun getWorkModeList(): List<BatteryDurationItem> {
        // Mode 2 counts as full recording; neither preset can be selected while it is set.
        val recordModeIsFull = recordMode == 2
        // Example: duration 15, interval 30, mode 1 gives isLowFreq true, which selects the first
        // item.
        val isLowFreq =
            (recordDuration == 15 && awakeInterval == 30 && recordModeIsFull.not())
        val isHighFreq =
            (recordDuration == 30 && awakeInterval == 5 && recordModeIsFull.not())
        return mutableListOf<BatteryDurationItem>().apply {
            add(
                BatteryDurationItem(
                    BaseApp.app.getString(R.string.battery_mode_performance),
                    BaseApp.app.getString(R.string.battery_mode_performance_desc),
                    isLowFreq,
                    false,
                    0
                )
            )
            add(
                BatteryDurationItem(
                    BaseApp.app.getString(R.string.battery_mode_balanced),
                    BaseApp.app.getString(R.string.battery_mode_balanced_desc),
                    isHighFreq,
                    false,
                    1
                )
            )

            var desc = BaseApp.app.getString(R.string.battery_custom_unselected_desc)
            // Custom is selected exactly when neither preset matches, so one item is always
            // selected. Example: duration 20, interval 30 gives a custom description built from
            // "20s" and "30s".
            val isSelect = isHighFreq.not() && isLowFreq.not()
            if (isSelect) {
                desc = BaseApp.app.getString(
                    R.string.battery_custom_desc,
                    "${recordDuration}s",
                    "${awakeInterval}s"
                )
            }
            add(
                BatteryDurationItem(
                    BaseApp.app.getString(R.string.battery_mode_custom),
                    desc,
                    isSelect,
                    isSelect,
                    2
                )
            )
        }
    }

    private fun initBatteryData() {
        showLoading()
        // This scope is not tied to the activity lifecycle, which is why onDestroy cancels the
        // job.
        batteryDataJob = CoroutineScope(Dispatchers.IO).launch {
            kotlin.run {
                recordInnerIot =
                    HmSdk.getSdkInstance().newIoTInstance()
                        .getInnerIotInfo(deviceId, AIIoTTypeEnum.RECORD)
                var buss: org.json.JSONObject? = null
                if (recordInnerIot?.buss?.isNotEmpty() == true) {
                    try {
                        // A parse error lands in the catch and leaves buss or recordBuss null, so
                        // the guard below stops the load.
                        buss = org.json.JSONObject(recordInnerIot!!.buss)
                        recordBuss = JsonSerializer.deSerialize(
                            recordInnerIot!!.buss,
                            RecordBuss::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Both keys must be present in the raw JSON, not only as bean defaults.
                if (buss == null || buss.has("Duration").not() || buss.has("RecordMode")
                        .not() || recordBuss == null
                ) {
                    return@run
                }
                // After the blocking fetch, stop here if onDestroy has cancelled the job.
                if (!isActive) return@run
                // A null helper also stops the load. This guard and the one above make sure
                // detectHelper and recordBuss are non-null before workModeDataSuccess uses them
                // with !!.
                if ((detectHelper ?: return@run).initDetectKT() != ErrorEnum.SUCCESS.intValue() || detectHelper?.supportAwakeInterval != true) {
                    return@run // 初始化失败或设备不支持唤醒间隔
                }
                launch(Dispatchers.Main) {
                    workModeDataSuccess()
                }
            }
            // Runs however the run block ended, so loading is dismissed both on success and on
            // each early return.
            launch(Dispatchers.Main) {
                dismissLoading()
            }
        }
    }

    private fun initWorkModeUI() {
        mViewBind.batteryWorkModeRV.layoutManager = LinearLayoutManager(this)
        mViewBind.batteryWorkModeRV.adapter = workModeAdapter
        workModeAdapter.setOnItemClickListener { adapter, view, position ->
            if (workModeAdapter.data[position].isSelect) return@setOnItemClickListener

            // Only the buss fields and awakeInterval change here. recordDuration and recordMode
            // keep the saved values until saveData succeeds, and its rollback depends on this.
            if (position == 0) { // 循环录制15s 30s
                recordBuss?.apply {
                    duration = "15"
                    recordMode = 1
                }
                awakeInterval = 30
                saveData()
            } else if (position == 1) { // 循环录制30s 5s
                recordBuss?.apply {
                    duration = "30"
                    recordMode = 1
                }
                awakeInterval = 5
                saveData()
            } else if (position == 2) { // 自定义
                // The result comes back through saveDiyRecord and is applied in onResume.
                JumpManager.instance.build("/setting/setting_battery_custom_period")
                    .withString("deviceId", deviceId)
                    .withInt("awakeInterval", awakeInterval)
                    .withInt("recordDuration", recordDuration)
                    .withInt("recordMode", recordMode)
                    .go(this@SetUpPowerModeActivity, saveDiyRecord)
            }
        }
        // This click has no selected check, so the custom editor opens even when custom is the
        // current mode.
        workModeAdapter.setOnItemChildClickListener { adapter, view, position ->
            JumpManager.instance.build("/setting/setting_battery_custom_period")
                .withString("deviceId", deviceId)
                .withInt("awakeInterval", awakeInterval)
                .withInt("recordDuration", recordDuration)
                .withInt("recordMode", recordMode)
                .go(this@SetUpPowerModeActivity, saveDiyRecord)
        }
    }

    /**
     * The settings are written in two steps: the record buss first, then the awake interval. If
     * the interval write fails, the record settings stay saved. A failed write puts awakeInterval
     * back to the device's value.
     */
    private fun saveData() {
        // With no parsed settings there is nothing to send, and no loading indicator is shown.
        if (recordBuss == null) return
        showLoading()
        HmSdk.getSdkInstance().newIoTInstance()
            .setInIoTBuss(
                deviceId,
                AIIoTTypeEnum.RECORD,
                recordInnerIot?.ioTId ?: 0L,
                Gson().toJson(recordBuss),
                object : IResultCallback {
                    override fun onError(errorCode: Int) {// 保存失败
                        // Puts the buss back to the last saved values, which the int fields still
                        // hold because they change only on success.
                        recordBuss?.duration = "$recordDuration"
                        recordBuss?.recordMode = recordMode
                        awakeInterval = detectHelper?.awakeInterval ?: awakeInterval
                        HmToast.createToast(BaseApp.app.getString(R.string.setting_failed))
                        dismissLoading()
                    }

                    override fun onSuccess() {
                        // The record settings are now stored, so they are committed to the fields
                        // before the interval write starts.
                        recordDuration = recordBuss!!.duration.toInt()
                        recordMode = recordBuss!!.recordMode
                        detectHelper?.saveInterval(awakeInterval, object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                awakeInterval = detectHelper?.awakeInterval ?: awakeInterval
                                HmToast.createToast(BaseApp.app.getString(R.string.setting_failed))
                                dismissLoading()
                            }

                            override fun onSuccess() {
                                dismissLoading()
                                // Reads the interval back from the helper and rebuilds the list
                                // from the stored values.
                                workModeDataSuccess()
                            }
                        })
                    }
                })
    }

    /**
     * Copies the device's current values into the fields and shows the list. Callers reach this
     * only when detectHelper and recordBuss are non-null.
     */
    private fun workModeDataSuccess() {
        awakeInterval =
            detectHelper!!.awakeInterval
        recordDuration =
            recordBuss!!.duration.toInt()
        recordMode = recordBuss!!.recordMode
        mViewBind.workModeTv.visibility = View.VISIBLE
        mViewBind.batteryWorkModeRV.visibility = View.VISIBLE
        workModeAdapter.setNewInstance(getWorkModeList().toMutableList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""

        mViewBind.confirmBtn.setOnClickListener {
            if (detectHelper?.supportSensitivity == true) {
                JumpManager.instance.build("/add_device/set_up_pir")
                    .withString("deviceId", deviceId).go()
            } else {
                checkCloudOrJumpToMain(deviceId)
            }
        }

        // Must exist before initBatteryData runs, because the load stops early without it.
        detectHelper = PirDetectHelper(deviceId)

        initWorkModeUI()

        initBatteryData()

    }

    override fun useTranStatusBar(): View? = mViewBind.titleBar

    override fun onDestroy() {
        super.onDestroy()
        // Stops an unfinished settings load before its main-thread steps touch the destroyed view.
        batteryDataJob?.cancel()
        detectHelper?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The activity result is delivered before onResume, so values from the custom page are
        // handled here.
        diyRecordResultData?.let {
            // Each default is the current value, so a missing extra counts as unchanged. Example:
            // if only awakeInterval 10 comes back while the current value is 30, a save runs.
            val awake = it.getIntExtra("awakeInterval", awakeInterval)
            val duration = it.getIntExtra("recordDuration", recordDuration)
            val mode = it.getIntExtra("recordMode", recordMode)
            if (awake != awakeInterval || mode != recordMode || duration != recordDuration) {
                recordBuss?.apply {
                    this.duration = "$duration"
                    recordMode = mode
                }
                awakeInterval = awake
                saveData()
            }
            // Cleared so that a later resume does not save the same result again.
            diyRecordResultData = null
        }
    }
}
