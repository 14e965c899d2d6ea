/*
 * Edits a device's push-notification settings: how often pushes are sent and whether they are on.
 * DeviceNoticeHelper holds the current values. It is created and loaded in initView before the
 * adapter, because the adapter is built with it. initAdapterData rebuilds the whole list from the
 * helper each time. Each click handler first writes the new value into the helper, then redraws
 * the list, then saves. If the save fails, only a toast is shown and the helper keeps the new
 * value. Leaving the screen returns the helper's open flag as "notifyOpenFlag".
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.adapter.DeviceNotifyAdapter
import com.hm.hmsettingmodule.adapter.DeviceNotifyClickListener
import com.hm.hmsettingmodule.databinding.ActivityDeviceNotifyBinding
import com.hm.pass.utils.DeviceNoticeHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigPlaceholder
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem
import com.hm.toolconfig.utils.StreamIndexMapper
import com.hm.widget.toast.HmToast

class DeviceNotifyActivity : BaseActivity<BaseViewModel, ActivityDeviceNotifyBinding>() {
    private lateinit var deviceNotifyAdapter: DeviceNotifyAdapter
    private lateinit var deviceNoticeHelper: DeviceNoticeHelper
    private var deviceId = ""
    /**
     * Used by both the title-bar back button and the system back key, so the caller gets the flag
     * whichever way the user leaves.
     */
    private fun goBack() {
        val intent = Intent()
        intent.putExtra("notifyOpenFlag", deviceNoticeHelper.openFlag)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds three rows in a fixed order: the interval row, the placeholder item, then the push
     * on/off switch.
     */
    private fun initAdapterData() {
        val pushInternal = deviceNoticeHelper.pushInternal
        val dataList = mutableListOf<Any>()
        val title = getString(R.string.push_interval_title)
        val content = getString(R.string.push_interval_desc)
        // Values below 60 show the real-time label. Otherwise the value is divided by 60 with
        // integer division, so 300 shows "5" plus the minutes unit and 90 shows "1".
        val endContent =
            if (pushInternal < 60) getString(R.string.push_interval_realtime) else "${pushInternal / 60}${getString(R.string.unit_minutes)}"
        // The mapper turns the interval into a streamIndex, which is stored on the row.
        val tag = StreamIndexMapper.getStreamIndexByInterval(pushInternal)
        dataList.add(
            LeftTvRightItem(
                title, content, endContent,
                orderType = OrderType.alone,
                type = ConfigType.NOTIFY_FREQUENCY,
                streamIndex = tag
            )
        )
        dataList.add(HandleConfigPlaceholder(null).handleNotify())
        val title2 = getString(R.string.push_notification)
        val content2 = getString(R.string.push_notification_desc)
        val switchFlag = deviceNoticeHelper.openFlag
        dataList.add(
            LeftTvRightSwitchItem(
                title2, content2,
                isChecked = switchFlag
            )
        )
        // Replaces the whole item list instead of patching rows, so the adapter always matches the
        // helper.
        deviceNotifyAdapter.setItems(dataList)
    }

    private fun initRecycleView() {
        val recycleView = mViewBind.deviceNotifyRv
        // The adapter gets the same helper instance, so reads it makes see the values these
        // handlers write.
        deviceNotifyAdapter = DeviceNotifyAdapter(this, deviceId, deviceNoticeHelper)
        recycleView.layoutManager = LinearLayoutManager(recycleView.context)
        recycleView.adapter = deviceNotifyAdapter
        deviceNotifyAdapter.clickListener = object : DeviceNotifyClickListener {
            override fun clickCustom(customIndex: Int, isCustom: Boolean) {
                // The value passed in becomes the new push interval as-is.
                deviceNoticeHelper.pushInternal = customIndex
                // The list is redrawn before the save returns, so the new interval appears right
                // away whether or not the save succeeds.
                initAdapterData()
                showLoading()
                deviceNoticeHelper.saveNotice(object : IResultCallback {
                    override fun onSuccess() {
                        dismissLoading()
                    }

                    override fun onError(errorCode: Int) {
                        dismissLoading()
                        HmToast.createLoginToast(
                            this@DeviceNotifyActivity, getString(
                                R.string.save_failed
                            )
                        )
                    }
                })
            }

            override fun clickSysSwitch(isCheckout: Boolean) {
                // The switch state goes straight into the helper. goBack later reports this same
                // flag to the caller.
                deviceNoticeHelper.openFlag = isCheckout
                initAdapterData()
                showLoading()
                deviceNoticeHelper.saveNotice(object : IResultCallback {
                    override fun onSuccess() {
                        dismissLoading()
                    }

                    override fun onError(errorCode: Int) {
                        dismissLoading()
                        HmToast.createLoginToast(
                            this@DeviceNotifyActivity, getString(
                                R.string.save_failed
                            )
                        )
                    }
                })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceNoticeHelper = DeviceNoticeHelper(deviceId)
        deviceNoticeHelper.initData()
        initRecycleView()
        initAdapterData()
        mViewBind.deviceNotifyTitleBar.setOnBackButtonClickListener { goBack() }
    }

    override fun useTranStatusBar(): View {
        return mViewBind.deviceNotifyTitleBar
    }

    /**
     * super.onBackPressed is not called here, so goBack's setResult runs before the activity
     * finishes.
     */
    override fun onBackPressed() {
        goBack()
        finish()
    }
}
