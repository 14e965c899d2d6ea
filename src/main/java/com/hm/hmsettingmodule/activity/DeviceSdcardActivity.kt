/*
 * Shows a device's SD-card storage settings in a list and lets the user format the card, pick the
 * local recording quality and open the recording-schedule page. initView reads the intent extras
 * into fields that later callbacks reuse, builds the adapter and then subscribes to view-model
 * events. In SD-card mode, the device is woken first and only then asked for card data, which
 * comes back as SdcardEvent values that observeViewModel passes to the adapter. Otherwise the
 * storage layout is shown, and an optional format prompt may appear. The wake helper is created
 * here and released in onDestroy.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.base.viewmodel.commonViewStore
import com.hm.hmsettingmodule.adapter.DeviceSdCardAdapterClick
import com.hm.hmsettingmodule.adapter.DeviceSdcardSaveAdapter
import com.hm.hmsettingmodule.databinding.ActivityDeviceSdcardBinding
import com.hm.hmsettingmodule.viewmodel.DeviceSdcardViewModel
import com.hm.hmsettingmodule.viewmodel.SdcardEvent
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.ChangeVideoStreamIndexDialog
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopLoading
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup

class DeviceSdcardActivity : BaseActivity<DeviceSdcardViewModel, ActivityDeviceSdcardBinding>() {

    /**
     * Set in initRecycleView, which must run before observeViewModel, because every event handler
     * writes to this adapter.
     */
    lateinit var mDeviceAdapter: DeviceSdcardSaveAdapter

    var deviceId = ""
    var deviceName = ""
    /**
     * Read from the "sdcard" extra, defaulting to true; it chooses between loading card data and
     * showing only the storage layout.
     */
    private var isSdcard : Boolean = true
    private var isFormatting : Boolean = false

    /**
     * Created in initView once deviceId is known; null until then.
     */
    private var awakeHelper : DeviceLowPowerAwakeHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        isSdcard = intent.getBooleanExtra("sdcard",true)
        deviceId = intent.getStringExtra("deviceId")?:""
        deviceName = intent.getStringExtra("deviceName")?:""
        isFormatting = intent.getBooleanExtra("isFormatting",false)
        // Built before the branch below, because the SD-card path wakes the device through it.
        awakeHelper = DeviceLowPowerAwakeHelper(deviceId)
        // Order matters: the adapter must exist before events can arrive, or the lateinit access
        // in observeViewModel would throw.
        initRecycleView()
        observeViewModel()
        if(isSdcard){
            showLoading()
            // Card data is requested only after the wake succeeds; on error the loading indicator
            // closes and nothing is loaded, so the list stays as initRecycleView left it.
            awakeHelper?.awakeDevice(true, object: IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoading()
                }

                override fun onSuccess() {
                    // Results return later as SdcardEvent values handled in observeViewModel, not
                    // through this callback.
                    mViewModel.initSdCardData(deviceId)
                    dismissLoading()
                }
            })

        }else{
            // When the "isFormatting" extra is true, a prompt with wait and confirm buttons opens
            // over the storage layout.
            if(isFormatting){
                val leftbuttonText = getString(R.string.sdcard_format_wait)
                val rightbuttonText = getString(R.string.sdcard_format_confirm)
                val content = getString(R.string.sdcard_formatting_content)

                XPopup.Builder(this)
                    .asCustom(
                        HmCenterPop(
                            this, CenterPopConfig(
                                content = content, leftText = leftbuttonText,
                                rightText = rightbuttonText,
                                contentSize = 14f,
                                resultListener = object: OnPopupResultListener{
                                    // Choosing wait only closes the prompt; no request is sent.
                                    override fun onCancel() {
                                    }

                                    override fun onConfirm() {
                                        val loadingPop = XPopup.Builder(this@DeviceSdcardActivity)
                                            .asCustom(HmCenterPopLoading(this@DeviceSdcardActivity))
                                            .show()
                                        // Differs from the adapter's format path only in passing
                                        // true as the second argument. A result of 200 counts as
                                        // success and any other value as failure; the loading
                                        // popup closes in both cases.
                                        mViewModel.formatSdcard(deviceId,true,deviceName, {
                                            if(it == 200){
                                                loadingPop.dismiss()
                                                // After a successful format, the storage layout that
                                                // was made visible at the end of this branch is
                                                // hidden again.
                                                mViewBind.settingDeviceSaveIl.visibility = View.GONE
                                                HmToast.createLoginToast(
                                                    this@DeviceSdcardActivity,
                                                    getString(R.string.sdcard_format_success)
                                                )
                                            }else{
                                                loadingPop.dismiss()
                                                HmToast.createLoginToast(
                                                    this@DeviceSdcardActivity,
                                                    getString(R.string.sdcard_format_failed)
                                                )
                                            }
                                        })
                                    }
                                },

                            )
                        )
                    )
                    .show()
            }
            // Runs whether or not the format prompt was shown, so the storage layout is visible
            // behind it.
            mViewBind.settingDeviceSaveIl.visibility = View.VISIBLE

        }
    }


    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        // The view model is taken from the store that commonViewStore returns for this key, not
        // from the default owner.
        return commonViewStore("DEVICE_SDCARD_MODEL",this)
    }

    private fun initRecycleView() {
        val rv = mViewBind.settingDeviceSdcardRv
        mDeviceAdapter = DeviceSdcardSaveAdapter(this, object :
            OnPopupResultListener {
            override fun onCancel() {

            }

            // Runs when the adapter's own format confirmation is accepted. It calls formatSdcard
            // with false, treats 200 as success and, unlike the intent-driven path, leaves the
            // layout visibility alone.
            override fun onConfirm() {

                val loadingPop = XPopup.Builder(rv.context)
                    .asCustom(HmCenterPopLoading(rv.context))
                    .show()
                mViewModel.formatSdcard(deviceId,false,deviceName, {
                    if(it == 200){
                        loadingPop.dismiss()
                        HmToast.createLoginToast(
                            this@DeviceSdcardActivity,
                            getString(R.string.sdcard_format_success)
                        )
                    }else{
                        loadingPop.dismiss()
                        HmToast.createLoginToast(
                            this@DeviceSdcardActivity,
                            getString(R.string.sdcard_format_failed)
                        )
                    }
                })

            }
        })
        // Uses one column: view types 1, 2 and 3 fill that single span.
        val manager = GridLayoutManager(rv.context, 1)
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mDeviceAdapter.getItemViewType(position)) {
                    1, 2, 3 -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            }

        })
        rv.layoutManager = manager
        mDeviceAdapter.clickListener = object:DeviceSdCardAdapterClick{
            // Builds the quality choices for the tapped stream index from ConfigDeviceUtils and
            // opens them in a picker dialog.
            override fun chooseStreamIndex(streamIndex : Int) {
                // 视频清晰度设置
                val resolutionInfoList =
                    ConfigDeviceUtils.getStreamIndexDataList(
                        deviceId,
                        streamIndex
                    )
                XPopup.Builder(this@DeviceSdcardActivity)
                    .asCustom(
                        ChangeVideoStreamIndexDialog(
                            this@DeviceSdcardActivity,
                            BaseApp.app.getString(R.string.record_quality),
                            resolutionInfoList,
                            deviceId,
                            ChangeVideoStreamIndexDialog.TYPE_LOCAL_TF_CLARITY,
                        ) { streamId, _ ->
                            showLoading()
                            // A fresh helper is made for each selection, and initData runs on it
                            // before the stream id is changed.
                            val timePeriodHelper = DeviceTimeRecordHelper(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
                            timePeriodHelper.initData()
                            timePeriodHelper.changeLocalStreamId(streamId, object:
                                IResultCallback {
                                override fun onError(errorCode: Int) {
                                    HmToast.createToast(BaseApp.app.getString(R.string.setting_failed))
                                    dismissLoading()
                                }

                                // The adapter's quality row is updated only after the device
                                // accepts the change; on error a toast is shown and the row keeps
                                // its old value.
                                override fun onSuccess() {
                                    mDeviceAdapter.updateVideoClarity(deviceId, streamId)
                                    dismissLoading()
                                }

                            })

                        }).show()
            }
            // Opens the recording page for this device. onResume then asks again for the event
            // state when the user comes back.
            override fun jumpToEditTimePeriod() {
                JumpManager.instance.build("/setting/sdcard_recording_activity")
                    .withString("pageTitle", BaseApp.app.getString(R.string.event_recording))
                    .withString("deviceId", deviceId)
                    .go()
            }
        }

        rv.adapter = mDeviceAdapter
    }

    private fun observeViewModel() {
        mViewModel.handleEvent {
            when(it){
                is SdcardEvent.ShowSaveView -> {
                }
                is SdcardEvent.ShowSdcard -> {
                    // A null data list leaves the adapter's current items untouched.
                    val list = it.settingSdcard.dataList
                    list?.let {
                        mDeviceAdapter.setItems(it)
                    }
                }
                is SdcardEvent.DeviceSdcardRemainingMemory -> {
                    // Replaces only the memory figures in the adapter, not the whole list.
                    mDeviceAdapter.updateSdcardMemory(it.deviceSdcardEntity)
                }
                is SdcardEvent.DeviceEventState -> {
                    mDeviceAdapter.updateEvent(it.deviceEvent)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because the helper is still null if the activity is destroyed before initView
        // runs.
        awakeHelper?.release()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, including the return from the recording page, but only in
        // SD-card mode.
        if(isSdcard){
            mViewModel.getEventState(deviceId)
        }
    }

    override fun useTranStatusBar(): View {
        return mViewBind.settingDeviceSavaTitleBar
    }
}
