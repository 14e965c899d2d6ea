/*
 * Lists the user's custom sounds, lets them pick one and uploads it, returning the picked name to
 * the caller. initView reads the device id and the existing cloud sound list, disables the title
 * button, asks the view model for the custom list, builds the list view and subscribes to
 * view-model events. The showCustomUpLoad event fills the adapter. An item click records name,
 * path and format and enables the button. The button refuses names already in the cloud list,
 * uploads, and on code 200 finishes with the name as the result.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.commonViewStore
import com.hm.hmsettingmodule.adapter.AlarmRingAdapter
import com.hm.hmsettingmodule.adapter.onClickListener
import com.hm.hmsettingmodule.bean.sound.data.SoundLoadData
import com.hm.hmsettingmodule.databinding.ActivityCustomLoadBinding
import com.hm.hmsettingmodule.viewmodel.SoundAlarmEvent
import com.hm.hmsettingmodule.viewmodel.SoundAlarmViewModel
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast

class CustomUploadActivity : BaseActivity<SoundAlarmViewModel, ActivityCustomLoadBinding>() {

    private lateinit var soundLoadList: List<SoundLoadData>
    private var customUpLoadAdapter: AlarmRingAdapter? = null
    private var deviceId: String = ""
    private var soundAlarmName: String = ""
    private var filePath: String = ""
    /**
     * A value of -1 means no sound has been picked, and it blocks the upload.
     */
    private var sound = -1


    /**
     * The view model comes from commonViewStore under the key "DEVICE_SOUND_ALARM" instead of this
     * activity's own store.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        return commonViewStore("DEVICE_SOUND_ALARM", this)
    }

    private fun initRecyclerViews() {
        val customMusicRv = mViewBind.customMusicRv //自定义列表
        //自定义上传列表
        customUpLoadAdapter = AlarmRingAdapter(this, popListener = { _, _, _ -> }
        )
        val layoutManager = GridLayoutManager(customMusicRv.context, 1)
        // Each branch returns span 1, so with a span count of 1 every item fills a full row.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (customUpLoadAdapter?.getItemViewType(position)) {
                    1 -> 1
                    else -> 1
                }
            }
        })
        customMusicRv.layoutManager = layoutManager
        customMusicRv.adapter = customUpLoadAdapter
        customUpLoadAdapter?.clickListener = (object : onClickListener {
            override fun onClick(
                name: String,
                soundUrl: String?,
                filePath: String?,
                soundFormat: Int?,
                isCustom: Boolean,
                item: Any
            ) {
                // This runs for every click, even one without a path, and re-requests the custom
                // list with the clicked name.
                mViewModel.initCustomUpLoadData(deviceId, name)
                // Only items with a file path change the pending selection. The title button is
                // enabled either way, but pressing it with no path only shows the "select first"
                // toast.
                if (filePath != null) {
                    soundAlarmName = name
                    this@CustomUploadActivity.filePath = filePath
                    // This assumes soundFormat is non-null whenever filePath is present; a null
                    // here throws.
                    sound = soundFormat!!
                }
                mViewBind.customTitleBar.setButtonBackground(true)
            }
        })


    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取 Intent 中的数据
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // A missing extra becomes an empty list, so the duplicate check below then passes every
        // name.
        soundLoadList = intent.getParcelableArrayListExtra("cloudSoundList") ?: arrayListOf()
        mViewBind.customTitleBar.showTvButton(true)
        mViewBind.customTitleBar.setButtonBackground(false)

        mViewBind.customTitleBar.setTvButtonClickListener {
            // An upload needs both a path and a format. Both are set only in the click listener.
            if (filePath.isNotEmpty() && sound != -1) {
                // The duplicate check is an exact name match against the cloud list passed in. A
                // match returns from the click lambda before any upload.
                soundLoadList.forEach { soundLoadData ->
                    if (soundLoadData.soundName == soundAlarmName) {
                        HmToast.createToast(getString(R.string.sound_already_exists))
                        return@setTvButtonClickListener
                    }
                }

                // Only code 200 counts as success. finish runs first so the result carries
                // soundAlarmName, and the toast is shown afterwards.
                mViewModel.upLoadCustomSound(sound, filePath) { code, _ ->
                    if (code == 200) {
                        finish()
                        HmToast.createToast(getString(R.string.upload_success))
                    } else {
                        HmToast.createToast(getString(R.string.upload_failed))
                    }
                }
            } else {
                HmToast.createToast(getString(R.string.select_sound_first))
            }
        }

        // The first load passes an empty name, before the adapter exists and before events are
        // observed.
        mViewModel.initCustomUpLoadData(deviceId, "")
        initRecyclerViews()
        observeViewModel()
    }


    private fun observeViewModel() {
        mViewModel.handleEvent { event ->
            when (event) {
                is SoundAlarmEvent.showSoundAlarm, is SoundAlarmEvent.showAlarmRing -> {}
                is SoundAlarmEvent.showCustomUpLoad -> {
                    // A null dataList leaves the adapter and the layouts unchanged.
                    event.customUpLoad.dataList?.let { customList ->
                        customUpLoadAdapter?.setItems(customList)
                        if (customList.isEmpty()) {
                            // A stub that still has a parent has not been inflated yet. After
                            // inflate it leaves the hierarchy, so later empty lists only toggle
                            // its visibility.
                            if (mViewBind.notCustomLoadLayout.parent != null) {
                                mViewBind.notCustomLoadLayout.inflate()
                            } else {
                                mViewBind.notCustomLoadLayout.visibility = View.VISIBLE
                            }
                        } else {
                            // The view is looked up by id and null-checked, so a missing
                            // custom_directions view is simply skipped.
                            mViewBind.root.findViewById<View>(com.hm.hmsettingmodule.R.id.custom_directions)?.visibility = View.GONE
                        }
                    }

                }
            }

        }
    }

    /**
     * soundAlarmName is still empty if no item with a path was clicked, yet the result is still
     * RESULT_OK.
     */
    override fun finish() {
        val mIntent = Intent()
        mIntent.putExtra("soundAlarmName", soundAlarmName)
        setResult(RESULT_OK, mIntent)
        super.finish()
    }

    override fun useTranStatusBar(): View {
        return mViewBind.customTitleBar
    }

}
