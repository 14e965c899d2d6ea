/*
 * Shows a camera's live stream full screen with an editable polygon over it, and returns the
 * polygon to the caller as fractions of the view size. initView reads the device id, the view
 * height and any saved points from the intent, sizes the area view to 16:9, and scales the saved
 * fractions up to pixels. The user can start a default six-point shape, delete it, or save it;
 * saving checks the shape and converts the pixels back to four-decimal fractions in the result
 * intent. When the camera supports it, a joystick drives pan/tilt through the viewer SDK while a
 * stream is playing. The stream starts in onResume, stops in onPause and is released in onDestroy.
 */
package com.hm.hmsettingmodule.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.databinding.ActivityDetectAreaVideoBinding
import com.hm.hmsettingmodule.viewmodel.DetectAreaVideoViewModel
import com.hm.mine.model.RockerViewGroupExt
import com.hm.mine.model.gone
import com.hm.mine.model.initRockerView
import com.hm.mine.model.visible
import com.hm.pass.bean.DetectPoint
import com.hm.pass.bean.SubDeviceBean
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.rocker.RockerView
import com.hm.toolconfig.rocker.SimpleShakeListener
import com.hm.toolconfig.view.HmAreaView
import com.hm.toolconfig.view.HmPoint
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup

class DetectAreaVideoActivity : BaseActivity<DetectAreaVideoViewModel, ActivityDetectAreaVideoBinding>() {

    private lateinit var deviceInfo:DeviceBean //设备信息
    private lateinit var camInfo:CameraBean  // 获取设备相机信息

    /**
     * Pixel height of the drawing area, and the divisor that turns y pixels into fractions when
     * saving.
     */
    private var areaHeight = 0  //用户传进来的高度，即播放控件高度
    /**
     * Stays 0 until initAreaView sets it, so any point scaling must run after that call.
     */
    private var areaWidth = 0  //16:9的宽度

    /**
     * Only echoed back under "WebFunId" in the result intent, so the caller can match the reply to
     * its request.
     */
    private var functionId = ""

    private var deviceId = ""

    private var showPTZ: Boolean = false   //云台控制按钮是否显示

    /**
     * Turns joystick events into pan/tilt commands for deviceId: a direction starts motion and
     * releasing stops it.
     */
    val shakeListener: SimpleShakeListener = object : SimpleShakeListener() {
        override fun onShakeStart() {
        }

        override fun onShakeFinish() {
            // 调用取消控制PTZ接口接口
            val ptzIns = HMViewerSdk.getInstance().newPTZInstance()
            ptzIns.stopCtrlPtz(deviceId, null)
        }

        override fun onShakeDirection(direction: RockerView.Direction) {
            shakeDirectionChange(direction)
        }

        override fun canShake(): Boolean {
            // A stream id of 0 or less means no stream is playing, so the joystick does not react
            // until the stream is up.
            return mViewBind.playRoot.playerView.getCurrStreamId() > 0
        }
    }


    /**
     * Built in initControlView, so checkPTZUI can only run after that; its only caller is a click
     * listener registered there.
     */
    private lateinit var rockerGroupLand: RockerViewGroupExt

    /**
     * True while a shape exists and the add button is disabled; noAreaUI sets it back to false.
     */
    private var drawingArea = false  //判断当前是添加区域点击，还是画区域编辑状态


    /**
     * Seeds a default hexagon centred in the view, only when no points exist yet. For example,
     * with areaWidth 1600, areaHeight 900 and density 2, the offsets are sizeX 100, sizeXBig 200
     * and sizeY 160. That gives (700,290), (900,290), (1000,450), (900,610), (700,610) and
     * (600,450), listed in drawing order around the centre.
     */
    private fun addFencePoints() {
        if (mViewBind.areaView.getmPoints().isEmpty()) {
            val pointList = mutableListOf<HmPoint>()
            val sizeX = ScaleUtils.dip2px(this, 50f)
            val sizeXBig = ScaleUtils.dip2px(this, 100f)
            val sizeY = ScaleUtils.dip2px(this, 80f)
            //添加一圈默认6个点
            pointList.add(
                HmPoint(
                    areaWidth / 2f - sizeX,
                    areaHeight / 2f - sizeY
                )
            )
            pointList.add(
                HmPoint(
                    areaWidth / 2f + sizeX,
                    areaHeight / 2f - sizeY
                )
            )
            pointList.add(HmPoint(areaWidth / 2f + sizeXBig, areaHeight / 2f))
            pointList.add(
                HmPoint(
                    areaWidth / 2f + sizeX,
                    areaHeight / 2f + sizeY
                )
            )
            pointList.add(
                HmPoint(
                    areaWidth / 2f - sizeX,
                    areaHeight / 2f + sizeY
                )
            )
            pointList.add(HmPoint(areaWidth / 2f - sizeXBig, areaHeight / 2f))
            mViewBind.areaView.setData(pointList)
        }
    }

    /**
     * Asks for confirmation before leaving. Confirming finishes without calling setResult, so the
     * caller gets the default cancelled result and no points.
     */
    private fun backPage() {
        val sizeM = BaseApp.getApp().resources.getDimension(R.dimen.popup_content_size)
        XPopup.Builder(this).asCustom(
            HmCenterPop(
                this,
                CenterPopConfig(
                    title = getString(R.string.area_exit_title),
                    content = getString(R.string.area_exit_content),
                    rightText = getString(R.string.back_confirm_btn),
                    contentSize = sizeM,
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            finish()
                        }
                    }
                )
            )
        ).show()
    }

    private fun checkPTZUI() {
        if (showPTZ) {
            rockerGroupLand.visible()
            mViewBind.showPtzBtn.setImageResource(R.drawable.ic_ptz_on)
        } else {
            rockerGroupLand.gone()
            mViewBind.showPtzBtn.setImageResource(R.drawable.ic_ptz_off)
        }
    }

    private fun clickAddArea() {
        drawingAreaUI()
        addFencePoints()
    }

    private fun clickDeleteArea() {
        noAreaUI()
        mViewBind.areaView.clearCanvas()
    }

    /**
     * Decides what to return from the current points. With no points it returns OK without a
     * "detectPoints" extra, which means the area was cleared. With one or two points, or with
     * edges that cross, it shows a message and stays open. Otherwise it returns the normalized
     * list.
     */
    private fun clickSaveBtn() {
        val intent = Intent()
        intent.putExtra("WebFunId", functionId)
        val points = mViewBind.areaView.getmPoints()
        if (points.isEmpty()) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (points.size < 3) {
            val msg = getString(R.string.area_points_too_few)
            showSingleBtnDialog(msg)
        } else if (mViewBind.areaView.getIsCrossArea()) {
            //有交叉区域
            val msg = getString(R.string.area_cross_invalid)
            showSingleBtnDialog(msg)
        } else {
            //直接返回页面
            intent.putParcelableArrayListExtra("detectPoints", getMotionDetectPointList())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Disables the add button, so at most one shape exists at a time.
     */
    private fun drawingAreaUI() {
        drawingArea = true
        mViewBind.areaDeleteBtn.visibility = View.VISIBLE
        mViewBind.areaAddBtn.isEnabled = false
        mViewBind.areaAddBtn.setImageResource(R.drawable.ic_area_add_disabled)
    }

    /**
     * 根据屏幕的高度显示图片的宽度 同时根据获得的点设置画点
     */
    private fun initAreaView() {
        val viewParams = mViewBind.areaView.layoutParams
        // Width is derived from the height at 16:9; for example, a height of 900 gives a width of
        // 1600.
        val viewWidth = (areaHeight / 9f * 16f).toInt()  //按照高度全屏的16:9的宽度
        viewParams.width = viewWidth
        viewParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        areaWidth = viewWidth
        mViewBind.areaView.layoutParams = viewParams
        // Must come after areaWidth is assigned, because the saved fractions are multiplied by it.
        initDetectPoint()
    }

    private fun initControlView() {

        //设置弹窗说明提示框的点击遮罩
        mViewBind.firstTipPop.setOnClickListener {
            mViewBind.firstTipPop.visibility = View.GONE
        }
        //拦截背景点击
        mViewBind.firstTipSV.setOnClickListener {

        }
        //关闭弹窗说明提示框
        mViewBind.tipCloseIv.setOnClickListener {
            mViewBind.firstTipPop.visibility = View.GONE
        }
        //横屏名称
        val landName = HmSdk.getSdkInstance().newGroupManager().getGroupDeviceName(deviceId)
        // Falls back to the default name when the group manager returns null or an empty name.
        mViewBind.landDeviceNameTv.text = if(landName.isNullOrEmpty()){BaseApp.getApp().getString(R.string.default_device_name)}else{landName}
        //是否支持云台
        val isSupportPtz = camInfo.isSupportPtz
        rockerGroupLand = RockerViewGroupExt(mViewBind.landVideoRockerView,mViewBind.landVideoRockerLeft,mViewBind.landVideoRockerUp,mViewBind.landVideoRockerDown,mViewBind.landVideoRockerRight)
        if (isSupportPtz) {
            rockerGroupLand.initRockerView(shakeListener, true)
            mViewBind.showPtzBtn.visibility = View.VISIBLE
        } else {
            mViewBind.showPtzBtn.visibility = View.GONE
        }
        // The joystick always starts hidden, which matches showPTZ starting as false.
        rockerGroupLand.gone()
        //点击显示云台控制按钮
        mViewBind.showPtzBtn.setOnClickListener {
            // Toggling is ignored until a stream is playing, the same rule canShake applies.
            if (mViewBind.playRoot.playerView.getCurrStreamId() <= 0) {
                return@setOnClickListener
            }
            showPTZ = !showPTZ
            checkPTZUI()
        }

        //点击添加区域按钮
        mViewBind.areaAddBtn.setOnClickListener {
            clickAddArea()
        }
        //点击删除顶点/区域按钮
        mViewBind.areaDeleteBtn.setOnClickListener {
            clickDeleteArea()
        }
        //点击返回按钮
        mViewBind.landBackBtn.setOnClickListener {
            backPage()
        }
        //点击保存按钮
        mViewBind.saveBtn.setOnClickListener {
            clickSaveBtn()
        }
        //监听画区域变化
        mViewBind.areaView.setOnListener(object: HmAreaView.OnAreaChangeListener {
            // A non-empty point list switches to the drawing state. An empty list does not switch
            // back; only clickDeleteArea and initDetectPoint call noAreaUI.
            override fun update(points: MutableList<Any?>, isUpdate: Boolean?) {
                if (points.isNotEmpty()) {
                    drawingAreaUI()
                }
            }
        })
    }

    private fun checkTipPopup() {
        // The flag defaults to true and is written false on the first read, so the tip shows once
        // while this MMKV storage persists.
        val isFirstShow = MMKV.defaultMMKV().getBoolean(PREF_FIRST_SHOW_TIP_POPUP, true)
        mViewBind.firstTipPop.visibility = if (isFirstShow) {
            MMKV.defaultMMKV().putBoolean(PREF_FIRST_SHOW_TIP_POPUP, false)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initDetectPoint() {
        // An empty list, including one that initView discarded for having fewer than three points,
        // starts the screen with no shape.
        if (motionDetectAreas.isEmpty()) {
            noAreaUI()
            return
        }
        val list = mutableListOf<HmPoint>()
        motionDetectAreas.forEach { point ->
            val x = point.x.toDouble() * areaWidth
            val y = point.y.toDouble() * areaHeight
            list.add(HmPoint(x.toFloat(), y.toFloat()))
        }
        mViewBind.areaView.setData(list)
        drawingAreaUI()
    }

    private fun noAreaUI() {
        drawingArea = false
        mViewBind.areaDeleteBtn.visibility = View.GONE
        mViewBind.areaAddBtn.isEnabled = true
        mViewBind.areaAddBtn.setImageResource(R.drawable.ic_area_add)
    }

    private fun shakeDirectionChange(direction: RockerView.Direction) {
        // Only the four straight directions map to a movement; every other direction sends
        // UNKNOWN.
        val code = when (direction) {
            RockerView.Direction.DIRECTION_UP -> PTZCtrlTypeEnum.UP
            RockerView.Direction.DIRECTION_DOWN -> PTZCtrlTypeEnum.DOWN
            RockerView.Direction.DIRECTION_LEFT -> PTZCtrlTypeEnum.LEFT
            RockerView.Direction.DIRECTION_RIGHT -> PTZCtrlTypeEnum.RIGHT
            else -> {
                PTZCtrlTypeEnum.UNKNOWN
            }
        }
        // Both values are passed unchanged to startCtrlPtz on every direction change.
        val ptzSpeed = 360
        val startTimes = 10
        val ptzIns = HMViewerSdk.getInstance().newPTZInstance()
        ptzIns.startCtrlPtz(
            deviceId, code, ptzSpeed, startTimes,
            null
        )
    }

    private fun showSingleBtnDialog(content: String) {
        val sizeM = BaseApp.getApp().resources.getDimension(R.dimen.popup_content_size)
        XPopup.Builder(this).asCustom(
            HmCenterPopOneButton(
                this,
                config = CenterPopConfig(
                    title = content,
                    rightText = getString(R.string.single_dialog_btn),
                    contentSize = sizeM
                )
            )
        ).show()
    }

    override fun initView(savedInstanceState: Bundle?) {

        functionId = intent.getStringExtra("WebFunId") ?: ""

        deviceId = intent.getStringExtra("deviceId") ?: ""

        // Without the extra, the full screen height is used as the drawing height.
        areaHeight = intent.getIntExtra(
            "areaViewHeight",
            ZJUtil.getScreenHeight(BaseApp.getApp())
        )

        motionDetectAreas = intent.getParcelableArrayListExtra<DetectPoint>("detectPoints") ?: ArrayList()

        // Fewer than three points cannot form a polygon, so such input is treated as no area at
        // all.
        if(motionDetectAreas.size<3){
            motionDetectAreas = ArrayList()
        }

        // Subscribes to updates for this device only when an id was actually supplied.
        if (deviceId.isNotEmpty()) {
            val sdkIns = HmSdk.getSdkInstance()
            sdkIns.addSubscribeOneDevice(
                SubDeviceBean(
                    did = deviceId
                )
            )
        }
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .fitsSystemWindows(false).init()
        // Device and camera info are fetched before initControlView, which reads
        // camInfo.isSupportPtz.
        deviceInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId)

        camInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)

        checkTipPopup()

        // initAreaView needs areaHeight and motionDetectAreas, so it must follow the intent
        // parsing above.
        initAreaView()

        initControlView()

    }



    /**
     * The back key goes through the same confirmation as the back button, instead of closing the
     * screen at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //拉流
        mViewBind.playRoot.startLive(deviceId)
    }

    override fun onPause() {
        super.onPause()
        // Stopping in onPause and restarting in onResume keeps the stream tied to the screen being
        // visible.
        mViewBind.playRoot.stopStream()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.playRoot.destroy()
    }

    companion object {
        private const val PREF_FIRST_SHOW_TIP_POPUP = "firstShowAreaTip"
    }

    /**
     * Starts empty and is replaced in initView from the intent.
     */
    private var motionDetectAreas = ArrayList<DetectPoint>()

    @SuppressLint("DefaultLocale")
    private fun getMotionDetectPointList(): ArrayList<DetectPoint> {
        // This is the only caller that allows a null result from getmPoints; null gives an empty
        // list.
        val currentPointList = mViewBind.areaView.getmPoints()
        val list = ArrayList<DetectPoint>()
        currentPointList?.forEach {
            // Dividing by the drawing size gives a fraction that is clamped to 0..1, since points
            // may be dragged past the edges. For example, mX 1650 at width 1600 gives 1.03, which
            // becomes 1.0, and mX 800 gives 0.5000.
            var x = it.mX.toDouble() / areaWidth
            if (x < 0) {
                x = 0.0
            } else if (x > 1) {
                x = 1.0
            }
            var y = it.mY.toDouble() / areaHeight
            if (y < 0) {
                y = 0.0
            } else if (y > 1) {
                y = 1.0
            }
            // Locale.US forces a '.' decimal separator, so locales that use ',' still produce
            // strings that parse back on the next load.
            val xStr = String.format(java.util.Locale.US, "%.4f", x)
            val yStr = String.format(java.util.Locale.US, "%.4f", y)
            list.add(DetectPoint(xStr, yStr)) //小数点后要保留4位，且最大值为1.0.
        }
        return list
    }

}
