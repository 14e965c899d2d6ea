/*
 * Shows one device's settings overview as a list and runs the device actions started from that
 * list. initView reads the device's details from the intent extras and builds the adapter. It then
 * asks DeviceOverViewModel to load the data. Events from the view model fill or patch the adapter.
 * Device reset and time-zone changes both wake the device through DeviceLowPowerAwakeHelper before
 * calling the view model, with a loading indicator shown until the result arrives. Results
 * returned by the rename and Wi-Fi screens patch single rows, and both back paths return the
 * current device name with RESULT_OK.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.HmSdk
import com.hm.base.constant.IntentCode
import com.hm.base.BaseActivity
import com.hm.base.view.CustomLoadingPopupView
import com.hm.hmsettingmodule.adapter.DeviceOverViewAdapter
import com.hm.hmsettingmodule.databinding.ActivityDeviceOverviewBinding
import com.hm.hmsettingmodule.viewmodel.DeviceOverViewModel
import com.hm.hmsettingmodule.viewmodel.OverViewEvent
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils
import com.hm.utils.delay
import com.hm.widget.toast.HmToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DeviceOverViewActivity : BaseActivity<DeviceOverViewModel, ActivityDeviceOverviewBinding>() {

    /**
     * Plain field so Java code can read it; set from the intent in initView and used by the
     * adapter, the awake helper and every view-model call here.
     */
    @JvmField
    var deviceId: String = ""
    private var deviceName: String = ""
    private var deviceState = 1
    /**
     * The initializer is overwritten in initView, where a missing "owner" extra gives false.
     */
    private var owner = true
    private var isSdcard = true
    private var deviceOverViewAdapter: DeviceOverViewAdapter? = null
    private var supportAwake = false //判断是否支持低功耗

    /**
     * Created in initView for deviceId and released in onDestroy; while it is null, every
     * `?.awakeDevice` call is skipped and its callback never runs.
     */
    private var awakeHelper: DeviceLowPowerAwakeHelper? = null

    /**
     * Pending delayed name refresh; cancelled when a newer rename result arrives and in onPause.
     */
    private var delayJob: Job? = null

    /**
     * The adapter gets two callbacks: a popup listener whose confirm resets the device, and a
     * (name, timeZone, country) lambda that sets the time zone.
     */
    private fun initRecyclerViews() {
        val rvSettingOverview = mViewBind.settingDeviceRv
        deviceOverViewAdapter = DeviceOverViewAdapter(this, deviceId, object : OnPopupResultListener {
            override fun onCancel() {
            }

            // The reset popup and showLoading are both started before waking. On a wake error the
            // reset is never sent, and both indicators are cleared with a failure toast.
            override fun onConfirm() {
                val popView = XPopup.Builder(this@DeviceOverViewActivity)
                    .asCustom(CustomLoadingPopupView(rvSettingOverview.context,getString(R.string.resetting_device)))
                    .show()
                showLoading()
                awakeHelper?.awakeDevice(true, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        dismissLoading()
                        popView.dismiss()
                        HmToast.createLoginToast(rvSettingOverview.context, getString(R.string.reset_device_failed))
                    }

                    override fun onSuccess() {
                        // Only result code 200 counts as a successful reset; the popup and the
                        // loading state are dismissed for either outcome.
                        mViewModel.resetDevice(deviceId) {
                            if (it == 200) {
                                popView.dismiss()
                                HmToast.createLoginToast(rvSettingOverview.context, getString(R.string.reset_device_success))
                            }else{
                                popView.dismiss()
                                HmToast.createLoginToast(rvSettingOverview.context, getString(R.string.reset_device_failed))
                            }
                            dismissLoading()
                        }
                    }
                })
            }

        }, { name,  timeZone, country ->
            showLoading()
            // Same wake-then-call pattern as reset: setTimeZone runs only after a successful wake,
            // and any code other than 200 shows a failure toast.
            awakeHelper?.awakeDevice(true,object :IResultCallback{
                override fun onError(errorCode: Int) {
                    HmToast.createLoginToast(rvSettingOverview.context, getString(R.string.set_time_zone_failed))
                    dismissLoading()
                }

                override fun onSuccess() {
                    mViewModel.setTimeZone(deviceId,name,timeZone,country){ errorCode ->
                        if (errorCode != 200) HmToast.createLoginToast(rvSettingOverview.context, getString(R.string.set_time_zone_failed))
                        dismissLoading()
                    }
                }
            })
        })
        // One-column grid: view types 1 to 4 take span 1, a full row; for example, type 3 gives 1,
        // while any other type gives 0.
        val gridLayoutManager = GridLayoutManager(rvSettingOverview.context, 1)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return when (deviceOverViewAdapter?.getItemViewType(position)) {
                    1 -> {
                        1
                    }

                    2 -> {
                        1
                    }

                    3 -> {
                        1
                    }

                    4 -> {
                        1
                    }

                    else -> 0
                }
            }

        })
        rvSettingOverview.layoutManager = gridLayoutManager
        rvSettingOverview.adapter = deviceOverViewAdapter
    }

    /**
     * ShowOverView replaces the whole item list, OnSetDeviceValue patches one row by config type,
     * and OnDeviceUpgrade is ignored.
     */
    private fun observeViewModel() {
        mViewModel.handleEvent {
            when (it) {
                is OverViewEvent.ShowOverView -> {
                    deviceOverViewAdapter?.setItem(it.deviceOver)
                }

                is OverViewEvent.OnDeviceUpgrade -> {

                }

                is OverViewEvent.OnSetDeviceValue -> {
                    deviceOverViewAdapter?.updateConfigItem(it.value,it.configType,it.signalStrength)
                }

            }
        }
    }

    /**
     * Only for devices whose low-power mode supports awakening. It reloads the same data after a
     * successful wake, and a wake error leaves the first load as the only one.
     */
    private fun refreshDataWithLowPower() {
        if(supportAwake){
            awakeHelper?.awakeDevice(true, object : IResultCallback {
                override fun onError(errorCode: Int) {

                }
                override fun onSuccess() {
                    mViewModel.loadDeviceOverData(deviceId, owner, deviceState,deviceName,isSdcard)
                }
            })
        }
    }

    /**
     * The extras must be read first, because the helper, the awake check and the adapter are all
     * built from deviceId.
     */
    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceName = intent.getStringExtra("deviceName") ?: ""
        deviceState = intent.getIntExtra("deviceState", 1)
        owner = intent.getBooleanExtra("owner", false)
        isSdcard = intent.getBooleanExtra("sdcard",false)
        awakeHelper = DeviceLowPowerAwakeHelper(deviceId)
        supportAwake = HmSdk.getSdkInstance().newDeviceConfigInstance()
            .getLowPowerWorkModeInfo(deviceId).supportAwake()
        initRecyclerViews()
        HmLogUtils.d(TAG,"initView deviceName=$deviceName deviceId=$deviceId deviceState=$deviceState owner=$owner $isSdcard")
        // The first load runs without waking; for wakeable devices refreshDataWithLowPower then
        // loads a second time.
        mViewModel.loadDeviceOverData(deviceId, owner, deviceState,deviceName,isSdcard)
        refreshDataWithLowPower()
        observeViewModel()
        // The title-bar back button mirrors onBackPressed: it returns the current name, possibly
        // renamed, with RESULT_OK.
        mViewBind.settingDeviceTitleBar.setOnBackButtonClickListener{
            val intent = Intent()
            intent.putExtra("deviceName",deviceName)
            setResult(RESULT_OK,intent)
            goBackActivity()
        }
    }

    /**
     * A missing name in the rename result becomes an empty string. The NAME row is updated 300 ms
     * later on the main thread, and any earlier pending update is cancelled first, so only the
     * latest name is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        HmLogUtils.d(TAG,"onActivityResult requestCode=$requestCode resultCode=$resultCode")
        if(requestCode == IntentCode.deviceName && resultCode == RESULT_OK){
            deviceName = data?.getStringExtra("deviceName") ?: ""
            delayJob?.cancel()
            delayJob = CoroutineScope(Dispatchers.Main).delay(300L){
                deviceOverViewAdapter?.updateConfigItem(deviceName,ConfigType.NAME,0)
            }
        }

        // The Wi-Fi row changes only when the result holds a non-empty string.
        if(requestCode == IntentCode.deviceWifi && resultCode == RESULT_OK){
            val currentWifi = data?.getStringExtra("deviceWifiState")
            HmLogUtils.d(TAG,"onActivityResult currentWifi=$currentWifi")
            if(!currentWifi.isNullOrEmpty()){
                deviceOverViewAdapter?.updateConfigItem(currentWifi,ConfigType.WIFI,0)
            }
        }
    }

    /**
     * super is not called; the name result is set and the activity finishes itself.
     */
    override fun onBackPressed() {
        HmLogUtils.d(TAG,"onBackPressed deviceName=$deviceName deviceId=$deviceId deviceState=$deviceState owner=$owner")
        val intent = Intent()
        intent.putExtra("deviceName",deviceName)
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        awakeHelper?.release()
    }

    override fun onPause() {
        super.onPause()
        // Dropping a pending name update here means that a rename result followed by a pause
        // within 300 ms leaves the NAME row as it was.
        delayJob?.cancel()
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.settingDeviceTitleBar
    }
}
