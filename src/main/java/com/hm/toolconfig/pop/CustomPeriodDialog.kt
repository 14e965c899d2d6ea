/*
 * Bottom popup that asks for a period in minutes and passes it to resultCB in seconds. The confirm
 * button parses the input and checks its range; it closes the popup only on a valid value.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.hm.base.BaseApp
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.core.BottomPopupView

class CustomPeriodDialog(context: Context, private val defaultMinute: Int = 0, val resultCB:(minute:Int)->Unit) : BottomPopupView(context) {
    private lateinit var minuteET : EditText
    override fun getImplLayoutId(): Int {
        return R.layout.custom_period_pop
    }

    override fun onCreate() {
        super.onCreate()
        minuteET = findViewById(R.id.minuteEt)
        val minuteStr = defaultMinute.toString()
        // A default of zero or less leaves the field empty. Otherwise the cursor goes after the
        // prefilled digits.
        if(defaultMinute > 0){
            minuteET.setText(minuteStr)
            minuteET.setSelection(minuteStr.length)
        }
        minuteET.requestFocus()
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.sureBtn).setOnClickListener {
            // Only the first run of digits counts, so "15 min" gives 15. Text with no digits, or
            // with too many digits to fit an Int, gives null, and the tap then does nothing.
            val minuteStr = minuteET.text?.trim()?.let{
                Regex("\\d+").find(it)?.value?.toIntOrNull()
            }
            if(minuteStr != null) {
                // Accepts 1 to 120 minutes; 15 is reported as 900 seconds.
                if(minuteStr in 1..120) {
                    resultCB(minuteStr * 60)
                    dismiss()
                }else {
                    HmToast.createToast(BaseApp.app.getString(string.custom_period_invalid))
                }
            }
        }
    }
}
