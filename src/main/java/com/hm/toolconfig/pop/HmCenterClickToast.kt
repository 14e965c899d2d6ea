/*
 * Centered popup that shows one description text, with its text and colour taken from the optional
 * config's left fields. With a null config the layout's defaults stay. It has no click handling,
 * so the config's listener is never called here.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.widget.TextView
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.lxj.xpopup.core.CenterPopupView

class HmCenterClickToast(
    context: Context,
    config: CenterPopConfig? = null
) :
    CenterPopupView(context) {

    /**
     * Stores the constructor parameter so onCreate can read it.
     */
    private val config = config


    override fun getImplLayoutId(): Int {
        return R.layout.hm_toast
    }


    override fun onCreate() {
        super.onCreate()
        // Initialization
        val tvLeft = findViewById<TextView>(R.id.customToastDescription)
        config?.let {
            tvLeft.text = it.leftText
            tvLeft.setTextColor(it.leftColor)
        }
    }
}
