/*
 * Answers per-device configuration queries. Most getters are one-line pass-throughs to
 * NativeDevice keyed by deviceId. getCurrDeviceStatus works out a device's state from three
 * sources: the status and P2P maps in NativeInternal, the SDK's low-power work-mode flag, and the
 * group device list. The camera helpers (getCameraBean, getCameraID, isZoomDevice) each walk the
 * CamMngBean camera list from getCameraConfig and classify every lens with CameraBean.isZoomLens.
 * getCurrDeviceStatus and the camera-info getters return defaults for an empty id; the other
 * getters pass the id straight through, and the class keeps no state of its own.
 */
package com.evlevio.smarthome.viewer.api.impl

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.IHMDeviceConfigManager
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.CamMngBean
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal
import com.hm.HmSdk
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
import com.hm.pass.bean.VideoInfo
import com.hm.pass.bean.WorkModeInfo
import com.hm.pass.constant.CameraControlTypeEnum
import com.hm.pass.nativeimpl.NativeDevice

class HMDeviceConfigManager : IHMDeviceConfigManager {


    /**
     * A null P2P entry means no P2P attempt, so presence comes from the group list. A true entry
     * gives CANUSE unless the device supports awake and its cached status is the SLEEP value. A
     * false entry uses the cached status, and when there is none it falls back to SLEEP or OFFLINE
     * by sleep support. Example: P2P false, no cached status, supportAwake true gives SLEEP.
     */
    override fun getCurrDeviceStatus(deviceId: String): DeviceStatusEnum {
        // OFFLINE is the result for an empty id and for a device missing from the group list.
        var deviceEnum = DeviceStatusEnum.OFFLINE;
        if (TextUtils.isEmpty(deviceId)) {
            return deviceEnum
        }

        //设备状态 在线离线低功耗
        val deviceStatus =
            NativeInternal.getInstance().deviceStatusMap[deviceId]
        //是否做了设备的p2p连接
        val isP2P = NativeInternal.getInstance().deviceP2PStatusMap[deviceId]
        val isSupportSleep = HmSdk.sdkInstance
            .newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).supportAwake()
        //判断是否使用p2p连接了，没有就要从网络数据获取状态
        if (isP2P == null) {
//           查看网络显示
            val devices =
                HmSdk.sdkInstance.newGroupManager().getDeviceList()
            if (devices.isNotEmpty()) {
                for (deviceItem in devices) {
                    if (deviceItem.deviceId == deviceId) {
                        // The first list entry with a matching id decides the status, and its
                        // integer presence is mapped through valueOfInt.
                        deviceEnum = DeviceStatusEnum.valueOfInt(deviceItem.presence)
                        break
                    }
                }
            }
        } else {
            //使用了p2p连接的状态
            if (isP2P) {
                if (isSupportSleep && deviceStatus != null && deviceStatus == DeviceStatusEnum.SLEEP.intValue()) {
                    deviceEnum = DeviceStatusEnum.SLEEP
                } else {
                    deviceEnum = DeviceStatusEnum.CANUSE
                }
            } else {
                // A sleep-capable device with no cached status while disconnected is assumed to be
                // asleep rather than offline.
                if (deviceStatus == null) {
                    //未查到设备状态
                    deviceEnum = if (isSupportSleep) {
                        DeviceStatusEnum.SLEEP
                    } else {
                        DeviceStatusEnum.OFFLINE
                    }
                } else {
                    deviceEnum = DeviceStatusEnum.valueOfInt(deviceStatus)
                }
            }
        }

        return deviceEnum
    }

    /**
     * Delegates to the two-argument overload with camId 0.
     */
    override fun getCameraInfo(deviceId: String): CameraBean {
        return if (TextUtils.isEmpty(deviceId)) {
            CameraBean()
        } else getCameraInfo(deviceId,0)
    }

    override fun getCameraInfo(deviceId: String, camId: Int): CameraBean {
        return if (TextUtils.isEmpty(deviceId)) {
            CameraBean()
        } else NativeDevice.getCamInfo(deviceId,camId)

    }


    override fun getAIInfo(deviceId: String): AIInfoBean {
        return NativeDevice.getAIInfo(deviceId)
    }
    override fun getBatteryInfo(deviceId: String): PowerInfo {
        return NativeDevice.getPowerModule(deviceId)
    }

    override fun getBuzzerModule(deviceId: String): BuzzerMng {

        return NativeDevice.getBuzzerModule(deviceId)
    }

    override fun getCameraConfig(deviceId: String): CamMngBean {

        return NativeDevice.getCameraMng(deviceId)
    }

    /**
     * Each call fetches the camera config again, then maps its integer cameraWorkType through
     * valueOfInt.
     */
    override fun getCameraControlType(deviceId: String): CameraControlTypeEnum {
        val camMngBean: CamMngBean = getCameraConfig(deviceId)
        return CameraControlTypeEnum.valueOfInt(camMngBean.cameraWorkType)
    }

    override fun getCameraCount(deviceId: String): Int {
        return getCameraConfig(deviceId).cameraCount
    }

    /**
     * With isZoom true, returns the first camera that has any zoom lens. With isZoom false,
     * returns the first camera with no zoom lens, and a null lensList counts as none. If nothing
     * matches, it returns the first camera; if the list is empty, it returns getCameraInfo for
     * camId 0. Example: cameras A (wide plus zoom) and B (wide only) give B for false and A for
     * true.
     */
    override fun getCameraBean(deviceId: String, isZoom: Boolean): CameraBean {
        val cameraList = getCameraConfig(deviceId).cameraList
        for (cameraBean in cameraList) {
            var hasZoomLens = false
            // forEach is inline, so the return inside the lambda exits getCameraBean itself, not
            // just the lambda.
            cameraBean.lensList?.forEach {
                val zoomLens = cameraBean.isZoomLens(it)
                if (zoomLens && isZoom) {
                    return cameraBean
                }
                if (zoomLens) {
                    hasZoomLens = true
                }
            }
            //不带变焦镜头的摄像头
            if (!isZoom && !hasZoomLens) {
                return cameraBean
            }
        }
        //取第一个cem
        if (cameraList.isNotEmpty()) {
            return cameraList[0]
        }
        return getCameraInfo(deviceId)
    }

    /**
     * Same matching rules as getCameraBean, but when no camera matches it returns 0 instead of the
     * first camera's id. Example: isZoom true with no zoom lens anywhere gives 0.
     */
    override fun getCameraID(deviceId: String, isZoom: Boolean): Int {
        for (cameraBean in getCameraConfig(deviceId).cameraList) {
            var hasZoomLens = false
            cameraBean.lensList?.forEach {
                val zoomLens = cameraBean.isZoomLens(it)
                if (zoomLens && isZoom) {
                    return cameraBean.camid
                }
                if (zoomLens) {
                    hasZoomLens = true
                }
            }
            //不带变焦镜头的摄像头
            if (!isZoom && !hasZoomLens) {
                return cameraBean.camid
            }
        }
        return 0
    }

    override fun getCloudRecordInfo(deviceId: String): CloudRecordInfo {
        return NativeDevice.getCloudRecordModule(deviceId)
    }

    override fun getCloudSnapInfo(deviceId: String): CloudSnapInfo {
        return NativeDevice.getCloudSnapModule(deviceId)
    }

    override fun getDeviceAudioConfig(deviceId: String): AudioMng {
        return NativeDevice.getAudioModule(deviceId)
    }

    override fun getDeviceInfo(deviceId: String): DeviceBean {
        return NativeDevice.getDeviceInfo(deviceId)
    }

    override fun getDeviceNetWorkInfo(deviceId: String): DevNetInfo {
        return NativeDevice.getNetWorkModule(deviceId)
    }

    override fun getFenceInfo(deviceId: String): FenceBean {
        return NativeDevice.getFenceInfo(deviceId)
    }

    override fun getInfraredLampInfo(deviceId: String): DnSetInfo {
        return NativeDevice.getDNSetModule(deviceId)
    }

    override fun getLamplightInfo(deviceId: String): BulbInfo {
        return NativeDevice.getBulbModule(deviceId)
    }

    override fun getLogConfigInfo(deviceId: String): LogInfo {
        return NativeDevice.getLogModule(deviceId)
    }

    override fun getLowPowerWorkModeInfo(deviceId: String): WorkModeInfo {

        return NativeDevice.getWorkModeModule(deviceId)
    }

    override fun getMotionInfo(deviceId: String): MotionInfo {

        return NativeDevice.getMotionModule(deviceId)
    }

    override fun getOTAConfigInfo(deviceId: String): OtaInfo {

        return NativeDevice.getOTAModule(deviceId)
    }

    override fun getPtzPresetInfo(deviceId: String): PresetInfo {
        return NativeDevice.getPresetInfo(deviceId)
    }

    override fun getPushEventConfigInfo(deviceId: String): EventStoreInfo {
        return NativeDevice.getEventStoreModule(deviceId)
    }

    /**
     * Builds a new VideoInfo instead of calling NativeDevice, so callers get the class's default
     * field values.
     */
    override fun getRsvVideoConfigInfo(deviceId: String): VideoInfo {
        return VideoInfo();
    }

    override fun getScenesMode(deviceId: String): ProtectionParamInternal {
        return NativeDevice.getProtectionParam(deviceId);
    }


    override fun getStatusLampInfo(deviceId: String): LedStatusInfo {
        return NativeDevice.getStatusLedModule(deviceId)
    }

    override fun getStorageInfo(deviceId: String): TFCardInfo {
        return NativeDevice.getTfCardModule(deviceId)
    }

    /**
     * Returns true on the first zoom lens found in any camera. Cameras with a null lensList are
     * skipped, and an empty camera list gives false.
     */
    override fun isZoomDevice(deviceId: String): Boolean {
        val camMngBean: CamMngBean = getCameraConfig(deviceId)
        camMngBean.cameraList.forEach { cameraBean ->
            cameraBean.lensList?.forEach {
                if (cameraBean.isZoomLens(it)){
                    return true
                }
            }
        }
       return false
    }


}
