/*
 * Lets the user tune two battery-recording timings and an auto-finish switch, then returns all
 * three values to the caller. initView seeds the fields from the launch intent and binds them to
 * two seek views and a switch. Each listener writes its field directly. finish packs the current
 * fields into the result, so whatever the controls hold at that moment is what the caller
 * receives.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityBatteryCustomPeriodBinding
import com.hm.resourcesmodule.R

class BatteryCustomPeriodActivity : BaseActivity<BaseViewModel, ActivityBatteryCustomPeriodBinding>() {
    private var awakeInterval: Int = 0 //0-60 秒
    private var recordDuration: Int = 0 //5-30 秒
    private var recordMode: Int = 0
    private var deviceId: String = ""

    /**
     * Every path that closes the screen through finish returns RESULT_OK with the current values,
     * so there is no cancel result.
     */
    override fun finish() {
        val mIntent = Intent()
        mIntent.putExtra("awakeInterval", awakeInterval)
        mIntent.putExtra("recordDuration", recordDuration)
        mIntent.putExtra("recordMode", recordMode)
        setResult(RESULT_OK, mIntent)
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // The defaults used when the caller sends no extras are 30 s, 15 s and mode 1 (auto-finish
        // off).
        awakeInterval = intent.getIntExtra("awakeInterval", 30)
        recordDuration = intent.getIntExtra("recordDuration", 15)
        recordMode = intent.getIntExtra("recordMode", 1)

        // Progress is stored offset by 5, so a max of 25 covers 5–30 s; for example,
        // recordDuration 15 starts the bar at progress 10.
        mViewBind.recordDurationSeekView.updateUI(
            BaseApp.app.getString(R.string.record_duration),
            "${recordDuration}s",
            "5s",
            "30s",
            25,
            recordDuration - 5
        )

        // This reverses the offset: progress 0 gives 5 s and progress 25 gives 30 s.
        mViewBind.recordDurationSeekView.setSeekProgressListener { progress ->
            recordDuration = progress + 5
            mViewBind.recordDurationSeekView.updateValue("${recordDuration}s")
        }

        // Here progress equals seconds directly, with no offset, over a 0–60 range.
        mViewBind.awakeIntervalSeekView.updateUI(
            BaseApp.app.getString(R.string.awake_interval),
            "${awakeInterval}s",
            "0s",
            "60s",
            60,
            awakeInterval
        )

        mViewBind.awakeIntervalSeekView.setSeekProgressListener { progress ->
            awakeInterval = progress
            mViewBind.awakeIntervalSeekView.updateValue("${awakeInterval}s")
        }

        // 选中时 recordMode 为 2，否则为 1
        mViewBind.autoFinishSwitch.isChecked = recordMode == 2
        mViewBind.autoFinishSwitch.setOnCheckedChangeListener { _, isChecked ->
            recordMode = if (isChecked) 2 else 1
        }
    }

    override fun useTranStatusBar(): View {
        return mViewBind.titleBar
    }
}
