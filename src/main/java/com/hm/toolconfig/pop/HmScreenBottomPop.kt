/*
 * Shows a bottom sheet from hm_screen_bottom_pop_layout whose close, cancel and confirm views all
 * just dismiss it; it reports no result, so callers cannot tell which one was tapped.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.view.View
import com.hm.toolconfig.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView

class HmScreenBottomPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.hm_screen_bottom_pop_layout
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun getPopupHeight(): Int {
        return 0
    }


    override fun getPopupWidth(): Int {
        return 0
    }


    /**
     * The layout must contain all three ids, since each findViewById result is used without a null
     * check.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.hm_screen_bottom_pop_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.hm_screen_bottom_pop_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.hm_screen_bottom_pop_confirm).setOnClickListener {
            dismiss()
        }

    }
}
