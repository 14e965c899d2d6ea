/*
 * Answers capability and state questions about a device, given its id string, by reading
 * configuration, policy, preset, IoT and status data from the HMViewerSdk and HmSdk singletons and
 * NativeInternal. The object holds no fields, so each call reads whatever those SDKs hold at that
 * moment, and calls can come in any order. Most checks return false for a null or empty id before
 * touching an SDK. getMSPlayerAbility combines the stream aspect-ratio test, the fish-inspection
 * service check and the multi-camera test into one MSPlayerAbility. isCruise relies on
 * contantWeekDay, which relies on getWeekDay, to match today against the week masks of timed
 * policies.
 */
package com.evlevio.smarthome.viewer.tools

import android.content.Context
import android.text.TextUtils

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.BaseUtil
import com.hm.HmSdk
import com.hm.bean.MSPlayerAbility
import com.hm.pass.constant.CameraControlTypeEnum
import com.hm.saas.bean.GroupDeviceBean

import java.util.Calendar

@Keep
object DeviceAbilityTools {


    /**
     * Maps today to a single bit, with Monday as 1 and Sunday as 64, using the default Calendar;
     * for example Wednesday has DAY_OF_WEEK 4, which shifts to 3 and gives mask 4, while Sunday
     * has DAY_OF_WEEK 1, which shifts to 0, is moved to 7 and gives 64. The else branch is
     * unreachable because the value is always 1 to 7 after the shift.
     */
    private fun getWeekDay(): Int {
        val calendar = Calendar.getInstance()
        var dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK 始终以周日为1，将周日移到第7天
        dayOfWeek -= 1
        if (dayOfWeek == 0) dayOfWeek = 7
        val weekDayEx = when (dayOfWeek) {
            1 -> 1
            2 -> 2
            3 -> 4
            4 -> 8
            5 -> 16
            6 -> 32
            7 -> 64
           else -> 0
        }
        return weekDayEx
    }

    /**
     * getWeekDay always yields exactly one bit, and every branch returns the same expression, so
     * the result is whether weekFlag contains today's bit; for example weekFlag 0x1F (bits 1 to
     * 16) on a Saturday (32) gives 0x1F and 32 = 0, so false.
     */
    fun contantWeekDay(weekFlag: Int): Boolean {
        val weekDay: Int = getWeekDay()
        if (weekDay and 1 > 0) {
            return weekFlag and weekDay > 0
        }
        if (weekDay and 2 > 0) {
            return weekFlag and weekDay > 0
        }
        if (weekDay and 4 > 0) {
            return weekFlag and weekDay > 0
        }
        if (weekDay and 8 > 0) {
            return weekFlag and weekDay > 0
        }
        if (weekDay and 16 > 0) {
            return weekFlag and weekDay > 0
        }
        if (weekDay and 32 > 0) {
            return weekFlag and weekDay > 0
        }
        return if (weekDay and 64 > 0) {
            weekFlag and weekDay > 0
        } else false
    }

    /**
     * An empty id, an id missing from the native status map, a null mapping, or an int that makes
     * DeviceStatusEnum.valueOfInt throw all give OFFLINE.
     */
    fun getDeviceStatus(deviceId: String): DeviceStatusEnum {
        val statusMap = NativeInternal.getInstance().deviceStatusMap
        if (TextUtils.isEmpty(deviceId) || !statusMap.containsKey(deviceId)) {
            return DeviceStatusEnum.OFFLINE
        }
        // containsKey does not rule out a key mapped to null, so the elvis is still needed.
        val status = statusMap[deviceId] ?: return DeviceStatusEnum.OFFLINE
        return try {
            DeviceStatusEnum.valueOfInt(status)
        } catch (e: Exception) {
            e.printStackTrace()
            DeviceStatusEnum.OFFLINE
        }
    }

    /**
     * When the SaaS group manager has no record for the id, type code 0 is passed to
     * DeviceTypeEnum.valueOfInt.
     */
    fun getDeviceType(deviceId: String): DeviceTypeEnum {
        val groupDeviceBean: GroupDeviceBean? = HmSdk.sdkInstance.newGroupManager().querySaasDevice(deviceId)
        val deviceType = if (groupDeviceBean != null) groupDeviceBean.deviceType else 0
        return DeviceTypeEnum.valueOfInt(deviceType)
    }

    /**
     * 获取相机推流能力信息（已提供 【合并推流】信息）
     */
    fun getMSPlayerAbility(deviceId: String): MSPlayerAbility {
        if (deviceId.isEmpty()) return MSPlayerAbility()
        val camera = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId)
        val deviceInfo = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraConfig(deviceId)
        // 合并推流相关信息
        val ability = MSPlayerAbility()
        // Merged horizontal streaming is only considered for single-camera devices; the first
        // stream wider than 3:1 returns at once, and the human-track and multi-camera fields stay
        // at their defaults. For example 3840x1080 gives ratio 3.556 and mergeHorSubPercent 1.778
        // / 3.556 = 0.5.
        if (!camera.streamerList.isNullOrEmpty() && deviceInfo.cameraCount == 1) {
            for (streamInfo in camera.streamerList) {
                val videoW = streamInfo.videoParam.videoWidth
                val videoH = streamInfo.videoParam.videoHeight
                // Streams with a non-positive dimension are skipped, so a zero height cannot
                // produce an infinite ratio.
                if (videoH > 0 && videoW > 0) {
                    val ratio = videoW / videoH.toFloat()
                    if (ratio > 3f) {
                        ability.mergeHorMultiStream = true
                        ability.mergeHorRatio = ratio
                        ability.mergeHorSubPercent = (16 / 9f) / ratio
                        return ability
                    }
                }
            }
        }
        // Human tracking starts from humanRegionAbility and is then switched off if the
        // fish-inspection service is open or if the device counts as multi-camera.
        ability.supportHumanTrack = camera.humanRegionAbility == 1
        if (isOpenFishInspection(deviceId)) {
            ability.supportHumanTrack = false
        }
        // Same rule as hasMultipleCamera, but the control type is read from HmSdk's camera config
        // and compared by its int type.
        ability.hasMultipleCamera = deviceInfo.cameraCount > 1 && deviceInfo.cameraWorkType == CameraControlTypeEnum.HM_VIEWER_CAMCONTROL_ALL.type
        if (ability.hasMultipleCamera) {
            ability.supportHumanTrack = false
        }
        return ability
    }

    /**
     * True only when there is more than one camera and the control type is
     * HM_VIEWER_CAMCONTROL_ALL; the identity comparison works because enum constants are
     * singletons.
     */
    fun hasMultipleCamera(deviceID: String?): Boolean {
        if (deviceID == null) return false
        val count: Int = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(deviceID)
        val type: CameraControlTypeEnum = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraControlType(deviceID)
        return count > 1 && type === CameraControlTypeEnum.HM_VIEWER_CAMCONTROL_ALL
    }


    fun is4GDevice(deviceId: String?): Boolean {
        if (deviceId == null) return false
        val netWorkInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceNetWorkInfo(deviceId)
        return netWorkInfo.isSupport4G
    }

    /**
     * True when an intelligent cruise is running or about to start. This needs a non-null context
     * and id, preset support for intelligent cruise, and at least one cruise with openFlag 1. It
     * then checks open, timed alarm policies whose id is at or above TIME_INTELLIGENT_CRUISE and
     * whose week mask contains today, and returns true as soon as any time rule matches.
     */
    fun isCruise(context: Context?, deviceId: String?): Boolean {
        if (context == null || TextUtils.isEmpty(deviceId)) return false
        if (!HMViewerSdk.getInstance().getPresetInstance().isSupportIntelligentCruise(deviceId)) {
            return false
        }
        val manager = HMViewerSdk.getInstance().newDeviceConfigInstance()
        val cruises = manager.getPtzPresetInfo(deviceId!!).cruiseList

        // 查询当前开启巡航
        for (cruiseInfo in cruises) {
            if (cruiseInfo.openFlag == 1) { //  ON
                // The policy list does not depend on the current cruise, so each open cruise scans
                // the same policies.
                val policyList = HMViewerSdk.getInstance().newPolicyInstance().getTimeAlarmPolicyList(deviceId)
                for (policy in policyList) {
                    if (policy.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()) {
                        // now is built by formatting the current time with BaseUtil.parseHourMin
                        // and converting it with DateUtils.timeToMin, and it is compared below
                        // with policy start and end times in the same units.
                        val nowStr: String = BaseUtil.parseHourMin(System.currentTimeMillis())
                        val now = DateUtils.timeToMin(nowStr)
                        val weekFlag: Int = policy.weekFlag
                        if (contantWeekDay(weekFlag)) {
                            if (policy.isOpenFlag) {
                                val startTimes = policy.startTime
                                val endTimes = policy.endTime
                                // ineffectiveTime is 60 units before the start, so startTime 600
                                // gives 540.
                                val ineffectiveTime = startTimes - 60

                                //时间变点
                                if (policy.isOpenFlag && policy.loopType == 2) {
                                    // For loopType 2, this is true when ineffectiveTime falls
                                    // inside now to now + 10; for example now 535 and
                                    // ineffectiveTime 540 give true.
                                    if (ineffectiveTime.toLong() in (now..now + 10L)) {
                                        return true
                                    }
                                }

                                //当前点为【巡航】时间段，将时间 +1（即从第2分钟开始）
                                if (policy.loopType == 0) {
                                    // For loopType 0 this holds when startTime - 59 <= now <
                                    // endTime; with start 600 and end 700 it is true for 541 to
                                    // 699 and false at 540.
                                    if (now < endTimes && startTimes + 1 - 60 <= now) {
                                        return true
                                    }
                                }

                                //跨天提示
                                if (policy.loopType == 0 && policy.endTime < ineffectiveTime) {
                                    // This handles windows that wrap past midnight; with start
                                    // 1380 and end 120, ineffectiveTime is 1320, so now 1330 and
                                    // now 60 both return true.
                                    if (now >= ineffectiveTime || now < policy.endTime) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when no cruise is open, no policy qualifies, or no time rule matched.
        return false
    }

    /**
     * 是否支持合并推流显示
     *
     * @param deviceId
     * @return
     */
    fun isMergeHorMultiStream(deviceId: String): Boolean {
        if (deviceId.isEmpty()) return false
        val camera = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId)
        // Unlike getMSPlayerAbility, the camera count here comes from getCameraCount rather than
        // from the camera config.
        if (camera.streamerList.isNullOrEmpty()
                || HmSdk.sdkInstance.newDeviceConfigInstance().getCameraCount(deviceId) != 1) {
            return false
        }
        // 以最后一个有效码流的宽高比为准
        var isMerge = false
        for (stream in camera.streamerList) {
            val w = stream.videoParam.videoWidth
            val h = stream.videoParam.videoHeight
            if (h > 0 && w > 0) {
                // Requires height/width < 0.3, which is a stricter test than getMSPlayerAbility's
                // width/height > 3; 3840x1080 gives 0.281 and passes both, while 3200x1000 gives
                // 0.3125 and fails here although its ratio of 3.2 passes there.
                isMerge = h.toFloat() / w < 0.3f
            }
        }
        return isMerge
    }

    fun isNVRSubSupportCard(deviceId: String?): Boolean {
        // Any non-empty id whose device type is not AI_BOX returns true.
        return if (deviceId.isNullOrEmpty()) false else HMViewerSdk.getInstance()
                .newDeviceConfigInstance()
                .getDeviceInfo(deviceId)
                .deviceType !== DeviceTypeEnum.AI_BOX
    }

    /**
     * 是否开启鱼检测服务
     *
     * @param deviceId
     * @return
     */
    fun isOpenFishInspection(deviceId: String): Boolean {
        // Only the first service entry with id 300046 matters, and its isOpen() value is returned;
        // if there is no such entry the result is false.
        if (deviceId.isEmpty()) return false
        val infoBean: AlgorithmInfoBean =
            HmSdk.sdkInstance.newPolicyInstance().getAlgorithmEvents(deviceId)
        val list = infoBean.serviceList
        if (list.isEmpty()) return false
        for (bean in list) {
            if (bean.serviceId == 300046) {
                return bean.isOpen()
            }
        }
        return false
    }


    /**
     * 是否支持GPS定位服务
     *
     * @param deviceId
     * @return
     */
    fun isOpenGPSService(deviceId: String): Boolean {
        // Same lookup as isOpenFishInspection, with service id 300050.
        if (deviceId.isEmpty()) return false
        val infoBean: AlgorithmInfoBean =
            HmSdk.sdkInstance.newPolicyInstance().getAlgorithmEvents(deviceId)
        val list = infoBean.serviceList
        if (list.isEmpty()) return false
        for (bean in list) {
            if (bean.serviceId == 300050) {
                return bean.isOpen()
            }
        }
        return false
    }


    /**
     * 是否开启PIR检测服务
     *
     * @param deviceId
     * @return
     */
    fun isOpenPIRDetection(deviceId: String): Boolean {
        // Same lookup as isOpenFishInspection, with service id 300048.
        if (deviceId.isEmpty()) return false
        val infoBean: AlgorithmInfoBean =
            HmSdk.sdkInstance.newPolicyInstance().getAlgorithmEvents(deviceId)
        val list = infoBean.serviceList
        if (list.isEmpty()) return false
        for (bean in list) {
            if (bean.serviceId == 300048) {
                return bean.isOpen()
            }
        }
        return false
    }

    /**
     * 设备SDK版本是否大于2.0
     *
     * @param deviceId
     * @return
     */
    fun isSdkVersionThan2_0(deviceId: String?): Boolean {
        // The sdkVersion int is compared numerically, so any value at or above 0x2000000 passes.
        return if (deviceId.isNullOrEmpty()) false else HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getDeviceInfo(deviceId).sdkVersion >= 0x2000000
    }

    /**
     * 设备是否支持16：18比例视频流
     *
     * @param deviceId
     * @return
     */
    fun isStream16_18(deviceId: String?): Boolean {
        if (deviceId.isNullOrEmpty()) return false
        val stream = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
        // Unlike isMergeHorMultiStream, this test does not check the camera count.
        if (stream.streamerList == null || stream.streamerList.isEmpty()) return false
        // 以最后一个有效码流的宽高比为准
        var is16To18 = false
        for (info in stream.streamerList) {
            val w = info.videoParam.videoWidth
            val h = info.videoParam.videoHeight
            if (h > 0 && w > 0) {
                // This is an exact float equality test; for example width 1600 and height 1800
                // give exactly 1.125, but any size whose ratio rounds slightly differently fails.
                is16To18 = h.toFloat() / w == 1.125f
            }
        }
        return is16To18
    }

    /**
     * 当前设备是否支持相册
     *
     * @param deviceId
     * @return
     */
    fun isSupportAlbum(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        // A null algorithm bean or a null event list gives false, and the presence of event 300007
        // gives true.
        val algorithmInfoBean: AlgorithmInfoBean =
            HMViewerSdk.getInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
                ?: return false
        val eventIdList: List<EventInfBean> = algorithmInfoBean.eventIdList ?: return false
        for (algorithmEventBean in eventIdList) {
            if (algorithmEventBean.eventId == 300007) {
                return true
            }
        }
        return false
    }

    /**
     * 是否开启AI 鸟服务
     *
     * @param deviceId
     * @return
     */
    fun isSupportBirdAiService(deviceId: String?): Boolean {
        // The id is passed unchecked to the SDK; true if the event list contains 200001 or 200002,
        // and false if the list is null.
        val infoBean: AlgorithmInfoBean =
            HMViewerSdk.getInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
        val list: List<EventInfBean>? = infoBean.eventIdList
        list?.let {
            for (bean in it) {
                if (bean.eventId == 200001 || bean.eventId == 200002) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否支持多码流
     *
     * @param deviceId
     * @return
     */
    fun isSupportClaritySwitching(deviceId: String?): Boolean {
        if (deviceId == null) return false
        // True when the camera reports more than one stream, so there is more than one quality to
        // switch between.
        return HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getCameraInfo(deviceId)
            .streamCount > 1
    }

    /**
     * 设备是否支持绑卡
     *
     * @param deviceId
     * @return
     */
    fun isSupportCloud(deviceId: String?): Boolean {
        if (deviceId == null) return false
        return HmSdk.sdkInstance.newDeviceConfigInstance().getDeviceInfo(deviceId).isSupportCloudFlag
    }

    /**
     * 设备是否支持布防
     *
     * @param deviceId
     * @return
     */
    fun isSupportDefences(deviceId: String?): Boolean {
        // Reads the cloud support flag from HmSdk's device info; a null id gives false.
        if (deviceId == null) return false
        val deviceBean = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId)
        val iotHubManager = HMViewerSdk.getInstance().newIoTInstance()
        // Three conditions must all hold: sdkVersion at least 0x3020001, device type CAMERA, and
        // hub support. The && short-circuits, so the IoT hub info is fetched only when the first
        // two hold.
        return deviceBean.sdkVersion >= 0x3020001 && deviceBean.deviceType == DeviceTypeEnum.CAMERA && iotHubManager.getIotHubInfo(
            deviceId
        ).isSupportHub
    }

    /**
     * 出现问题发送设备日志
     *
     * @param deviceId
     * @return
     */
    fun isSupportDeviceLogSend(deviceId: String?): Boolean {
        if (deviceId == null) return false
        // Both config reads happen before the test, which needs sdkVersion at least 0x1010106 and
        // support for log collection.
        val infoBean = HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId)
        val logBean = HMViewerSdk.getInstance().newDeviceConfigInstance().getLogConfigInfo(deviceId)
        return infoBean.sdkVersion >= 0x1010106 && logBean.isSupportLogCollect()
    }

    /**
     * 设备是否支持分屏
     *
     * @param deviceID
     * @return
     */
    fun isSupportDoubleScreen(deviceID: String?): Boolean {
        if (deviceID == null) return false
        val count = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(deviceID)
        val cameraInfo =
            HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceID)
        // Unlike hasMultipleCamera, the control type is not checked here; either human-region
        // ability 1 or more than one camera is enough.
        return cameraInfo.humanRegionAbility == 1 || count > 1
    }


    /**
     * 设备应用中心是否支持HUB
     *
     * @param deviceId
     * @return
     */
    fun isSupportHubIot(deviceId: String?): Boolean {
        val iotHubManager = HMViewerSdk.getInstance().newIoTInstance()
        // There is no null check on the id; hub info is fetched a second time only when
        // isSupportHub is false.
        return iotHubManager.getIotHubInfo(deviceId).isSupportHub ||
                iotHubManager.getIotHubInfo(deviceId).isHubConnect
    }

    /**
     * 设备是否支持人形检测
     *
     * @param deviceId
     * @return
     */
    fun isSupportHuman(deviceId: String?): Boolean {
        if (deviceId == null) return false
        // Motion info's uiHumanAbility must be exactly 1.
        return HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getMotionInfo(deviceId)
            .uiHumanAbility == 1
    }

    /**
     * 设备是否支持移动检测
     *
     * @param deviceId
     * @return
     */
    fun isSupportMotion(deviceId: String?): Boolean {
        if (deviceId == null) return false
        // Motion info's uiMotionAbility must be exactly 1.
        return HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getMotionInfo(deviceId)
            .uiMotionAbility == 1
    }


    /**
     * 是否开启 人型侦测服务 或 移动侦测服务
     *
     * @param deviceId
     * @return
     */
    fun isSupportMotionAndHuman(deviceId: String): Boolean {
        if (deviceId.isEmpty()) return false
        val infoBean: AlgorithmInfoBean =
            HmSdk.sdkInstance.newPolicyInstance().getAlgorithmEvents(deviceId)
        val list = infoBean.serviceList
        if (list.isEmpty()) return false
        for (bean in list) {
            // The mere presence of service 300026 or 300027 counts, whatever its open state,
            // unlike the isOpen() checks in isOpenFishInspection.
            if (bean.serviceId == 300026 || bean.serviceId == 300027) {
                return true
            }
        }
        return false
    }

    /**
     * 是否支持物理变焦
     *
     * @param deviceId
     * @return
     */
    fun isSupportPhysicalZoom(deviceId: String): Boolean {
        // Delegates directly to isZoomDevice, with no empty-id check here.
        return HMViewerSdk.getInstance().newDeviceConfigInstance().isZoomDevice(deviceId)
    }

    /**
     * 当前设备是否支持预置位
     *
     * @param deviceId
     * @return
     */
    fun isSupportPreset(context: Context?, deviceId: String?): Boolean {
        if (deviceId == null) return false
        // context is not used. Preset support is queried first, and both it and sdkVersion at
        // least 0x3010000 must hold.
        val supportPreset = HMViewerSdk.getInstance().getPresetInstance().isSupportPreset(deviceId)
        return HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getDeviceInfo(deviceId).sdkVersion >= 0x3010000 && supportPreset
    }

    /**
     * 是否支持云端自定义音频
     *
     * @param deviceID
     * @return
     */
    fun isSupportPromptToneToCloud(deviceID: String?): Boolean {
        // This is a version gate only: sdkVersion must be at least 0x3080400.
        return if (deviceID == null) false else HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getDeviceInfo(deviceID)
            .sdkVersion >= 0x3080400
    }


    /**
     * 是否开启AI 小松鼠服务
     * @param deviceId
     * @return
     */
    fun isSupportSquirrelAiService(deviceId: String?): Boolean {
        // Same event-list scan as isSupportBirdAiService, matching event 200003.
        val infoBean: AlgorithmInfoBean =
            HMViewerSdk.getInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
        val list: List<EventInfBean>? = infoBean.eventIdList
        list?.let {
            for (bean in it) {
                if (bean.eventId == 200003) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 设备是否支持WDR宽动态
     *
     * @param deviceId
     * @return
     */
    fun isSupportWDR(deviceId: String?): Boolean {
        if (deviceId == null) return false
        // Delegates to the camera info's isSupportWDR() for the device's default camera.
        return HMViewerSdk.getInstance()
            .newDeviceConfigInstance()
            .getCameraInfo(deviceId)
            .isSupportWDR()
    }

    /**
     * 是否开启WEBRTC服务
     *
     * @param deviceId
     * @return
     */
    fun isSupportWebrtc(deviceId: String?): Boolean {
        // This reads eventIdList, not serviceList; event 300005 or 300006 gives true.
        val infoBean: AlgorithmInfoBean =
            HMViewerSdk.getInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
        val list: List<EventInfBean>? = infoBean.eventIdList
        list?.let {
            for (bean in it) {
                if (bean.eventId == 300005 || bean.eventId == 300006) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否是鸟类能力设备
     *
     * @param deviceId
     * @return
     */
    fun isXmlBirdDevice(deviceId: String?): Boolean {
        if (deviceId == null) return false
        // True only when the device's appId equals this literal exactly, with case sensitivity.
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).appId == "YOUR_BIRD_DEVICE_APP_ID"
    }

    /**
     * 是否支持三维定位
     * @param deviceId
     * @param camId
     * @return
     */
    fun support3DPosition(deviceId: String, camId: Int): Boolean {
        // Reads camera camId and tests bit 0x0002 of support3dpositon; Kotlin evaluates the infix
        // and before ==, so the value 3 gives true and 1 gives false.
        return HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId, camId)
            .support3dpositon and 0x0002 == 0x0002
    }

}
