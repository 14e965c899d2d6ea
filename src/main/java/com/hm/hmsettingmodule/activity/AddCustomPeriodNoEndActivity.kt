/*
 * Edits one FeedTimeDuration received through the intent: a start time and a set of repeat days,
 * shown as rows of a CustomPeriodAdapter list. initView reads the extras, caps the start time,
 * builds the rows and wires the clicks. Row 0 opens showTimeSelectDialog, which writes the chosen
 * time into the startTime field and into row 0's text, while day rows flip their openFlag in
 * place. Nothing is written back to the duration until Save, which sums the ticked rows into
 * weekFlag and returns the duration and its list position as RESULT_OK.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHM
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.adapter.CustomPeriodAdapter
import com.hm.hmsettingmodule.databinding.ActivityAddPeriodDurationBinding
import com.hm.hmsettingmodule.ext.getWeekNum
import com.hm.hmsettingmodule.ext.getWeekStr
import com.hm.pass.utils.FeedTimeDuration
import com.hm.pass.utils.getFormattedStartTime
import com.hm.pass.utils.getWeekArray
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.bean.OrderType
import com.hm.widget.toast.HmToast
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import com.lxj.xpopup.XPopup

class AddCustomPeriodNoEndActivity :
    BaseActivity<BaseViewModel, ActivityAddPeriodDurationBinding>() {


    private lateinit var mAdapter: CustomPeriodAdapter

    /**
     * Null only until initView, which falls back to a new FeedTimeDuration when the intent carries
     * none.
     */
    private var feedTimeDuration: FeedTimeDuration? = null

    /**
     * Working copy of the start time in seconds of the day; it is copied into feedTimeDuration
     * only when Save succeeds.
     */
    private var startTime = 0

    /**
     * Returned unchanged in the result so the caller can tell which entry was edited; it is -1
     * when the intent gives none.
     */
    private var timeDurationPosition = -1

    private var deviceId = ""

    private var showDeleteBtn = true

    /**
     * The click handlers rely on this row order: index 0 is the start time, index 1 the repeat
     * title, index 2 the day for getWeekStr(7), and indexes 3 to 8 days 1 to 6, with day 6 marked
     * last. A day row starts ticked when getWeekArray of the stored weekFlag contains its day
     * number.
     */
    private fun getCustomPeriodData(feedTimeDuration: FeedTimeDuration): MutableList<TimeDuration> {
        val list = ArrayList<TimeDuration>()
        list.add(
            TimeDuration(
                BaseApp.app.getString(R.string.period_time),
                value = getFormattedStartTime(feedTimeDuration.startTime),
                itemType = RIGHT_TEXT,
                orderType = OrderType.first
            )
        )
        list.add(
            TimeDuration(
                BaseApp.app.getString(R.string.period_repeat),
                itemType = TITLE_ITEM
            )
        )
        val weekDayArray = getWeekArray(feedTimeDuration.weekFlag)
        list.add(
            TimeDuration(
                getWeekStr(7),
                openFlag = weekDayArray.contains(7),
                weekDayNum = getWeekNum(7),
                orderType = OrderType.first,
                itemType = RIGHT_CHECK
            )
        )
        for (day in 1 until 7) {
            list.add(
                TimeDuration(
                    getWeekStr(day),
                    openFlag = weekDayArray.contains(day),
                    weekDayNum = getWeekNum(day),
                    orderType = if (day == 6) OrderType.last else OrderType.center,
                    itemType = RIGHT_CHECK
                )
            )
        }
        return list
    }


    override fun initView(savedInstanceState: Bundle?) {
        feedTimeDuration = intent.getParcelableExtra("timeDuration")
        deviceId = intent.getStringExtra("deviceId") ?: ""
        showDeleteBtn = intent.getBooleanExtra("showDeleteBtn", true)
        timeDurationPosition = intent.getIntExtra("timeDurationPosition", -1)
        if (feedTimeDuration == null) {
            feedTimeDuration = FeedTimeDuration()
        }
        // Caps the start at 24 * 3600 - 60 = 86340 seconds, which is 23:59; an incoming 86400, for
        // example, becomes 86340.
        if (feedTimeDuration?.startTime ?: 0 > 24 * 3600 - 60) {
            feedTimeDuration?.startTime = 24 * 3600 - 60
        }
        startTime = feedTimeDuration?.startTime?: 0



        mViewBind.backBtn.setOnClickListener {
            finish()
        }

        // Sums weekDayNum over the ticked day rows. If no day is ticked it only shows a toast and
        // the page stays open; otherwise it stores the time and days and returns them.
        mViewBind.saveBtn.setOnClickListener {
            //最后保存的周数据值
            var weekDay = 0
            val data = mAdapter.data
            data.forEach { item ->
                //计算当前选中的星期值
                if (item.itemType == RIGHT_CHECK && item.openFlag) {
                    weekDay += item.weekDayNum
                }
            }
            if (weekDay == 0) {
                HmToast.createToast(BaseApp.app.getString(R.string.select_repeat_day_first))
            } else {
                feedTimeDuration?.startTime = startTime
                feedTimeDuration?.weekFlag = weekDay
                val intent = Intent()
                intent.putExtra("timeDuration", feedTimeDuration)
                intent.putExtra("timeDurationPosition", timeDurationPosition)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        mAdapter = CustomPeriodAdapter()
        mViewBind.timePeriodRV.layoutManager = LinearLayoutManager(this)
        mViewBind.timePeriodRV.adapter = mAdapter
        // feedTimeDuration is non-null here because of the default assigned above.
        mAdapter.setNewInstance(getCustomPeriodData(feedTimeDuration!!))

        // Row 0 opens the time picker. The title row is not RIGHT_CHECK, so clicking it changes
        // nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            if (position == 0) {
                showTimeSelectDialog()
            } else {
                if (data.itemType == RIGHT_CHECK) {
                    data.openFlag = !data.openFlag
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }


    private fun showTimeSelectDialog() {
        // The picker opens on the current working start time, split into hour and minute.
        val dateTime = startTime.handleSecondToHM()
        val builder = XPopup.Builder(this)
        val mmodule = TimeSelectDialog(
            this,
            object : TimeSelectDialog.OnClickConfirmListener {
                override fun onClickConfirm(hour: Int, minute: Int) {
                    startTime = DateTimeHM(hour, minute).handleToSecond()
                    // Clamps the picked time to 0..86340 seconds, the same 23:59 ceiling that
                    // initView applies.
                    if (startTime < 0) {
                        startTime = 0
                    } else if (startTime > 23 * 3600 + 59 * 60) {
                        startTime = 23 * 3600 + 59 * 60
                    }
                    //更新界面
                    mAdapter.data[0].value = startTime.handleSecondToHM().timeText
                    // Refreshes rows 0 and 1 so the new time text is drawn.
                    mAdapter.notifyItemRangeChanged(0, 2)
                }
            },
            CenterPopConfig(
                title = resources.getString(R.string.period_time),
                leftText = resources.getString(R.string.cancel),
                rightText = resources.getString(R.string.confirm)
            ), dateTime.hour, dateTime.minute
        )
        builder.asCustom(mmodule).show()
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }


}
