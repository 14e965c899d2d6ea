/*
 * Privacy area screen built on the detection area layout, with the title, tips text, button label
 * and default image replaced. deviceId is read from the intent and falls back to an empty string
 * when it is missing. The edit button opens the privacy area video screen and passes deviceId and
 * areaViewHeight. The title bar is the view given to the base activity through useTranStatusBar.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityDetectAreaBinding
import com.hm.resourcesmodule.R

class PrivacyAreaActivity : BaseActivity<BaseViewModel, ActivityDetectAreaBinding>() {
    private var deviceId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""

        mViewBind.detectAreaTitleBar.setTitle(BaseApp.app.getString(R.string.privacy_area))
        mViewBind.detectAreaTipsTv.setText(R.string.privacy_area_tips)
        mViewBind.editDetectAreaBtn.setText(R.string.edit_privacy_area)
        mViewBind.detectAreaDefaultIv.setImageResource(R.mipmap.ic_detect_area_default)
        mViewBind.editDetectAreaBtn.setOnClickListener {
            // The height passed on is the screen width that ZJUtil reports, not a measured view
            // height.
            val height = ZJUtil.getScreenWidth(BaseApp.app)
            JumpManager.instance.build(this, "/setting/privacy_area_video_activity")
                .withString("deviceId", deviceId)
                .withInt("areaViewHeight", height)
                .go()
        }
    }

    override fun useTranStatusBar(): View = mViewBind.detectAreaTitleBar
}
