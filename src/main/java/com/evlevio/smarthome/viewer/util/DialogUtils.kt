/*
 * Shows a small centered loading dialog whose progress drawable depends on the app type, and
 * dismisses it later. createLoadingDialog replaces any dialog already showing and returns this
 * helper for chaining. dismissDialog and setCanceledOnTouchOutside act on the dialog it last
 * created.
 */
package com.evlevio.smarthome.viewer.util

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.R

class DialogUtils {
    private var mDialog: AlertDialog? = null
    private var view: View? = null

    constructor()

    fun createLoadingDialog(activity: Activity, appType: Int): DialogUtils {
        view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_layout, null, false)
        val progressBar = view?.findViewById<ProgressBar>(R.id.progressBar)
        // appType 1 uses drawable sdk_loading_progress_blue. Every other value uses sdk_loading_progress_gray.
        when (appType) {
            1 -> {
                progressBar?.indeterminateDrawable =
                    ContextCompat.getDrawable(activity, R.drawable.sdk_loading_progress_blue)
            }
            else -> {
                progressBar?.indeterminateDrawable =
                    ContextCompat.getDrawable(activity, R.drawable.sdk_loading_progress_gray)
            }
        }
        // Only a dialog still on screen is dismissed before a new one replaces it in mDialog.
        if (mDialog != null) {
            if (mDialog?.isShowing == true) {
                mDialog?.dismiss()
            }
        }
        mDialog = AlertDialog.Builder(activity, R.style.sdk_loading_dialog).create()
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.show()
        val window = mDialog?.window
        window?.run {
            // The inflated view and the 96dp square size are applied to the window after show().
            setContentView(view)
            val layoutParams = attributes
            layoutParams.width = ScaleUtils.dip2px(activity, 96f)
            layoutParams.height = ScaleUtils.dip2px(activity, 96f)
            attributes = layoutParams
            setGravity(Gravity.CENTER)
        }
        return this
    }

    fun dismissDialog() {
        try {
            // If no dialog exists, the non-null assertion throws and the catch swallows it, so the
            // call does nothing. mDialog is cleared only when the dialog was showing.
            if (mDialog?.isShowing!!) {
                mDialog?.dismiss()
                mDialog = null
            }
        } catch (e: Exception) {
        }
    }

    fun setCanceledOnTouchOutside(isOnTouch: Boolean) {
        try {
            mDialog?.run {
                setCanceledOnTouchOutside(isOnTouch)
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
