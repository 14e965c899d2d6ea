/*
 * Shows a 120-second countdown while the device joins Wi-Fi, and reacts to the connect results
 * from the shared AP view model. initView reads the Wi-Fi name, password and optional network
 * config from the intent, starts the timer and starts the connect request. Progress statuses
 * update the step images, success saves the credentials and opens the success page, and listed
 * errors or the timeout open the error page with a code. Each exit path cancels the timer first so
 * that no second navigation can fire later.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.hm.addequipment.databinding.ActivityAddDeviceCountDowmBinding
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.addequipment.viewmodel.AddDeviceAPViewModel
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
import com.hm.utils.HmLogUtils
import com.lxj.xpopup.XPopup

class AddDeviceApCountdownActivity :
    BaseActivity<AddDeviceAPViewModel, ActivityAddDeviceCountDowmBinding>() {
    /**
     * Stays null when the intent has no such extra; it is forwarded to the error page only when
     * present.
     */
    private var configNet: ConfigNetData? = null
    /**
     * A null value means no timer is running, which lets cancelTimer and initTimer check state
     * without a separate flag.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept so the same name and password can be saved once the add succeeds.
     */
    private var wifiName = ""
    private var wifiPassword = ""

    /**
     * The null check stops a second call from starting another timer. The timer runs for 120000 ms
     * and ticks every 1000 ms, and integer division truncates, so 45300 ms remaining shows "45s".
     */
    private fun initTimer() {
        if (countDownTimer == null)
            countDownTimer = object : CountDownTimer(120000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val countDown = (millisUntilFinished / 1000).toString() + "s"
                    HmLogUtils.d("AddaDeviceApCountdownActivity", "onTick: $countDown")
                    mViewBind.scanAddDeviceTime.text = countDown

                }

                // Reaching the end with no final result is treated as a timeout error.
                override fun onFinish() {
                    navigateToErrorPage(ADD_ERROR_TIMEOUT)
                }
            }.start()
    }

    /**
     * Any status not listed here is ignored, and the countdown keeps running.
     */
    private fun handleDeviceConnectSuccess(status: Int, deviceId: String) {
        when (status) {

            ADD_SUCCESS_CODE -> {
                // Stopping the timer first keeps onFinish from pushing the error page on top of
                // the success page.
                cancelTimer()
                // Credentials are stored only after a confirmed add.
                FileUtils.saveWifiSp(wifiName, wifiPassword)
                JumpManager.instance.build("/add_device/add_device_success_activity")
                    .withString("deviceId", deviceId).go()
            }

            // Marks the router step as done and shows the next step's image.
            203 -> {
                mViewBind.scanAddDeviceConnectIvGif.setImageResource(R.drawable.ic_add_device_step_done)
                mViewBind.connectIvRouter.setImageResource(R.drawable.ic_add_device_router_connected)
                mViewBind.scanAddDeviceConnectIvGif2.visibility = View.VISIBLE
                mViewBind.scanAddDeviceRouterDesc.text = getString(R.string.add_device_router_connected)
            }

            // Marks the second step as done and shows the service as connected.
            204 -> {
                mViewBind.scanAddDeviceConnectIvGif2.setImageResource(R.drawable.ic_add_device_step_done)
                mViewBind.connectIvService.setImageResource(R.drawable.ic_add_device_service_connected)
            }

            // This status still leads to the error page, which receives that code.
            ADD_BY_MYSELF -> {
                navigateToErrorPage(status)
            }
        }

    }

    /**
     * Calling this again when the field is already null does nothing, so every exit path can call
     * it without checking.
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Only these four codes navigate away; any other error code leaves the page and the timer as
     * they are.
     */
    private fun handleDeviceConnectError(error: Int) {
        when (error) {
            ADD_BY_MYSELF,
            ADD_OTHER_ADD,
            ADD_ERROR_OTHER,
            ADD_ERROR_TIMEOUT,
                -> {
                navigateToErrorPage(error)
            }

        }
    }

    private fun navigateToErrorPage(errorCode: Int) {
        // Cancel first so the timer cannot fire a timeout navigation after this one.
        cancelTimer()
        // 导航到错误页面
        JumpManager.instance.build("/add_device/add_device_error_activity")
            .withInt("apError", errorCode).apply {
                // The qualified this is needed because inside apply, this refers to the jump
                // builder; the extra is added only when the activity received a config.
                this@AddDeviceApCountdownActivity.configNet?.let { withParcelable("netUnitDual", it) }
            }.go()
    }

    /**
     * Confirming stops the timer and returns to the launch page, while cancelling leaves the
     * countdown running.
     */
    private fun showCenterPopUp() {
        val config = CenterPopConfig(
            getString(R.string.add_device_exit_title),
            getString(R.string.add_device_exit_content),
            getString(R.string.cancel),
            getString(R.string.add_device_exit_confirm),
            contentColor = getColor(R.color.pop_text_color),
            contentSize = 14.0f,
            resultListener = object : OnPopupResultListener {
                override fun onConfirm() {
                    cancelTimer()
                    JumpManager.instance.build("/add_device/add_device_launch_activity")
                        .go()
                }

                override fun onCancel() {
                }
            }
        )
        XPopup.Builder(this).asCustom(HmCenterPop(this, config)).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing name or password extras become empty strings below, so the connect call never
        // receives null.
        this.configNet = intent.getParcelableExtra<ConfigNetData>("netUnitDual")
        //wifi 名称
        val wifiNameExtra =
            intent.getStringExtra("addWifiName")
        wifiName = wifiNameExtra ?: ""
        //wifi密码
        val wifiPasswordExtra =
            intent.getStringExtra("addWifiPsw")
        wifiPassword = wifiPasswordExtra ?: ""
        // The timer starts before the connect request. The first callback is ignored, the second
        // gets progress and success statuses, and the trailing lambda gets error codes.
        initTimer()
        //设备连wifi
        mViewModel.deviceConnectWifi(
            wifiName,
            wifiPassword,
            { _: Int -> },
            { status: Int, deviceId: String ->
                handleDeviceConnectSuccess(
                    status, deviceId
                )
            }) { error: Int -> handleDeviceConnectError(error) }
        mViewBind.scanAddDeviceTitle.setOnBackButtonClickListener {
            showCenterPopUp()
        }
    }


    /**
     * The system back key does not leave the page directly; like the title bar's back button, it
     * asks for confirmation first.
     */
    override fun onBackPressed() {
        showCenterPopUp()
    }

    /**
     * The timer is cancelled here as well, for the case where the page closes without another exit
     * path having run. The view model's SDK is then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 在页面销毁时取消计时器
        cancelTimer()
        // release
        mViewModel.releaseSdk()
    }

    /**
     * The view model comes from the store that commonViewStore returns for the AP_VIEW_MODEL key,
     * not from this activity's own store.
     */
    override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        commonViewStore("AP_VIEW_MODEL", this)
}
