/*
 * Runs a device firmware upgrade and reports its outcome. initView reads deviceId and
 * deviceVersion, subscribes to UpgradeEvent, shows the current version and asks the view model
 * whether an update is needed; only NEED_UPDATE starts the upgrade. Version and progress events
 * update the screen, while success or either failure shows a one-button dialog whose confirm opens
 * "/app/main_activity". Back requires confirmation first, and onDestroy unregisters the upgrade
 * status listener.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.hmsettingmodule.databinding.ActivityFirmwareUpGradeBinding
import com.hm.hmsettingmodule.viewmodel.FirmwareUpgradeViewModel
import com.hm.hmsettingmodule.viewmodel.UpgradeEvent
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils
import com.lxj.xpopup.XPopup

class FirmwareUpGradeActivity : BaseActivity<FirmwareUpgradeViewModel, ActivityFirmwareUpGradeBinding>() {
    private var deviceId = ""
    private var deviceVersion = ""

    private fun observeViewModel() {
        getMViewModel().handleEvent {
            when (it) {
                is UpgradeEvent.UpgradeVersion -> {
                    // Replaces the version shown from the intent with the one the view model
                    // reports.
                    getMViewBind().firmwareUpGradeVersion.text = it.version
                }
                is UpgradeEvent.UpgradeProgress -> {
                    getMViewBind().firmwareUpGradeProgress.setProgress(it.progress)
                }
                is UpgradeEvent.OtaSuccess -> {
                    // Progress is set to 100 on success, whatever value was last reported.
                    getMViewBind().firmwareUpGradeProgress.setProgress(100)
                    upgradePop(getString(com.hm.resourcesmodule.R.string.upgrade_success))
                }
                is UpgradeEvent.UpgradeFailed -> {
                    // UpgradeFailed and OtaFailed differ only in the message the dialog shows.
                    upgradePop(getString(com.hm.resourcesmodule.R.string.upgrade_failed))
                }
                is UpgradeEvent.OtaFailed -> {
                    upgradePop(getString(com.hm.resourcesmodule.R.string.ota_upgrade_failed))
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceVersion = intent.getStringExtra("deviceVersion") ?: ""
        observeViewModel()
        // The intent's version stays on screen until an UpgradeVersion event replaces it.
        getMViewBind().firmwareUpGradeVersion.text = deviceVersion
        // Any other mode leaves the screen showing the intent version with no upgrade started.
        getMViewModel().checkDevVersion(deviceId) { ume ->
            if (ume == UpdateModeEnum.NEED_UPDATE) {
                startUpgradeWithRetry(deviceId)
            }
        }
        getMViewBind().firmwareUpGradeTitle.setOnBackButtonClickListener {
            upgradeBackPop()
        }

    }

    /**
     * Starts the upgrade for deviceId. A result of 200 only logs the message. Any other code shows
     * a dialog whose retry calls this method again with the same id, with no limit on attempts,
     * and whose cancel finishes the activity.
     */
    fun startUpgradeWithRetry(deviceId: String) {
        getMViewModel().startUpgrade(deviceId) { result, msg ->
            if (result == 200) {
                HmLogUtils.d(TAG, "startUpgrade: $msg")
            } else {
                val tipsConfig = CenterPopConfig(
                    title = getString(com.hm.resourcesmodule.R.string.upgrade_start_failed_title),
                    content = getString(com.hm.resourcesmodule.R.string.upgrade_start_failed_message),
                    rightText = getString(com.hm.resourcesmodule.R.string.retry),
                    resultListener = object : OnPopupResultListener {
                        override fun onCancel() {
                            // Cancelling closes this screen without opening the main route.
                            finish()
                        }

                        override fun onConfirm() {
                            startUpgradeWithRetry(deviceId)
                        }
                    }
                )
                XPopup.Builder(this).asCustom(HmCenterPop(this, tipsConfig)).show()
            }
        }
    }

    /**
     * Back does not call super, so the activity stays open until the dialog's confirm navigates
     * away.
     */
    override fun onBackPressed() {
        upgradeBackPop()
    }

    private fun upgradeBackPop() {
        val tipsConfig = CenterPopConfig(
            title = getString(com.hm.resourcesmodule.R.string.upgrade_exit_title),
            content = getString(com.hm.resourcesmodule.R.string.upgrade_exit_message),
            rightText = getString(com.hm.resourcesmodule.R.string.confirm),
            resultListener = object : OnPopupResultListener {
                // Cancelling leaves the upgrade screen open and running.
                override fun onCancel() {
                }

                override fun onConfirm() {
                   // Opens the "/app/main_activity" route; this activity is not finished here.
                   JumpManager.getInstance().build("/app/main_activity").go()
                }
            }
        )
        XPopup.Builder(this).asCustom(HmCenterPop(this, tipsConfig)).show()
    }
    private fun upgradePop(point: String){
        // Used for every final outcome, success or failure, so the user always leaves through the
        // main route.
        XPopup.Builder(this).asCustom(
            HmCenterPopOneButton(
                this,
                true,
                config = CenterPopConfig(
                    title = point,
                    rightText = getString(com.hm.resourcesmodule.R.string.confirm),
                    resultOneListener = object : OnOneButtonPopupResultListener {
                        override fun onConfirm(etText: String?) {
                            JumpManager.getInstance().build("/app/main_activity").go()
                        }
                    }
                )
            )
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops upgrade status updates once the screen is destroyed, after the base teardown.
        getMViewModel().unregisterUpgradeStatusListener()
    }
}
