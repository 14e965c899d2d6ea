/*
 * Lets the user edit one time period (start, end and repeat days) shown as a list. The period
 * belongs either to a device time policy or to a plain duration that is handed back to the caller.
 * initView reads the intent extras, picks the starting values, builds the rows with
 * getCustomPeriodData and wires the clicks. Rows 0 and 1 open showTimeSelectDialog, which keeps
 * startTime and endTime in range and rewrites those two rows. On save, a policy is sent through
 * recordHelper while a bare duration is returned with setResult; the helper exists only when a
 * device id is given and is released in onDestroy.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHM
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.adapter.CustomPeriodAdapter
import com.hm.hmsettingmodule.databinding.ActivityAddPeriodDurationBinding
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.pass.utils.getAlarmTimeDuration
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.widget.toast.HmToast
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import com.lxj.xpopup.XPopup

class AddCustomPeriodActivity : BaseActivity<BaseViewModel, ActivityAddPeriodDurationBinding>() {
    /**
     * Built in initView. showTimeSelectDialog writes to data[0] and data[1], so the list must
     * already hold its start and end rows when a dialog is confirmed.
     */
    lateinit var mAdapter: CustomPeriodAdapter
    private var alarmTimeDuration: AlarmTimeDuration? = null
    /**
     * Null when no device id was passed, so the safe calls in deleteTimePolicy and saveTimePolicy
     * then do not reach the helper.
     */
    private var recordHelper: DeviceTimeRecordHelper? = null
    /**
     * Start of the period in seconds from midnight, kept between 0 and 86340 by the dialog
     * handler.
     */
    private var startTime = 0
    // 86340 seconds = 23:59
    private var endTime = 86340
    /**
     * Gap in seconds used to push the other bound away when a picked time would reach or cross it.
     */
    private val TEN_MINUTE_OFFSET = 10 * 60
    private var timePolicy: TimePolicyBean? = null
    /**
     * Returned unchanged with the result so the caller can tell which entry was edited; -1 when
     * not given.
     */
    private var timeDurationPosition = -1
    private var deviceId: String = ""
    /**
     * The delete row is added only when this is true and a policy exists.
     */
    private var showDeleteBtn = true


    /**
     * Deletes the policy by its id, or by 0 when there is none. On success the screen closes; on
     * error it stays open with the loading dismissed.
     */
    private fun deleteTimePolicy() {
        showLoading()
        recordHelper?.deleteDiyPolicy(timePolicy?.policyId ?: 0, object : IResultCallback {
            override fun onError(errorCode: Int) {
                dismissLoading()
                HmToast.createToast(getString(R.string.period_save_failed))
            }

            override fun onSuccess() {
                dismissLoading()
                HmToast.createToast(getString(R.string.period_save_success))
                finish()
            }
        })
    }

    /**
     * Does nothing when there is no policy. The policy already carries the startTime, endTime and
     * weekFlag set by the save handler, and the screen closes only on success.
     */
    private fun saveTimePolicy() {
        timePolicy?.let {
            showLoading()
            recordHelper?.addDiyPolicy(it, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissLoading()
                    HmToast.createToast(getString(R.string.period_delete_failed))
                }

                override fun onSuccess() {
                    dismissLoading()
                    finish()
                }
            })
        }
    }

    private fun showTimeSelectDialog(isStart: Boolean) {
        // The dialog opens on the current value of the bound being edited.
        val startHM = (if (isStart) startTime else endTime).handleSecondToHM()

        val centerPopConfig = XPopup.Builder(this).asCustom(
            TimeSelectDialog(this, object : TimeSelectDialog.OnClickConfirmListener {
                override fun onClickConfirm(hour: Int, min: Int) {
                    val time = DateTimeHM(hour, min).handleToSecond()
                    if (isStart) {
                        // Example: with end 3600 (01:00), picking start 7200 (02:00) gives end
                        // 7800 (02:10). If time plus 600 would reach 86340, only the start moves
                        // and the end keeps its value.
                        if (time >= endTime) {
                            if (time + TEN_MINUTE_OFFSET < 86340) {
                                endTime = time + TEN_MINUTE_OFFSET
                                startTime = time
                            } else {
                                startTime = time
                            }
                        } else {
                            startTime = time
                        }
                    } else {
                        // Example: with start 7200, picking end 3600 gives start 3000 (00:50). If
                        // the picked time is 600 or less, only the end moves.
                        if (time <= startTime) {
                            if (time - TEN_MINUTE_OFFSET > 0) {
                                startTime = time - TEN_MINUTE_OFFSET
                                endTime = time
                            } else {
                                endTime = time
                            }
                        } else {
                            endTime = time
                        }

                    }

                    // Both bounds are clamped to 0..86340 before they are shown.
                    if (endTime < 0) {
                        endTime = 0
                    } else if (endTime > 86340) {
                        endTime = 86340
                    }

                    if (startTime < 0) {
                        startTime = 0
                    } else if (startTime > 86340) {
                        startTime = 86340
                    }
                    // Rows 0 and 1 are the start and end rows built by getCustomPeriodData.
                    mAdapter.data[0].value = startTime.handleSecondToHM().timeText
                    mAdapter.data[1].value = endTime.handleSecondToHM().timeText

                    mAdapter.notifyItemRangeChanged(0, 2)
                }
            }, CenterPopConfig(
                if (isStart) resources.getString(R.string.period_start_time) else resources.getString(R.string.period_end_time),
                "",
                resources.getString(R.string.cancel),
                resources.getString(R.string.confirm)
            ), startHM.hour, startHM.minute
            )
        )

        centerPopConfig.show()

    }

    override fun initView(savedInstanceState: Bundle?) {
        alarmTimeDuration = intent.getParcelableExtra<AlarmTimeDuration>("timeDuration")
        timePolicy = intent.getParcelableExtra("timePolicy")
        deviceId = intent.getStringExtra("deviceId") ?: ""
        showDeleteBtn = intent.getBooleanExtra("showDeleteBtn", true)
        timeDurationPosition = intent.getIntExtra("timeDurationPosition", -1)
        if (deviceId.isNotEmpty()) {
            recordHelper = DeviceTimeRecordHelper(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
        }
        // A passed policy takes precedence over a passed duration.
        timePolicy?.let {
            alarmTimeDuration = it.getAlarmTimeDuration()
        }
        // Guarantees a non-null duration, which the !! passed to getCustomPeriodData depends on.
        if (alarmTimeDuration == null) {
            alarmTimeDuration = AlarmTimeDuration()
        }
        alarmTimeDuration?.let {
            // Caps an end later than 23:59.
            if (it.endTime > 86340) {
                it.endTime = 86340
            }
        }
        startTime = alarmTimeDuration?.startTime ?: 0
        endTime = alarmTimeDuration?.endTime ?: 86340
        mViewBind.backBtn.setOnClickListener {
            finish()
        }
        mViewBind.saveBtn.setOnClickListener {
            // Sum of weekDayNum over the checked day rows. Zero means no day was chosen, and the
            // save is refused.
            var weekFlag = 0
            mAdapter.data.forEach {
                if (it.itemType == RIGHT_CHECK) {
                    if (it.openFlag) {
                        weekFlag += it.weekDayNum
                    }
                }
            }

            if (weekFlag == 0) {
                HmToast.createToast(BaseApp.app.getString(R.string.select_repeat_day_first))
                return@setOnClickListener
            }

            alarmTimeDuration?.startTime = startTime
            alarmTimeDuration?.endTime = endTime
            alarmTimeDuration?.weekFlag = weekFlag

            // The policy fields are updated in place and then sent by saveTimePolicy.
            timePolicy?.startTime = startTime
            timePolicy?.endTime = endTime
            timePolicy?.weekFlag = weekFlag
            // Without a policy, the edited duration and its position go back to the caller.
            if (timePolicy == null) {
                val intent = Intent()
                intent.putExtra("timeDuration", alarmTimeDuration)
                intent.putExtra("timeDurationPosition", timeDurationPosition)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                saveTimePolicy()
            }
        }
        mAdapter = CustomPeriodAdapter()
        mViewBind.timePeriodRV.layoutManager = LinearLayoutManager(this)
        mViewBind.timePeriodRV.adapter = mAdapter
        mAdapter.setNewInstance(getCustomPeriodData(alarmTimeDuration!!, timePolicy, showDeleteBtn))
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            // Position selects the action: 0 and 1 edit the times, while later rows toggle a day
            // or trigger deletion; the title row does nothing.
            when (position) {
                0 -> {
                    showTimeSelectDialog(true)
                }

                1 -> {
                    showTimeSelectDialog(false)
                }

                else -> {
                    if (data.itemType == RIGHT_CHECK) {
                        data.openFlag = !data.openFlag
                        mAdapter.notifyItemChanged(position)
                    } else if (data.itemType == DELETE_ITEM) {
                        deleteTimePolicy()
                    }
                }
            }
        }
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the helper created in initView, if there is one.
        recordHelper?.release()
    }
}
