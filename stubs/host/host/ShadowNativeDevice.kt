// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeDevice, the native
// SDK's cache of each camera's config. The getters return the beans FakeCameras keeps (never
// null); refreshDeviceCfg announces them again through onDeviceConfigUpdate.
package host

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
import com.evlevio.smarthome.viewer.constant.ErrorEnum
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
import com.hm.pass.nativeimpl.NativeDevice
import host.FakeCameras.of
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativeDevice::class, isInAndroidSdk = false)
class ShadowNativeDevice {
    @Implementation fun destroy(): Int = 0
    @Implementation fun init(): Int = 0
    @Implementation fun getAIInfo(deviceId: String): AIInfoBean = of(deviceId).ai
    @Implementation fun getAlarmPolicyInfo(deviceId: String): List<AlarmPolicyBean> = ArrayList(of(deviceId).alarmPolicies)
    @Implementation fun getAlgorithmEvents(deviceId: String): AlgorithmInfoBean = of(deviceId).algorithms
    @Implementation fun getAudioModule(deviceId: String): AudioMng = of(deviceId).audio
    @Implementation fun getBulbModule(deviceId: String): BulbInfo = of(deviceId).bulb
    @Implementation fun getBuzzerModule(deviceId: String): BuzzerMng = of(deviceId).buzzer
    @Implementation fun getCamInfo(deviceId: String, camid: Int): CameraBean = of(deviceId).cam(camid)
    @Implementation fun getCameraMng(deviceId: String): CamMngBean = of(deviceId).camMng
    @Implementation fun getCloudRecordModule(deviceId: String): CloudRecordInfo = of(deviceId).cloudRecord
    @Implementation fun getCloudSnapModule(deviceId: String): CloudSnapInfo = of(deviceId).cloudSnap
    @Implementation fun getDNSetModule(deviceId: String): DnSetInfo = of(deviceId).dnSet

    @Implementation
    fun getDevModuleConfig(deviceId: String, uiIotTyp: Int, uiIotId: Long): InnerIoTBean =
        of(deviceId).modules.firstOrNull { it.iotType == uiIotTyp && it.ioTId == uiIotId }
            ?: InnerIoTBean().apply { setIoTType(uiIotTyp); ioTId = uiIotId }

    @Implementation fun getDevModuleList(deviceId: String): List<InnerIoTBean> = ArrayList(of(deviceId).modules)
    @Implementation fun getDeviceInfo(deviceId: String): DeviceBean = of(deviceId).device

    /** The cloud holds no install guides for the stand-in's products. */
    @Implementation
    fun getDeviceInstallGuide(pId: String, language: Int): Int =
        NativeAnswers.request("onGetDeviceInstallGuide", "", ErrorEnum.ERR_NORES.intValue())

    @Implementation fun getEventStoreModule(deviceId: String): EventStoreInfo = of(deviceId).eventStore
    @Implementation fun getFenceInfo(deviceId: String): FenceBean = of(deviceId).fence
    @Implementation fun getIoTHubInfo(deviceId: String): IoTHubInfo = of(deviceId).ioTHub
    @Implementation fun getLogModule(deviceId: String): LogInfo = of(deviceId).log
    @Implementation fun getMotionModule(deviceId: String): MotionInfo = of(deviceId).motion
    @Implementation fun getNetWorkModule(deviceId: String): DevNetInfo = of(deviceId).network
    @Implementation fun getNvrChannelConfig(deviceId: String?): NvrChannelConfigBean = of(deviceId).nvrChannels
    @Implementation fun getNvrStorage(deviceId: String?): NvrStorageBean = of(deviceId).nvrStorage
    @Implementation fun getOTAModule(deviceId: String): OtaInfo = of(deviceId).ota
    @Implementation fun getPowerModule(deviceId: String): PowerInfo = of(deviceId).power
    @Implementation fun getPresetInfo(deviceId: String): PresetInfo = of(deviceId).presets
    @Implementation fun getProtectionParam(deviceId: String): ProtectionParamInternal = of(deviceId).protection
    @Implementation fun getStatusLedModule(deviceId: String): LedStatusInfo = of(deviceId).statusLed
    @Implementation fun getSubDeviceInfos(deviceId: String?): List<NvrSubDevInfoBean> = ArrayList()
    @Implementation fun getTfCardModule(deviceId: String): TFCardInfo = of(deviceId).tfCard
    @Implementation fun getTimePolicyInfo(deviceId: String): List<TimePolicyBean> = ArrayList(of(deviceId).timePolicies)
    @Implementation fun getWorkModeModule(deviceId: String): WorkModeInfo = of(deviceId).workMode

    @Implementation
    fun refreshDeviceCfg(deviceId: String?, configItem: Int, moduleType: Int, moduleId: Int): Int {
        NativeAnswers.notify("onDeviceConfigUpdate", deviceId ?: "", 0, configItem, moduleType)
        return 0
    }
}
