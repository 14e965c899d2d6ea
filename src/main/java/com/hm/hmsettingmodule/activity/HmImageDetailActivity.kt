/*
 * Displays one image whose URL comes from the launching intent, loading it with the shared Glide
 * image manager into the rounded image view, and returns the title bar for the base class's
 * useTranStatusBar hook.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.databinding.ActivityImageDetailLayoutBinding
import com.hm.utils.HmLogUtils
import com.makeramen.roundedimageview.RoundedImageView

class HmImageDetailActivity : BaseActivity<BaseViewModel, ActivityImageDetailLayoutBinding>() {
    private var vDetailIv: RoundedImageView? = null
    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are optional: a missing URL is passed on as null, and a missing path type
        // reads as 0.
        val imageUrl = intent.getStringExtra("image_url")
        val pathType = intent.getIntExtra("path_type", 0)
        vDetailIv = findViewById(R.id.image_detail_iv)
        HmLogUtils.i(
            "HmImageDetailActivity",
            "imageUrl= $imageUrl ,pathType =$pathType"
        )
        GlideImageManager.getInstance().loadImageUrl(this, imageUrl, vDetailIv, null)
    }

    override fun useTranStatusBar(): View {
        return mViewBind!!.settingAlarmTitleBar
    }
}
