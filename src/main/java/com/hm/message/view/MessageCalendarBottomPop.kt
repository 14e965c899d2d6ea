/*
 * Bottom sheet that lets the user pick a month of a year for the message list. It starts from the
 * year and month held in the view model state, shows the year between left and right arrows, and
 * lays out the months from a string array in a four-column grid. Arrow clicks change only the
 * local year, then refresh the right-arrow icon and the grid adapter. Picking a month in the
 * adapter sends ChangeYearAndMonth to the view model and closes the sheet.
 */
package com.hm.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hm.message.adapter.PopCalendarBottomAdapter
import com.hm.message.bean.PopCalendarBottomItemBean
import com.hm.message.model.MessageViewModel
import com.hm.message.processor.MessageAction
import com.hm.resourcesmodule.R
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.thisYear
import com.lxj.xpopup.core.BottomPopupView
import com.hm.message.R as MessageR
import com.hm.toolconfig.R as ToolConfigR

@SuppressLint("ViewConstructor")
class MessageCalendarBottomPop(
    context: Context, val messageViewModel: MessageViewModel
) : BottomPopupView(context) {
    private lateinit var messageCalendarBottomPopRv: RecyclerView
    private lateinit var messageCalendarBottomTitleTv: TextView
    private lateinit var messageCalendarBottomCloseIv: ImageView
    private lateinit var messageCalendarOldTv: AutoWrapTextView
    private lateinit var messageCalendarLeftIv: ImageView
    private lateinit var messageCalendarRightIv: ImageView

    /**
     * Read once when the pop is built. Year changes stay local until a month is picked.
     */
    private var currYear =
        messageViewModel.state.value.yearMonthPair.first
    /**
     * Passed to the adapter once at creation; nothing in this class changes it afterwards.
     */
    private var currMonth =
        messageViewModel.state.value.yearMonthPair.second
    private lateinit var monthList: List<PopCalendarBottomItemBean>
    private lateinit var popCalendarBottomAdapter: PopCalendarBottomAdapter

    override fun getImplLayoutId(): Int = MessageR.layout.pop_message_calendar_bottom

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        messageCalendarBottomTitleTv = findViewById(ToolConfigR.id.bottom_pop_title_tv)
        messageCalendarBottomCloseIv = findViewById(ToolConfigR.id.bottom_pop_close_iv)
        messageCalendarOldTv = findViewById(MessageR.id.message_calendar_old_tv)
        messageCalendarLeftIv = findViewById(MessageR.id.message_calendar_left_iv)
        messageCalendarRightIv = findViewById(MessageR.id.message_calendar_right_iv)
        messageCalendarBottomPopRv = findViewById(MessageR.id.message_calendar_bottom_pop_rv)

        // One bean per entry of the months array, in array order, so the grid has as many cells as
        // the array has items.
        monthList = context.resources.getStringArray(R.array.months)
            .map { monthString ->
                PopCalendarBottomItemBean(monthString)
            }

        popCalendarBottomAdapter = PopCalendarBottomAdapter(
            context,
            currYear,
            currMonth,
            object : OnSelectTimeListener {
                override fun onSelectTime(year: Int, month: Int, monthString: String) {
                    messageViewModel.dispatchAction(
                        MessageAction.ChangeYearAndMonth(year, month, monthString)
                    )
                    // Closing right after dispatching means a single pick both applies the choice
                    // and dismisses the sheet.
                    dismiss()
                }
            }
        )
        messageCalendarBottomTitleTv.text = context.getString(R.string.message_calendar_title)
        popCalendarBottomAdapter.setItems(monthList)
        messageCalendarBottomPopRv.layoutManager = GridLayoutManager(context, 4)
        messageCalendarBottomPopRv.adapter = popCalendarBottomAdapter
        messageCalendarOldTv.getTextView().text = "$currYear"
        // Must run after the adapter is assigned, because checkYearUI calls refreshYear on it and
        // reading the lateinit adapter earlier would throw.
        checkYearUI()
        initClick()
    }

    private fun checkYearUI() {
        // No later year can be chosen once the current year is reached
        if (currYear >= thisYear()) {
            messageCalendarRightIv.setImageResource(R.drawable.ic_arrow_right_disabled)
        } else {
            messageCalendarRightIv.setImageResource(R.drawable.ic_arrow_right)
        }
        // Keeps the grid in step with the year in the label, both on open and after every arrow
        // click.
        popCalendarBottomAdapter.refreshYear(currYear)
    }

    private fun initClick() {
        messageCalendarLeftIv.setOnClickListener {
            // Stepping back works only while currYear is not above thisYear(). For example, with
            // thisYear() at 2024 and currYear at 2024, a click shows 2023 and switches the right
            // arrow back to its enabled icon.
            if (currYear <= thisYear()) {
                currYear--
                messageCalendarOldTv.getTextView().text = "$currYear"
                checkYearUI()
            }
        }
        messageCalendarRightIv.setOnClickListener {
            // The strict less-than caps the year at thisYear(). From 2023 a click reaches 2024,
            // after which further clicks do nothing and the arrow shows its disabled icon.
            if (currYear < thisYear()) {
                currYear++
                messageCalendarOldTv.getTextView().text = "$currYear"
                checkYearUI()
            }
        }
        messageCalendarBottomCloseIv.setOnClickListener {
            dismiss()
        }
    }
}
