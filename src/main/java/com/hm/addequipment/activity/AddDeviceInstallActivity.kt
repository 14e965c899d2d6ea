/*
 * Shows one step of a device install guide: a progress label, a description and an optional image.
 * The guide, step index and device id come from the intent. The next button opens the guide route
 * with the index plus one. On the last step it calls `checkJumpSetUp`, which drives this screen's
 * loading indicator through an `ILoadingCB`.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.hm.addequipment.bean.InstallGuide
import com.hm.addequipment.databinding.ActivityAddDeviceInstallBinding
import com.hm.addequipment.utlis.ILoadingCB
import com.hm.addequipment.utlis.checkJumpSetUp
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.viewmodel.BaseViewModel
import com.hm.resourcesmodule.R

class AddDeviceInstallActivity : BaseActivity<BaseViewModel, ActivityAddDeviceInstallBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val installGuide: InstallGuide? = intent.getParcelableExtra("addInstallGuideJson")
        // Must be a valid index into `stepList`; it defaults to 0.
        val position: Int = intent.getIntExtra("addDeviceStepIndex", 0)
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        // `count` is null only when the guide or list is null, and in that case the `let` block
        // below does not run.
        val count = installGuide?.stepList?.size
        installGuide?.stepList?.get(position)?.let {
            // The progress is shown 1-based: index 0 of 4 steps is formatted as step 1 of 4.
            val tipsString =
                getString(R.string.install_step_progress, position + 1, count)
            mViewBind.skipGuide.text = tipsString
            mViewBind.stepDescTv.text = it.desc
            // An empty url hides the image view instead of loading it.
            if (it.media.url.isNotEmpty()) {
                Glide.with(this).load(it.media.url).into(mViewBind.stepPicIv)
            } else mViewBind.stepPicIv.visibility = View.GONE
        }

        mViewBind.stepNextBtn.setOnClickListener {
            // With 3 steps, index 1 opens index 2; at index 2, 3 < 3 fails and setup is checked.
            // The null check lets `installGuide` be passed to `withParcelable` as non-null.
            if (position + 1 < (installGuide?.stepList?.size ?: 0) && installGuide != null) {
                JumpManager.getInstance()
                    .build("/add_device/add_device_install_guide_activity")
                    .withString("deviceId", mDeviceId)
                    .withParcelable("addInstallGuideJson", installGuide)
                    .withInt("addDeviceStepIndex", position + 1)
                    .go()
            } else {
                checkJumpSetUp(mDeviceId, object : ILoadingCB {
                    override fun onLoading() {
                        showLoading()
                    }

                    override fun disLoading() {
                        dismissLoading()
                    }
                })
            }
        }
        // Leaving the guide goes straight to the main screen without running `checkJumpSetUp`.
        mViewBind.skipGuide.setOnClickListener {
            JumpManager.getInstance()
                .build("/app/main_activity")
                .go()
        }
        mViewBind.backBtn.setOnClickListener { this.finish() }
    }

    /**
     * Assigned at the start of `initView` before any read; a missing extra becomes an empty
     * string.
     */
    private lateinit var mDeviceId: String
}
