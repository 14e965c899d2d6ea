/*
 * Edits a device's sound alarm settings: the on/off switch, how many times the alarm repeats (1 to
 * 5) and which sound plays. The result goes back to the opening screen when the activity finishes.
 * Starting values come from intent extras and are held in fields. Every change updates those
 * fields and calls mViewModel.initSoundAlarmData again, and observeViewModel puts the resulting
 * showSoundAlarm list into the adapter. Choosing a sound opens another page through the soundState
 * launcher, whose result replaces the sound id and name.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.base.viewmodel.commonViewStore
import com.hm.hmsettingmodule.adapter.DeviceSoundClickListener
import com.hm.hmsettingmodule.adapter.SoundAlarmAdapter
import com.hm.hmsettingmodule.databinding.ActivitySoundAlarmBinding
import com.hm.hmsettingmodule.viewmodel.SoundAlarmEvent
import com.hm.hmsettingmodule.viewmodel.SoundAlarmViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.pop.ChangeVideoStreamIndexDialog
import com.hm.toolconfig.utils.StreamIndexData

/**
 * @description：声音告警页面
 */
class SoundAlarmActivity : BaseActivity<SoundAlarmViewModel, ActivitySoundAlarmBinding>() {

    private lateinit var soundAlarmAdapter: SoundAlarmAdapter

    private var soundAlarmSwitch: Boolean = false

    private var deviceId: String = ""

    private var soundAlarmCount: Int = 1

    private var soundFileId: String = ""

    private var soundFileName: String = ""

    private var soundUrl: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // A missing deviceId becomes an empty string, not null.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        soundAlarmSwitch = intent.getBooleanExtra("soundAlarmSwitch", false)
        // 描述
        soundFileName = intent.getStringExtra("soundFileName") ?: getString(R.string.alarm_ring_default)
        // With no extra, the repeat count starts at 1, the lowest option in the frequency dialog.
        soundAlarmCount = intent.getIntExtra("soundAlarmCount", 1)
        // 初始化列表
        initRecycleView()
        // The callback stores the sound URL and code. The URL is later passed to the sound list
        // page, and the code is returned as soundAlarmId from finish.
        mViewModel.initSoundAlarmData(
            soundAlarmSwitch,
            soundAlarmCount,
            soundFileName
        ) { urlStr, audioCode ->
            soundUrl = urlStr
            soundFileId = audioCode
        }
        // 观察
        observeViewModel()
        mViewBind.deviceNotifyTitleBar.setOnBackButtonClickListener { finish() }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. A result without data is ignored, and a missing extra
     * becomes an empty string.
     */
    private val soundState =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                // 获取音频Id
                soundFileId = result.data?.getStringExtra("soundAlarmId") ?: ""
                // 获取音频描述
                soundFileName = result.data?.getStringExtra("soundFileName") ?: ""
                mViewModel.initSoundAlarmData(
                    soundAlarmSwitch,
                    soundAlarmCount,
                    soundFileName
                ) { urlStr, audioCode ->
                    soundUrl = urlStr
                }
            }
        }

    override fun useTranStatusBar(): View? = mViewBind.deviceNotifyTitleBar

    /**
     * 初始化 RecycleView
     */
    private fun initRecycleView() {
        val mRecyclerView = mViewBind.soundAlarmRv
        soundAlarmAdapter = SoundAlarmAdapter(this, deviceId)
        // With a span count of 1, each item of view type 1 to 4 fills a whole row.
        val gridLayoutManager = GridLayoutManager(mRecyclerView.context, 1)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (soundAlarmAdapter.getItemViewType(position)) {
                    1, 2, 3, 4 -> {
                        1
                    }

                    else -> {
                        0
                    }
                }
            }
        })
        mRecyclerView.layoutManager = gridLayoutManager
        mRecyclerView.adapter = soundAlarmAdapter
        soundAlarmAdapter.setClickListener(object : DeviceSoundClickListener {
            override fun clickConfig(configType: ConfigType, customIndex: Int) {
                // The current sound name and URL go to the sound list page, and its result comes
                // back through soundState.
                if (configType == ConfigType.SOUND_ALARM) {
                    val activity = JumpManager.instance.build("/setting/alarm_list_activity")
                    activity.withString("deviceId", deviceId)
                        .withString("soundFileName", soundFileName)
                        .withString("soundAlarmUrl", soundUrl)
                        .go(this@SoundAlarmActivity, soundState)
                } else if (configType == ConfigType.ALARM_RING) {
                    // 声音告警频率
                    val frequencyData = initSoundAlarmFrequency(customIndex)
                    XPopup.Builder(this@SoundAlarmActivity)
                        .asCustom(
                            ChangeVideoStreamIndexDialog(
                                this@SoundAlarmActivity,
                                BaseApp.getApp().getString(R.string.sound_alarm_count),
                                frequencyData,
                                deviceId,
                                ChangeVideoStreamIndexDialog.TYPE_SOUND_ALARM
                            ) { index: Int, isCustom: Boolean ->
                                setSoundAlarmData(soundAlarmSwitch, index)
                                // 更新数据
                                mViewModel.initSoundAlarmData(
                                    soundAlarmSwitch,
                                    soundAlarmCount,
                                    soundFileName
                                ) { _, _ -> }
                            }
                        )
                        .show()
                }
            }

            override fun clickSoundSwitch(isChecked: Boolean) {
                // Changing the switch keeps the current repeat count.
                setSoundAlarmData(isChecked, soundAlarmCount)
                mViewModel.initSoundAlarmData(
                    soundAlarmSwitch,
                    soundAlarmCount,
                    soundFileName
                ) { _, _ -> }
            }

            override fun clickSysSwitch(isCheckout: Boolean) {
            }

        })
    }

    /**
     * 生成声音告警频率列表数据
     */
    private fun initSoundAlarmFrequency(streamIndex: Int): MutableList<StreamIndexData> {
        // Builds five options. Option i is labelled with i plus the times suffix and carries value
        // i. Example: a streamIndex of 3 marks only the third option, labelled "3" plus the
        // suffix, as selected.
        val pushArr = mutableListOf<StreamIndexData>()
        val indexArr = listOf(1, 2, 3, 4, 5)
        var index = 0
        val frequency = getString(R.string.times_suffix)
        for (i in indexArr) {
            pushArr.add(
                StreamIndexData(
                    "$i$frequency",
                    index + 1,
                    (streamIndex == (index + 1))
                )
            )
            index++
        }
        return pushArr
    }

    /**
     * 观察 viewModel
     */
    private fun observeViewModel() {
        // Only showSoundAlarm changes the screen. A null dataList leaves the adapter as it was,
        // and the other events are ignored.
        mViewModel.handleEvent { event ->
            when (event) {
                is SoundAlarmEvent.showSoundAlarm -> {
                    // 声音告警
                    event.soundAlarm.dataList?.let {
                        soundAlarmAdapter.setItems(it)
                    }
                }

                is SoundAlarmEvent.showAlarmRing -> {}
                is SoundAlarmEvent.showCustomUpLoad -> {}
            }
        }
    }

    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        commonViewStore("DEVICE_SOUND_ALARM", this)

    /**
     * 设置声音告警开关和次数
     */
    private fun setSoundAlarmData(isCheckout: Boolean, soundAlarmCount: Int) {
        this.soundAlarmSwitch = isCheckout
        this.soundAlarmCount = soundAlarmCount
    }

    /**
     * 增加返回的切换数据
     */
    override fun finish() {
        // Every finish, including the back button, returns RESULT_OK with these four extras, even
        // when nothing changed. The switch, count and name keys match the extras read in initView.
        val data = Intent()
        data.putExtra("soundAlarmSwitch", soundAlarmSwitch)
        data.putExtra("soundAlarmCount", soundAlarmCount)
        data.putExtra("soundAlarmId", soundFileId)
        data.putExtra("soundFileName", soundFileName)
        setResult(RESULT_OK, data)
        super.finish()
    }
}
