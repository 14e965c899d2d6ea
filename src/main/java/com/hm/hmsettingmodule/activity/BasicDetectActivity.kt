/*
 * Edits one device's detection settings. A DeviceDetectHelper is loaded for the deviceId and
 * BasicDetectAdapter lists its entries. The area, alarm period and sound alarm sub-screens return
 * results that change the helper and rebuild the list. Saving runs three stages in order:
 * saveAlarmParam, then checkToNoticeSoundToDevice, then saveDetectAreaFun. Each stage starts the
 * next only on success, and any error ends in saveFailure. Leaving by the back button or system
 * back first compares a freshly loaded helper with the edited one, and asks for confirmation if
 * they differ.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.adapter.BasicDetectAdapter
import com.hm.hmsettingmodule.adapter.BasicDetectClickListener
import com.hm.hmsettingmodule.bean.detect.DETECT_DURATION
import com.hm.hmsettingmodule.bean.detect.SOUND_LIGHT_ALARM
import com.hm.hmsettingmodule.adapter.handleDetectList
import com.hm.hmsettingmodule.databinding.ActivityBasicDetectBinding
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BasicDetectActivity : BaseActivity<BaseViewModel, ActivityBasicDetectBinding>() {

    /**
     * Working copy that every sub-screen result changes. It is lateinit and assigned in initView,
     * so no other method may run before that.
     */
    private lateinit var detectHelper: DeviceDetectHelper
    private var deviceId: String = ""
    private lateinit var detectAdapter: BasicDetectAdapter

    /**
     * Sound name captured at load time. checkToNoticeSoundToDevice compares against it to decide
     * whether the device must be told to download a sound file.
     */
    private var oldSoundName: String = ""
    private var fileName: String = ""
    /**
     * Sound id returned by the sound screen and sent with the download notice. It stays empty if
     * that screen never returned data.
     */
    private var fileId: String = ""
    /**
     * The launchers are created as field initializers so they are registered before the activity
     * starts, as the Activity Result API requires.
     */
    private val customPeriod = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCustomPeriodResult(it)
    }
    private val soundState = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSoundStateResult(it)
    }
    private val saveDetectArea = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSaveDetectAreaResult(it)
    }

    /**
     * Returns true when nothing changed, so the caller may leave. Otherwise it shows a confirm
     * popup and returns false: confirming finishes the screen, cancelling keeps it open.
     */
    private fun checkChangedBasicDetect(): Boolean {
        val newDetect = DeviceDetectHelper(deviceId)
        newDetect.initDetect()
        // The buzzer fields are compared directly as well as through equals, so a changed switch,
        // sound name or loop count always counts as unsaved.
        if (newDetect != detectHelper ||
            newDetect.buzzerSwitch != detectHelper.buzzerSwitch ||
            newDetect.buzzerSoundName != detectHelper.buzzerSoundName ||
            newDetect.buzzerLoopCnt != detectHelper.buzzerLoopCnt) {

            val content = BaseApp.app.getString(R.string.unsaved_changes_tip)
            val config = CenterPopConfig(
                content = content,
                resultListener = object : OnPopupResultListener {
                    override fun onCancel() {}
                    override fun onConfirm() {
                        finish()
                    }
                }
            )
            XPopup.Builder(this@BasicDetectActivity)
                .asCustom(HmCenterPop(this@BasicDetectActivity, config))
                .show()
            return false
        }
        return true
    }

    /**
     * Reports success only through tryCallback, and only once both flags are true; the policy flag
     * is always true here. If the switch is off, or on with the default sound, it succeeds at
     * once. If the switch is on and the name is unchanged, it also succeeds. If the old name was
     * "A" and the new one is "B", haveNoticeSound starts false, a download notice is sent, and
     * success follows only once the notice succeeds.
     */
    internal fun checkToNoticeSoundToDevice(callback: IResultCallback) {
        var haveNoticeSound = detectHelper.buzzerSoundName == oldSoundName
        var haveNoticePolicy = true

        // Compared with the localized default name, which the sound screen is given whenever the
        // helper's name is empty.
        val nullSound = detectHelper.buzzerSoundName == getString(R.string.default_sound_name)

        if (detectHelper.buzzerSwitch) {

            if (nullSound) {
                // 无声音数据不下发
                haveNoticeSound = true
                tryCallback(haveNoticeSound, haveNoticePolicy, callback)
                return
            }

            if (detectHelper.buzzerSoundName != oldSoundName) {
                val audioManager = HmSdk.sdkInstance.newAudioManager()
                audioManager.noticeDevDownloadSoundFile(
                    deviceId,
                    fileId,
                    detectHelper.buzzerSoundName,
                    object : IResultCallback {
                        // Errors go straight to the caller, bypassing tryCallback, so saveFailure
                        // runs without the main-dispatcher hop.
                        override fun onError(errorCode: Int) {
                            callback.onError(errorCode)
                        }

                        override fun onSuccess() {
                            haveNoticeSound = true
                            tryCallback(haveNoticeSound, haveNoticePolicy, callback)
                        }
                    }
                )
            } else {
                tryCallback(haveNoticeSound, haveNoticePolicy, callback)
            }
        } else {
            tryCallback(true, haveNoticePolicy, callback)
        }
    }

    /**
     * Posts onSuccess on Dispatchers.Main, so the next stage and its UI work (dismissLoading,
     * toast, finish) run on the main thread. If either flag is false, nothing is called at all.
     */
    private fun tryCallback(haveNoticeSound: Boolean, haveNoticePolicy: Boolean, callback: IResultCallback) {
        if (haveNoticeSound && haveNoticePolicy) {
            CoroutineScope(Dispatchers.Main).launch {
                callback.onSuccess()
            }
        }
    }

    /**
     * Reads the extra whatever the result code is. Null data or a missing timeDuration leaves the
     * helper and list unchanged.
     */
    private fun onCustomPeriodResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            val timeDuration = data.getParcelableExtra<AlarmTimeDuration>("timeDuration")
            if (timeDuration != null) {
                detectHelper.updateAlarmTimeDuration(timeDuration)
                detectAdapter.setList(handleDetectList(detectHelper))
            }
        }
    }

    /**
     * Only RESULT_OK is accepted. An empty or missing list keeps the previous region points, and
     * elements that are not DetectPoint are dropped by filterIsInstance.
     */
    private fun onSaveDetectAreaResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val pList = data?.getParcelableArrayListExtra<Parcelable>(
                "detectPoints"
            ) ?: arrayListOf<Parcelable>()

            if (pList.isNotEmpty()) {
                detectHelper.detectRegionPoints = pList.filterIsInstance<com.hm.pass.bean.DetectPoint>()
            }
        }
    }


    /**
     * Last save stage. Devices without area support skip straight to success.
     */
    internal fun saveDetectAreaFun() {
        if (detectHelper.supportDetectArea) {
            detectHelper.setMotionDetectAreaList(object : IResultCallback {
                override fun onError(errorCode: Int) {
                    saveFailure()
                }
                override fun onSuccess() {
                    saveSuccess()
                }
            })
        } else {
            saveSuccess()
        }
    }

    internal fun saveFailure() {
        dismissLoading()
        val string = BaseApp.app.getString(R.string.save_failed)
        HmToast.createLoginToast(this, string)
    }

    /**
     * Finishing here closes the screen directly, so the unsaved-changes check is not run after a
     * successful save.
     */
    private fun saveSuccess() {
        dismissLoading()
        val string = BaseApp.app.getString(R.string.save_success)
        HmToast.createLoginToast(this, string)
        finish()
    }

    /**
     * Missing extras fall back to switch off, loop count 1, and empty name and id. The list is
     * rebuilt so the row shows the new values.
     */
    private fun onSoundStateResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            val soundSwitch = data.getBooleanExtra("soundAlarmSwitch", false)
            val loopCount = data.getIntExtra("soundAlarmCount", 1)
            fileName = data.getStringExtra("soundFileName") ?: ""
            fileId = data.getStringExtra("soundAlarmId") ?: ""
            detectHelper.updateSoundAlarm(soundSwitch, fileName, loopCount)
            detectAdapter.setList(handleDetectList(detectHelper))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing deviceId becomes an empty string, which is still passed to DeviceDetectHelper.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewBind.backBtn.setOnClickListener {
            if (checkChangedBasicDetect()) {
                finish()
            }
        }
        detectHelper = DeviceDetectHelper(deviceId)
        detectHelper.initDetect()
        // Both names are snapshotted before any edit. oldSoundName is the baseline for the
        // download decision.
        fileName = detectHelper.buzzerSoundName
        oldSoundName = detectHelper.buzzerSoundName
        detectAdapter = BasicDetectAdapter(detectHelper)
        mViewBind.detectRV.layoutManager = LinearLayoutManager(this)
        mViewBind.detectRV.adapter = detectAdapter
        detectAdapter.clickListener = (object : BasicDetectClickListener {
            // Rebuilds the rows from the helper's current state.
            override fun clickDetectSwitch() {
                detectAdapter.setList(handleDetectList(detectHelper))
            }

            override fun jumpToDetectArea(position: Int) {
                JumpManager.instance.build("/setting/detect_area_activity")
                    .withString("deviceId", deviceId).go(this@BasicDetectActivity, saveDetectArea)
            }

            override fun jumpToDetectDuration(detectType: Int) {
                // Only the alarm period and sound alarm types open a screen. Other
                // types are ignored.
                when (detectType) {
                    DETECT_DURATION -> {
                        JumpManager.instance.build("/setting/detect_duration_activity")
                            .withParcelable("timeDuration", detectHelper.alarmTimeDuration)
                            .go(this@BasicDetectActivity, customPeriod)
                    }
                    SOUND_LIGHT_ALARM -> {
                        // An empty name is replaced by the default name so the sound screen
                        // receives a displayable value.
                        var currentSoundName = detectHelper.buzzerSoundName
                        if (currentSoundName.isEmpty()) {
                            currentSoundName = BaseApp.app.getString(R.string.default_sound_name)
                        }
                        JumpManager.instance.build("/setting/sound_alarm_activity")
                            .withString("deviceId", deviceId)
                            .withBoolean("soundAlarmSwitch", detectHelper.buzzerSwitch)
                            .withInt("soundAlarmCount", detectHelper.buzzerLoopCnt)
                            .withString("soundFileName", currentSoundName)
                            .go(this@BasicDetectActivity, soundState)
                    }
                }
            }
        })
        // Loading shows before the chain starts. Every failure path dismisses it through
        // saveFailure, and the success path dismisses it through saveSuccess.
        mViewBind.saveBtn.setOnClickListener {
            showLoading()
            detectHelper.saveAlarmParam(object : IResultCallback {
                override fun onError(errorCode: Int) {
                    saveFailure()
                }

                override fun onSuccess() {
                    checkToNoticeSoundToDevice(object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            saveFailure()
                        }
                        override fun onSuccess() {
                            saveDetectAreaFun()
                        }
                    })
                }
            })
        }
    }

    /**
     * Calls super only when nothing changed. Otherwise the popup decides, and its confirm calls
     * finish.
     */
    override fun onBackPressed() {
        if (checkChangedBasicDetect()) {
            super.onBackPressed()
        }
    }

    /**
     * Gives BaseActivity the title bar view for its transparent status bar handling.
     */
    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
