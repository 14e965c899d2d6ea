/*
 * Lets the user pick a start time, an end time and a set of weekdays, then returns them to the
 * caller as seconds since midnight, a weekday bitmask and a cross-day flag. Incoming extras become
 * "HH:mm" strings. These strings are the working state that every wheel listener rewrites and that
 * updateTime keeps ordered, moving the other end ten minutes away when a same-day range would
 * invert. Setup must run in a fixed order: resources, then wheel label lists, then views and
 * extras, then the wheels. With cross-day mode on, the end-hour wheel can gain next-day hours, and
 * weekdays are edited in AlarmDateActivity.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlevio.smarthome.viewer.util.DateUtil
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.databinding.AlarmTimeSettingLayoutBinding
import com.hm.resourcesmodule.R as SharedR
import com.hm.toolconfig.view.HMWheelView
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import java.util.Locale

class AlarmTimePickerActivity : BaseActivity<BaseViewModel, AlarmTimeSettingLayoutBinding>() {
    private var everyday: String? = null
    private var monday: String? = null
    private var tuesday: String? = null
    private var wednesday: String? = null
    private var thursday: String? = null
    private var friday: String? = null
    private var saturday: String? = null
    private var sunday: String? = null
    private var nextday: String? = null
    private var hourStr: String? = null
    private var minuteStr: String? = null
    private var start_hour: HMWheelView? = null
    private var start_min: HMWheelView? = null
    private var end_hour: HMWheelView? = null
    private var end_min: HMWheelView? = null
    private var begin_time_layout: RelativeLayout? = null
    private var end_time_layout: RelativeLayout? = null
    private var date_layout: RelativeLayout? = null
    private var date_text: TextView? = null
    private var endTimeText: TextView? = null
    private var startTimeText: TextView? = null
    private var cross_day_text: TextView? = null
    private var start_layout: LinearLayout? = null
    private var end_layout: LinearLayout? = null
    /**
     * Weekday bitmask: 0x01 is Monday through 0x40 for Sunday, so 127 means all seven days; 0 is
     * also shown as every day.
     */
    private var weekFlag = 0
    /**
     * True after the start row was tapped; updateTime uses it to decide which side was edited and
     * which side to adjust.
     */
    private var isStart = false
    /**
     * Comes from the caller, then is reset by the end-hour listener each time an hour is picked;
     * when true, updateTime stops enforcing end after start and saveTime applies the one-day span
     * rule instead.
     */
    private var isCrossDay = false
    /**
     * From the caller; shows the weekday row and, together with supportNextDay, lets updateEndTime
     * append next-day hours.
     */
    private var CrossDayMode = false //是否支持跨天模式

    /**
     * Seconds since midnight; filled from the extras, then recomputed by checkContent from the
     * strings; saveTime parses the strings instead of reading these.
     */
    private var start = 0
    private var end = 0

    /**
     * Kept as two-digit "HH:mm"; many places split on ":" and act only when exactly two parts come
     * back.
     */
    private var startTime: String = "00:00"
    private var endTime: String = "00:00"
    private var supportNextDay = true //是否支持时间轴显示次日，默认支持

    /**
     * initResource must run first because initList appends hourStr and minuteStr to every label;
     * initView builds the time strings from extras before initData binds the wheels. The row click
     * handlers set in initView touch the wheels only when tapped, which is after initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.albumTimePickerTitle.showTvButton(true)
        mViewBind.albumTimePickerTitle.setTvButtonClickListener { saveTime() }
        initResource()
        initList()
        initView()
        initData()
    }

    /**
     * Besides writing the weekday text, this recomputes start and end seconds from the current
     * strings. Names for set bits are joined with commas in Monday-to-Sunday order; for example,
     * flag 0x05 gives the Monday and Wednesday names, while 0 or 127 gives the everyday text.
     */
    private fun checkContent(dayFlag: Int, dayTextView: TextView) {
        val starts = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val ends = endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // For example "07:30" gives 7 * 3600 + 30 * 60 = 27000.
        start = starts[0].toInt() * 3600 + starts[1].toInt() * 60
        end = ends[0].toInt() * 3600 + ends[1].toInt() * 60

        var flag = dayFlag
        if (0 == flag || 127 == flag) {
            dayTextView.text = everyday
        } else {
            if (0 == flag) {
                flag = 127
            }
            val sb = StringBuffer()
            if (flag and 0x01 > 0) {
                sb.append(monday)
                sb.append(",")
            }
            if (flag and 0x02 > 0) {
                sb.append(tuesday)
                sb.append(",")
            }
            if (flag and 0x04 > 0) {
                sb.append(wednesday)
                sb.append(",")
            }
            if (flag and 0x08 > 0) {
                sb.append(thursday)
                sb.append(",")
            }
            if (flag and 0x10 > 0) {
                sb.append(friday)
                sb.append(",")
            }
            if (flag and 0x20 > 0) {
                sb.append(saturday)
                sb.append(",")
            }
            if (flag and 0x40 > 0) {
                sb.append(sunday)
                sb.append(",")
            }
            // Drops the comma left after the last name.
            dayTextView.text = sb.substring(0, sb.length - 1)
        }
    }

    private fun initResource() {
        everyday = getString(SharedR.string.everyday)
        monday = getString(SharedR.string.monday)
        tuesday = getString(SharedR.string.tuesday)
        wednesday = getString(SharedR.string.wednesday)
        thursday = getString(SharedR.string.thursday)
        friday = getString(SharedR.string.friday)
        saturday = getString(SharedR.string.saturday)
        sunday = getString(SharedR.string.sunday)
        nextday = getString(SharedR.string.next_day)
        hourStr = getString(SharedR.string.hour)
        minuteStr = getString(SharedR.string.minute)
    }

    /**
     * Checks the range against the current strings and, if it passes, returns it and closes; on
     * failure a toast is shown and the screen stays open.
     */
    private fun saveTime() {
        val strats = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val ends = endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val startTime = strats[0].toInt() * 3600 + strats[1].toInt() * 60
        val endTime = ends[0].toInt() * 3600 + ends[1].toInt() * 60
        // A cross-day end lies on the following day, so the span is end + 86400 - start, and it
        // must stay under a day, which means end must be earlier than start. Example: 22:00 to
        // next-day 06:00 gives 21600 + 86400 - 79200 = 28800, accepted; 06:00 to next-day 07:00
        // gives 90000, rejected.
        if (isCrossDay) {
            val dayUnit = 24 * 3600
            if (endTime + dayUnit - startTime >= 24 * 3600) {
                val resStr = getString(SharedR.string.time_span_exceeds_one_day)
                HmToast.createToast(resStr)
                return
            }
        } else {
            // On the same day equal times are rejected as well.
            if (endTime <= startTime) {
                val resStr = getString(SharedR.string.end_time_must_be_later)
                HmToast.createToast(resStr)
                return
            }
        }
        // Both times are sent as same-day seconds; a next-day end is not shifted by a day, and the
        // caller must read isCrossDay. The result code is 1001, not RESULT_OK.
        val intent = Intent()
        intent.putExtra("weekFlag", weekFlag)
        intent.putExtra("startTime", startTime)
        intent.putExtra("endTime", endTime)
        intent.putExtra("isCrossDay", isCrossDay)
        setResult(1001, intent)
        finish()
    }

    /**
     * Shows the next-day marker beside the end time only while the end is on the following day.
     */
    private fun setEndTimeParams() {
        if (isCrossDay) {
            cross_day_text?.visibility = View.VISIBLE
        } else {
            cross_day_text?.visibility = View.GONE
        }
    }

    /**
     * Reads the caller's extras, with defaults of start 0, end 86399 and all days. It then wires
     * the rows and renders the initial texts.
     */
    private fun initView() {
        val intent = intent
        start = intent.getIntExtra("startTime", 0)
        end = intent.getIntExtra("endTime", 24 * 3600 - 1)
        weekFlag = intent.getIntExtra("weekFlag", 127)
        isCrossDay = intent.getBooleanExtra("isCrossDay", false)
        CrossDayMode = intent.getBooleanExtra("CrossDayMode", false)
        supportNextDay = intent.getBooleanExtra("supportNextDay", true)

        begin_time_layout = findViewById(R.id.begin_time_layout)
        end_time_layout = findViewById(R.id.end_time_layout)
        date_layout = findViewById(R.id.date_layout)
        start_layout = findViewById(R.id.start_layout)
        end_layout = findViewById(R.id.end_layout)
        startTimeText = findViewById(R.id.begin_time_text)
        endTimeText = findViewById(R.id.end_time_text)
        date_text = findViewById(R.id.date_text)
        cross_day_text = findViewById(R.id.cross_day_text)

        // The next-day string loses its colons and is wrapped in full-width parentheses for the
        // marker.
        var crossDayStr: String = getString(SharedR.string.next_day)
        crossDayStr = crossDayStr.replace(":", "")
        cross_day_text?.text = "（$crossDayStr）"

        // Switches to the start wheels and scrolls them to the current start time.
        begin_time_layout?.setOnClickListener {
            isStart = true
            start_layout?.visibility = View.VISIBLE
            end_layout?.visibility = View.GONE
            val time = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (time.size == 2) {
                //显示滚轮的时间
                start_hour?.setSeletion(time[0].toInt())
                start_min?.setSeletion(time[1].toInt())
            }
        }

        // The end-hour list is rebuilt first because its next-day entries depend on the current
        // start hour; only then can the label position be looked up.
        end_time_layout?.setOnClickListener {
            isStart = false
            start_layout?.visibility = View.GONE
            end_layout?.visibility = View.VISIBLE

            updateEndTime()

            val timeArr =
                endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

            if (timeArr.size == 2) {
                //显示滚轮的时间
                var hour = timeArr[0]
                if (hour.toInt() < 10) hour = hour.toInt().toString()
                hour = hour + hourStr

                if (end_hour_list.contains(hour)) {
                    // Next-day labels are the next-day string plus hour plus unit, built only for
                    // hours below the start hour, so the prefix is added before the lookup.
                    if (isCrossDay) {
                        hour = nextday + hour
                        val pos = end_hour_list.indexOf(hour)
                        end_hour?.setSeletion(pos)
                    } else {
                        val pos = end_hour_list.indexOf(hour)
                        end_hour?.setSeletion(pos)
                    }
                }
                end_min?.setSeletion(timeArr[1].toInt())
            }
        }

        // The weekday row exists only in cross-day mode; its result returns through
        // onActivityResult with request code 8009.
        if (CrossDayMode) {
            date_layout?.visibility = View.VISIBLE
            date_layout?.setOnClickListener {
                val intent: Intent = Intent(this, AlarmDateActivity::class.java)
                // A mask of 0 is sent to the day picker as 127, all days.
                if (0 == weekFlag) {
                    weekFlag = 127
                }
                intent.putExtra("weekFlag", weekFlag)
                startActivityForResult(intent, 8009)
            }
        } else {
            date_layout?.visibility = View.GONE
        }

        //init button text
        val startHour = start / 3600
        // For example 27000 seconds gives hour 7 and 450 - 420 = 30 minutes, shown as "07:30".
        val startMin = start / 60 - startHour * 60

        // An end of 86400 is pulled back one second so it shows 23:59 rather than 24:00; the
        // default 86399 gives hour 23 and 1439 % 60 = 59 minutes.
        val endSeconds = if (24 * 3600 == end) end - 1 else end
        val endHour = endSeconds / 3600
        val endMin = endSeconds / 60 % 60

        // Locale.US keeps ASCII digits, so the later split and toInt parsing works.
        startTime = String.format(Locale.US, "%02d:%02d", startHour, startMin)
        endTime = String.format(Locale.US, "%02d:%02d", endHour, endMin)

        startTimeText?.text = startTime
        endTimeText?.text = endTime

        setEndTimeParams()

        // This also resets start and end seconds from the formatted strings, dropping any seconds
        // part.
        date_text?.let { checkContent(weekFlag, it) }
    }

    /**
     * Wheel labels, one per value from 0, each ending in the localized unit. end_hour_list is
     * rebuilt by updateEndTime and can grow past 24 entries.
     */
    private val start_hour_list: MutableList<String> = ArrayList()
    private val start_min_list: MutableList<String> = ArrayList()
    private val end_hour_list: MutableList<String> = ArrayList()
    private val end_min_list: MutableList<String> = ArrayList()

    private fun initList() {
        for (i in 0..23) {
            start_hour_list.add(i.toString() + hourStr)
        }
        for (i in 0..59) {
            start_min_list.add(i.toString() + minuteStr)
        }
        for (i in 0..23) {
            end_hour_list.add(i.toString() + hourStr)
        }
        for (i in 0..59) {
            end_min_list.add(i.toString() + minuteStr)
        }
    }

    /**
     * Closes without setting a result, so the caller receives no times.
     */
    fun appBackgroudFinish() {
        finish()
    }

    /**
     * Binds the four wheels to their label lists and attaches listeners that rewrite the time
     * strings. Each listener then calls updateTime.
     */
    override fun initData() {
        start_hour = findViewById(R.id.start_hour)
        start_min = findViewById(R.id.start_min)
        end_hour = findViewById(R.id.end_hour)
        end_min = findViewById(R.id.end_min)

        //init start time
        start_hour?.setItems(start_hour_list)
        start_min?.setItems(start_min_list)
        start_hour?.setSeletion(0)
        start_min?.setSeletion(0)
        // The hour is the wheel index minus one, zero-padded so startTime stays in "HH:mm" form.
        start_hour?.setOnWheelViewListener(object : HMWheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String) {
                HmLogUtils.i(TAG, "selectedIndex: $selectedIndex, item: $item")
                val time = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val value = selectedIndex - 1
                if (time.size == 2) {
                    if (value < 10) {
                        time[0] = "0$value"
                    } else {
                        time[0] = "" + value
                    }
                    startTime = time[0] + ":" + time[1]
                }
                updateTime()
            }
        })
        // The same index-minus-one mapping as the hour wheel, applied to the minute part of
        // startTime.
        start_min?.setOnWheelViewListener(object : HMWheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String) {
                HmLogUtils.i(TAG, "selectedIndex: $selectedIndex, item: $item")
                val time = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val value = selectedIndex - 1
                if (time.size == 2) {
                    if (value < 10) {
                        time[1] = "0$value"
                    } else {
                        time[1] = "" + value
                    }
                    startTime = time[0] + ":" + time[1]
                }
                updateTime()
            }
        })

        //init end time
        end_hour?.setItems(end_hour_list)
        end_min?.setItems(end_min_list)
        end_hour?.setSeletion(0)
        end_min?.setSeletion(0)
        end_hour?.setOnWheelViewListener(object : HMWheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String) {
                HmLogUtils.i(TAG, "selectedIndex: $selectedIndex, item: $item")
                val time = endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                // entries after the first 24 hours are next-day hours
                val value: Int
                // Indices 1 to 24 map to same-day hours 0 to 23; index 25 maps to next-day hour 0.
                // For example, index 27 sets next-day hour 02 and isCrossDay true.
                if (selectedIndex > 24) {
                    isCrossDay = true
                    value = selectedIndex - 25
                } else {
                    isCrossDay = false
                    value = selectedIndex - 1
                }
                if (time.size == 2) {
                    if (value < 10) {
                        time[0] = "0$value"
                    } else {
                        time[0] = "" + value
                    }
                    endTime = time[0] + ":" + time[1]
                }
                updateTime()
            }
        })
        // The same index-minus-one mapping as the start wheels, applied to the minute part of
        // endTime.
        end_min?.setOnWheelViewListener(object : HMWheelView.OnWheelViewListener() {
            override fun onSelected(selectedIndex: Int, item: String) {
                HmLogUtils.i(TAG, "selectedIndex: $selectedIndex, item: $item")
                val time = endTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val value = selectedIndex - 1
                if (time.size == 2) {
                    if (value < 10) {
                        time[1] = "0$value"
                    } else {
                        time[1] = "" + value
                    }
                    endTime = time[0] + ":" + time[1]
                }
                updateTime()
            }
        })
    }

    /**
     * Always lists the 24 same-day hours. When the start hour is above 0 and both next-day flags
     * are on, it appends next-day hours 0 to startHour - 1, so a next-day end always stays before
     * the start. For example, a start of 08:30 gives 24 + 8 = 32 entries.
     */
    private fun updateEndTime() {
        val timeArr = startTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (timeArr.size == 2) {
            val startHour = timeArr[0].toInt()
            val startMin = timeArr[1].toInt()

            if (startHour > 0) {
                end_hour_list.clear()
                for (i in 0..23) {
                    end_hour_list.add(i.toString() + hourStr)
                }
                if (CrossDayMode && supportNextDay) {
                    for (i in 0..<startHour) {
                        end_hour_list.add(nextday + i + hourStr)
                    }
                }
                end_hour?.clearItems()
                end_hour?.setItems(end_hour_list)
            } else if (startHour == 0) {
                end_hour_list.clear()
                for (i in 0..23) {
                    end_hour_list.add(i.toString() + hourStr)
                }
                end_hour?.clearItems()
                end_hour?.setItems(end_hour_list)
            }
        }
    }

    /**
     * The values from DateUtil.formatTime are compared and shifted by 10 * 60 * 1000, so they are
     * treated as milliseconds. substring(0, 5) expects each string to hold at least five
     * characters.
     */
    private fun updateTime() {
        val startLong = DateUtil.formatTime(startTime)
        val endLong = DateUtil.formatTime(endTime)

        val maxTime = DateUtil.formatTime("23:59")
        val minTime = DateUtil.formatTime("00:00")

        if (isStart) {
            if (startTimeText != null) {
                val timeStr = startTime.substring(0, 5)
                startTimeText!!.text = timeStr
            }

            // Start edited past end on the same day: end moves to ten minutes after start. For
            // example, a start of 09:55 against an end of 09:00 gives an end of 10:05. A start
            // after 23:49 clamps end to 23:59.
            if (endLong <= startLong && !isCrossDay) {
                if (startLong <= (maxTime - 10 * 60 * 1000)) {
                    val displayStr =
                        DateUtil.parseTime(startLong + 10 * 60 * 1000)
                    endTimeText?.text = displayStr
                    endTime = displayStr
                } else if (startLong > (maxTime - 10 * 60 * 1000)) {
                    endTimeText?.text = "23:59"
                    endTime = "23:59"
                }
            }
        } else {
            if (endTimeText != null) {
                val timeStr = endTime.substring(0, 5)
                endTimeText!!.text = timeStr
            }

            // End edited to before start on the same day: start moves ten minutes back, floored at
            // 00:00. For example, an end of 00:05 gives a start of 00:00.
            if (endLong <= startLong && !isCrossDay) {
                // A local millisecond value that shadows the endTime field; the field is not
                // changed here.
                val endTime = endLong - 10 * 60 * 1000
                if (endTime > minTime) {
                    val displayStr =
                        DateUtil.parseTime(endTime)
                    startTimeText?.text = displayStr
                    startTime = displayStr
                } else {
                    startTimeText?.text = "00:00"
                    startTime = "00:00"
                }
                // The start hour may have changed, so the end-hour list and its next-day entries
                // are rebuilt.
                updateEndTime()
            }
        }

        setEndTimeParams()
    }

    /**
     * Handles only the weekday picker, request 8009; a result without a weekFlag extra is read as
     * 0 and shown as every day.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8009) {
            if (resultCode == RESULT_OK) {
                val weekFlag: Int = data?.getIntExtra("weekFlag", 0) ?: 0
                this.weekFlag = weekFlag
                date_text?.let { checkContent(weekFlag, it) }
            }
        }
    }
}
