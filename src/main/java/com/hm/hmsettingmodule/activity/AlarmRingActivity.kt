/*
 * Lets the user pick the alarm ring sound for one device and hands the choice back to the calling
 * screen. The device id, current file name and sound URL arrive as intent extras, and
 * SoundAlarmViewModel loads the ring list, whose showAlarmRing event fills AlarmRingAdapter. Taps
 * on list entries update the fileId, fileName and musicUrl fields, which the title bar play button
 * and finish() read later. Custom entries open either the upload screen, whose result reloads the
 * list, or a rename and delete menu backed by the ViewModel. Both back paths end in finish(),
 * which returns the selected fileId and fileName with RESULT_OK.
 */
package com.hm.hmsettingmodule.activity

import com.lxj.xpopup.XPopup
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withModeList
import com.hm.base.jump.withString
import com.hm.base.viewmodel.commonViewStore
import com.hm.hmsettingmodule.adapter.AlarmRingAdapter
import com.hm.hmsettingmodule.adapter.onClickListener
import com.hm.hmsettingmodule.bean.sound.data.SoundLoadData
import com.hm.hmsettingmodule.databinding.ActivityAlarmRingBinding
import com.hm.hmsettingmodule.viewmodel.SoundAlarmEvent
import com.hm.hmsettingmodule.viewmodel.SoundAlarmViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.leftselected.CurrentEntity
import com.hm.toolconfig.bean.leftselected.LeftSelectedListEntity
import com.hm.toolconfig.pop.HmAvatarBottomPop
import com.hm.toolconfig.utils.AudioUtils
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.widget.toast.HmToast
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.ClickListener
import com.hm.toolconfig.pop.HmNickNameCenterPop
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import utlis.RegularUtils

/**
 * 声音闹钟之声音选择
 */
class AlarmRingActivity : BaseActivity<SoundAlarmViewModel, ActivityAlarmRingBinding>() {
    private var alarmRingAdapter: AlarmRingAdapter? = null
    /**
     * Device id from the intent, sent with the list load, the memory check, the upload screen and
     * every playback request.
     */
    private var deviceId = ""
    /**
     * URL passed to playSound. It starts as the soundAlarmUrl extra and is replaced by the URL of
     * each tapped entry.
     */
    private var musicUrl = ""
    /**
     * Stays empty until an entry is selected, so finish() returns an empty soundAlarmId if the
     * user leaves without choosing.
     */
    private var fileId = ""
    /**
     * Name of the current selection. It is also sent with each list load and compared with the
     * default label to choose how playSound plays.
     */
    private var fileName = ""

    /**
     * 从自定义上传页面返回后刷新铃声列表
     */
    private val soundState =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The list is reloaded only when the upload screen returns an intent. The result code
            // is not checked, and the current fileName is passed along with the device id.
            if (it.data != null) {
                mViewModel.initAlarmRingData(deviceId, fileName) { state ->
                    if (state != 200) {
                        HmToast.createToast(getString(R.string.alarm_ring_load_failed))
                    }
                }
            }
        }

    /**
     * Permission path for releases below Android 13. It asks for READ_EXTERNAL_STORAGE and runs
     * callback only from onAllGrant.
     */
    private fun checkStorePermission(callback: () -> Unit) {
        val content = BaseApp.app.getString(R.string.media_permission_content, BaseApp.app.getString(R.string.app_name))
        PermissionExt.requestPermission(
            this, BaseApp.app.getString(R.string.storage_permission_title),
            content, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : BasePermissionCB() {
                override fun onAllGrant() {
                    callback()
                }
            })
    }

    private fun initRecyclerViews() {
        mViewBind.alarmRingRv.apply {
            alarmRingAdapter = AlarmRingAdapter(this@AlarmRingActivity) { wifiName, password, _ ->
                val onFinish: () -> Unit = {}
            }
            // With one span and getSpanSize returning 1 for every view type, the grid lays out as
            // a single-column list.
            val layoutManager = GridLayoutManager(context, 1)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (alarmRingAdapter?.getItemViewType(position)) {

                        else -> 1
                    }
                }
            }
            this.layoutManager = layoutManager
            adapter = alarmRingAdapter
            // Handles the two kinds of taps the adapter reports: onClick selects a sound, and
            // onCustomClick manages custom uploads.
            alarmRingAdapter?.clickListener = (object : onClickListener {
                override fun onClick(
                    name: String,
                    soundUrl: String?,
                    filePath: String?,
                    soundFormat: Int?,
                    isCustom: Boolean,
                    item: Any
                ) {
                    // musicUrl changes on every tap, including a custom one that the memory check
                    // then rejects. The play button can then use a URL whose fileId and fileName
                    // were not taken.
                    musicUrl = soundUrl.toString()
                    if (isCustom) {
                        val uploadItem = item as SoundLoadData
                        // A custom sound is selected only after the device check for
                        // uploadItem.originalSize passes. State 404 leaves fileId, fileName and
                        // the adapter selection unchanged.
                        mViewModel.getDeviceMemory(deviceId, uploadItem.originalSize) { state ->
                            if (state == 404) {
                                HmToast.createToast(getString(R.string.alarm_ring_storage_full))
                            } else {
                                fileId = uploadItem.fileId
                                fileName = uploadItem.fileName
                                alarmRingAdapter?.updateSelectedItem(item)
                            }
                        }
                    } else {
                        // Built-in entries come as LeftSelectedListEntity or CurrentEntity. Any
                        // other item type keeps the previous fileId and fileName but is still
                        // marked selected in the adapter.
                        if (item is LeftSelectedListEntity) {
                            fileId = item.fileId.toString()
                            fileName = item.fileName.toString()
                        } else if (item is CurrentEntity) {
                            // Setting the default label makes the play button treat this sound as
                            // the default one, since it compares fileName with R.string.alarm_ring_default.
                            fileName = getString(R.string.alarm_ring_default)
                            fileId = item.fileId.toString()
                        }
                        alarmRingAdapter?.updateSelectedItem(item)
                    }
                }

                override fun onCustomClick(
                    name: String,
                    config: OrderType?,
                    fileId: String,
                    isCheckout: Boolean
                ) {
                    // Inside onCustomClick the fileId parameter shadows the activity field. Delete
                    // and rename therefore act on the tapped entry and never change the returned
                    // selection.
                    val cloudLists = alarmRingAdapter?.customList
                    // The entry titled R.string.alarm_ring_upload opens the upload screen. Every other custom
                    // entry opens the delete and rename menu.
                    if (name == getString(R.string.alarm_ring_upload)) {// 上传(更新或添加)
                        // Permission is checked before navigation. The upload screen gets the
                        // device id and the adapter's current custom list, and its result comes
                        // back through soundState.
                        checkMediaPermission {
                            JumpManager.instance.build("/setting/custom_upload_activity")
                                .withString("deviceId", deviceId)
                                .withModeList("cloudSoundList", cloudLists!!)
                                .go(this@AlarmRingActivity, soundState)
                        }
                    } else {
                        // Bottom menu offering rename, delete and cancel. The onCancel handler has
                        // no action.
                        val config = BottomPopConfig(
                            bottomTvOne = getString(R.string.bottom_pop_rename),
                            bottomTvTwo = getString(R.string.delete),
                            bottomTvThree = getString(R.string.cancel),
                            tvThreeColor = getColor(R.color.dialog_option_cancel_text)
                        )
                        val popCustom = HmAvatarBottomPop(this@AlarmRingActivity, config)
                        popCustom.mListener = (object : ClickListener {
                            override fun onCancel() {

                            }

                            override fun onDelete() {
                                // If the tapped entry has isCheckout true, a failure toast is
                                // shown and no delete request is sent.
                                if (isCheckout) {
                                    HmToast.createToast(getString(R.string.operation_failed))
                                    return
                                }
                                // The entry is removed from the adapter only when the ViewModel
                                // invokes this callback, not when the request is sent.
                                mViewModel.deleteCustomSound(fileId) {
                                    HmToast.createToast(getString(R.string.deleteSuccess))
                                    alarmRingAdapter?.deleteCloudData(fileId)
                                }
                            }

                            override fun onSetName() {
                                val config = CenterPopConfig(
                                    title = getString(R.string.alarm_ring_rename_title),
                                    rightText = getString(R.string.confirm),
                                    etHint = name,
                                    resultOneListener = object : OnOneButtonPopupResultListener {
                                        override fun onConfirm(etText: String?) {
                                            // The trimmed text must pass
                                            // RegularUtils.isDeviceNameValid before
                                            // setCustomSoundName is called. The adapter label is
                                            // then updated by fileId once the ViewModel calls
                                            // back.
                                            val word = etText.toString().trim()
                                            if (RegularUtils.isDeviceNameValid(word)) {
                                                mViewModel.setCustomSoundName(fileId, word) {
                                                    alarmRingAdapter?.updateCloudListData(
                                                        word,
                                                        fileId
                                                    )
                                                }
                                            } else {
                                                HmToast.createLoginToast(
                                                    this@AlarmRingActivity,
                                                    getString(R.string.device_name_invalid)
                                                )
                                            }
                                        }
                                    })
                                // The rename dialog ignores taps outside it. The existing name
                                // appears as the input hint, not as prefilled text.
                                XPopup.Builder(this@AlarmRingActivity)
                                    .dismissOnTouchOutside(false).asCustom(
                                        HmNickNameCenterPop(
                                            this@AlarmRingActivity,
                                            config, 3, RegularUtils.maxNameLength(10)
                                        )
                                    ).show()
                            }
                        })
                        XPopup.Builder(this@AlarmRingActivity).asCustom(popCustom).show()
                    }
                }
            })
        }
    }

    private fun observeViewModel() {
        // Only showAlarmRing is acted on. A null dataList leaves the current items in place.
        mViewModel.handleEvent { event ->
            when (event) {
                is SoundAlarmEvent.showSoundAlarm -> {

                }
                is SoundAlarmEvent.showAlarmRing -> {
                    event.alarmRing.dataList?.let {
                        alarmRingAdapter?.setItems(it)
                    }
                }
                is SoundAlarmEvent.showCustomUpLoad -> {

                }
            }

        }
    }

    /**
     * On Android 13 and above, storage access is split by media type, so only READ_MEDIA_AUDIO is
     * requested. Older releases fall back to checkStorePermission.
     */
    fun checkMediaPermission(onAllGrant: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            checkStorePermission(onAllGrant)
            return
        }
        val content = BaseApp.app.getString(R.string.media_permission_content, BaseApp.app.getString(R.string.app_name))
        PermissionExt.requestPermission(
            this, BaseApp.app.getString(R.string.permission_request_title),
            content, Manifest.permission.READ_MEDIA_AUDIO,
            object : BasePermissionCB() {
                override fun onAllGrant() {
                    onAllGrant.invoke()
                }
            })
    }

    /**
     * Packs the current fileId and fileName as soundAlarmId and soundFileName. This setResult runs
     * last, so it is the result the caller receives.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("soundAlarmId", fileId)
        intent.putExtra("soundFileName", fileName)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to empty strings, except fileName, which falls back to the
        // default label so that playback treats the sound as the default one.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        fileName = intent.getStringExtra("soundFileName") ?: getString(R.string.alarm_ring_default)
        musicUrl = intent.getStringExtra("soundAlarmUrl") ?: ""
        mViewBind.apply {
            settingAlarmTitleBar.apply {
                setTvButtonText(getString(R.string.alarm_ring_manage))
                showTvButton(true)
                setTvButtonClickListener {
                    // The second argument is true only while fileName equals the default label
                    // R.string.alarm_ring_default.
                    mViewModel.playSound(musicUrl, fileName == getString(R.string.alarm_ring_default), deviceId)
                }
            }
        }
        // The adapter must exist before the observer and the first load. showAlarmRing writes into
        // alarmRingAdapter through a safe call, and items would be dropped while it is null.
        initRecyclerViews()
        observeViewModel()
        mViewModel.initAlarmRingData(deviceId, fileName) { state ->
            if (state != 200) {
                HmToast.createToast(getString(R.string.alarm_ring_load_failed))
            }
        }
        // The title bar back button skips onBackPressed and calls finish() directly.
        mViewBind.settingAlarmTitleBar.setOnBackButtonClickListener {
            finish()
        }
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.settingAlarmTitleBar
    }

    /**
     * The ViewModel comes from the store that commonViewStore returns for the key
     * DEVICE_SOUND_ALARM, instead of this activity's own store.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        return commonViewStore("DEVICE_SOUND_ALARM", this)
    }

    /**
     * The deviceAlarmState result set here is replaced when finish() calls setResult with its own
     * intent.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("deviceAlarmState", "")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback running through AudioUtils once the screen is destroyed.
        AudioUtils.stopAudio()
    }
}
