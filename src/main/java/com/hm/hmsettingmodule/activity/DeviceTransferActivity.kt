/*
 * Device transfer screen whose title bar shows an image button. Tapping that button opens the
 * system share chooser with a fixed plain-text message.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.databinding.ActivityDeviceTransferBinding
import com.hm.hmsettingmodule.viewmodel.DeviceSetViewModel
import com.hm.resourcesmodule.R

class DeviceTransferActivity : BaseActivity<DeviceSetViewModel, ActivityDeviceTransferBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ContextCompat.getColor(this, R.color.device_transfer_accent)
        mViewBind.settingDeviceTitleBar.showIvButton(true)
        mViewBind.settingDeviceTitleBar.setIvButtonImage(R.drawable.ic_title_device_transfer)
        mViewBind.settingDeviceTitleBar.setIvButtonClickListener {
            // ACTION_SEND with "text/plain" and EXTRA_TEXT offers the text to apps that accept
            // plain text. createChooser makes the system show the picker each time.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "分享的内容")
            startActivity(Intent.createChooser(shareIntent, "选择分享方式"))
        }
    }

}
