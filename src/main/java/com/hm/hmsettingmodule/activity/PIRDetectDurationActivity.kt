/*
 * Shows a two-row choice between detecting all day and detecting during custom periods, and saves
 * that choice to the device through PirDetectHelper. The period list arrives in the
 * "detectPeriods" intent extra with the all-day entry first. That entry's openFlag decides which
 * row is selected, and the entries after it are the custom periods. Each save changes the openFlag
 * values in place, calls saveDetectDuration behind a loading indicator, and rebuilds the rows from
 * detectPeriods in both callbacks, putting flags back on error. Edited custom periods come back
 * through the customPeriod launcher and are saved in onResume, and finish returns the current list
 * to the caller.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.bean.page.DetectDurationItem
import com.hm.hmsettingmodule.ext.formatWeekFlag
import com.hm.pass.utils.getFormattedAlarmPeriod
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R

/**
 * @desc 自定义布放检测时段界面Activity
 *
 */
class PIRDetectDurationActivity : BaseMultiTimePeriodActivity() {
    /**
     * Full list as last loaded or saved; index 0 is the all-day entry.
     */
    private val detectPeriods = ArrayList<AlarmTimeDuration>()
    private val diyDetectPeriods = ArrayList<AlarmTimeDuration>()

    /**
     * Created in initView from deviceId and released in onDestroy; every save goes through it.
     */
    private var pirDetectHelper: PirDetectHelper?=null

    /**
     * Builds the two rows: all-day with click type 0 and custom with click type 1, and their
     * selected states are always opposite. With no periods loaded, the all-day row is off, so the
     * custom row shows as selected.
     */
    private fun getDurationPageData(): MutableList<DetectDurationItem> {
        val isOpenTotal =
            if (detectPeriods.isNotEmpty() && detectPeriods.size > 0) detectPeriods[0].isOpen() else false
        val linkedList = ArrayList<DetectDurationItem>()
        val fullDayItem = DetectDurationItem(
            BaseApp.app.getString(R.string.detect_period_all_day), BaseApp.app.getString(R.string.detect_period_all_day_desc), isOpenTotal,
            false, 0
        )
        linkedList.add(fullDayItem)
        val isOpen = !isOpenTotal
        var customDescription = BaseApp.app.getString(R.string.detect_period_custom_desc)
        val sb = StringBuilder()
        var firstItem = true
        val size = diyDetectPeriods.size
        // Puts each custom period on its own line as "period,weekdays"; for example, two periods
        // give "P1,W1\nP2,W2".
        for (i in 0 until size) {
            val diyItem = diyDetectPeriods[i]
            val fullDesc = getFormattedAlarmPeriod(diyItem)
            val weekDesc = formatWeekFlag(diyItem)
            if (firstItem) {
                firstItem = false
                sb.append(fullDesc).append(",").append(weekDesc)
            } else {
                sb.append("\n").append(fullDesc).append(",").append(weekDesc)
            }
        }
        val hasChangeBtn: Boolean
        // Without custom periods the row keeps the default description and gets no change button,
        // and onClickItemType uses that to open the editor instead of saving.
        if (sb.isNotEmpty()) {
            customDescription = sb.toString()
            hasChangeBtn = true
        } else {
            hasChangeBtn = false
        }
        val custom = DetectDurationItem(
            BaseApp.app.getString(R.string.detect_period_custom),
            customDescription,
            isOpen,
            hasChangeBtn,
            1
        )
        linkedList.add(custom)
        return linkedList
    }

    /**
     * 解析布防时段列表
     */
    private fun parsePeriodsData(periods: ArrayList<AlarmTimeDuration>?) {
        // Null or empty input leaves both lists as they were.
        if (periods.isNullOrEmpty()) return
        detectPeriods.clear()
        detectPeriods.addAll(periods!!)
        // diyDetectPeriods holds every entry after the all-day entry and is empty when there is
        // none.
        diyDetectPeriods.clear()
        if (detectPeriods.size > 1) {
            diyDetectPeriods.addAll(detectPeriods.subList(1, detectPeriods.size))
        }
    }

    /**
     * 保存自定义布防时段
     */
    private fun saveDiyTimePeriodList() {

        ///开启自定义时段：关闭全天时段，打开各子时段
        for (i in detectPeriods.indices) {
            detectPeriods[i].openFlag = if (i == 0) 0 else 1
        }

        showLoading()
        // The flags above are already changed when this call starts, so the rows only change once
        // a callback rebuilds them.
        pirDetectHelper?.saveDetectDuration(detectPeriods, object : IResultCallback {
            override fun onError(errorCode: Int) {
                for (i in detectPeriods.indices) {
                    // On failure the all-day entry is switched back on and all others off; the
                    // flags held before the call are not used.
                    detectPeriods[i].openFlag = if (i == 0) 1 else 0
                }
                mAdapter.setNewInstance(getDurationPageData())
                dismissLoading()
            }

            override fun onSuccess() {
                mAdapter.setNewInstance(getDurationPageData())
                dismissLoading()
            }
        })
    }

    /**
     * Set from the editor's result when that result carries data, and cleared in onResume after it
     * is handled.
     */
    private var customPeriodData: Intent? = null
    private val customPeriod: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.data != null) {
            // Only stored here; the save runs in onResume.
            customPeriodData = result.data
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must be created before the first save, because every save call is skipped while it is
        // null.
        pirDetectHelper= PirDetectHelper(deviceId)
        parsePeriodsData(
            intent.getParcelableArrayListExtra("detectPeriods")
        )
        mAdapter.setNewInstance(getDurationPageData())
    }

    /**
     * Hands the current periods back to the caller in the same all-day-first order. With no
     * periods loaded, an empty list is handed back.
     */
    override fun finish() {
        val periodList = ArrayList<AlarmTimeDuration>()
        detectPeriods.firstOrNull()?.let { periodList.add(it) }
        periodList.addAll(diyDetectPeriods)
        val backIntent = Intent().apply {
            this.putExtra("detectPeriods", periodList)
        }
        // The result is RESULT_OK on every exit, including the back button.
        setResult(RESULT_OK, backIntent)
        super.finish()
    }

    /**
     * Opens the custom editor with only the custom periods; its result returns through
     * customPeriod.
     */
    override fun onClickChangeBtn() {
        (
            JumpManager.instance.build("/setting/pir_time_custom_activity")
                .putParcelableArrayListExtra(
                    "detectPeriods", diyDetectPeriods
                )
                .withString("deviceId", deviceId)).go(this, customPeriod
        )
    }

    override fun onClickItemType(itemData: DetectDurationItem) {
        when (itemData.clickItemType) {
            0 -> {
                ///开启全天时段，关闭其他子时段
                val oldFlags = detectPeriods.map { it.openFlag }
                for (i in detectPeriods.indices) {
                    // The flags are switched before saving and are restored in onError.
                    detectPeriods[i].openFlag = if (i == 0) 1 else 0

                }

                showLoading()
                // Saves even when the all-day row is already selected.
                pirDetectHelper?.saveDetectDuration(detectPeriods, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        for (i in detectPeriods.indices) {
                            detectPeriods[i].openFlag = oldFlags[i]
                        }
                        mAdapter.setNewInstance(getDurationPageData())
                        dismissLoading()
                    }

                    override fun onSuccess() {
                        mAdapter.setNewInstance(getDurationPageData())
                        dismissLoading()
                    }
                })

            }
            // Clicking the custom row opens the editor when no custom periods exist, switches to
            // them when the row is not selected, and otherwise does nothing.
            1 -> {
                if (!itemData.hasChangeBtn) {
                    //根本没有子时段配置
                    (
                        JumpManager.instance.build("/setting/pir_time_custom_activity")
                            .putParcelableArrayListExtra(
                                "detectPeriods", diyDetectPeriods
                            )
                            .withString("deviceId", deviceId)).go(this, customPeriod
                    )
                    return
                }
                if (!itemData.isSelect) {
                    //切换到自定义时段
                    saveDiyTimePeriodList()
                    return
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pirDetectHelper?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (customPeriodData != null) {
            val resultList = customPeriodData?.getParcelableArrayListExtra<AlarmTimeDuration>("detectPeriods")
            // The list is saved only when the edited periods differ element by element from the
            // current ones. With no periods loaded, a new all-day entry (the defaults) leads it.
            if (resultList != null && resultList != diyDetectPeriods) {
                val requestDetectPeriods = ArrayList<AlarmTimeDuration>()
                requestDetectPeriods.add(detectPeriods.firstOrNull() ?: AlarmTimeDuration())
                requestDetectPeriods.addAll(resultList)
                // Read before the loop so onError can restore it. When detectPeriods is not empty,
                // index 0 is the same object as detectPeriods[0], so the loop also changes the
                // shown all-day flag.
                val oldTotalFlag = requestDetectPeriods[0].openFlag

                for (i in requestDetectPeriods.indices) {
                    requestDetectPeriods[i].openFlag = if (i == 0) 0 else 1
                }

                showLoading()
                pirDetectHelper?.saveDetectDuration(
                    requestDetectPeriods,
                    object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            requestDetectPeriods[0].openFlag = oldTotalFlag
                            mAdapter.setNewInstance(getDurationPageData())
                            dismissLoading()
                        }

                        override fun onSuccess() {
                            // Only a successful save replaces the loaded lists; on error the rows
                            // are rebuilt from the unchanged custom periods.
                            parsePeriodsData(requestDetectPeriods)
                            mAdapter.setNewInstance(getDurationPageData())
                            dismissLoading()
                        }

                    })
            }
                   // Cleared whether or not a save ran, so a later resume does not save the same
                   // result again.
                   this@PIRDetectDurationActivity.customPeriodData = null
        }

    }

}
