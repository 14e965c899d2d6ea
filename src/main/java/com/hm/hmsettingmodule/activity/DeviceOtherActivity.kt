/*
 * Collects the device's logs on tap and passes them to the system share or email chooser, with a
 * loading indicator shown meanwhile. A CollectLogManager is created for the intent's deviceId in
 * initView and released in onDestroy.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.databinding.ActivityDeivceOtherBinding
import com.hm.hmsettingmodule.viewmodel.DeviceSetViewModel
import com.hm.pass.utils.CollectLogManager
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast
import androidx.core.util.Consumer

class DeviceOtherActivity : BaseActivity<DeviceSetViewModel, ActivityDeivceOtherBinding>() {
    var logManager: CollectLogManager? = null
    var deviceId=""
    override fun initView(savedInstanceState: Bundle?) {
        deviceId=intent.getStringExtra("deviceId")?:""
        logManager = CollectLogManager(deviceId = deviceId)
        mViewBind.settingDeviceOtherItem.itemTvContentTv.setText(BaseApp.app.getString(R.string.collect_log_desc))
        // The whole row is the tap target. The loading indicator stays up until either the success
        // or the failure callback dismisses it.
        mViewBind.settingDeviceOtherItem.itemTvCl.setOnClickListener {
            showLoading("")
            // The first callback runs when collection succeeds: it closes the loading indicator
            // and opens sharing with the support address, body and chooser title strings.
            logManager?.startCollectLog(Consumer {
                dismissLoading()
                logManager?.startSystemShareOrEmail(
                    BaseApp.app,
                    200,
                    BaseApp.app.getString(R.string.support_email),
                    BaseApp.app.getString(R.string.feedback_email_body),
                    BaseApp.app.getString(R.string.email_chooser_title)
                )
            }, Runnable {
                // The failure callback only dismisses the loading indicator and shows a toast,
                // with no retry.
                dismissLoading()
                HmToast.createLoginToast(this@DeviceOtherActivity,BaseApp.app.getString(R.string.collect_log_failed))
            })
        }


    }

    override fun useTranStatusBar(): View {
        return mViewBind.settingDeviceTitleBar
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is released after super.onDestroy on every destroy.
        logManager?.release()
    }
}
