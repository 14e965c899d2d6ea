/*
 * Shows a device's storage settings as a single-column list. On start it reads the device id from
 * the intent, looks up the device name, builds the adapter and shows a loading indicator. It then
 * asks a low-power wake helper to wake the device. Only a successful wake makes the view model
 * load the save data; a wake error just hides the loading indicator. View model events fill the
 * adapter's items and update its SD card memory, and the wake helper is released when the activity
 * is destroyed.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.commonViewStore
import com.hm.hmsettingmodule.adapter.DeviceSaveAdapter
import com.hm.hmsettingmodule.databinding.ActivityDeivceSaveBinding
import com.hm.hmsettingmodule.viewmodel.DeviceSdcardViewModel
import com.hm.hmsettingmodule.viewmodel.SdcardEvent
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem

class DeviceSaveActivity : BaseActivity<DeviceSdcardViewModel, ActivityDeivceSaveBinding>() {

    private var deviceId = ""
    private var deviceName = ""
    private lateinit var mDeviceSaveAdapter: DeviceSaveAdapter

    private var awakeHelper: DeviceLowPowerAwakeHelper? = null

    private fun initRecycleView() {
        mDeviceSaveAdapter = DeviceSaveAdapter(this, deviceId, deviceName) {
        }
        val gridManager =
            GridLayoutManager(mViewBind.settingDeviceSaveRv.context, 1).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    // The view type is read but discarded, so every position returns span 1 and
                    // fills the one-column grid.
                    override fun getSpanSize(position: Int) = run {
                        mDeviceSaveAdapter.getItemViewType(position)
                        1
                    }
                })
            }
        mViewBind.settingDeviceSaveRv.run {
            layoutManager = gridManager
            adapter = mDeviceSaveAdapter
        }
    }

    private fun observeViewModel() {
        mViewModel.handleEvent {
            when (it) {
                is SdcardEvent.ShowSaveView -> {
                    val list = it.deviceSavaDate.dataList as List<LeftTvRightItem>
                    mDeviceSaveAdapter.setItems(list)
                }

                is SdcardEvent.ShowSdcard -> {
                }
                is SdcardEvent.DeviceEventState -> {
                }
                is SdcardEvent.DeviceSdcardRemainingMemory -> {
                    mDeviceSaveAdapter.updateSdcardMemory(it.deviceSdcardEntity)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which then goes to the name lookup, the wake
        // helper and the data load.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceName = HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId) ?: ""
        awakeHelper = DeviceLowPowerAwakeHelper(deviceId)
        // The adapter takes deviceId and deviceName when it is built, so both must be set before
        // this call.
        initRecycleView()
        showLoading()
        awakeHelper?.awakeDevice(true, object : IResultCallback {
            override fun onSuccess() {
                mViewModel.initSaveData(deviceId)
            }

            override fun onError(errorCode: Int) {
                dismissLoading()
            }
        })

        observeViewModel()
    }

    override fun provideViewModelStoreOwner() = commonViewStore("DEVICE_SDCARD_MODEL", this)

    override fun useTranStatusBar() = mViewBind.settingDeviceSavaTitleBar

    override fun onDestroy() {
        super.onDestroy()
        awakeHelper?.release()
    }

}
