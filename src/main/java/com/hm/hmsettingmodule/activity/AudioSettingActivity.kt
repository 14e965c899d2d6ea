/*
 * Builds an audio settings screen for one device, with a microphone on/off switch and a speaker
 * volume slider, both filled in from the SDK's device configuration. Each control is hidden when
 * its ability flag is not 1. A change is sent to the device through an SDK call, and the task that
 * call returns is added to taskManager, which is released in onDestroy. A loading indicator stays
 * up until the callback arrives, and an error shows a save-failed toast. The mic switch changes
 * its checked state only in a success callback.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.evlevio.smarthome.viewer.api.TaskManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.databinding.ActivityAudioSetBinding
import com.hm.hmsettingmodule.viewmodel.AudioSetViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup

class AudioSettingActivity : BaseActivity<AudioSetViewModel, ActivityAudioSetBinding>() {
    /**
     * Filled from the "deviceId" extra in initView; if the extra is missing it stays empty, and
     * that empty id is still passed to every SDK call below.
     */
    private var deviceId = ""

    /**
     * Holds every task returned by the volume and mic requests so they can all be released
     * together when the screen is destroyed.
     */
    private val taskManager = TaskManager()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before both init calls, because both read deviceId while setting up their
        // controls.
        deviceId = intent.getStringExtra("deviceId") ?: ""

        // 话筒开关
        initMicUI()

        // 扬声器音量
        initBuzzerUI()
    }

    // 扬声器音量
    private fun initBuzzerUI() {
        val devConfigMng = HmSdk.getSdkInstance().newDeviceConfigInstance( )

        val buzzerMng = devConfigMng.getBuzzerModule(deviceId)

        //音量是否可调
        //1，支持
        val setVolumeAbility = buzzerMng.setVolumeAbility
        // Any value other than 1, for example 0, hides the whole volume row and returns before the
        // listener is attached, so no volume command can be sent from this screen.
        if (setVolumeAbility != 1) {
            mViewBind.speakerVolumeRoot.visibility = View.GONE
            mViewBind.speakerVolumeTitleTv.visibility = View.GONE
            mViewBind.speakerVolumeValueTv.visibility = View.GONE
            mViewBind.speakerVolumeSeekBar.visibility = View.GONE
            return
        }

        val currVolume = buzzerMng.curVolume
        // Setting progress here also calls onProgressChanged, but with fromUser false, so the
        // label written on the next line is not overwritten; for example, a curVolume of 30 shows
        // 30 in both places.
        mViewBind.speakerVolumeSeekBar.progress = currVolume
        mViewBind.speakerVolumeValueTv.text = currVolume.toString()


        mViewBind.speakerVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Only drags by the user update the label while the slider moves; nothing is sent
                // to the device until the finger lifts.
                if (fromUser) {
                    mViewBind.speakerVolumeValueTv.text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            //不在滑动时发指令
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reads the final position when the touch ends, so each gesture sends one command
                // instead of one per intermediate value.
                val currentProgress = mViewBind.speakerVolumeSeekBar.progress

                showLoading()
                // On error the slider is not moved back, so it keeps showing the value that failed
                // to save while the toast is displayed.
                val task = HmSdk.getSdkInstance().newIoTInstance().setBuzzerVolume(deviceId, currentProgress,object : IResultCallback{
                                override fun onError(errorCode: Int) {
                                    dismissLoading()
                                    HmToast.createToast(getString(R.string.save_failed))
                                }

                                override fun onSuccess() {
                                    dismissLoading()
                                }
                            })
                taskManager.addTask(task)

            }
        })
    }

    // 话筒开关
    private fun initMicUI() {
        val devConfigMng = HmSdk.getSdkInstance().newDeviceConfigInstance()
        val deviceAudioConfig = devConfigMng.getDeviceAudioConfig(
            deviceId
        )
        val micPhoneAbility = deviceAudioConfig.micPhoneAbility
        if (micPhoneAbility != 1) { // 不支持 mic 总开关 直接不显示入口吧
            mViewBind.micRoot.visibility = View.GONE
            mViewBind.micTitleTv.visibility = View.GONE
            mViewBind.micSwitch.visibility = View.GONE
            return
        }

        // A flag of 1 means the mic is open; any other value shows the switch as off.
        val openFlag = deviceAudioConfig.micOpenFlag

        mViewBind.micSwitch.isChecked = openFlag == 1
        // Taps land on a mask over the switch, not on the switch itself, so the switch cannot
        // toggle on its own. Turning the mic off first asks for confirmation in a popup, while
        // turning it on sends the request straight away.
        mViewBind.micSwitchMask.setOnClickListener {
            if (mViewBind.micSwitch.isChecked) {
                XPopup.Builder(this)
                    .asCustom(HmCenterPop(this, CenterPopConfig(
                        title = getString(R.string.audio_setting_pop_title),
                        leftText = getString(R.string.cancel),
                        rightText = getString(R.string.confirm_close),
                        resultListener = object : OnPopupResultListener {
                            // Cancelling sends nothing, so both the switch and the device keep
                            // their current state.
                            override fun onCancel() {}

                            override fun onConfirm() {
                                saveMicSwitch(false)
                            }
                        }
                    )))
                    .show()
            } else {
                saveMicSwitch(true)
            }
        }
    }

    /**
     * Sends the requested mic state with a fixed third argument of 0. The switch is flipped only
     * after success, so after a failure it still shows the previous state.
     */
    fun saveMicSwitch(isChecked: Boolean) {
        showLoading()
        val newTask = HmSdk.getSdkInstance().newDeviceOperationInstance( ).setDeviceMicStatus(deviceId, isChecked,0, object : IResultCallback{
            override fun onError(errorCode: Int) {
                dismissLoading()
                HmToast.createToast(getString(R.string.save_failed))

            }
            override fun onSuccess() {
                mViewBind.micSwitch.isChecked = isChecked
                dismissLoading()
            }

        })
        taskManager.addTask(newTask

        )
    }
    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets taskManager release every task added by the volume and mic requests.
        taskManager.release()
    }
}
