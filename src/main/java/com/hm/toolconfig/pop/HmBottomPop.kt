/*
 * A bottom sheet that shows a fixed layout as it is and closes when its close icon is tapped.
 * getImplLayoutId returns that layout through a private helper, and onCreate wires the close icon
 * once the popup is created.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.hm.toolconfig.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 封装弹框
 * @param context Context
 * @constructor
 */
class HmBottomPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return getLayoutId()
    }


    override fun onCreate() {
        super.onCreate()
        initBottomPopLayout(this)
    }

    private fun getLayoutId(): Int {
        return R.layout.hm_bottom_pop_layout
    }


    private fun initBottomPopLayout(view: View) {
        // The layout must contain this id, or the lookup returns null and the listener call fails.
        val ivLatClose = view.findViewById<ImageView>(R.id.addDeviceBottomPopClose)
        ivLatClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both size overrides only return the base values, so sizing follows BottomPopupView's
     * defaults.
     */
    override fun getPopupHeight(): Int {
        return super.getPopupHeight()
    }

    override fun getPopupWidth(): Int {
        return super.getPopupWidth()
    }

}
