/*
 * Binds the firmware upgrade row of a device screen and decides what a tap on its button leads to.
 * The constructor supplies the upgrade entity and the device id, which bindUpgradeView reads both
 * when filling the views and again inside the click listener. The tap therefore acts on whatever
 * state configItemEntity holds at tap time. Depending on that state, a tap shows a toast, opens
 * the firmware upgrade page directly, or shows a low-battery notice or a confirmation popup first.
 */
package com.hm.hmsettingmodule.bindview

import com.lxj.xpopup.XPopup
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.hm.HmSdk
import com.hm.base.constant.IntentCode
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceUpgradeEntity
import com.hm.resourcesmodule.R as ResourcesR
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.widget.toast.HmToast

class OverUpgrade(private val context: Context, private var configItemEntity: DeviceUpgradeEntity,private val deviceId:String) {
    private val TAG="OverUpgrade"

    private var deviceUpgradeLayout: ConstraintLayout? = null
    fun bindUpgradeView(view: View,isVisibility:Boolean) {
        val deviceName = view.findViewById<TextView>(R.id.deviceUpgradeTitle)
        val deviceVersionTv = view.findViewById<TextView>(R.id.deviceMd5)
        val lineView = view.findViewById<View>(R.id.deviceUpgradeView)
        val upgradeBtn = view.findViewById<Button>(R.id.deviceUpgradeBtn)

        // The version text is shown as it is, and the button keeps its layout text unless the
        // state is UPDATING.
        deviceVersionTv.setText(configItemEntity.deviceVersion)
        if (configItemEntity.upgradeState == UpdateModeEnum.UPDATING) {
            upgradeBtn.setText(context.getString(ResourcesR.string.upgrade_in_progress))
        }
        upgradeBtn.setOnClickListener {
            // This guard runs before any state check. When isOtherDevice is false, the tap only
            // shows the owner-only toast, whatever the upgrade state.
            if (!configItemEntity.isOtherDevice) {
                val toastStatus: String = context.getString(ResourcesR.string.owner_only_tip)
                HmToast.createLoginToast(
                    context,
                    toastStatus
                )
                return@setOnClickListener
            }
            // States other than UPDATING and NEED_UPDATE fall through to the empty else branch, so
            // the tap does nothing.
            when (configItemEntity.upgradeState) {
                // An upgrade that is already running goes straight to the firmware upgrade page
                // with no confirmation. The page is opened for a result under
                // IntentCode.deviceUpgrade, the same code the confirm path below uses.
                UpdateModeEnum.UPDATING -> {
                    JumpManager.instance.build("/overview/firmware_up_grade_activity")
                        .withString("deviceId", deviceId)
                        .withString("deviceVersion", configItemEntity.deviceVersion)
                        .go(context, IntentCode.deviceUpgrade)
                }
                UpdateModeEnum.NEED_UPDATE -> {
                    // The battery check applies only to devices whose low-power work mode reports
                    // supportAwake. Other devices skip directly to the confirmation popup.
                    val powerInfo = HmSdk.sdkInstance.newDeviceConfigInstance()
                        .getLowPowerWorkModeInfo(deviceId)
                    if (powerInfo.supportAwake()) {
                        val battery = HmSdk.sdkInstance.newDeviceConfigInstance().getBatteryInfo(deviceId)
                        val hasBattery = battery.hasBattery()
                        val isPowerSupply = battery.isPowerSupply()
                        // All three conditions must hold to block the upgrade: the device has a
                        // battery, is not on external power, and is below 50. For example, level
                        // 49 shows the notice, while level 50 goes on to the confirmation popup.
                        if (hasBattery && !isPowerSupply && battery.powerLevel < 50) {
                            XPopup.Builder(context)
                                .asCustom(
                                    HmCenterPopOneButton(
                                        context, config = CenterPopConfig(
                                            BaseApp.app.getString(ResourcesR.string.low_battery_title),
                                            BaseApp.app.getString(ResourcesR.string.upgrade_low_battery_content),
                                            rightText = BaseApp.app.getString(ResourcesR.string.got_it)
                                        )
                                    )
                                )
                                .show()
                            // Returning here keeps the confirmation popup from opening after the
                            // low-battery notice.
                            return@setOnClickListener
                        }
                    }
                    XPopup.Builder(context)
                        .asCustom(
                            HmCenterPop(
                                context, CenterPopConfig(
                                    BaseApp.app.resources.getString(ResourcesR.string.upgrade_pop_title),
                                    BaseApp.app.resources.getString(ResourcesR.string.upgrade_pop_content),
                                    BaseApp.app.resources.getString(ResourcesR.string.cancel),
                                    BaseApp.app.resources.getString(ResourcesR.string.upgrade_confirm),
                                    resultListener = object : OnPopupResultListener {
                                        // Only confirming navigates, with the same extras as the
                                        // UPDATING path. Cancelling just closes the popup.
                                        override fun onConfirm() {
                                            JumpManager.instance.build("/overview/firmware_up_grade_activity")
                                                .withString("deviceId", deviceId)
                                                .withString("deviceVersion", configItemEntity.deviceVersion)
                                                .go(context, IntentCode.deviceUpgrade)
                                        }

                                        override fun onCancel() {

                                        }
                                    }
                                )
                            )
                        )
                        .show()
                }
                else -> {}
            }

        }
    }


}
