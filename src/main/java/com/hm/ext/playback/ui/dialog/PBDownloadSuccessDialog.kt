/*
 * A bottom popup that confirms a finished download; its right button runs the optional callback
 * and then closes the popup.
 */
package com.hm.ext.playback.ui.dialog

import android.content.Context
import android.view.View
import com.hm.sdk.playback.R
import com.lxj.xpopup.core.BottomPopupView

class PBDownloadSuccessDialog(
    context: Context,
    private val onClickRightBtn: Runnable? = null
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialogDownloadSuccessLayout
    }

    override fun onCreate() {
        super.onCreate()

        // Looked up after super.onCreate, which sets up the layout given by getImplLayoutId.
        val rightBtnView = findViewById<View>(R.id.rightBtnId)
        rightBtnView.setOnClickListener {
            onClickRightBtn?.run()
            dismiss()
        }
    }
}
