/*
 * Declares JNI getters that return device configuration as Kotlin beans or lists built by native
 * code, one getter per module, such as camera, network, OTA or power. Callers pass a device id and
 * receive the object directly, unlike NativeCmd, whose functions return only an Int. Kotlin
 * inserts no null check on values returned by these native methods. The non-null return types are
 * therefore a promise that native code must keep.
 */
package com.hm.pass.nativeimpl

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.CamMngBean
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal
import com.hm.pass.bean.AudioMng
import com.hm.pass.bean.BulbInfo
import com.hm.pass.bean.BuzzerMng
import com.hm.pass.bean.CloudRecordInfo
import com.hm.pass.bean.CloudSnapInfo
import com.hm.pass.bean.DevNetInfo
import com.hm.pass.bean.DnSetInfo
import com.hm.pass.bean.EventStoreInfo
import com.hm.pass.bean.LedStatusInfo
import com.hm.pass.bean.LogInfo
import com.hm.pass.bean.MotionInfo
import com.hm.pass.bean.OtaInfo
import com.hm.pass.bean.PowerInfo
import com.hm.pass.bean.TFCardInfo
import com.hm.pass.bean.WorkModeInfo

object NativeDevice {
    external fun destroy():Int

    external fun getAIInfo(deviceId: String): AIInfoBean

    external fun getAlarmPolicyInfo(deviceId: String): List<AlarmPolicyBean>

    external fun getAlgorithmEvents(deviceId: String): AlgorithmInfoBean

    external fun getAudioModule(deviceId: String): AudioMng

    external fun getBulbModule(deviceId: String): BulbInfo

    external fun getBuzzerModule(deviceId: String): BuzzerMng

    /**
     * camid selects one camera of the device. It is a raw Int with no range check here.
     */
    external fun getCamInfo(deviceId: String, camid: Int): CameraBean

    external fun getCameraMng(deviceId: String): CamMngBean

    external fun getCloudRecordModule(deviceId: String): CloudRecordInfo

    external fun getCloudSnapModule(deviceId: String): CloudSnapInfo

    external fun getDNSetModule(deviceId: String): DnSetInfo

    /**
     * Selects one module by the same Int type and Long id pairing that NativeCmd uses for IoT
     * devices. getDevModuleList takes only the device id and returns a list of the same bean type.
     */
    external fun getDevModuleConfig(deviceId: String, uiIotTyp: Int, uiIotId: Long): InnerIoTBean

    external fun getDevModuleList(deviceId: String): List<InnerIoTBean>

    external fun getDeviceInfo(deviceId: String): DeviceBean

    /**
     * Takes a pId and a language code instead of a device id, and returns only an Int, unlike the
     * bean-returning getters around it.
     */
    external fun getDeviceInstallGuide(pId: String, language: Int):Int

    external fun getEventStoreModule(deviceId: String): EventStoreInfo

    external fun getFenceInfo(deviceId: String): FenceBean

    external fun getIoTHubInfo(deviceId: String): IoTHubInfo

    external fun getLogModule(deviceId: String): LogInfo

    external fun getMotionModule(deviceId: String): MotionInfo

    external fun getNetWorkModule(deviceId: String): DevNetInfo

    /**
     * The NVR getters (this one, getNvrStorage and getSubDeviceInfos) accept a nullable deviceId,
     * so null can reach native code. Their return types stay non-null.
     */
    external fun getNvrChannelConfig(deviceId: String?): NvrChannelConfigBean

    external fun getNvrStorage(deviceId: String?): NvrStorageBean

    external fun getOTAModule(deviceId: String): OtaInfo

    external fun getPowerModule(deviceId: String): PowerInfo

    external fun getPresetInfo(deviceId: String): PresetInfo

    external fun getProtectionParam(deviceId: String): ProtectionParamInternal

    external fun getStatusLedModule(deviceId: String): LedStatusInfo

    external fun getSubDeviceInfos(deviceId: String?): List<NvrSubDevInfoBean>

    external fun getTfCardModule(deviceId: String): TFCardInfo

    external fun getTimePolicyInfo(deviceId: String): List<TimePolicyBean>

    external fun getWorkModeModule(deviceId: String): WorkModeInfo

    external fun init():Int

    /**
     * Returns an Int, not a bean. configItem, moduleType and moduleId are raw Ints passed to
     * native code without any Kotlin-side check.
     */
    external fun refreshDeviceCfg(deviceId: String?, configItem: Int, moduleType: Int, moduleId: Int):Int
}
