/*
 * Displays a QR code built from the Wi-Fi name, password and 4G flag passed in the launching
 * intent, then reacts to device-adding events from AddDeviceQrViewModel. initView reads the
 * extras, asks the view model to load its QR configuration and starts collecting qrEventFlow.
 * Event 0 triggers generateQr, which draws the code or switches to the error and refresh state. A
 * success event saves the credentials and opens the success page with the device id, and the four
 * connection errors open the error page. A bind-code error reloads the configuration and shows a
 * retry popup. The optional netUnitDual parcelable is forwarded to the next page and to the error
 * page.
 */
package com.hm.addequipment.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.hm.addequipment.databinding.ActivityScanQrCodeBinding
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BIND_CODE_ERROR
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.addequipment.viewmodel.AddDeviceQrViewModel
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withParcelable
import com.hm.base.jump.withString
import com.hm.base.utils.FileUtils
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmBottomPop
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.utils.AnimationUtils
import com.hm.utils.GenerateQRUtils
import com.hm.utils.HmLogUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

class ScanQRCodeActivity : BaseActivity<AddDeviceQrViewModel, ActivityScanQrCodeBinding>() {

    /**
     * Read from the intent and defaults to false when the extra is absent; it is passed into every
     * QR string the view model builds.
     */
    private var add4GDevice = false
    /**
     * A new animator is created on each refresh tap; generateQr and onDestroy cancel whichever one
     * is current.
     */
    private var createScaleAnimator: ObjectAnimator? = null // 刷新按钮的旋转动画

    /**
     * Missing extras become empty strings; both values are encoded into the QR and saved on
     * success.
     */
    var wifiName = ""
    var wifiPassword = ""

    override fun initView(savedInstanceState: Bundle?) {
        wifiName = intent.getStringExtra("addWifiName") ?: ""
        wifiPassword = intent.getStringExtra("addWifiPsw") ?: ""
        add4GDevice = intent.getBooleanExtra("add4GDevice", false)
        HmLogUtils.i(TAG, "initView wifiName= $wifiName")

        // Nothing is drawn here: the QR first appears when the view model emits event 0 in
        // response.
        mViewModel.initQrConfig()

        observeViewModel()

        mViewBind.addScanQrCodeBtn.setOnClickListener {
            // The next page gets the same credentials, plus netUnitDual only when the launching
            // intent carried it.
            val jumpIntent = JumpManager.getInstance().build("/add_device/add_device_qr_down_activity")
                .withString("addWifiName", wifiName)
                .withString("addWifiPsw", wifiPassword)
                
            // 获取传递的 netUnitDual 对象并传递给下一个页面
            val netUnitData = intent.getParcelableExtra<ConfigNetData>("netUnitDual")
            netUnitData?.let {
                jumpIntent.withParcelable("netUnitDual", it)
            }
            
            go(jumpIntent)
        }
        mViewBind.addScanQrCodeTitleBar.setOnBackButtonClickListener {
            finish()
        }
        mViewBind.addScanQrCodeBottomTv.setOnClickListener {
            XPopup.Builder(this).asCustom(HmBottomPop(this)).show()
        }
        mViewBind.addScanQrCodeIvRefresh.setOnClickListener {
            // generateQr runs synchronously and cancels this animator at its end, so the spin
            // stops as soon as the code or the error state is shown.
            createScaleAnimator = AnimationUtils.createRotationAnimator(mViewBind.addScanQrCodeIvRefresh)
            createScaleAnimator?.start()
            generateQr()
        }
    }


    // 观察viewModel
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each event is a (type, data) pair; collection runs in lifecycleScope, so it ends
            // when the activity is destroyed.
            mViewModel.qrEventFlow.collect { (type, data) ->
                when (type) {
                    0 -> {
                        HmLogUtils.i(TAG, "AP_ADD_INIT_SUCCESS")
                        generateQr()
                    }

                    // Type 204 is only logged and changes nothing on screen.
                    204 -> {
                        HmLogUtils.i(TAG, "AP_ADD_BIND_SUCCESS")
                    }

                    ADD_SUCCESS_CODE -> {
                        HmLogUtils.i(TAG, "AP_ADD_INFO_SUCCESS $data")
                        FileUtils.saveWifiSp(wifiName, wifiPassword)
                        // With null data the credentials are still saved, but no page is opened.
                        data?.let {
                            val jumpIntent = JumpManager.getInstance().build("/add_device/add_device_success_activity")
                                .withString("deviceId", data)
                            go(jumpIntent)
                        }
                    }

                    // The log text is chosen per code; handleDeviceConnectError forwards the same
                    // code to the error page.
                    ADD_BY_MYSELF, ADD_OTHER_ADD, ADD_ERROR_TIMEOUT, ADD_ERROR_OTHER -> {
                        HmLogUtils.i(TAG, if (type == ADD_BY_MYSELF) "AP_ADD_BY_MYSELF" else if (type == ADD_OTHER_ADD) "AP_ADD_OTHER_ADD" else if (type == ADD_ERROR_TIMEOUT) "AP_ADD_ERROR_TIMEOUT" else "AP_ADD_ERROR_OTHER")
                        handleDeviceConnectError(type)
                    }

                    ADD_BIND_CODE_ERROR -> {
                        HmLogUtils.i(TAG, "ADD_BIND_CODE_ERROR")
                        // 重新请求二维码配置
                        mViewModel.initQrConfig()
                        showGetBindCodeFailed()
                    }
                }
            }
        }
    }


    // 获取配置二维码
    fun generateQr() {
        // 生成二维码
        val infoStr = mViewModel.generateQrCode(wifiName, wifiPassword, add4GDevice)
        // A blank string from the view model means no usable configuration, so the error state is
        // shown instead of an image.
        if (infoStr.isNotBlank()) {
            // The level is passed as ErrorCorrectionLevel.M.
            val qrCode = GenerateQRUtils.generateQRCode(infoStr, ErrorCorrectionLevel.M)
            isShowError(false)
            mViewBind.addScanQrCodeIv.setImageBitmap(qrCode)
        } else {
            isShowError(true)
        }
        // Runs on both branches, so a failed refresh also stops the spin.
        createScaleAnimator?.cancel()
    }

    fun handleDeviceConnectError(errorCode: Int) {
        // Codes other than these four are ignored and nothing happens.
        when (errorCode) {
            ADD_BY_MYSELF -> navigateToErrorPage(ADD_BY_MYSELF)
            ADD_OTHER_ADD -> navigateToErrorPage(ADD_OTHER_ADD)
            ADD_ERROR_TIMEOUT -> navigateToErrorPage(ADD_ERROR_TIMEOUT)
            ADD_ERROR_OTHER -> navigateToErrorPage(ADD_ERROR_OTHER)
        }
    }

    private fun isShowError(isHide: Boolean) {
        // Despite the name, true means the error state: the QR is hidden, the refresh text and
        // bottom help text are shown, and the button background is set with false.
        if (isHide) {
            mViewBind.addScanQrCodeIv.visibility = View.GONE
            mViewBind.addScanQrCodeTvRefresh.visibility = View.VISIBLE
            mViewBind.addScanQrCodeBottomTv.visibility = View.VISIBLE
            mViewBind.addScanQrCodeBtn.setButtonBackground(false)
        } else {
            mViewBind.addScanQrCodeBtn.setButtonBackground(true)
            mViewBind.addScanQrCodeIv.visibility = View.VISIBLE
            mViewBind.addScanQrCodeTvRefresh.visibility = View.GONE
            mViewBind.addScanQrCodeBottomTv.visibility = View.GONE
        }
    }

    // 统一的页面跳转方法
    private fun navigateToErrorPage(errorCode: Int) {
        // 构建要跳转的页面，传递错误码
        val jumpIntent = JumpManager.getInstance().build("/add_device/add_device_error_activity")
            .withInt("apError", errorCode)
            
        // 传递 netUnitDual 对象
        val netUnitData = intent.getParcelableExtra<ConfigNetData>("netUnitDual")
        // The parcelable is re-read from this activity's intent, so it matches the one sent with
        // the download page.
        netUnitData?.let {
            jumpIntent.withParcelable("netUnitDual", it)
        }
        
        go(jumpIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the view model here ties its lifetime to this screen; the animator is stopped
        // as well.
        mViewModel.release()
        createScaleAnimator?.cancel()
    }

    fun showGetBindCodeFailed() {
        // Confirm shows this same popup again without requesting a new configuration; cancel
        // closes this screen and opens the launch page.
        var centerPopConfig = CenterPopConfig(
            title = BaseApp.getApp().getString(R.string.bind_code_failed_title),
            content = BaseApp.getApp().getString(R.string.bind_code_failed_content),
            leftText = BaseApp.getApp().getString(R.string.bind_code_failed_cancel),
            rightText = BaseApp.getApp().getString(R.string.bind_code_failed_confirm),
            contentSize = 14f,
            resultListener = object : OnPopupResultListener {
                override fun onCancel() {
                    finish()
                    go(JumpManager.getInstance().build("/add_device/add_device_launch_activity"))
                }

                override fun onConfirm() {
                    showGetBindCodeFailed()
                }
            }
        )
        XPopup.Builder(this).asCustom(HmCenterPop(this, centerPopConfig)).show()
    }

}
