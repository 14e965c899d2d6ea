/*
 * Shows a device's motion-detection settings as a list, loading them through PirDetectHelper for
 * the deviceId extra and building the adapter only after that load succeeds. Toggle and
 * sensitivity changes from the adapter listener go straight to the helper behind a loading
 * indicator. The shared callback from getCommandsCB then rebuilds the list or shows a failure
 * toast. The area, period and sound screens are opened for a result, but their result handlers
 * only store the returned data in fields. onResume, which runs after the result arrives, applies
 * each stored result and clears it.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.adapter.PIRDetectAdapter
import com.hm.hmsettingmodule.adapter.PIRDetectListener
import com.hm.hmsettingmodule.adapter.handlePIRDetectList
import com.hm.hmsettingmodule.databinding.ActivityNoSaveDetectBinding
import com.hm.pass.bean.DetectPoint
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast

/**
 * PIR 检测设置页面
 */
class PIRDetectActivity : BaseActivity<BaseViewModel, ActivityNoSaveDetectBinding>() {

    private lateinit var detectHelper: PirDetectHelper
    private lateinit var detectAdapter: PIRDetectAdapter
    /**
     * A non-null value means a detect area result is waiting for onResume to save it. An OK result
     * with no list extra still yields an empty list, and that empty list is saved.
     */
    private var saveDetectAreaData: ArrayList<DetectPoint>? = null
    private var soundResultData: Intent? = null
    private var detectPeriodResultData: Intent? = null
    private val saveDetectArea =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                saveDetectAreaData = it?.data?.getParcelableArrayListExtra("detectPoints") ?: arrayListOf()
            }
        }

    /**
     * Unlike saveDetectArea, this keeps any result that carries data, whatever its result code.
     */
    private val soundState =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.data != null) {
                soundResultData = it?.data
            }
        }
    private val detectPeriodResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.data != null) {
                detectPeriodResultData = it?.data
            }
        }

    /**
     * Stays empty when the starting intent has no deviceId extra, and is passed on to the helper
     * and to every screen opened from here.
     */
    private var deviceId = ""

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId")?:""
        mViewBind.titleTv.text = BaseApp.app.getString(R.string.motion_detect)
        mViewBind.backBtn.setOnClickListener {
            finish()
        }

        detectHelper = PirDetectHelper(deviceId)
        // The list and its adapter are set up only inside onSuccess, after the helper has loaded
        // the settings; on error only a toast is shown.
        detectHelper.initDetect(object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.detect_load_failed))
            }

            override fun onSuccess() {
                detectAdapter = PIRDetectAdapter(detectHelper, pirAdapterListener)
                mViewBind.detectRV.layoutManager = LinearLayoutManager(this@PIRDetectActivity)
                mViewBind.detectRV.adapter = detectAdapter
            }
        })

    }

    /**
     * Each save handler shows the loading indicator first, and the callback from getCommandsCB
     * dismisses it on both success and error.
     */
    private val pirAdapterListener: PIRDetectListener = object : PIRDetectListener {
        override fun savePIRStatus(openFlag: Boolean) {
            showLoading()
            detectHelper.saveStatus(openFlag, getCommandsCB())
        }

        override fun saveAITrace(openFlag: Boolean) {
            showLoading()
            detectHelper.saveAITraceOpenFlag(openFlag, getCommandsCB())
        }

        override fun saveSensitivity(sensitivity: SensitivityFiveRange) {
            showLoading()
            detectHelper.saveSensitivity(sensitivity, getCommandsCB() )
        }

        override fun saveSubEventOpenFlag(eventId: Int, openFlag: Boolean) {
            showLoading()
            detectHelper.saveDetectTypeOpenFlag(eventId, openFlag, getCommandsCB() )
        }

        override fun jumpToDetectArea(position: Int) {
            JumpManager.instance.build("/setting/detect_area_activity").withString("deviceId", deviceId)
                .putParcelableArrayListExtra("detectPoints", ArrayList<DetectPoint>().apply {
                    addAll(detectHelper.detectRegionPoints)
                }).go(this@PIRDetectActivity, saveDetectArea)
        }

        override fun jumpToDetectDuration(position: Int) {
            JumpManager.instance.build("/setting/pir_detect_duration_activity").withString("pageTitle",
                BaseApp.app.getString(R.string.detect_period)).withString("deviceId", deviceId)
                .putParcelableArrayListExtra("detectPeriods", ArrayList<AlarmTimeDuration>().apply {
                    addAll(detectHelper.detectSchedule)
                }).go(this@PIRDetectActivity, detectPeriodResult)
        }

        override fun jumpToSoundAlarm(position: Int) {
            // An empty buzzer name is shown as the default ringtone string, and onResume compares
            // against that same string to flag the default ringtone when saving.
            var sound = detectHelper.buzzerSoundName
            if (sound.isEmpty()) sound = BaseApp.app.getString(R.string.alarm_ring_default)
            JumpManager.instance.build("/setting/sound_alarm_activity")
                .withString("deviceId",deviceId)
                .withBoolean("soundAlarmSwitch", detectHelper.buzzerSwitch)
                .withInt("soundAlarmCount", detectHelper.buzzerLoopCnt)
                .withString("soundFileName", sound)
                .go(
                    this@PIRDetectActivity, soundState
                )
        }
    }

    /**
     * A new callback is created for each command, and on success the whole list is rebuilt from
     * the helper's state rather than one row.
     */
    private fun getCommandsCB(): IResultCallback {
        return object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.setting_failed))
                dismissLoading()
            }

            override fun onSuccess() {
                detectAdapter.setList(handlePIRDetectList(detectHelper))
                dismissLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each pending result is cleared once it is handled, so a later onResume does not send it
        // again.
        if (saveDetectAreaData != null) {
            showLoading()
            detectHelper.saveDetectArea(saveDetectAreaData!!, getCommandsCB())
            saveDetectAreaData = null
        }
        if (soundResultData != null) {
            val soundAlarmSwitch =
                soundResultData?.getBooleanExtra("soundAlarmSwitch", false) ?: false
            // A missing count falls back to 1 and a missing switch to false.
            val soundAlarmCount = soundResultData?.getIntExtra("soundAlarmCount", 1) ?: 1
            val soundFileName = soundResultData?.getStringExtra("soundFileName") ?: ""
            // If nothing changed, no command is sent. The return also skips the detect period
            // check below, so a stored period result waits for a later onResume.
            if (detectHelper.buzzerSwitch == soundAlarmSwitch && detectHelper.buzzerLoopCnt == soundAlarmCount && detectHelper.buzzerSoundName == soundFileName) {
                soundResultData = null
                return
            }
            showLoading()
            // The fourth argument is true when the chosen name equals the default ringtone string,
            // for example when the user keeps the default label that jumpToSoundAlarm put in place
            // of an empty name.
            detectHelper.saveBuzzerInfo(
                soundAlarmSwitch,
                soundAlarmCount,
                soundFileName,
                soundFileName == BaseApp.app.getString(R.string.alarm_ring_default),
                getCommandsCB()
            )
            soundResultData = null
        }
        if (detectPeriodResultData != null) {
            val periods =
                detectPeriodResultData?.getParcelableArrayListExtra<AlarmTimeDuration>("detectPeriods") as ArrayList<AlarmTimeDuration>
            // The lists are compared by equality, and only a changed list updates the helper's
            // schedule. The list is then refreshed here directly, with no loading indicator or
            // callback.
            if (periods!= detectHelper.detectSchedule) {
                detectHelper.updateDetectSchedule(periods)
                detectAdapter.setList(handlePIRDetectList(detectHelper))
            }
            detectPeriodResultData = null
        }
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }

}
