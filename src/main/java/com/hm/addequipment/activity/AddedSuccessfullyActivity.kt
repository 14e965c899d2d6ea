/*
 * Once a device has been added, this screen lets the user name it, shows its live preview with
 * bitrate and Wi-Fi strength, and pushes default settings to the device. initView reads the device
 * id, looks up its group, sends the phone's time zone, switches cloud recording to an all-day
 * policy, resets motion-detect areas and stores a stream preference. Tapping next checks the name,
 * then saveDeviceName and getInstallGuide run in that order. The guide either opens the
 * install-guide screen or falls back to checkJumpSetUp. The preview plays between onResume and
 * onPause, and helpers are released in onDestroy.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.addequipment.bean.InstallGuide
import com.hm.addequipment.databinding.ActivityScanAddedSuccessfullyBinding
import com.hm.addequipment.utlis.ILoadingCB
import com.hm.addequipment.utlis.checkJumpSetUp
import com.hm.base.AppManager
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.utils.VideoStreamIndex
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.resourcesmodule.R
import com.hm.saas.callback.IGetDeviceInstallGuideListener
import com.hm.toolconfig.inputbox.FrameInputBox
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import com.tencent.mmkv.MMKV

import java.util.TimeZone

import utlis.KeyboardHelper

/**
 * 配网成功后设置设备名界面
 */
class AddedSuccessfullyActivity :
    BaseActivity<BaseViewModel, ActivityScanAddedSuccessfullyBinding>() {

    /**
     * Filled from the "deviceId" intent extra in initView, or empty when the extra is absent;
     * groupId stays empty when the SDK finds no group device for this id.
     */
    private var deviceId: String = ""
    private var groupId: String = ""

    /**
     * Set once in initView; when true, the Wi-Fi icon is hidden and setNetUI leaves it untouched.
     */
    private var is4GDevice: Boolean = false
    private lateinit var keyBoarHelper: KeyboardHelper
    /**
     * Nullable so that onDestroy releases it only if initView created it.
     */
    private var deviceTimeRecordHelper: DeviceTimeRecordHelper? = null

    /**
     * Handed to checkJumpSetUp so that helper can show and hide this activity's loading dialog.
     */
    private val loadingCB = object : ILoadingCB {
        override fun disLoading() {
            dismissLoading()
        }

        override fun onLoading() {
            showLoading()
        }
    }

    /**
     * The loading dialog is not dismissed on success because getInstallGuide dismisses it after
     * its own request. Every error code here gives the same timeout toast, and the user stays on
     * this screen.
     */
    private fun saveDeviceName() {
        showLoading()
        HmSdk.sdkInstance.newGroupManager().setDeviceName(
            groupId,
            deviceId,
            mViewBind.addDeviceNameInput.getEditText(),
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoading()
                    HmToast.createLoginToast(this@AddedSuccessfullyActivity, getString(R.string.add_device_network_timeout))
                }

                override fun onSuccess() {
                    //跳入添加引导界面 => 安装视频
                    getInstallGuide()
                }
            })
    }

    /**
     * Requests the guide in the app's current language. On error, a timeout shows a toast and
     * keeps the user here, while any other error code continues to checkJumpSetUp.
     */
    private fun getInstallGuide() {
        val language: LanguageEnum = LanguageEnum.valueOfInt(ZJUtil.getCurLanguage())
        HmSdk.sdkInstance.newUserInfoManager().getDeviceInstallGuide(deviceId, language, object :
            IGetDeviceInstallGuideListener {
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "onError $errorCode")
                dismissLoading()
                if (errorCode == ErrorEnum.TIME_OUT.intValue()) {
                    HmToast.createLoginToast(this@AddedSuccessfullyActivity, getString(R.string.add_device_network_timeout))
                } else {
                    checkJumpSetUp(deviceId, loadingCB)
                }
            }

            override fun onSuccess(guideJson: String) {

                HmLogUtils.d(TAG, "getInstallGuide onSuccess $guideJson  ")
                dismissLoading()
                val guide: InstallGuide = Gson().fromJson(
                    guideJson,
                    InstallGuide::class.java
                )
                // A step counts as empty only when its desc is blank, media type is 0, media url
                // is blank and step is 0. The first non-empty step opens the guide screen with the
                // whole guide at index 0. Example: if step one is all defaults and step two has a
                // description, step two triggers the jump. A null list, an empty list or a list of
                // only empty steps reaches checkJumpSetUp below.
                guide.apply {
                    if (stepList != null && stepList.isNotEmpty()) {
                        stepList.forEach {
                            if (!(it.desc.isBlank() &&
                                        it.media.type == 0 &&
                                        it.media.url.isBlank() &&
                                        it.step == 0)
                            ) {
                                JumpManager.instance.build("/add_device/add_device_install_guide_activity")
                                    .withString("deviceId", deviceId)
                                    .withParcelable(
                                        "addInstallGuideJson",
                                        guide
                                    )
                                    .withInt("addDeviceStepIndex", 0)
                                    .go()
                                // forEach is inline, so this returns from onSuccess itself and
                                // skips the checkJumpSetUp fallback.
                                return
                            }
                        }
                    }
                }
                checkJumpSetUp(deviceId, loadingCB)
            }
        })
    }


    /**
     * Errors are ignored, so the icon keeps the visibility it already had.
     */
    private fun setNetUI() {
        HmSdk.sdkInstance.newDeviceOperationInstance()
            .getCurNetworkInfo(deviceId, object : ICurNetWorkCallback {
                override fun onError(errorCode: Int) {
                }

                override fun onSuccess(netWorkInfo: NetworkBean?) {
                    if (!is4GDevice) {
                        netWorkInfo?.apply {
                            if (this.netType == NetWorkTypeEnum.WIFI) {
                                val signalStrength: Int = this.signalStrength
                                // A negative strength leaves the icon unchanged. Otherwise 72 and
                                // above is high, 32 to 71 is middle, and 0 to 31 is low. For
                                // example, 50 shows the middle icon.
                                if (signalStrength >= 0) {
                                    mViewBind.videoNetIv.visibility = View.VISIBLE
                                    when {
                                        signalStrength > 71 -> {
                                            mViewBind.videoNetIv.setImageResource(R.drawable.ic_add_success_wifi_high)
                                        }
                                        signalStrength > 31 -> {
                                            mViewBind.videoNetIv.setImageResource(R.drawable.ic_add_success_wifi_middle)
                                        }
                                        else -> {
                                            mViewBind.videoNetIv.setImageResource(R.drawable.ic_add_success_wifi_low)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        is4GDevice = DeviceAbilityTools.is4GDevice(deviceId)
        val groupDeviceBean =
            HmSdk.sdkInstance.newGroupManager().querySaasDevice(deviceId)
        groupId = groupDeviceBean?.groupId ?: ""
        keyBoarHelper = KeyboardHelper()
        // The keyboard helper lifts the root layout by this dimension so the name hint stays
        // visible above the keyboard; onDestroy stops it with the same view.
        val keyBoarHeight =
            this.resources.getDimension(com.hm.resourcesmodule.R.dimen.keyboard_lift_height).toInt()
        keyBoarHelper.controlKeyboardLayout(
            mViewBind.root,
            mViewBind.deviceNameCheckHintTv,
            keyBoarHeight
        )
        // The next button starts enabled-looking, and text changes toggle it afterwards.
        mViewBind.nextBtn.setButtonBackground(true)
        mViewBind.addDeviceNameInput.setOnTextChangedListener(object : FrameInputBox.OnTextChangedListener {
            override fun onTextChanged(isNotEmpty: Boolean, length: Int) {
                if (isNotEmpty) {
                    mViewBind.nextBtn.setButtonBackground(true)
                } else {
                    mViewBind.deviceNameCheckHintTv.setTextColor(
                        ContextCompat.getColor(
                            this@AddedSuccessfullyActivity,
                            R.color.text_grey
                        )
                    )
                    mViewBind.nextBtn.setButtonBackground()
                }
            }
        })
        //设置时区
        HmSdk.sdkInstance.newDeviceOperationInstance().setDstZone(
            deviceId, TimeZone.getDefault().id, DateUtils.getTimeZoneOffsetHours(), object : IResultCallback {
                override fun onError(errorCode: Int) {}
                override fun onSuccess() {
                    HmLogUtils.i(
                        TAG, "setDstZone timeZone = " + DateUtils.getTimeZoneOffsetHours() + "  dstArea= "
                                + TimeZone.getDefault().id + " onSuccess"
                    )
                }
            }
        )
        if (is4GDevice) {
            mViewBind.videoNetIv.visibility = View.GONE
        }

        // The rate is divided by 1024 with integer division, so a value of 250000 shows as
        // "244KB/S".
        mViewBind.playRoot.playerView.setVideoRateListener { l ->

            mViewBind.videoRateTv.text =
                String.format("%sKB/S", (l / 1024).toString())
        }
        mViewBind.nextBtn.apply {
            this.setOnClickListener {
                // An invalid name only turns the hint red; nothing is sent to the device.
                if (!mViewBind.addDeviceNameInput.getEditTextLegitimate()) {
                    mViewBind.deviceNameCheckHintTv.setTextColor(
                        ContextCompat.getColor(
                            this@AddedSuccessfullyActivity,
                            R.color.error_text
                        )
                    )
                    return@setOnClickListener
                }
                saveDeviceName()
            }
        }
        setNetUI()

        // 开启定时录制全天模式
        deviceTimeRecordHelper = DeviceTimeRecordHelper(
            deviceId, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY
        )
        // Both callbacks are empty, so the result of the all-day switch is not checked.
        deviceTimeRecordHelper?.changeToAllDayPolicy(object : IResultCallback {
            override fun onError(errorCode: Int) {

            }

            override fun onSuccess() {

            }

        })


        // 设置移动侦测区域
        val deviceDetectHelper = DeviceDetectHelper(deviceId)
        deviceDetectHelper.initDetect()
        deviceDetectHelper.setMotionDetectAreaList(null)
        // The key is per device ("streamId" plus the id), so each device keeps its own FHD stream
        // index.
        MMKV.defaultMMKV().putInt("streamId" + deviceId, VideoStreamIndex.FHD.index)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and passes the main activity's class name and this activity's
        // canonical name to AppManager.
        AppManager.instance.clearAddCourseAct(
            "com.hm.glascam.MainActivity",
            AddedSuccessfullyActivity::class.java.canonicalName
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // keyBoarHelper is lateinit and is assumed to have been set up by initView before
        // destruction.
        mViewBind.playRoot.destroy()
        keyBoarHelper.stopListening(mViewBind.deviceNameCheckHintTv)
        deviceTimeRecordHelper?.release()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.playRoot.stopStream()
    }

    /**
     * The live stream restarts on every resume and is stopped in onPause, so it only runs while
     * the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.playRoot.startLive(deviceId)
    }
}
