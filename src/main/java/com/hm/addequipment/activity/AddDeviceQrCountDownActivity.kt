/*
 * Runs the waiting screen of the QR add-device flow, from starting the view model's connect call
 * to opening the success or error screen. initView reads the Wi-Fi name and password from the
 * intent, starts collecting qrEventFlow, starts a visible 120-second countdown and then calls
 * startDirect along with a shorter random timer. A success event saves the Wi-Fi credentials and
 * opens the success screen with the device id. An error event, or the countdown running out, opens
 * the error screen with the netUnitDual extra when there is one. Both timers live in fields that
 * cancelTimer stops and clears, and every exit path calls it first.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.hm.addequipment.databinding.ActivityAddDeviceQrCountDowmBinding
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.addequipment.viewmodel.AddDeviceQrViewModel
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.utils.FileUtils
import com.hm.base.viewmodel.commonViewStore
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.lxj.xpopup.XPopup
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * 二维码连接中间过程
 */
class AddDeviceQrCountDownActivity :
    BaseActivity<AddDeviceQrViewModel, ActivityAddDeviceQrCountDowmBinding>() {
    // 倒计时 2 分钟
    private var countDownTimer: CountDownTimer? = null
    private var randomTimer: CountDownTimer? = null

    /**
     * Filled from the addWifiName and addWifiPsw extras in initView, with an empty string when an
     * extra is missing; they are written to storage only on a success event.
     */
    var wifiName: String = ""
    var wifiPassword: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        wifiName = intent.getStringExtra("addWifiName") ?: ""
        wifiPassword = intent.getStringExtra("addWifiPsw") ?: ""
        observeViewModel()
        initTimer()
        connectBluetooth()
        // The title bar's back button opens the same exit confirmation as the system back key.
        mViewBind.scanAddDeviceTitle.setOnBackButtonClickListener {
            showCenterPopUp()
        }
        mViewBind.scanAddDeviceTitle.setOnClickListener {
            // 消费标题栏点击事件
        }
    }

    private fun observeViewModel() {
        // lifecycleScope cancels this collection when the activity is destroyed. Each item is
        // split into an event code and a nullable deviceId, and any code not listed below is
        // ignored.
        lifecycleScope.launch {
            mViewModel.qrEventFlow.collect { (event, deviceId) ->
                when (event) {
                    ADD_SUCCESS_CODE -> {
                        // 连接二维码设备成功
                        cancelTimer()
                        FileUtils.saveWifiSp(wifiName, wifiPassword)
                        // With a null deviceId the timers are still stopped and the Wi-Fi saved,
                        // but no screen opens and this page stays up.
                        deviceId?.let {
                            JumpManager.getInstance().build("/add_device/add_device_success_activity").withString("deviceId", it).go()
                        }
                    }

                    ADD_BY_MYSELF, ADD_OTHER_ADD,  ADD_ERROR_OTHER, ADD_ERROR_TIMEOUT -> {
                        handleDeviceConnectError(event)
                    }
                }
            }
        }
    }

    private fun connectBluetooth() {
        // Passes 120, the same figure as the 120-second countdown that initTimer has just started.
        mViewModel.startDirect(120)
        startRandomCountdown()
    }

    private fun startRandomCountdown() {
        // nextInt excludes its upper bound, so the delay is 6 to 12 whole seconds, e.g. 9 gives
        // 9000 ms. This timer is kept apart from countDownTimer, and cancelTimer() stops both.
        val randomCountdownTime = Random.nextInt(6, 13) * 1000L // 生成 6-12 之间的随机倒计时时间（毫秒）

        // 创建倒计时
        randomTimer = object : CountDownTimer(randomCountdownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒触发一次
            }

            // When the random delay ends, the router step is marked as finished on screen through
            // the 203 branch, which leaves the main countdown running.
            override fun onFinish() {
                // 倒计时器结束时触发事件
                handleDeviceConnectSuccess(203,"")
            }
        }.start() // 启动倒计时器
    }

    /**
     * The timers are stopped before navigating so that the countdown's onFinish cannot open a
     * second, timeout error screen afterwards. Each code is passed through unchanged, and any
     * other value opens nothing.
     */
    private fun handleDeviceConnectError(error: Int) {
        cancelTimer()
        // 错误处理
        when (error) {
            ADD_BY_MYSELF -> navigateToErrorPage(ADD_BY_MYSELF)
            ADD_OTHER_ADD -> navigateToErrorPage(ADD_OTHER_ADD)
            ADD_ERROR_OTHER -> navigateToErrorPage(ADD_ERROR_OTHER)
            ADD_ERROR_TIMEOUT -> navigateToErrorPage(ADD_ERROR_TIMEOUT)
        }
    }

    /**
     * Every type except 203 stops both timers first. In the only caller shown, randomTimer has
     * already finished, so for 203 only countDownTimer keeps going.
     */
    private fun handleDeviceConnectSuccess(type: Int, deviceId: String?) {
        // 203 只更新界面，不停止总倒计时
        if (type != 203){
            cancelTimer()
        }
        when (type) {
            ADD_SUCCESS_CODE -> {
                FileUtils.saveWifiSp(wifiName, wifiPassword)
                deviceId?.let {
                    JumpManager.getInstance().build("/add_device/add_device_success_activity").withString("deviceId", it).go()
                }
            }

            ADD_BY_MYSELF -> {
                // Builds the same jump as navigateToErrorPage(ADD_BY_MYSELF): the code goes under
                // apError and netUnitDual is added when it is present.
                val jump = JumpManager.getInstance().build("/add_device/add_device_error_activity").withInt("apError", ADD_BY_MYSELF)
                val netUnitDual = intent.getParcelableExtra<ConfigNetData>("netUnitDual")
                netUnitDual?.let {
                    jump.withParcelable("netUnitDual", it)
                }
                jump.go()
            }

            // 更新路由器连接状态
            203 -> {
                mViewBind.scanAddDeviceConnectIvGif.setImageResource(R.drawable.ic_add_device_step_finished)
                mViewBind.connectIvRouter.setImageResource(R.drawable.ic_add_device_router_linked)
                mViewBind.scanAddDeviceConnectIvGif2.visibility = View.VISIBLE
                mViewBind.scanAddDeviceRouterDesc.text = getString(R.string.add_device_router_connected)
            }

            // 更新服务连接状态
            204 -> {
                // Marks the second, service step as finished on screen. It pairs with the
                // scanAddDeviceConnectIvGif2 view that the 203 branch makes visible.
                mViewBind.scanAddDeviceConnectIvGif2.setImageResource(R.drawable.ic_add_device_step_finished)
                mViewBind.connectIvService.setImageResource(R.drawable.ic_add_device_service_linked)
            }
        }
    }

    private fun initTimer() {
        // The null check stops a second timer from starting. Because cancelTimer sets the field
        // back to null, a later call would start a fresh 120-second run.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(120 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 119400 ms remaining shows as "119s".
                    val time = "${millisUntilFinished / 1000}s"
                    mViewBind.scanAddDeviceTime.text = time
                }

                override fun onFinish() {
                    // This also clears randomTimer, so the router step cannot update the screen
                    // after the timeout error screen has been opened.
                    cancelTimer()
                    navigateToErrorPage(ADD_ERROR_TIMEOUT)
                }
            }.apply {
                start()
            }
        }
    }

    /**
     * It can be called any number of times; every call cancels whichever timers still exist and
     * sets both fields to null.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        randomTimer?.cancel()
        randomTimer = null
    }

    /**
     * Back never closes the screen directly; it only opens the exit confirmation.
     */
    override fun onBackPressed() {
        showCenterPopUp()
    }

    /**
     * 监听返回弹出是否退出
     */
    private fun showCenterPopUp() {
        val centerPopConfig = CenterPopConfig(
            title = getString(R.string.add_device_exit_pop_title),
            content = getString(R.string.add_device_exit_pop_content),
            leftText = getString(R.string.cancel),
            rightText = getString(R.string.add_device_exit_leave),
            leftColor = getColor(R.color.text_grey),
            leftSize = 14f,
            resultListener = object : OnPopupResultListener {
                // Leaving releases the view model, closes this screen and opens the add-device
                // launch screen.
                override fun onConfirm() {
                    mViewModel.release()
                    finish()
                    JumpManager.getInstance().build("/add_device/add_device_launch_activity").go()
                }

                override fun onCancel() {
                }
            }
        )
        XPopup.Builder(this).asCustom(HmCenterPop(this, centerPopConfig)).show()
    }

    /**
     * The view model comes from commonViewStore under the key QR_CODE_VIEW_MODEL, not from this
     * activity's own store.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        commonViewStore("QR_CODE_VIEW_MODEL", this)

    private fun navigateToErrorPage(errorCode: Int) {
        val jump = JumpManager.getInstance().build("/add_device/add_device_error_activity")
            .withInt("apError", errorCode)
        // The netUnitDual extra from this screen's intent is forwarded only when it is non-null.
        val netUnitDual = intent.getParcelableExtra<ConfigNetData>("netUnitDual")
        netUnitDual?.let {
            jump.withParcelable("netUnitDual", it)
        }
        jump.go()
    }

    /**
     * Stops the timers and releases the view model however the screen ends, including exits that
     * do not go through the popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        mViewModel.release()
    }
}
