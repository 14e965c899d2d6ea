/*
 * Shows one step of an add-device guide and moves on to the next step or to the connect screen.
 * The step is taken from the GuidePageBean extra at the position given by addDeviceStepIndex. The
 * screen fills in the step text, an optional image, an optional help link that opens a popup list
 * and an optional button title. Next opens this same route again with the index plus one, passing
 * on the guide and netUnitDual. After the last step it picks the AP, QR or Bluetooth search screen
 * from netUnitDual.priorMode. Each step is a new activity, so the back button, which only calls
 * finish, returns to the previous step.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.hm.addequipment.databinding.ActivityAddDeviceStepBinding
import com.hm.addequipment.ui.HelpStepDialog
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.viewmodel.BaseViewModel
import com.hm.saas.bean.ConfigNetData
import com.hm.saas.bean.GuidePageBean
import com.hm.saas.bean.GuideStepBean
import com.hm.saas.constant.PriorModeEnum
import com.lxj.xpopup.XPopup

class AddDeviceStepActivity : BaseActivity<BaseViewModel, ActivityAddDeviceStepBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        val addDeviceGuideJson = intent.getParcelableExtra<GuidePageBean>("addDeviceGuideJson")
        val netUnitDual = intent.getParcelableExtra<ConfigNetData>("netUnitDual")
        // A missing index starts at the first step, position 0.
        val addDeviceStepIndex = intent.getIntExtra("addDeviceStepIndex", 0)
        if (addDeviceGuideJson != null) {
            // With a null stepList the whole display block is skipped. Otherwise
            // addDeviceStepIndex has to be a valid position in the list for get to return.
            val guideStepBean: GuideStepBean? = addDeviceGuideJson.stepList?.get(addDeviceStepIndex)
            if (guideStepBean != null) {
                mViewBind.stepContentTv.text = guideStepBean.desc
                // The image is shown only when the media type is the string "2" or "3" and the URL
                // is not empty; otherwise the view is hidden.
                if (("2" == guideStepBean.media.type || "3" == guideStepBean.media.type) && guideStepBean.media.url.isNotEmpty()) {
                    mViewBind.stepPicIv.visibility = View.VISIBLE
                    Glide.with(this).load(guideStepBean.media.url).into(mViewBind.stepPicIv)
                } else {
                    mViewBind.stepPicIv.visibility = View.GONE
                }
                // The help row appears only when it has a title. Clicking it opens nothing when
                // its step list is null or empty.
                if (guideStepBean.help.title.isNotEmpty()) {
                    mViewBind.helpMarkRoot.setOnClickListener {
                        if (!guideStepBean.help.stepList.isNullOrEmpty()) {
                            XPopup.Builder(this).asCustom(
                                HelpStepDialog(
                                    this,
                                    guideStepBean.help?.stepList ?: ArrayList()
                                )
                            ).show()
                        }
                    }
                    mViewBind.helpMarkTv.text = guideStepBean.help.title
                    mViewBind.helpMarkTv.visibility = View.VISIBLE
                    mViewBind.helpMarkIv.visibility = View.VISIBLE
                } else {
                    mViewBind.helpMarkTv.visibility = View.GONE
                    mViewBind.helpMarkIv.visibility = View.GONE
                }
                // An empty button title leaves the text from the layout in place.
                if (guideStepBean.confirmButton.title.isNotEmpty()) {
                    mViewBind.stepNextBtn.text = guideStepBean.confirmButton.title
                }
            }
        }

        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.stepNextBtn.setOnClickListener {
            // With three steps, index 1 gives 2, which is less than 3, so step 2 opens. Index 2
            // gives 3, which is not, so the mode branch below runs. A missing guide counts as size
            // 0 and always goes to the mode branch.
            val stepListSize = addDeviceGuideJson?.stepList?.size ?: 0
            val nextStepIndex = addDeviceStepIndex + 1
            if (nextStepIndex < stepListSize && addDeviceGuideJson != null) {
                val jump = JumpManager.getInstance().build("/add_device/add_device_step_activity")
                    .withParcelable("addDeviceGuideJson", addDeviceGuideJson)
                    .withInt("addDeviceStepIndex", nextStepIndex)
                if (netUnitDual != null) {
                    jump.withParcelable("netUnitDual", netUnitDual)
                }
                jump.go()
            } else {
                // The when has no else branch, so if priorMode maps to none of these three cases,
                // nothing opens.
                if (netUnitDual != null) when (PriorModeEnum.valueOfInt(netUnitDual.priorMode)) {
                    PriorModeEnum.AP -> {
                        //ap模式
                        JumpManager.getInstance().build("/add_device/add_device_ap_activity")
                            .withParcelable("netUnitDual", netUnitDual).go()
                    }

                    PriorModeEnum.QR_CODE -> {
                        //二维码模式
                        JumpManager.getInstance().build("/add_device/add_device_qr_connect_activity")
                            .withParcelable("netUnitDual", netUnitDual).go()
                    }

                    // The guide is passed to the Bluetooth search only when it exists; netUnitDual
                    // is always passed in this branch.
                    PriorModeEnum.BLUE_TOOTH -> {
                        //蓝牙模式
                        if (addDeviceGuideJson != null) {
                            JumpManager.getInstance().build("/add_device/add_device_search_bt_activity")
                                .withParcelable("addDeviceGuideJson", addDeviceGuideJson)
                                .withParcelable("netUnitDual", netUnitDual)
                                .go()
                        } else {
                            JumpManager.getInstance().build("/add_device/add_device_search_bt_activity")
                                .withParcelable("netUnitDual", netUnitDual)
                                .go()
                        }
                    }
                } else {
                    // Without netUnitDual, the Bluetooth search opens with no extras at all.
                    JumpManager.getInstance().build("/add_device/add_device_search_bt_activity")
                        .go()
                }
            }

        }
    }
}
