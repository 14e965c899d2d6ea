/*
 * Shows XPopup dialogs from one place: a custom popup view with an optional dimmed background, and
 * a confirm dialog whose title, content and button texts get sizes, colours and boldness chosen by
 * the caller. The styling runs in the popup's onCreated callback, after its text views exist and
 * before it is shown. Taps on the two buttons are forwarded to the caller's lambdas.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object HmPop {
    @JvmOverloads
    fun showCustomDialog(
        context: Context,
        customPopupView: BasePopupView,
        hasShadowBg: Boolean = true,
    ): BasePopupView {
        XPopup.Builder(context)
            .hasShadowBg(hasShadowBg)
            .asCustom(customPopupView)
            .show()
        return customPopupView
    }

    /**
     * 首页设备状态弹框
     */
    fun homeDeviceStatePop(
        context: Context,
        radius: Float,
        titleColor: Int,
        contentColor: Int,
        cancelColor: Int,
        confirmColor: Int,
        title: String,
        content: String,
        cancel: String,
        confirm: String,
        titleSize: Float = 18F,
        contentSize: Float = 16F,
        cancelSize: Float = 16F,
        confirmSize: Float = 16F,
        titleBold: Boolean = false,
        onCancel: () -> Unit,
        onConfirm: () -> Unit
    ) {
        XPopup.Builder(context)
            .borderRadius(radius)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView?) {
                    super.onCreated(popupView)
                    // Sizes go through the textSize property, so they are in sp; any text view
                    // that is null is skipped by the safe call.
                    val downloadConfirmPopupView = (popupView as ConfirmPopupView)
                    downloadConfirmPopupView.titleTextView?.apply {
                        this.textSize = titleSize
                        this.setTextColor(titleColor)
                        if (titleBold) {
                            // Passing the current typeface keeps its family and only adds bold.
                            this.setTypeface(this.typeface, Typeface.BOLD)
                        }
                    }
                    downloadConfirmPopupView.contentTextView?.apply {
                        this.gravity = Gravity.CENTER
                        this.textSize = contentSize
                        this.setTextColor(contentColor)
                    }
                    downloadConfirmPopupView.cancelTextView?.apply {
                        this.textSize = cancelSize
                        this.setTextColor(cancelColor)
                    }
                    downloadConfirmPopupView.confirmTextView?.apply {
                        this.textSize = confirmSize
                        this.setTextColor(confirmColor)
                    }
                }
            })
            .asConfirm(title,
                content, cancel, confirm, {
                    onConfirm.invoke()
                }, {
                    onCancel.invoke()
                },
                false
            )
            .show()
    }
}
