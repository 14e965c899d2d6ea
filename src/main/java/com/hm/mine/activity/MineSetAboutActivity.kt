/*
 * Shows the app name and version name on the about screen, each inserted into a localized string
 * template. It also attaches a listener to the version label. The listener's lambda reads the
 * login state from a new user info manager obtained from the SDK and shows it in a toast as the
 * text "isLogin" followed by true or false.
 */
package com.hm.mine.activity

import android.os.Bundle
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.AppConstants
import com.hm.base.viewmodel.BaseViewModel
import com.hm.mine.databinding.ActivityMineSetAboutBinding
import com.hm.resourcesmodule.R
import com.hm.toolconfig.view.ClickCountListener
import com.hm.widget.toast.HmToast

class MineSetAboutActivity : BaseActivity<BaseViewModel, ActivityMineSetAboutBinding>() {

    private val changeEnvClickListener = ClickCountListener {
        val isLogin = HmSdk.sdkInstance.newUserInfoManager().isLogin
        HmToast.createToast("isLogin $isLogin")
    }

    override fun initView(savedInstanceState: Bundle?) {
        val appInfo = AppConstants.appInfoModel.android
        mViewBind.apply {
            // The app name is read through the application-wide context, while the formatting
            // template comes from this activity's resources.
            setAboutAppname.text = getString(R.string.about_app_name, BaseApp.app.getString(R.string.app_name))
            setAboutVersion.text = getString(R.string.about_version, appInfo.APP_VERSION_NAME)
            setAboutVersion.setOnClickListener(changeEnvClickListener)
        }

    }
}
