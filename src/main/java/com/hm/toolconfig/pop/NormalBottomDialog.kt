/*
 * Base for bottom popups that share a title text view and a close icon: subclasses supply the
 * layout and may override the title text and both view ids, which onCreate looks up and wires.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.hm.toolconfig.R
import com.lxj.xpopup.core.BottomPopupView

abstract class NormalBottomDialog(context: Context) : BottomPopupView(context) {
    lateinit var dialogTitle: TextView
    lateinit var dialogCloseIv: ImageView
   open fun getDialogTitle():String{
        return ""
    }
    open fun getDialogCloseId():Int{
        return R.id.dialog_close_iv
    }
    open fun getDialogTitleId():Int{
        return R.id.dialog_title
    }
    override fun onCreate() {
        super.onCreate()
        dialogTitle = findViewById<TextView>(getDialogTitleId())
        dialogCloseIv = findViewById<ImageView>(getDialogCloseId())
        // An empty title leaves whatever text the layout gives the title view.
        if (getDialogTitle().isNotEmpty()){
            dialogTitle.text = getDialogTitle()
        }
        dialogCloseIv.setOnClickListener {
            dismiss()
        }
    }
}
