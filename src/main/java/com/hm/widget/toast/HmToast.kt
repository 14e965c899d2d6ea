package com.hm.widget.toast

import android.content.Context
import android.graphics.Color
import com.hm.base.BaseApp
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmBottomClickToast
import com.hm.toolconfig.pop.HmCenterClickToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The app's toasts: the plain message toast of BaseToast, and the tip popups of toolconfig.
 */
object HmToast {

    /**
     * A message toast shown through the application context.
     */
    fun createToast(message: String) {
        BaseToast.baseToast(BaseApp.app, message)
    }

    fun createLoginToast(context: Context, message: String, color: Int = Color.WHITE) {
        BaseToast.baseToast(context, message, color = color)
    }

    /** The form the Wi-Fi list popups call: position and duration as BaseToast takes them. */
    fun createLoginToast(context: Context, message: String, position: Int, color: Int, duration: Long = BaseToast.SHORT_DURATION) {
        BaseToast.baseToast(context, message, position, color, duration)
    }

    /**
     * A centred tip that stays until the caller dismisses the returned popup.
     */
    fun createLongToast(context: Context, config: CenterPopConfig): BasePopupView =
        XPopup.Builder(context).asCustom(HmCenterClickToast(context, config)).show()

    /**
     * A bottom tip with two texts of textSize sp; the right one confirms.
     */
    fun createTwoTextToast(context: Context, config: CenterPopConfig, textSize: Float): BasePopupView =
        XPopup.Builder(context)
            .asCustom(HmBottomClickToast(context, config.copy(leftSize = textSize, rightSize = textSize)))
            .show()
}
