/*
 * Shows and hides one shared XPopup loading popup from an activity, a fragment or any Context. A
 * single top-level variable holds the popup. The show functions build it when none is held, and
 * the activity and fragment versions also rebuild it when it was made for a different context.
 * Each dismiss function closes the popup and clears the variable, so the next show builds a fresh
 * one.
 */
package com.hm.base.utils.ex

import com.lxj.xpopup.XPopup
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.hm.basecommon.R
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Shared by every show and dismiss function, so at most one loading popup is tracked at a time.
 */
private var loadingDialog: LoadingPopupView? = null

fun AppCompatActivity.showLoadingEx(message: String = "") {
    if (this.isFinishing) {
        return
    }
    // A popup built for another activity is replaced rather than shown over a window it does not
    // belong to.
    if (loadingDialog == null || loadingDialog?.context != this) {
        loadingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .isClickThrough(false)
            .isTouchThrough(true)
            .asLoading(message, R.layout.hm_loading_center_layout, LoadingPopupView.Style.ProgressBar)
    } else {
        // Only this activity version updates the title on reuse; the other versions show the
        // earlier message.
        loadingDialog?.setTitle(message)
    }
    loadingDialog?.show()
}

fun Fragment.showLoadingEx(message: String = "") {
    activity?.apply {
        if (this.isFinishing) {
            return
        }
        // Reuse skips setTitle here, so a new message is ignored while the same activity's popup
        // is cached.
        if (loadingDialog == null || loadingDialog?.context != this) {
            loadingDialog = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isTouchThrough(true)
                .asLoading(message, R.layout.hm_loading_center_layout, LoadingPopupView.Style.ProgressBar)
        }
        loadingDialog?.show()
    }
}

fun Context.showLoadingEx(message: String = "") {
    // Builds only when nothing is cached, so an existing popup is shown whatever context created
    // it.
    if (loadingDialog == null) {
        loadingDialog = XPopup.Builder(this).dismissOnBackPressed(false)
            .isTouchThrough(true)
            .asLoading(message, LoadingPopupView.Style.ProgressBar)
    }
    loadingDialog?.show()
}

fun Context.dismissLoadingEx() {
    loadingDialog?.dismiss()
    // Cleared after dismiss so the next show builds a new popup instead of reusing a closed one.
    loadingDialog = null
}

fun Fragment.dismissLoadingEx() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
