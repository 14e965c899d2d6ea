/*
 * Runs the Bluetooth Wi-Fi provisioning wait screen: it reads the Wi-Fi name, password and BLE
 * device from the launching intent, starts a 120-second on-screen countdown, then hands the
 * credentials and result callbacks to the view model before asking it to connect to the device's
 * MAC address. Success callbacks either move progress icons forward or navigate to the success or
 * error route. Error callbacks always stop the countdown and forward known codes to the error
 * route. Back navigation is routed through a confirmation popup.
 */
package com.hm.addequipment.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.hm.addequipment.databinding.ActivityAddDeviceBleCountDowmBinding
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.addequipment.viewmodel.AddDeviceBLEViewModel
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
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

class AddDeviceBLECountDownActivity :
    BaseActivity<AddDeviceBLEViewModel, ActivityAddDeviceBleCountDowmBinding>() {

    /**
     * Default to empty strings when the extras are missing, so setWifi and saveWifiSp never
     * receive null.
     */
    private var wifiName = ""
    private var wifiPassword = ""

    private var bleModel: BLEModel? = null

    private var countDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {

        wifiName = intent.getStringExtra("addWifiName") ?: ""
        wifiPassword = intent.getStringExtra("addWifiPsw") ?: ""

        bleModel = intent.getParcelableExtra<BLEModel>("bleModel")

        // The countdown starts before any view model call, so a callback that arrives early can
        // still cancel it.
        initTimer()

        //设置wifi 并连接蓝牙
        setWifi()
        // setWifi runs first, so the success and error handlers are registered with the view model
        // before the connection is requested.
        connectBluetooth()

        // 退出按钮点击事件
        mViewBind.scanAddDeviceTitle.setOnBackButtonClickListener {
            showCenterPopUp()
        }

//      停止点击上下按钮及背景响应
        mViewBind.scanAddDeviceTitle.setOnClickListener {}
    }

    private fun connectBluetooth() {
        // If bleModel or its macAddress is null, no connection is attempted and the screen only
        // counts down.
        bleModel?.macAddress?.let {
            // The 120 matches the countdown length in seconds set in initTimer.
            mViewModel.connectBLEDevice(it, 120)
        }
    }

    /**
     * 初始化定时器
     */
    private fun initTimer() {
        // The null check keeps a single live timer. cancelTimer resets the field to null, which is
        // what allows a new timer to be created later.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(120 * 1000L, 1 * 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Long division truncates, so 119600 ms remaining is shown as "119s".
                    mViewBind.scanAddDeviceTime.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    // Finishing only clears the timer reference and does not navigate. Any timeout
                    // page comes from the view model's error callback.
                    cancelTimer()
                }
            }
            countDownTimer?.start()
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onBackPressed() {
        // Does not call super, so the system back action never closes the screen directly. Leaving
        // is only possible through the popup's confirm button.
        showCenterPopUp()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops onTick from writing to mViewBind after the activity is destroyed.
        cancelTimer()

        mViewModel.onDestroy()
    }

    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        return commonViewStore("AP_VIEW_MODEL", this)
    }

    /***
     * 设置wifi
     * **/
    private fun setWifi() {
        mViewModel.setWiFiInfo(wifiName, wifiPassword, { code, message ->
            handleDeviceConnectSuccess(code, message)
        }, {
            handleDeviceConnectError(it)
        })
    }



    // 处理连接成功的逻辑
    private fun handleDeviceConnectSuccess(code: Int, deviceId: String?) {
        // 取消计时器任务
        if (code == ADD_SUCCESS_CODE || code == ADD_BY_MYSELF) cancelTimer()
        when (code) {
            // 连接成功，跳转到连接成功页面
            ADD_SUCCESS_CODE -> {
                // The credentials are stored only after a successful add.
                FileUtils.saveWifiSp(wifiName, wifiPassword)
                go(JumpManager.getInstance().build("/add_device/add_device_success_activity").withString("deviceId", deviceId ?: ""))
            }
            // 跳转到错误页面
            ADD_BY_MYSELF -> {
                // Builds the same error route and extras as navigateToErrorPage, but is reached
                // through the success callback.
                val bundle =
                    JumpManager.getInstance().build("/add_device/add_device_error_activity").withInt("apError", code)
                        .withBoolean(
                            "noSupport5G", intent.getBooleanExtra("noSupport5G", true)
                        )
                intent.getParcelableExtra<ConfigNetData>("netUnitDual")?.let {
                    bundle.withParcelable("netUnitDual", it)
                }
                go(bundle)
            }
            // 更新进度显示
            203 -> {
                mViewBind.scanAddDeviceConnectIvGif.setImageResource(R.drawable.ic_add_device_step_finished)
                mViewBind.connectIvRouter.setImageResource(R.drawable.ic_add_device_router_linked)
                mViewBind.scanAddDeviceConnectIvGif2.visibility = View.VISIBLE
                mViewBind.scanAddDeviceRouterDesc.text = getString(R.string.add_device_router_connected)
            }
            // 更新进度显示
            204 -> {
                mViewBind.scanAddDeviceConnectIvGif2.setImageResource(R.drawable.ic_add_device_step_finished)
                mViewBind.connectIvService.setImageResource(R.drawable.ic_add_device_service_linked)
            }
        }
    }


    /**
     * 处理连接错误逻辑
     */
    private fun handleDeviceConnectError(code: Int) {
        // The timer is cancelled for every code, including codes not listed below, which then
        // cause no navigation.
        cancelTimer()
        when (code) {
            ADD_BY_MYSELF -> {
                navigateToErrorPage(ADD_BY_MYSELF)
            }
            ADD_OTHER_ADD -> {
                navigateToErrorPage(ADD_OTHER_ADD)
            }
            ADD_ERROR_OTHER -> {
                navigateToErrorPage(ADD_ERROR_OTHER)
            }
            ADD_ERROR_TIMEOUT -> {
                navigateToErrorPage(ADD_ERROR_TIMEOUT)
            }
        }
    }

    /**
     * 跳转到错误页面
     */
    private fun navigateToErrorPage(mode: Int) {
        val jump: Intent = JumpManager.getInstance().build("/add_device/add_device_error_activity").withInt("apError", mode)
            .withBoolean("noSupport5G", intent.getBooleanExtra("noSupport5G", true))
        // netUnitDual is forwarded only when the launching intent carries it.
        intent.getParcelableExtra<ConfigNetData>("netUnitDual")?.let {
            jump.withParcelable("netUnitDual", it)
        }
        go(jump)
    }

    /**
     * 二级确认弹窗
     * */
    private fun showCenterPopUp() {

        val title = getString(R.string.add_device_exit_pop_title)
        val content = getString(R.string.add_device_exit_pop_content)
        val cancel = getString(R.string.cancel)
        val confirm = getString(R.string.add_device_exit_leave)
        val centerPopConfig = CenterPopConfig(
            title = title, content = content, leftText = cancel, rightText =
            confirm, contentColor = this.getColor(R.color.text_grey),
            contentSize = 14f, resultListener = object :
                OnPopupResultListener {
                override fun onConfirm() {
                    // Stops the countdown before returning to the add-device launch route.
                    cancelTimer()
                    //跳转到添加流程页
                    go(JumpManager.getInstance().build("/add_device/add_device_launch_activity"))
                }

                // Cancel only dismisses the popup, so the countdown and connection keep going.
                override fun onCancel() {

                }

            })
        XPopup.Builder(this).asCustom(HmCenterPop(this, config = centerPopConfig))
            .show()
    }


}
