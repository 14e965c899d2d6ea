/*
 * Lets the user rename a device: the input box starts with the name passed in the launching
 * intent, and the title-bar text button validates the text and saves it. A list from the view
 * model offers ready-made names; tapping one copies it into the input box. The save goes through
 * DeviceNameViewModel.setDeviceName with a group id looked up from the SDK by deviceId. A 200 code
 * returns the new name to the caller, while any other code shows a toast and closes the screen.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.adapter.DeviceNameAdapter
import com.hm.hmsettingmodule.databinding.ActivityDeviceNameBinding
import com.hm.hmsettingmodule.viewmodel.DeviceNameViewModel
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import utlis.RegularUtils

class DeviceNameActivity : BaseActivity<DeviceNameViewModel, ActivityDeviceNameBinding>() {
    private var deviceNameAdapter: DeviceNameAdapter? = null
    private var deviceId = ""
    private var deviceName = ""
    private var groupId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The extras must be read before the private initView, because that method looks up the
        // group by deviceId.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceName = intent.getStringExtra("deviceName") ?: ""
        initView()
        initRecyclerViews()
        observeViewModel()
    }

    private fun initView() {
        // If the SDK has no record for this device, groupId stays empty and that empty value is
        // still passed to the save call.
        groupId = HmSdk.sdkInstance.newGroupManager().querySaasDevice(deviceId)?.groupId ?: ""
        mViewBind.settingDeviceNameInputBox.setText(deviceName)
        mViewBind.settingDeviceTitleBar.showTvButton(true)
        mViewBind.settingDeviceTitleBar.setTvButtonClickListener {
            val nickName = mViewBind.settingDeviceNameInputBox.getEditText()
            HmLogUtils.d(TAG, "set name click $nickName ${nickName.length == 0}")
            // Blank input is refused before the format check, so the user gets the more specific
            // empty-name message.
            if (nickName.length == 0) {
                val msg = getString(R.string.device_name_empty)
                HmToast.createLoginToast(this@DeviceNameActivity,msg)
                return@setTvButtonClickListener
            }
            if (!RegularUtils.isDeviceNameValid(nickName)) {
                val msg = getString(R.string.device_name_invalid)
                HmToast.createLoginToast(this@DeviceNameActivity, msg)
                return@setTvButtonClickListener
            }
            // The callback receives a status code, and only 200 counts as success.
            mViewModel.setDeviceName(groupId, deviceId, nickName) {
                if (it == 200) {
                    goBack(nickName)
                } else {
                    val msg = getString(R.string.device_name_save_failed)
                    HmToast.createLoginToast(this@DeviceNameActivity,msg)
                    // This branch finishes without calling setResult, so the caller receives
                    // Android's default RESULT_CANCELED and no name.
                    finish()
                }
            }
        }
    }

    /**
     * Hands the saved name back under the "deviceName" extra with RESULT_OK, matching the key this
     * screen reads on entry.
     */
    private fun goBack(name: String) {
        val intent = Intent()
        intent.putExtra("deviceName", name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initRecyclerViews() {
        val recyclerView = mViewBind.settingDeviceNameList
        // A tapped suggestion updates both the input box and deviceName, but nothing is saved
        // until the title-bar button is pressed.
        deviceNameAdapter = DeviceNameAdapter(this) {
            mViewBind.settingDeviceNameInputBox.setText(it.cameraName)
            deviceName = it.cameraName
        }
        // A grid with one span per row shows the names as a single-column list.
        val layoutManager = GridLayoutManager(recyclerView.context, 1)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                deviceNameAdapter?.getItemViewType(position)
                // Every item takes a single span
                return 1
            }
        })
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = deviceNameAdapter

    }

    private fun observeViewModel() {
        // A null name list leaves the adapter's current items unchanged.
        mViewModel.deviceNameData.observe(this) {
            it.deviceName?.let { names -> deviceNameAdapter?.setItems(names) }
        }
    }
}
