/*
 * Shows a camera's live stream full screen in landscape so the user can draw, delete and save one
 * privacy mask region over it, with optional joystick control of the camera's pan and tilt.
 * initView reads the intent extras, subscribes to the device and fetches its device and camera
 * config. It then sizes the mask view, wires the buttons and loads any saved region. Saving turns
 * the mask points into a JSON property and sends it through the IoT call, closing the screen on
 * success. Joystick moves drive the PTZ start and stop calls, which are allowed only while the
 * player reports a live stream.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.databinding.ActivityPrivacyAreaVideoBinding
import com.hm.hmsettingmodule.viewmodel.DetectAreaVideoViewModel
import com.hm.mine.model.RockerViewGroupExt
import com.hm.mine.model.gone
import com.hm.mine.model.initRockerView
import com.hm.mine.model.visible
import com.hm.pass.bean.DetectArea
import com.hm.pass.bean.DetectPoint
import com.hm.pass.bean.DetectPointDou
import com.hm.pass.bean.SubDeviceBean
import com.hm.resourcesmodule.R
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.rocker.RockerView
import com.hm.toolconfig.rocker.SimpleShakeListener
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode

class PrivacyAreaVideoActivity :
    BaseActivity<DetectAreaVideoViewModel, ActivityPrivacyAreaVideoBinding>() {

    /**
     * Assigned in initView before initControlView and initDetectPoint read it, so any earlier
     * access throws.
     */
    private lateinit var camInfo: CameraBean

    /**
     * Pixel height of the mask area, taken from the "areaViewHeight" extra or else the screen
     * height; initAreaView derives the width from it.
     */
    private var areaHeight = 0

    private var areaWidth = 0

    /**
     * True while a region is shown for editing (set in drawingAreaUI), false after noAreaUI.
     */
    private var drawingArea = false

    /**
     * Flipped by showPtzBtn and applied by checkPTZUI; starts false, so the joystick begins
     * hidden.
     */
    private var showPTZ = false

    private lateinit var rockerGroupLand: RockerViewGroupExt

    private var deviceInfo: DeviceBean? = null

    private var deviceId = ""

    /**
     * Saved region corners read from the camera's privacy JSON; kept only when there are exactly
     * four.
     */
    private var detectAreas = arrayListOf<DetectPoint>()

    /**
     * Each joystick direction starts a PTZ move through shakeDirectionChange, and releasing the
     * stick stops it for deviceId; canShake rejects input until the player has a stream id above
     * zero.
     */
    val shakeListener = object : SimpleShakeListener(){
        override fun onShakeStart() {
        }

        override fun onShakeFinish() {
            HMViewerSdk.getInstance().newPTZInstance().stopCtrlPtz(deviceId, null)
        }

        override fun onShakeDirection(direction: RockerView.Direction) {
            shakeDirectionChange(direction)
        }

        override fun canShake(): Boolean {
            return mViewBind.playRoot.playerView.getCurrStreamId() > 0
        }
    }

    /**
     * 云台视图变化
     */
    private fun checkPTZUI() {
        // The joystick group and the button icon both follow showPTZ, so they always change
        // together.
        if (showPTZ) {
            rockerGroupLand.visible()
            mViewBind.showPtzBtn.setImageResource(R.drawable.ic_privacy_ptz_on)
        } else {
            rockerGroupLand.gone()
            mViewBind.showPtzBtn.setImageResource(R.drawable.ic_privacy_ptz_off)
        }
    }

    /**
     * 点击添加围栏
     */
    private fun clickAddArea() {
        // Switch to the editing layout first, so the delete button is available for the default
        // mask.
        drawingAreaUI()
        //默认显示一个检测区域
        mViewBind.privacyMaskView.showDefMask()
    }

    /**
     * 删除调整区域
     */
    private fun clickDeleteArea() {
        // After confirmation this only resets the buttons and clears the local canvas; the
        // camera's stored region changes only through a confirmed save.
        XPopup.Builder(this).asCustom(
            HmCenterPop(
                this,
                CenterPopConfig(
                    content = BaseApp.app.getString(R.string.privacy_area_delete_confirm),
                    rightText = BaseApp.app.getString(R.string.delete),
                    rightColor = BaseApp.app.resources.getDimension(R.dimen.pop_right_text_color_int).toInt(),
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            noAreaUI()
                            mViewBind.privacyMaskView.clearCanvas()
                        }
                    })
            )
        ).show()
    }

    /**
     * 保存检测点进度
     */
    private fun clickSaveBtn() {
        // The points are read before the dialog opens, so the values saved are those at the time
        // of the tap; cancelling the dialog closes the screen without saving.
        val detectPoints = mViewBind.privacyMaskView.getDetectPointData()
        XPopup.Builder(this).asCustom(
            HmCenterPop(
                this,
                CenterPopConfig(
                    content = BaseApp.app.getString(R.string.privacy_area_save_confirm),
                    rightText = BaseApp.app.getString(R.string.privacy_area_save_button),
                    rightColor = BaseApp.app.resources.getDimension(R.dimen.pop_right_text_color_int).toInt(),
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {
                            finish()
                        }

                        override fun onConfirm() {
                            saveDetectPoint(detectPoints)
                        }
                    })
            )
        ).show()
    }

    /**
     * 绘制区域时的UI
     */
    private fun drawingAreaUI() {
        drawingArea = true
        //删除区域按钮
        mViewBind.areaDeleteBtn.visibility = View.VISIBLE
        //添加区域按钮
        mViewBind.areaAddBtn.visibility = View.GONE
    }

    /**
     * 初始化area_view
     */
    private fun initAreaView() {
        val lp = mViewBind.privacyMaskView.layoutParams
        // Keeps a 16:9 box from the height, e.g. areaHeight 1080 gives 1080 / 9 * 16 = 1920; toInt
        // truncates any fraction.
        val targetWidth = (areaHeight / (9f) * (16f)).toInt()
        lp.width = targetWidth
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        areaWidth = targetWidth
        mViewBind.privacyMaskView.layoutParams = lp
    }

    /**
     * 初始化控制视图
     */
    private fun initControlView() {
        // A null or empty group name falls back to the default device name string.
        val devName = HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId)
        mViewBind.landDeviceNameTv.text = if (devName.isNullOrEmpty()) {
            BaseApp.app.getString(R.string.device_name_default)
        } else {
            devName
        }
        //是否支持云台
        val isSupportPtz = camInfo.isSupportPtz()

        //横屏摇杆
        rockerGroupLand = RockerViewGroupExt(
            mViewBind.landVideoRockerView,
            mViewBind.landVideoRockerLeft,
            mViewBind.landVideoRockerUp,
            mViewBind.landVideoRockerDown,
            mViewBind.landVideoRockerRight
        )
        // The listener is attached and the button shown only when the camera supports PTZ;
        // otherwise the button is gone, so showPTZ can never be toggled.
        if (isSupportPtz) {
            rockerGroupLand.initRockerView(shakeListener, true)
            mViewBind.showPtzBtn.visibility = View.VISIBLE
        } else {
            mViewBind.showPtzBtn.visibility = View.GONE
        }
        //默认隐藏横屏摇杆
        rockerGroupLand.gone()
        //显示云台控制
        mViewBind.showPtzBtn.setOnClickListener {
            // Taps are ignored until a stream is live, which is the same test that canShake uses.
            if (mViewBind.playRoot.playerView.getCurrStreamId() <= 0) {
                return@setOnClickListener
            }
            showPTZ = !showPTZ
            checkPTZUI()
        }
        //添加区域
        mViewBind.areaAddBtn.setOnClickListener {
            clickAddArea()
        }
        //删除区域
        mViewBind.areaDeleteBtn.setOnClickListener {
            clickDeleteArea()
        }
        //返回
        mViewBind.landBackBtn.setOnClickListener {
            finish()
        }
        //保存
        mViewBind.saveBtn.setOnClickListener {
            clickSaveBtn()
        }
    }

    /**
     * 初始化检测点数据
     */
    private fun initDetectPoint() {
        val strJson = camInfo.getPrivacyJson()
        var areas = arrayListOf<DetectArea>()
        if (!strJson.isNullOrEmpty()) {
            // A parse exception, or a null result that makes the !! throw inside the try, is
            // caught, and areas stays empty, which leads to the no-area layout.
            try {
                areas = Gson().fromJson(
                    strJson,
                    object : TypeToken<MutableList<DetectArea>>() {}.type
                )!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (areas.isNotEmpty()) {
                // Only the first stored area is used; any further areas are ignored.
                val area = areas[0]
                if (area.regionPoints.isNotEmpty()) {
                    detectAreas.addAll(area.regionPoints)
                    // detectAreas is empty before addAll, so its size equals the stored point
                    // count; any count other than four, e.g. three, is discarded and the no-area
                    // layout is shown.
                    if (detectAreas.size != 4) {
                        detectAreas = arrayListOf()
                    }
                }
            }
        }
        if (detectAreas.isEmpty()) {
            noAreaUI()
        } else {
            // The loaded corners are drawn on the mask, and the layout switches to editing so they
            // can be deleted or saved.
            mViewBind.privacyMaskView.setData(detectAreas)
            drawingAreaUI()
        }
    }

    /**
     * 没有绘制围栏的UI
     */
    private fun noAreaUI() {
        drawingArea = false
        //删除区域按钮
        mViewBind.areaDeleteBtn.visibility = View.GONE
        //添加区域按钮
        mViewBind.areaAddBtn.visibility = View.VISIBLE
        // Resets the add button's icon to its enabled image each time the no-area layout is
        // applied.
        mViewBind.areaAddBtn.setImageResource(R.drawable.ic_area_add_enabled)
    }

    /**
     * 保存隐私区域
     */
    private fun saveDetectPoint(detectPointDous: List<DetectPointDou>) {
        // The loading indicator is dismissed in both result callbacks.
        showLoading()
        // An empty point list writes an empty PrivacyList for camera "0".
        val propValue = if (detectPointDous.isEmpty()) {
            "{\"CamList\":[{\"CamId\":\"0\",\"PrivacyList\":[]}]}"
        } else {
            val pointArr = arrayListOf<DetectPoint>()
            detectPointDous.forEach {
                // Going through the number's string form rounds its decimal text to four places,
                // half up, e.g. 0.123456 becomes "0.1235"; the result is stored as a string in
                // DetectPoint.
                val formatX = BigDecimal(it.x.toString()).setScale(4, RoundingMode.HALF_UP).toString()
                val formatY = BigDecimal(it.y.toString()).setScale(4, RoundingMode.HALF_UP).toString()
                pointArr.add(DetectPoint(formatX, formatY))
            }
            // All points form one area with id "1", embedded as the single entry of PrivacyList
            // under CamId "0".
            val area = DetectArea("1", pointArr)
            "{\"CamList\":[{\"CamId\":\"0\",\"PrivacyList\":[${Gson().toJson(area)}]}]}"
        }
        // On error the screen stays open with a toast so the user can retry; on success it closes.
        HmSdk.sdkInstance
            .newIoTInstance()
            .setInIoTBuss(
                deviceId,
                AIIoTTypeEnum.CAMERA,
                0L,
                propValue,
                object : IResultCallback {
                    override fun onError(errCode: Int) {
                        dismissLoading()
                        HmToast.createToast(BaseApp.app.getString(R.string.setting_failed))
                    }

                    override fun onSuccess() {
                        dismissLoading()
                        finish()
                    }
                })
    }

    private fun shakeDirectionChange(direction: RockerView.Direction) {
        // Any direction other than the four listed maps to UNKNOWN, and that value is still passed
        // to startCtrlPtz.
        val ctrlType = when (direction) {
            RockerView.Direction.DIRECTION_LEFT -> PTZCtrlTypeEnum.LEFT
            RockerView.Direction.DIRECTION_RIGHT -> PTZCtrlTypeEnum.RIGHT
            RockerView.Direction.DIRECTION_DOWN -> PTZCtrlTypeEnum.DOWN
            RockerView.Direction.DIRECTION_UP -> PTZCtrlTypeEnum.UP
            else -> {
                PTZCtrlTypeEnum.UNKNOWN
            }
        }
        // Starts a continuous move in the mapped direction; it lasts until onShakeFinish calls
        // stopCtrlPtz.
        HMViewerSdk.getInstance().newPTZInstance().startCtrlPtz(deviceId, ctrlType, 360, 10, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves deviceId empty; the subscription is then skipped, but the config
        // lookups and startLive still receive the empty id.
        this@PrivacyAreaVideoActivity.deviceId =
            intent.getStringExtra("deviceId") ?: ""
        // Falls back to the screen height when the extra is absent.
        this@PrivacyAreaVideoActivity.areaHeight = intent.getIntExtra(
            "areaViewHeight",
            ZJUtil.getScreenHeight(BaseApp.app)
        )

        if (deviceId.isNotEmpty()) {
            //添加设备订阅信息
            val subSingleDevice = SubDeviceBean(
                did = deviceId,
            )

            HmSdk.sdkInstance.addSubscribeOneDevice(
                subSingleDevice
            )
        }

        //隐藏状态栏和系统导航栏
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .fitsSystemWindows(false)
            .init()

        // Both configs must be loaded here, because initControlView and initDetectPoint depend on
        // camInfo; initAreaView needs only areaHeight.
        deviceInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId)
        camInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)

        //1、初始化区域绘制视图
        initAreaView()
        //2、初始化控制视图
        initControlView()
        //加载已检测区域
        initDetectPoint()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        mViewBind.playRoot.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the stream while the screen is not visible, so the stream id test blocks PTZ input
        // until resume.
        mViewBind.playRoot.stopStream()
    }

    override fun onResume() {
        super.onResume()
        // Starts the live stream each time the screen returns to the foreground, including on
        // first display.
        mViewBind.playRoot.startLive(deviceId)
    }
}
