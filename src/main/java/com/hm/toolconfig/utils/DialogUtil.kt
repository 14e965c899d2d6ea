/*
 * Shows a view in a non-cancelable dialog anchored to the screen bottom, with the navigation bar
 * hidden, and dismisses it later. getInstances builds a new DialogUtil on every call.
 * createDialogByBottom stores the dialog in that instance and returns it, so callers must keep the
 * same instance to call dismissDialog. The dialog is shown first, then its window gets the content
 * view, the immersive flags, bottom gravity and a width. The width is the full display width while
 * pxValue is 0, its initial value.
 */
package com.hm.toolconfig.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.TextView
import com.hm.resourcesmodule.R
import kotlin.jvm.JvmStatic

open class DialogUtil private constructor() {

    private var leftBtn: TextView? = null
    private var rightBtn: TextView? = null
    private var titleTxt: TextView? = null
    private var mMBuilder: AlertDialog? = null
    private var dialog: Dialog? = null
    private var view: View? = null
    private var pxValue = 0
    private var isSystemAlart = false

    //获取显示器的宽度(像素值)
    private fun getDisplayWidth(activity: Activity): Int {
        return activity.resources.displayMetrics.widthPixels
    }

    private fun hideSystemUi(window: Window?) {
        // API 30 and above use WindowInsetsController. Older versions fall back to the
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
            window?.insetsController?.also {
                it.hide(WindowInsets.Type.navigationBars())
                // A swipe reveals the hidden bars only briefly instead of restoring them for good.
                it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window?.decorView?.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    //Dialog在屏幕底部

    fun createDialogByBottom(activity: Activity, view: View): DialogUtil {
        // 创建对话框对象
        dialog = Dialog(activity, R.style.BottomDialogStyle)
        // Neither the back key nor an outside touch closes this dialog, so dismissDialog is the
        // way to close it.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // 设置无标题，无状态栏
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Everything below is applied to the window of a dialog that is already showing.
        dialog!!.show() // 显示对话框
        // 获取窗口对象
        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            hideSystemUi(dialogWindow)
            // 添加view到对话框
            dialogWindow.setContentView(view)
            // 获取屏幕的高宽
            ScreenUtils.getScreenHeight()
            val width = getDisplayWidth(activity)
            // 窗口的属性
            val layoutParams = dialogWindow.attributes
            // 设置窗口的宽度，未指定时为屏幕宽度
            layoutParams.width = if ((pxValue == 0)) (width) else (pxValue)
            dialogWindow.setGravity(Gravity.BOTTOM)
            // 将属性添加到窗口
            dialogWindow.attributes = layoutParams
        }
        return this
    }

    /**
     * 关闭显示
     */
    fun dismissDialog() {
        // Each dialog is dismissed only while it is showing. Any exception during dismissal is
        // swallowed without logging.
        try {
            if (mMBuilder != null) {
                if (mMBuilder!!.isShowing) mMBuilder!!.dismiss()
            }
            if (dialog != null) {
                if (dialog!!.isShowing) dialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        private var instances: DialogUtil? = null

        @JvmStatic
        fun getInstances(): DialogUtil {
            // Returns a fresh instance on every call and does not cache it.
            return DialogUtil()
        }
    }
}
