/*
 * Shows a bottom popup where the user picks an hour from 0 to 23 and a minute from 0 to 59 on two
 * wheels. The value lists are filled at construction. onCreate binds the views, applies the
 * optional CenterPopConfig styling, and then attaches the adapters, starting indices and click
 * handlers. Confirm passes both wheel indices to the listener and then dismisses; cancel only
 * dismisses. Any change of hour resets the minute wheel to zero.
 */
package com.torrelia.care.viewer.dialog

import android.content.Context
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.utils.HmLogUtils
import com.lxj.xpopup.core.BottomPopupView
import wheel.ListWheelAdapter

/**
 * Bottom sheet for picking an hour and a minute; the selection is passed to [mListener] on confirm.
 */
class TimeSelectDialog(
    context: Context, val mListener: OnClickConfirmListener,
    private val centerPopConfig: CenterPopConfig? = null,
    private val hourIndex: Int = 0, private val minuteIndex: Int = 0
) : BottomPopupView(context) {
    private lateinit var hourWheelView: WheelView
    private lateinit var minuteWheelView: WheelView
    private lateinit var dialogTitle: TextView
    private lateinit var cancelTv: TextView
    private lateinit var confirmTv: TextView
    private val hourList: MutableList<Int> = mutableListOf()
    private val minuteList: MutableList<Int> = mutableListOf()

    /**
     * Both lists start at 0, so a wheel index equals the value it shows: index 7 on the hour wheel
     * is hour 7.
     */
    init {
        for (hour in 0..23) {
            hourList.add(hour)
        }
        for (minute in 0..59) {
            minuteList.add(minute)
        }
    }


    override fun getImplLayoutId(): Int = R.layout.hm_time_select_dialog

    override fun onCreate() {
        super.onCreate()
        hourWheelView = findViewById(R.id.hourWheelView)
        minuteWheelView = findViewById(R.id.minuteWheelView)
        dialogTitle = findViewById(R.id.dialog_title)
        cancelTv = findViewById(R.id.cancelTv)
        confirmTv = findViewById(R.id.confirmTv)
        // Runs only when a config is given; without one, the title and buttons keep the text, size
        // and colour from the layout.
        centerPopConfig?.run {
            dialogTitle.text = this.title
            cancelTv.text = this.leftText
            confirmTv.text = this.rightText
            confirmTv.textSize = this.rightSize.toFloat()
            cancelTv.textSize = this.leftSize.toFloat()
            dialogTitle.textSize = this.titleSize.toFloat()
            dialogTitle.setTextColor(this.titleColor)
            cancelTv.setTextColor(this.leftColor)
            confirmTv.setTextColor(this.rightColor)
        }
        hourWheelView.adapter = ListWheelAdapter(hourList)
        // Every hour change resets the minute. For example, if 10:45 is showing and the user
        // scrolls to hour 11, the selection becomes 11:00.
        hourWheelView.setOnItemSelectedListener {
            minuteWheelView.currentItem = 0
        }
        // Set after the adapter is attached, so that hourIndex points into hourList.
        hourWheelView.currentItem = hourIndex
        hourWheelView.setLineSpacingMultiplier(0f)
        minuteWheelView.adapter = ListWheelAdapter(minuteList)
        minuteWheelView.currentItem = minuteIndex
        // Colour 0 is fully transparent, which hides the divider lines on both wheels.
        hourWheelView.setDividerColor(0)
        minuteWheelView.setDividerColor(0)
        cancelTv.setOnClickListener {
            dismiss()
        }
        confirmTv.setOnClickListener {
            HmLogUtils.d("hourWheelView.itemsCount:${hourWheelView.currentItem},minuteWheelView.itemsCount:${minuteWheelView.currentItem}")
            // Sends indices rather than list items; these equal the hour and minute because both
            // lists start at zero.
            mListener.onClickConfirm(hourWheelView.currentItem, minuteWheelView.currentItem)
            dismiss()
        }
    }

    interface OnClickConfirmListener {
        fun onClickConfirm(hour: Int, minute: Int)
    }
}
