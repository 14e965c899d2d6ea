/*
 * Walks the user through joining a device's own hotspot during device setup. On start it reads the
 * optional ConfigNetData extra, asks the view model to prepare AP configuration, and builds the
 * hint text; the bottom button opens the system Wi-Fi settings. When that settings screen returns
 * cancelled, the view model checks the connection, and the result code picks the next step: 200
 * opens the Wi-Fi selection page, 1 shows a reconnect dialog, and 404 shows a one-time toast. The
 * selection page and the back target receive the ConfigNetData when one was passed in, and the
 * view model SDK is released in onDestroy.
 */
package com.hm.addequipment.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModelStoreOwner
import com.hm.addequipment.databinding.ActivityApNetworkBinding
import com.hm.addequipment.utlis.AddDeviceManager
import com.hm.addequipment.viewmodel.AddDeviceAPViewModel
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withParcelable
import com.hm.base.viewmodel.commonViewStore
import com.hm.resourcesmodule.R
import com.hm.saas.bean.ConfigNetData
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopThreeTv
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup

class AddDeviceApNetWordActivity :
    BaseActivity<AddDeviceAPViewModel, ActivityApNetworkBinding>() {
    /**
     * Request code for the Wi-Fi settings screen; onActivityResult reacts only to results carrying
     * this value.
     */
    private val WIFI_REQUEST_CODE = 200
    private var configNet: ConfigNetData? = null
    /**
     * Set after the first 404 toast and never cleared here, so that toast appears at most once per
     * activity instance, however often the user comes back from settings.
     */
    private var isErrorToastShown = false

    override fun provideViewModelStoreOwner(): ViewModelStoreOwner {
        // AddDeviceApSelectWifiActivity passes the same key, and initView also stores it in
        // AddDeviceManager.currentModel.
        return commonViewStore("AP_VIEW_MODEL", this)
    }

    private fun connectAp() {
        // Opens the system Wi-Fi settings so the user can join the device hotspot; the outcome is
        // read in onActivityResult, not here.
        startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), WIFI_REQUEST_CODE)
    }

    private fun initApConfig() {
        // A true status means the configuration is ready and nothing more happens; false shows a
        // cancel/retry dialog.
        mViewModel.initApConfig { status ->
            if (status) {
                return@initApConfig
            } else {
                val popConfig = CenterPopConfig(
                    title = BaseApp.app.getString(R.string.ap_network_pop_title),
                    content = BaseApp.app.getString(R.string.ap_network_pop_content),
                    leftText = BaseApp.app.getString(R.string.cancel),
                    rightText = BaseApp.app.getString(R.string.retry),
                    contentSize = 14f,
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {
                            finish()
                            val path = "/add_device/add_device_launch_activity"
                            go(JumpManager.instance.build(path))
                        }

                        override fun onConfirm() {
                            // Retry gets a single extra attempt: if this second call also fails,
                            // the page closes and goes to the launch page without showing the
                            // dialog again.
                            mViewModel.initApConfig { status ->
                                if (status) {
                                    return@initApConfig
                                }
                                finish()
                                val path = "/add_device/add_device_launch_activity"
                                go(JumpManager.instance.build(path))
                            }

                        }
                    }
                )
                XPopup.Builder(this@AddDeviceApNetWordActivity).asCustom(
                    HmCenterPop(
                        this@AddDeviceApNetWordActivity,
                        popConfig
                    )
                ).show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // May be null; later navigation attaches it only when present.
        configNet = intent.getParcelableExtra("netUnitDual")
        initApConfig()
        AddDeviceManager.currentModel = "AP_VIEW_MODEL"
        // The prefix and the hint are joined below, with only the hint in the accent color; a
        // 10-character prefix and a 20-character hint give a span from 10 to 30.
        val firstPart1 = BaseApp.app.getString(R.string.ap_hotspot_prefix)
        val secondPart1 = getString(
            R.string.ap_hotspot_return_hint,
            BaseApp.app.getString(R.string.app_name)
        )
        // 使用 SpannableStringBuilder 生成带高亮的文字
        val spannable = SpannableStringBuilder(firstPart1).apply {
            // 记录第二部分文字的起始位置
            val startIndex = length

            // 拼接第二部分文字
            append(secondPart1)

            // 记录第二部分文字的结束位置
            val endIndex = length
            // 设置第二部分文字的颜色
            setSpan(
                ForegroundColorSpan(BaseApp.app.getColor(R.color.accent)), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This line is appended after the span is set, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // out of the accent color.
            append(
                "\n" +
                        BaseApp.app.getString(R.string.ap_hotspot_password_hint)
            )
        }
        mViewBind.hotSpotTipTv.text = spannable
        mViewBind.hotSpotBottomBtn.setOnClickListener {
            connectAp()
        }
    }

    /**
     * Shown when a connection check reports 1; it sets no left text, and its cancel path opens the
     * launch page without finishing this one.
     */
    private fun showPopConnectFailed() {
        val config = CenterPopConfig(
            title = getString(R.string.ap_connect_failed_title),
            content = getString(R.string.ap_connect_failed_content),
            rightText = getString(R.string.reconnect),
            contentTwo = getString(R.string.ap_connect_failed_second),
            contentThree = getString(R.string.ap_connect_failed_third),
            resultListener = object : OnPopupResultListener {
                override fun onCancel() {
                    val path = "/add_device/add_device_launch_activity"
                    go(JumpManager.instance.build(path))
                }

                override fun onConfirm() {
                    // Reconnect retries the direct connection: 1 shows this dialog again, so it
                    // repeats until success or cancel, while 200 moves on to Wi-Fi selection and
                    // other codes do nothing.
                    mViewModel.startDirect(this@AddDeviceApNetWordActivity) {
                        when (it) {
                            1 -> {
                                showPopConnectFailed()
                            }

                            200 -> {
                                val path = "/add_device/add_device_select_wifi_activity"
                                val jump = JumpManager.instance.build(path)
                                configNet?.let {
                                    jump.withParcelable("netUnitDual", it)
                                }
                                go(jump)
                            }
                        }
                    }
                }
            }
        )

        val popView = HmCenterPopThreeTv(this, config)
        XPopup.Builder(this).asCustom(popView).show()

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        HmLogUtils.d("AddDeviceApNetWordActivity", "onActivityResult: $requestCode $resultCode")
        // Only a cancelled result for the Wi-Fi request triggers a check; any other combination is
        // just logged.
        if (requestCode == WIFI_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            mViewModel.checkoutConnectWifi(this) {
                // The branches touch views and start activities, so the result is handled on the
                // UI thread.
                runOnUiThread {
                    when (it) {
                        1 -> {
                            showPopConnectFailed()
                        }

                        200 -> {
                            val path = "/add_device/add_device_select_wifi_activity"
                            val jump = JumpManager.instance.build(path)
                            configNet?.let {
                                jump.withParcelable("netUnitDual", it)
                            }
                            go(jump)
                        }

                        // 404 only warns, and only the first time because of isErrorToastShown;
                        // the page stays open.
                        404 -> {
                            if (!isErrorToastShown) {
                                val tip =
                                    getString(R.string.ap_connect_error_tip, BaseApp.app.getString(R.string.app_name))
                                HmToast.createToast(tip)
                                isErrorToastShown = true
                            }

                        }
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        // Back leads to the search_bt page with the same ConfigNetData rather than simply
        // returning, and this page is finished afterwards.
        super.onBackPressed()
        val path = "/add_device/add_device_search_bt_activity"
        val jump = JumpManager.instance.build(path)
        configNet?.let {
            jump.withParcelable("netUnitDual", it)
        }
        go(jump)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's SDK when this page is destroyed.
        mViewModel.releaseSdk()
    }
}
