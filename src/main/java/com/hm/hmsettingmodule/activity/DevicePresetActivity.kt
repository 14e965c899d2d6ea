/*
 * Shows a device's live video with a joystick for camera pan/tilt and a horizontal list of preset
 * points. The user can save the current position as a preset with a captured frame, move the
 * camera to a preset, or rename and delete one. initView reads deviceId, presetSelect and
 * selectLocation from the launching intent, asks the view model to load presets, and sends each
 * devicePreset emission to the adapter. selectLocation and selectName track the chosen slot and
 * are used when the save button adds a preset. The live stream starts in onResume and stops in
 * onPause.
 */
package com.hm.hmsettingmodule.activity

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.databinding.ActivityDevicePresetBinding
import com.hm.hmsettingmodule.viewmodel.DevicePresetViewModel
import com.hm.mine.model.RockerViewGroupExt
import com.hm.mine.model.initRockerView
import com.hm.mine.model.visible
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.ClickListener
import com.hm.toolconfig.pop.HmAvatarBottomPop
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmNickNameCenterPop
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.rocker.RockerView
import com.hm.toolconfig.rocker.SimpleShakeListener
import com.hm.toolconfig.utils.ScreenUtils
import com.hm.video.player.renderer.OnCaptureBitmapListCallback
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup
import utlis.RegularUtils
import kotlinx.coroutines.launch

class DevicePresetActivity : BaseActivity<DevicePresetViewModel, ActivityDevicePresetBinding>() {

    /**
     * Stays empty if the intent carries no "deviceId" extra; every SDK and view model call in this
     * class receives it.
     */
    internal var deviceId = ""

    /**
     * Taken from the intent and used only as a PresetAdapter constructor argument.
     */
    var presetSelect = 0

    // 选中的位置
    @JvmField
    var selectLocation = 1

    // 选中位置的预设名字
    internal var selectName = "1"

    private var presetList: List<PresetBean>? = null


    /**
     * Assigned in setupRecyclerView, which initView calls before observeViewModel, so the
     * collector that uses it never finds it uninitialized.
     */
    lateinit var adapter: PresetAdapter

    /**
     * Built in initView; onResume reads it, and onResume runs after initView has set it up.
     */
    private lateinit var rockerGroup: RockerViewGroupExt
    /**
     * canShake refuses rocker input while ptzMoving is true. A direction change starts continuous
     * pan/tilt through shakeDirectionChange, and releasing the rocker stops it with no result
     * callback.
     */
    val shakeListener = object : SimpleShakeListener() {
        override fun canShake(): Boolean = !ptzMoving
        override fun onShakeDirection(direction: RockerView.Direction) = shakeDirectionChange(direction)
        override fun onShakeFinish() {
            HMViewerSdk.getInstance().newPTZInstance().stopCtrlPtz(deviceId, null)
        }
    }
    /**
     * Read by canShake; while it is true, rocker gestures are ignored.
     */
    var ptzMoving = false
    /**
     * deviceId and the two intent values must be read first, because the view model load, the
     * adapter and the save button all use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("deviceId")?.let {
            deviceId = it
        }
        presetSelect = intent.getIntExtra("presetSelect", 0)
        selectLocation = intent.getIntExtra("selectLocation", 1)
        // Groups the rocker and its four direction views so initRockerView in onResume can
        // configure them together.
        with (mViewBind) {
            rockerGroup = RockerViewGroupExt(
                presetRockerView,
                videoRockerLeft,
                videoRockerUp,
                videoRockerDown,
                videoRockerRight
            ).visible()
        }
        mViewModel.initPresetList(deviceId)
        setupRecyclerView()
        observeViewModel()

        // When the selected slot already has a name, a center popup asks for confirmation before
        // saving; otherwise the frame is captured at once. Both paths save only the first captured
        // frame, and a loading indicator covers the capture and the save.
        mViewBind.presetBtn.setOnClickListener {
            val presetName = mViewModel.getPresetName(selectLocation)
            if (!presetName.isNullOrBlank()) {
                val bottomPopConfig = CenterPopConfig(
                    content = getString(R.string.preset_delete_confirm),
                    resultListener = object : OnPopupResultListener{
                        override fun onConfirm() {
                            showLoading()
                            mViewBind.videoRenderRoot.playerView.captureVideoImages(object : OnCaptureBitmapListCallback {
                                override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
                                    // SparseArray indexing looks up key 0, not position 0. If
                                    // there is no frame under that key, loading is dismissed and
                                    // nothing is saved.
                                    if (bitmaps.size() != 0 && bitmaps[0] != null) {
                                        val bitmap = bitmaps[0]!!
                                        // The completion callback only hides the loading
                                        // indicator, so selectName is saved exactly as it stood
                                        // when the button was pressed.
                                        mViewModel.addPreset(deviceId, selectLocation, selectName, bitmap) {
                                            dismissLoading()
                                        }
                                    } else {
                                        dismissLoading()
                                    }
                                }
                            })
                        }

                        // Cancelling leaves the existing preset in that slot untouched.
                        override fun onCancel() {

                        }
                    })
                XPopup.Builder(this@DevicePresetActivity)
                    .asCustom(HmCenterPop(this, bottomPopConfig))
                    .show()
            } else {
                showLoading()
                mViewBind.videoRenderRoot.playerView.captureVideoImages(object : OnCaptureBitmapListCallback {
                    override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
                        if (bitmaps.size() != 0 && bitmaps[0] != null) {
                            val bitmap = bitmaps[0]!!
                            mViewModel.addPreset(deviceId, selectLocation, selectName, bitmap) {
                                dismissLoading()
                            }
                        } else {
                            dismissLoading()
                        }
                    }
                })
            }
        }

        // post defers the measurement until after layout; before layout, getGlobalVisibleRect
        // would report empty bounds.
        mViewBind.presetRv.post {
            val recyclerViewRect = Rect()
            mViewBind.presetRv.getGlobalVisibleRect(recyclerViewRect)
            val screenHeight = ScreenUtils.getScreenHeight()
            val videoRenderRootHeight = BaseApp.app.resources.getDimension(R.dimen.video_render_root_height)

            // This is the space between the bottom of the preset list and the bottom of the
            // screen. For example, a 2400 px screen with the list ending at 2100 leaves 300 px. If
            // that is less than R.dimen.video_render_root_height, the rocker becomes 290 px square; otherwise it uses
            // R.dimen.rocker_small_size.
            val topBlankArea = screenHeight - recyclerViewRect.bottom
            // When the list reaches or passes the bottom of the screen, the rocker keeps the size
            // from its layout.
            if (topBlankArea > 0) {
                val smallSizePix = BaseApp.app.resources.getDimension(R.dimen.rocker_small_size).toInt()
                val presetRockerViewParams = mViewBind.presetRockerView.layoutParams
                // Compares the integer pixel gap with a Float dimension in pixels, so the
                // threshold depends on screen density.
                if (topBlankArea < videoRenderRootHeight) {
                    val marginWidth = 10
                    presetRockerViewParams.width =  topBlankArea - marginWidth
                    presetRockerViewParams.height =  topBlankArea - marginWidth
                } else {
                    presetRockerViewParams.width = smallSizePix
                    presetRockerViewParams.height = smallSizePix
                }
                mViewBind.presetRockerView.layoutParams = presetRockerViewParams
            }
        }
    }

    /**
     * repeatOnLifecycle cancels collection when the activity stops and starts it again on each
     * return to STARTED. Each emission replaces the adapter's items.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.devicePreset.collect {
                    adapter.setItems(it)
                }
            }
        }
    }

    //预设点
    private fun setupRecyclerView() {
        adapter = PresetAdapter(this, deviceId, presetSelect)

        mViewBind.presetRv.adapter = adapter
        mViewBind.presetRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Edit opens a bottom sheet with rename, delete and cancel. Selecting an item moves the
        // camera.
        adapter.setOnItemClickListener(object : PresetItemListener {
            override fun onEditClicked(item: PresetBean, position: Int) {
                val editPop = HmAvatarBottomPop(
                    this@DevicePresetActivity, BottomPopConfig(
                        bottomTvOne = getString(R.string.bottom_pop_rename),
                        bottomTvThree = getString(R.string.cancel),
                        bottomTvTwo = getString(R.string.delete),
                        tvThreeColor = getColor(R.color.dialog_option_cancel_text)
                    )
                )

                editPop.mListener = (object : ClickListener {
                    override fun onCancel() {}

                    override fun onDelete() {
                        //删除预设点
                        mViewModel.deletePreset(deviceId, item.presetId) {

                        }
                    }

                    override fun onSetName() {
                        val nickNameConfig = CenterPopConfig(
                            title = getString(R.string.preset_rename_title),
                            rightText = getString(R.string.confirm),
                            etHint = item.name,
                            resultOneListener = object : OnOneButtonPopupResultListener {
                                override fun onConfirm(etText: String?) {
                                    // A null etText becomes the text "null" through toString and
                                    // is then validated like any typed name.
                                    val presetName = etText.toString().trim()
                                    if (RegularUtils.isDeviceNameValid(presetName)) {
                                        mViewModel.setPresetName(deviceId, item.presetId, presetName, item.picId) {
                                            // selectName changes only when the rename reports code
                                            // 200 for the selected location, so a failed rename keeps the old name.
                                            if (it == 200 && item.presetId == selectLocation) {
                                                selectName = presetName
                                            }
                                        }
                                    } else {
                                        HmToast.createLoginToast(this@DevicePresetActivity, getString(R.string.device_name_invalid))
                                    }
                                }
                            }
                        )
                        // The popup cannot be dismissed by touching outside, so it closes only
                        // through its own buttons.
                        val maxNameLength = RegularUtils.maxNameLength(6)
                        XPopup.Builder(this@DevicePresetActivity)
                            .dismissOnTouchOutside(false)
                            .asCustom(HmNickNameCenterPop(this@DevicePresetActivity, nickNameConfig, 3, maxNameLength))
                            .show()
                    }
                })
                XPopup.Builder(this@DevicePresetActivity)
                    .asCustom(editPop)
                    .show()
            }

            // Selection always updates the slot. The name falls back to the id, so presetId 4 with
            // an empty name gives selectName "4".
            override fun onItemSelected(item: PresetBean, position: Int) {
                selectLocation = item.presetId
                selectName = if (item.name.isNullOrEmpty()) item.presetId.toString() else item.name.toString()

                // Only named presets move the camera. The long toast stays up until
                // ctrlPtzToPresetPoint invokes its callback.
                if (item.name.isNotEmpty()) {
                    val tip = HmToast.createLongToast(this@DevicePresetActivity, CenterPopConfig(
                        leftText = getString(R.string.preset_moving),
                        rightText = getString(R.string.playback_view_album),
                        leftColor = getColor(R.color.toast_background),
                        leftSize = 14f
                    ))
                    mViewModel.ctrlPtzToPresetPoint(deviceId, item.presetId) {
                        tip.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Any rocker direction other than the four straight ones is sent as UNKNOWN.
     */
    private fun shakeDirectionChange(direction: RockerView.Direction) {
        val ptzDirection = when (direction) {
            RockerView.Direction.DIRECTION_LEFT -> PTZCtrlTypeEnum.LEFT
            RockerView.Direction.DIRECTION_RIGHT -> PTZCtrlTypeEnum.RIGHT
            RockerView.Direction.DIRECTION_UP -> PTZCtrlTypeEnum.UP
            RockerView.Direction.DIRECTION_DOWN -> PTZCtrlTypeEnum.DOWN
            else -> PTZCtrlTypeEnum.UNKNOWN
        }
        HMViewerSdk.getInstance().newPTZInstance().startCtrlPtz(deviceId, ptzDirection, 360, 10, null)
    }

    /**
     * Releases the video view only after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBind.videoRenderRoot.destroy()
    }

    /**
     * Stops the stream while the activity is not in the foreground; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        mViewBind.videoRenderRoot.stopStream()
    }

    /**
     * Camera info is read on every resume. The stream is marked private when the camera-open flag
     * is false, and the rocker is reconfigured with the same flag.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.videoRenderRoot.startLive(
            deviceId,
            isPrivate = !HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).isCameraOpenFlag
        )
        rockerGroup.initRockerView(shakeListener, HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).isCameraOpenFlag)
    }


}
