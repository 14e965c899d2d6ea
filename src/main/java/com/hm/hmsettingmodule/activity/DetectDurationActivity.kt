/*
 * Lets the user choose a detection period, either all day or a custom span, and hands the choice
 * back to the caller. The current AlarmTimeDuration arrives in the "timeDuration" extra and is
 * shown as two list rows. It is kept in a field that both row clicks and the custom-period result
 * overwrite. The custom row opens the add-period screen through customPeriod. Whatever the field
 * holds at finish is returned as the result.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withParcelable
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.adapter.DetectDurationAdapter
import com.hm.hmsettingmodule.bean.page.DetectDurationItem
import com.hm.hmsettingmodule.databinding.ActivityDetectDurationBinding
import com.hm.hmsettingmodule.ext.formatWeekFlag
import com.hm.pass.utils.getFormattedAlarmPeriod
import com.hm.resourcesmodule.R
import com.hm.widget.toast.BaseToast

class DetectDurationActivity : BaseActivity<BaseViewModel, ActivityDetectDurationBinding>() {
    private var alarmTimeDuration = AlarmTimeDuration()
    private lateinit var mAdapter: DetectDurationAdapter
    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, a default AlarmTimeDuration is used instead.
        alarmTimeDuration = intent.getParcelableExtra<AlarmTimeDuration>("timeDuration")
            ?: AlarmTimeDuration()
        mViewBind.timeDurationRv.layoutManager = LinearLayoutManager(this)
        mAdapter = DetectDurationAdapter().apply {
            mViewBind.timeDurationRv.adapter = this
        }
        mAdapter.setNewInstance(getDetectDurationPageData(alarmTimeDuration))
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.run {
                val clickItemData = get(position)
                // Any row click replaces the field with that row's duration, and the field is what
                // finish returns.
                alarmTimeDuration = clickItemData.alarmTimeDuration
                // A type-1 row with no change button means the current duration is all day, so
                // tapping the custom row opens the editor rather than selecting it.
                if (clickItemData.clickItemType == 1 && !clickItemData.hasChangeBtn) {
                    JumpManager.instance
                        .build("/setting/add_period_activity")
                        .withParcelable("timeDuration", clickItemData.alarmTimeDuration)
                        .go(this@DetectDurationActivity, customPeriod)
                } else {
                    // Selection is exclusive: only the clicked position is marked, and every other
                    // row is cleared.
                    forEachIndexed { index, _ ->
                        get(index).isSelect = position == index
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // A click on any child view of a row, such as its change button, opens the editor with
        // that row's duration.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val clickItemData = mAdapter.data[position]
            JumpManager.instance
                .build("/setting/add_period_activity")
                .withParcelable("timeDuration", clickItemData.alarmTimeDuration)
                .go(this@DetectDurationActivity, customPeriod)
        }
    }

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val customPeriod =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                result.data!!.getParcelableExtra<AlarmTimeDuration>("timeDuration")?.let {
                    // A span whose start equals its end is rejected with a toast, and the previous
                    // value is kept.
                    if (it.startTime == it.endTime) {
                        BaseToast.baseToast(
                            this,
                            getString(
                                R.string.detect_duration_tip
                            )
                        )
                    } else{
                        this.alarmTimeDuration = it
                        // Rebuilding the rows recomputes both selection flags from the new value.
                        mAdapter.setNewInstance(getDetectDurationPageData(alarmTimeDuration))
                    }
                }
            }
        }

    /**
     * Builds exactly two rows: index 0 is all day (type 0) and index 1 is custom (type 1). Their
     * selection flags are opposite, both derived from isAllDay.
     */
    private fun getDetectDurationPageData(alarmTimeDuration: AlarmTimeDuration): MutableList<DetectDurationItem> {
        return mutableListOf<DetectDurationItem>().apply {
            add(
                DetectDurationItem(
                    BaseApp.app.getString(R.string.period_all_day),
                    BaseApp.app.getString(R.string.period_all_day_desc),
                    alarmTimeDuration.isAllDay(),
                    false,
                    0
                )
            )
            var week = BaseApp.app.getString(R.string.detect_period_every_day)
            var hasChangeBtn = false
            //非全天时显示具体时段和星期
            if (!alarmTimeDuration.isAllDay()) {
                // The subtitle is the formatted period, a full-width comma, then the weekday text.
                week = "${getFormattedAlarmPeriod(alarmTimeDuration)}，${formatWeekFlag(alarmTimeDuration)}"
                hasChangeBtn = true
            }
            add(
                DetectDurationItem(
                    BaseApp.app.getString(R.string.period_custom),
                    week,
                    !alarmTimeDuration.isAllDay(),
                    hasChangeBtn,
                    1,
                    alarmTimeDuration
                )
            )
        }
    }

    override fun useTranStatusBar(): View {
        return mViewBind.titleBar
    }

    /**
     * The result is set in finish, so every exit path returns the field. It must come before
     * super.finish.
     */
    override fun finish() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "timeDuration",
                    alarmTimeDuration
                )
            })
        super.finish()
    }

}
