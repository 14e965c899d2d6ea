/*
 * Bottom popup that steps forward through a list of GuideStepBean. currIndex marks the step on
 * screen, and updateUI shows its text and its optional media. The Next button advances one step at
 * a time and is hidden on the last step.
 */
package com.hm.addequipment.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hm.addequipment.R
import com.hm.saas.bean.GuideStepBean
import com.lxj.xpopup.core.BottomPopupView

class HelpStepDialog(
    private val context: Context,
    private val stepList: List<GuideStepBean>
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_help_step
    }

    private lateinit var closeBtn: ImageView
    private lateinit var popContentTv: TextView
    private lateinit var popIv: ImageView
    private lateinit var stepNextBtn: TextView
    private var currIndex = 0
    /**
     * The count is fixed when the dialog is built, so later changes to stepList are not seen.
     */
    private val stepSize = stepList.size

    override fun onCreate() {
        super.onCreate()

        closeBtn = findViewById(R.id.closeBtn)
        popContentTv = findViewById(R.id.popContentTv)
        stepNextBtn = findViewById(R.id.stepNextBtn)
        popIv = findViewById(R.id.popIv)

        closeBtn.setOnClickListener {
            dismiss()
        }

        stepNextBtn.setOnClickListener {
            // For example, with 3 steps a press at index 1 moves to 2, and updateUI then hides the
            // button.
            if(currIndex < stepSize - 1) {
                // The pre-increment updates currIndex before updateUI reads it for the button's
                // visibility.
                updateUI(stepList[++currIndex])
            }
        }

        // stepList must not be empty, or this index lookup throws.
        updateUI(stepList[currIndex])

    }

    private fun updateUI(stepBean:GuideStepBean) {
        popContentTv.text = stepBean.desc
        // Only media types "2" and "3" with a non-empty url show the image view, and any other
        // step hides it.
        if((stepBean.media.type == "2" || stepBean.media.type == "3") && stepBean.media.url.isNotEmpty()) {
            //图片或动画(暂时派发为图片)
            popIv.visibility = View.VISIBLE
            Glide.with(this).load(stepBean.media.url).into(popIv)
        }else {
            popIv.visibility = View.GONE
        }

        stepNextBtn.visibility = if(currIndex < stepSize - 1) View.VISIBLE else View.GONE
    }

}
