/*
 * Decides which page to open once a device has been added. checkJumpSetUp checks fish inspection
 * first. For wakeable low-power devices it then checks recording and PIR setup. Otherwise it falls
 * through to checkCloudOrJumpToMain, which picks the cloud storage recommendation web page or the
 * main screen. The low-power path runs on an IO coroutine, shows loading through ILoadingCB first,
 * and hides it on the main thread before each navigation.
 */
package com.hm.addequipment.utlis

import com.evlevio.smarthome.viewer.bean.prop.RecordBuss
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.base.constant.Temp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.pass.utils.PirDetectHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import web.CommonWebActivity

/**
 * 是否需要提示用户开通云存储服务
 */
fun checkCloudOrJumpToMain(deviceId: String) {
    // 没有开通云存储且不是审核账号时跳转推荐页面，否则进入主界面
    HmSdk.getSdkInstance().newDeviceConfigInstance().run {
        val cloudRecordInfo = getCloudRecordInfo(deviceId)
        // The recommendation page opens only when cloud storage is off and the account is not an
        // audit account; if either condition fails, the main screen opens.
        if (!cloudRecordInfo.isOpenCloud && !Temp.isAuditAccount) {
            CommonWebActivity.goToWeb(url = WebConstants.getAddDeviceRecommendUrl(deviceId))
        } else {
            JumpManager.getInstance().build("/app/main_activity").go()
        }
    }
}

/**
 * 添加成功后根据设备能力跳转设置页面
 * @param deviceId 设备id
 *
 * 开启鱼类巡检的设备跳转到巡检设置
 * 休眠产品：设备录像开启 然后 PIR信息查询成功继续设置
 * 其他情况检测云存储或跳转到主界面
 */
fun checkJumpSetUp(deviceId: String, loadingCallback: ILoadingCB) {
    // Fish inspection takes priority over every other check and returns at once, without showing
    // loading.
    if (DeviceAbilityTools.isOpenFishInspection(deviceId)) {
        JumpManager.getInstance().build("/add_device/set_up_fish").withString("deviceId", deviceId).go()
        return
    }

    if (HmSdk.getSdkInstance().newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).supportAwake()) {
        // 如果是休眠产品检测是否设置了录像
        // 如果录像了就检测是否设置了PIR
        loadingCallback.onLoading()
        // The IoT and PIR queries run off the main thread, and each branch below calls disLoading
        // before navigating, so the loading shown above is cleared.
        CoroutineScope(Dispatchers.IO).launch {

            val iotInfo = HmSdk.getSdkInstance().newIoTInstance().getInnerIotInfo(deviceId, AIIoTTypeEnum.RECORD)
            // buss is parsed as JSON only when present; a malformed string yields null instead of
            // an exception.
            val bussJSONObject = if (!iotInfo?.buss.isNullOrEmpty()) {
                try {
                    JSONObject(iotInfo?.buss)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

            var bussBean: RecordBuss? = null
            // Deserialization is tried only if the raw JSON parsed, so bussBean stays null when
            // buss is missing or broken.
            if (bussJSONObject != null) {
                try {
                    bussBean = JsonSerializer.deSerialize(iotInfo?.buss, RecordBuss::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Recording counts as set only when buss has both the Duration and RecordMode keys and
            // also deserialized into RecordBuss.
            var isRecord = false
            if (bussJSONObject != null && bussJSONObject.has("Duration")
                && bussJSONObject.has("RecordMode") && bussBean != null
            ) {
                isRecord = true
            }

            val pirMgr = PirDetectHelper(deviceId)
            val retPir = pirMgr.initDetectKT()
            // The power mode page needs recording set, PIR readable and awake-interval support;
            // recording set without interval support falls to the PIR page.
            if (isRecord && retPir == ErrorEnum.SUCCESS.intValue() && pirMgr.supportAwakeInterval) {
                launch(Dispatchers.Main) {
                    loadingCallback.disLoading()
                    JumpManager.getInstance().build("/add_device/set_up_power_mode").withString("deviceId", deviceId).go()
                }
                return@launch
            }

            if (retPir == ErrorEnum.SUCCESS.intValue()) {
                launch(Dispatchers.Main) {
                    loadingCallback.disLoading()
                    JumpManager.getInstance().build("/add_device/set_up_pir").withString("deviceId", deviceId).go()
                }
                return@launch
            }

            launch(Dispatchers.Main) {
                loadingCallback.disLoading()
                checkCloudOrJumpToMain(deviceId)
            }
        }
    } else {
        checkCloudOrJumpToMain(deviceId)
    }

}
