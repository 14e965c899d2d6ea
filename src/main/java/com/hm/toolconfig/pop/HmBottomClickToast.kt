/*
 * Shows a bottom sheet with two text views whose text, colour and size come from an optional
 * CenterPopConfig, and taps on the right text go to the config's confirm listener. With a null
 * config the layout's own text and styling stay, and the tap does nothing.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.widget.TextView
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.lxj.xpopup.core.BottomPopupView

class HmBottomClickToast(
    context: Context,
    private val config: CenterPopConfig? = null
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.hm_two_txt_toast
    }


    override fun onCreate() {
        super.onCreate()
        // Initialization
        val tvRight = findViewById<TextView>(R.id.rightTv)
        val tvLeft = findViewById<TextView>(R.id.leftTv)
        config?.let {
            tvLeft.text = it.leftText
            tvRight.text = it.rightText
            tvLeft.setTextColor(it.leftColor)
            tvRight.setTextColor(it.rightColor)
            // textSize set this way is read in scaled pixels, so leftSize and rightSize are sp
            // values.
            tvLeft.textSize = it.leftSize
            tvRight.textSize = it.rightSize
        }
        // The tap does not dismiss the sheet itself; it only calls onConfirm.
        tvRight.setOnClickListener {
            config?.resultListener?.onConfirm()
        }
    }

}
