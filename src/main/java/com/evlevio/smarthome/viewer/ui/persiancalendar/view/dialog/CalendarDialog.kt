/*
 * Shows a bottom-anchored, full-screen dialog around a CalendarView in which the user picks one
 * day between the start of 2000 and today. The chosen day goes out as a "yyyy-MM-dd" string
 * through dateChangedListener, and then the dialog closes. Date strings given to scrollToDate,
 * setSchemeDate and addTimeLineCalendar pass through handleDateStrToCalendar to become Calendar
 * objects. Before onCreate, scrollToDate and setSchemeDate only store currCalendar and
 * calendarMap, and initView applies them later; after onCreate, isCreated lets them update the
 * views directly. Each month change refreshes the header text and the right-arrow icon, and it
 * notifies monthChangedListener.
 */
package com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarMonthChangedListener
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hm.utils.HmLogUtils

class CalendarDialog(context: Context) : Dialog(context, R.style.sdk_calendar_dialog) {
    var dateChangedListener: OnCalendarDateChangedListener? = null
    var monthChangedListener: OnCalendarMonthChangedListener? = null

    /**
     * initView fills these from calendarView's current year and month, and checkRightArrowUI
     * compares against them to mark the newest selectable month.
     */
    private var todayYear = 0
    private var todayMonth = 0
    /**
     * This only becomes true at the end of onCreate, once initView has assigned the lateinit
     * views, so public methods check it before touching any view.
     */
    private var isCreated = false

    private lateinit var calendarMonthTv: TextView
    private lateinit var leftArrowBtn: ImageView
    private lateinit var rightArrowBtn: ImageView
    private lateinit var calendarView: CalendarView

    /**
     * This holds the last date set by scrollToDate or by a click, and onCalendarSelect compares
     * against it with equals to ignore a second selection of the same day.
     */
    private var currCalendar: Calendar? = null

    /**
     * Keys are Calendar.toString(), so duplicate dates collapse into one entry while keeping their
     * first insertion position.
     */
    private val calendarMap = LinkedHashMap<String, Calendar>()

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Only the icon changes here; the arrow's click listener stays attached either way.
     */
    private fun checkRightArrowUI(year: Int, month: Int) {
        if (year == todayYear && month == todayMonth) {
            rightArrowBtn.setImageResource(R.mipmap.sdk_calendar_next_month_disabled)
        } else {
            rightArrowBtn.setImageResource(R.mipmap.sdk_calendar_next_month)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.pb_timeline_calendar_layout)
        val window = window
        if (window != null) {
            window.setWindowAnimations(android.R.style.Animation_Dialog)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.BOTTOM)
        }
        // initView must run before isCreated is set, because the public methods use that flag to
        // assume the views exist.
        initView()
        isCreated = true
    }

    /**
     * Any exception not caught inside returns null, which makes callers skip the date or fall back
     * to the view's current month.
     */
    private fun handleDateStrToCalendar(date: String): Calendar? {
        try {
            var year = 0
            var month = 0
            var day = 0
            // In RTL the characters are read at fixed offsets 0-4, 5-7 and 8-10 instead of going
            // through ZJUtil formatting.
            if (ZJUtil.isRtl()) {
                // Read the fixed positions of "yyyy-MM-dd" directly; unparsed parts stay 0
                try {
                    year = date.substring(0, 4).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An unreadable year gives a Calendar of 0/0/0 rather than null.
                    return getSchemeCalendar(0, 0, 0)
                }
                try {
                    month = date.substring(5, 7).toInt()
                    day = date.substring(8, 10).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                year = ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "yyyy").toInt()
                month = ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "MM").toInt()
                day = ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "dd").toInt()
            }
            return getSchemeCalendar(year, month, day)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The result has no zero padding, so month 3 is shown as "3", not "03".
     */
    private fun getMultiDateMonth(year: Int, month: Int): String {
        var year = year
        var month = month
        // Language 15 shows the month in the Persian calendar
        if (ZJUtil.getCurLanguage() == ZJUtil.LANGUAGE_FA) {
            val persianDate = DateConverter.getPersianDate("$year-$month-${0}", "yyyy-MM-dd")
            year = persianDate.year
            month = persianDate.month
        }
        return String.format("%s-%s", year, month)
    }

    private fun initView(){
        findViewById<ImageView>(R.id.calendarCloseBtn).setOnClickListener {
            dismiss()
        }
        calendarMonthTv = findViewById(R.id.calendarMonthTv)
        leftArrowBtn = findViewById(R.id.leftArrowBtn)
        rightArrowBtn = findViewById(R.id.rightArrowBtn)
        calendarView = findViewById(R.id.calendarView)
        leftArrowBtn.setOnClickListener {
            calendarView.scrollToPre(true)
        }
        rightArrowBtn.setOnClickListener {
            calendarView.scrollToNext(true)
        }

        todayYear = calendarView.curYear
        todayMonth = calendarView.curMonth

        // These calls show only days of the current month, limit the range to the start of 2000
        // through today, and allow a single selection.
        calendarView.setOnlyCurrentMode()
        calendarView.setRange(2000, 1, 1, todayYear, todayMonth, calendarView.curDay)
        calendarView.setSelectSingleMode()
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                HmLogUtils.d("CalendarOutOfRange", "year:" + calendar?.year + ",month:" + calendar?.month)
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (null != calendar) {
                    if (calendar == currCalendar) {
                        return
                    }

                    // Only user clicks report a date and close the dialog; selections caused by
                    // scrollToCalendar leave currCalendar and the listener untouched.
                    if (isClick) {
                        currCalendar = calendar
                        dateChangedListener?.apply {
                            // This treats Calendar.toString() as "yyyyMMdd" and reformats it with
                            // the GMT variant of the converter.
                            val date = ZJUtil.dateString2dateStringGMT(calendar.toString(), "yyyyMMdd", "yyyy-MM-dd")
                            onCurrDateChanged(date)
                        }
                        dismiss()
                    }
                }
            }
        })
        calendarView.setOnMonthChangeListener { year, month ->
            monthChangedListener?.onCurMonthChanged(year,month)
            calendarMonthTv.text = getMultiDateMonth(year, month)
            checkRightArrowUI(year, month)
        }

        // If scrollToDate ran before the dialog was shown, its date is kept; otherwise today is
        // used.
        if (null == currCalendar) {
            currCalendar = getSchemeCalendar(calendarView.curYear,calendarView.curMonth,calendarView.curDay)
        }
        currCalendar?. let {
            calendarView.scrollToCalendar(it.year,it.month,it.day)
            calendarMonthTv.text = getMultiDateMonth(it.year,it.month)
            checkRightArrowUI(it.year,it.month)
        }
        calendarView.setSchemeDate(calendarMap)
    }

    /**
     * Before creation this only stores the parsed date for initView; if parsing fails,
     * currCalendar becomes null and the header falls back to the view's current month.
     */
    fun scrollToDate(scrollDate:String){
        currCalendar = handleDateStrToCalendar(scrollDate)
        if(isCreated){
            currCalendar?.let {
                calendarView.scrollToCalendar(it.year,it.month,it.day)
                checkRightArrowUI(it.year,it.month)
            }
            val curYear = currCalendar?.year ?: calendarView.curYear
            val curMonth = currCalendar?.month ?: calendarView.curMonth
            calendarMonthTv.text = getMultiDateMonth(curYear,curMonth)
        }
    }

    /**
     * This replaces the whole marked set; entries that cannot be parsed are dropped, and an empty
     * list clears every mark.
     */
    fun setSchemeDate(calendarList:List<String>){
        if(calendarList.isEmpty()){
            calendarMap.clear()
            if(isCreated){
                calendarView.setSchemeDate(calendarMap)
            }
        }else{
            val map = LinkedHashMap<String,Calendar>()
            calendarList.forEach {
                val calendar = handleDateStrToCalendar(it)
                calendar?.let {
                    map[it.toString()] = it
                }
            }
            calendarMap.clear()
            calendarMap.putAll(map)
            if(isCreated){
                calendarView.setSchemeDate(calendarMap)
            }
        }
    }

    /**
     * This adds marks without clearing calendarMap or the view's existing scheme dates, and it
     * calls calendarView directly, so it needs onCreate to have run.
     */
    fun addTimeLineCalendar(calendarList: List<String>){
        if(calendarList.isEmpty()){
            return
        }
        val map = LinkedHashMap<String,Calendar>()
        calendarList.forEach {
            val calendar = handleDateStrToCalendar(it)
            calendar?.let {
                map[it.toString()] = it
            }
        }
        calendarView.addSchemeDate(map)
    }

}
