/*
 * Shows a device's battery state and lets the user pick a work mode for it: one of two presets or
 * a custom period. initView draws the battery from the device config at once. It then loads the
 * record settings on an IO coroutine, and the mode list is built and shown only if those settings
 * parse and the detect helper supports an awake interval. A preset tap edits recordBuss and
 * awakeInterval, then calls saveData. The custom screen hands back its values through the result
 * launcher, and onResume applies them. The fields awakeInterval, recordDuration and recordMode
 * mirror the device, while recordBuss holds the pending edit.
 */
package com.hm.hmsettingmodule.activity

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
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityBatterySettingBinding
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BatteryDurationItem
import com.hm.toolconfig.view.BatterySettingAdapter
import com.hm.widget.toast.HmToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import web.CommonWebActivity

class BatterySettingActivity : BaseActivity<BaseViewModel, ActivityBatterySettingBinding>() {
    private var deviceId: String = ""
    private var detectHelper: PirDetectHelper? = null
    private val workModeAdapter = BatterySettingAdapter()
    /**
     * These defaults equal the first preset (awake 30, duration 15, mode 1), and
     * workModeDataSuccess replaces them with the device's values.
     */
    private var awakeInterval = 30
    private var recordDuration = 15
    private var recordMode = 1
    /**
     * Edited in place before a save and set back on a failed save; saveData does nothing while it
     * is null, and workModeDataSuccess asserts it is not null.
     */
    private var recordBuss: RecordBuss? = null
    private var recordInnerIot: InnerIoTBean? = null
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * needs. The callback only stores the returned Intent, and onResume, which runs after the
     * result is delivered, applies it.
     */
    private val saveDiyRecord =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                diyRecordResultData = result.data
            }
        }
    private var diyRecordResultData: Intent? = null
    /**
     * Kept so onDestroy can cancel the loading coroutine, because the CoroutineScope is not bound
     * to the activity's lifecycle.
     */
    private var initJob: Job? = null

    override fun useTranStatusBar(): View {
        return mViewBind.titleBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves an empty id, which is still passed to the helper and the SDK
        // calls.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewBind.runningStatisticsRoot.setOnClickListener {
            CommonWebActivity.goToWeb(
                BaseApp.getApp().getString(R.string.battery_running_statistics),
                ""
            )
        }
        // Must be created before initBatteryData, whose coroutine calls initDetectKT on it.
        detectHelper = PirDetectHelper(deviceId)
        initBatteryUI()
        initWorkModeUI()
        initBatteryData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the coroutine from posting UI work to an activity that is gone.
        initJob?.cancel()
        detectHelper?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        diyRecordResultData?.let {
            val interval = it.getIntExtra("awakeInterval", awakeInterval)
            val duration = it.getIntExtra("recordDuration", recordDuration)
            val mode = it.getIntExtra("recordMode", recordMode)
            // Example: the custom screen returns interval 60, duration 20 and mode 1 while the
            // fields hold 30, 15 and 1. recordBuss gets duration "20", awakeInterval becomes 60,
            // and saveData runs. recordDuration and recordMode change only when that save
            // succeeds.
            if (awakeInterval != interval || mode != recordMode || duration != recordDuration) {
                recordBuss?.let { rb ->
                    rb.duration = duration.toString()
                    rb.recordMode = mode
                }
                awakeInterval = interval
                saveData()
            }
            // Cleared so a later resume does not save the same result again.
            diyRecordResultData = null
        }
    }

    private fun initBatteryData() {
        showLoading()
        initJob = CoroutineScope(Dispatchers.IO).launch {
            recordInnerIot = HmSdk.getSdkInstance().newIoTInstance()
                .getInnerIotInfo(deviceId, AIIoTTypeEnum.RECORD)
            var recordJson: JSONObject? = null
            // The buss string is parsed twice: as a JSONObject to check its keys and as a
            // RecordBuss object. If the second parse throws, recordBuss stays null and the check
            // below fails.
            if (!recordInnerIot?.buss.isNullOrEmpty()) {
                try {
                    recordJson = JSONObject(recordInnerIot!!.buss)
                    recordBuss = JsonSerializer.deSerialize(recordInnerIot!!.buss, RecordBuss::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Both keys must exist and recordBuss must be set, because workModeDataSuccess later
            // reads recordBuss.duration and recordMode from it.
            if (recordJson != null && recordJson.has("Duration") && recordJson.has("RecordMode") && recordBuss != null) {
                val resultCode = detectHelper?.initDetectKT()
                // On any other result the list is neither filled nor made visible here, and only
                // the loading indicator is dismissed.
                if (resultCode == ErrorEnum.SUCCESS.intValue() && detectHelper?.supportAwakeInterval == true) {
                    launch(Dispatchers.Main) {
                        workModeDataSuccess()
                    }
                }
            }
            // Posted on every path, whether or not the list was shown.
            launch(Dispatchers.Main) {
                dismissLoading()
            }
        }
    }

    private fun initBatteryUI() {
        val lowPowerWorkModeInfo =
            HmSdk.getSdkInstance().newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId)
        val batteryInfo = HmSdk.getSdkInstance().newDeviceConfigInstance().getBatteryInfo(deviceId)
        batteryInfo.run {
            val batteryPowerReal = this@BatterySettingActivity.mViewBind.batteryPowerTv
            val showBattery = mViewBind.batteryView
            val isLowPowerWorkModeSupport = lowPowerWorkModeInfo.supportAwake()
            // A battery is drawn only if the device supports awake mode or reports an energyType
            // above 0.
            val support = isLowPowerWorkModeSupport || energyType > 0
            // energy type 3 on external power shows no battery
            val powerPlug = support && !(energyType == 3 && isPowerSupply())
            if (powerPlug) {
                showBattery.visibility = View.VISIBLE
                // Treated as charging when on external power or when energyType is 0. Without the
                // show-power ability, the icon is drawn at a fixed 80 and the percent text is
                // hidden.
                if (isPowerSupply() || energyType == 0) {
                    showBattery.setCharging(true)
                    if (isSupportShowPowerAbility()) {
                        showBattery.setPower(powerLevel)
                        batteryPowerReal.visibility = View.VISIBLE
                        batteryPowerReal.text = "$powerLevel%"
                    } else {
                        batteryPowerReal.visibility = View.GONE
                        showBattery.setPower(80)
                    }
                } else {
                    // A level of zero or more is drawn as a discharging battery showing that
                    // level. A negative level takes the charging-style branch below.
                    if (powerLevel >= 0) {
                        showBattery.setCharging(false)
                        showBattery.setPower(powerLevel)
                        batteryPowerReal.visibility = View.VISIBLE
                        batteryPowerReal.text = "$powerLevel%"
                    } else {
                        showBattery.setCharging(true)
                        if (isSupportShowPowerAbility()) {
                            batteryPowerReal.visibility = View.VISIBLE
                            batteryPowerReal.text = "$powerLevel%"
                            showBattery.setPower(powerLevel)
                        } else {
                            batteryPowerReal.visibility = View.GONE
                            showBattery.setPower(80)
                        }
                    }
                }
            } else {
                batteryPowerReal.visibility = View.GONE
                showBattery.visibility = View.GONE
            }
        }

    }

    private fun initWorkModeUI() {
        mViewBind.batteryWorkModeRV.layoutManager = LinearLayoutManager(this)
        mViewBind.batteryWorkModeRV.adapter = workModeAdapter
        workModeAdapter.setOnItemClickListener { _, _, position ->
            if (workModeAdapter.data[position].isSelect) {
                return@setOnItemClickListener
            }
            // Positions 0 and 1 write the exact pairs that workModeList checks for its preset
            // items: 15 s recording with a 30 s awake interval, and 30 s with 5 s, both in record
            // mode 1.
            if (position == 0) {
                recordBuss?.let {
                    it.duration = "15"
                    it.recordMode = 1
                }
                awakeInterval = 30
                saveData()
            } else if (position == 1) {
                recordBuss?.let {
                    it.duration = "30"
                    it.recordMode = 1
                }
                awakeInterval = 5
                saveData()
            } else if (position == 2) {
                // Position 2 opens the custom screen with the current values, and its result comes
                // back through saveDiyRecord.
                JumpManager.getInstance()
                    .build("/setting/setting_battery_custom_period")
                    .withString("deviceId", deviceId)
                    .withInt("awakeInterval", awakeInterval)
                    .withInt("recordDuration", recordDuration)
                    .withInt("recordMode", recordMode)
                    .go(this, saveDiyRecord)
            }
        }
        // A tap on any child view also opens the custom screen, even when custom is already
        // selected and a tap on the row itself would return early.
        workModeAdapter.setOnItemChildClickListener { _, _, _ ->
            JumpManager.getInstance()
                .build("/setting/setting_battery_custom_period")
                .withString("deviceId", deviceId)
                .withInt("awakeInterval", awakeInterval)
                .withInt("recordDuration", recordDuration)
                .withInt("recordMode", recordMode)
                .go(this, saveDiyRecord)
        }
    }

    /**
     * Does nothing until recordBuss is loaded. The record settings are saved first and the wake
     * interval second. On either error a toast appears and the fields go back to the device's
     * values; the list is rebuilt only after the record save succeeded.
     */
    private fun saveData() {
        if (recordBuss == null) return
        showLoading()
        // The record info's ioTId falls back to 0L if it was never loaded. recordBuss is written
        // with Gson, while it was read with JsonSerializer.
        HmSdk.getSdkInstance().newIoTInstance().setInIoTBuss(deviceId,
            AIIoTTypeEnum.RECORD,
                recordInnerIot?.ioTId ?: 0L,
                    Gson().toJson(recordBuss),
                        object : IResultCallback {
                            override fun onSuccess() {
                                // The record values are committed as soon as the record save
                                // succeeds, so they stay saved even if the interval save that
                                // follows fails.
                                recordDuration = Integer.parseInt(recordBuss!!.duration)
                                recordMode = recordBuss!!.recordMode
                                detectHelper?.saveInterval(awakeInterval,
                                   object :IResultCallback{
                                       override fun onError(errorCode: Int) {
                                           HmToast.createToast(BaseApp.getApp()
                                               .getString(R.string.setting_failed))
                                           dismissLoading()
                                           // workModeDataSuccess reads awakeInterval from
                                           // detectHelper rather than from the local field, so the
                                           // rebuilt list reflects the helper's value.
                                           workModeDataSuccess()
                                       }

                                       override fun onSuccess() {
                                           dismissLoading()
                                           workModeDataSuccess()
                                       }

                                   })
                            }

                            override fun onError(errorCode: Int) {
                                recordBuss?.let {
                                    it.duration = recordDuration.toString()
                                    it.recordMode = recordMode
                                }
                                // Takes the helper's stored interval, or keeps the local one if
                                // there is no helper.
                                awakeInterval = detectHelper?.awakeInterval ?: awakeInterval
                                HmToast.createToast(BaseApp.getApp().getString(R.string.setting_failed))
                                dismissLoading()
                            }
                        })
    }

    private fun workModeDataSuccess() {
        // Both assertions rely on the callers: this runs only after recordBuss has loaded and
        // detectHelper has been created in initView.
        awakeInterval = detectHelper!!.awakeInterval
        recordDuration = Integer.parseInt(recordBuss!!.duration)
        recordMode = recordBuss!!.recordMode
        mViewBind.workModeTv.visibility = View.VISIBLE
        mViewBind.batteryWorkModeRV.visibility = View.VISIBLE
        // Each call builds a fresh list, so selection flags and the custom description are
        // recomputed from the three fields.
        workModeAdapter.setNewInstance(workModeList.toMutableList())
    }


    private val workModeList: List<BatteryDurationItem>
        get() {
            // Record mode 2 never matches a preset. For example, duration 15, interval 30 and mode
            // 1 select the first item, while the same values with mode 2 select custom with the
            // description built from "15s" and "30s".
            val isRecordModePlan = recordMode == 2
            val is15s = recordDuration == 15 && awakeInterval == 30 && !isRecordModePlan
            val is30s = recordDuration == 30 && awakeInterval == 5 && !isRecordModePlan
            val list = ArrayList<BatteryDurationItem>().apply {
                add(
                BatteryDurationItem(BaseApp.getApp().getString(R.string.battery_mode_performance), BaseApp.getApp().getString(R.string.battery_mode_performance_desc), is15s, false, 0))
                add(BatteryDurationItem(BaseApp.getApp().getString(R.string.battery_mode_balanced),
                BaseApp.getApp().getString(R.string.battery_mode_balanced_desc),
                is30s,
                    false,
                        1))
            }
            var diyDesc = BaseApp.getApp().getString(R.string.battery_custom_unselected_desc)
            // Custom is selected whenever neither preset matches, so exactly one item is selected.
            val diyIsSelect = !is30s && !is15s
            if (diyIsSelect) {
                diyDesc = BaseApp.getApp().getString(R.string.battery_custom_desc,
                            "${recordDuration}s",
                            "${awakeInterval}s")
            }
             // diyIsSelect fills both the third and fourth arguments, and index 2 matches the
             // click handler's custom position.
             list.add(BatteryDurationItem(BaseApp.getApp().getString(R.string.battery_mode_custom),
            diyDesc,
            diyIsSelect,
            diyIsSelect,
            2))
            return   list
        }
}
