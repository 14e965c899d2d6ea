// Stand-in (stubs/host): Robolectric shadow of com.hm.pass.nativeimpl.NativeCmd, the commands sent
// to a camera. A setting answers success through onCommonResult and is kept by the stand-in camera
// (FakeCameras): where a NativeDevice getter shows it, its bean changes, so a later get returns it;
// every command's last arguments are kept in the camera's settings. Lists (events, records,
// images, sounds, SD card) are answered from what the camera holds, through their typed handlers;
// what the camera itself is asked (network, time zone, SD card, its lists) comes back after a round trip.
package host

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.pass.bean.SoundFileId
import com.hm.pass.nativeimpl.NativeCmd
import host.FakeCameras.of
import host.NativeAnswers.common
import host.NativeAnswers.query
import host.NativeAnswers.request
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativeCmd::class, isInAndroidSdk = false)
class ShadowNativeCmd {
    private val OK = NativeAnswers.SUCCESS

    /**
     * Keeps the command's arguments on the camera it names (the first argument when a device id);
     * true when that camera is online. An offline camera keeps nothing.
     */
    private fun keep(name: String, vararg args: Any?): Boolean {
        val deviceId = args.firstOrNull() as? String ?: ""
        if (!of(deviceId).online) return false
        of(deviceId).settings[name] = args.toList()
        return true
    }

    /** A command's answer: an offline camera sends none, so the SDK's timeout ends the request. */
    private fun answer(online: Boolean): Int = if (online) common() else NativeAnswers.newId()

    /** Days (yyyy-MM-dd) from fromDay on that hold anything, sorted. */
    private fun days(byDay: Map<String, List<*>>, fromDay: String): ArrayList<String> =
        ArrayList(byDay.filter { it.value.isNotEmpty() && it.key >= fromDay.take(10) }.keys.sorted())

    @Implementation
    fun addFenceCoordinate(deviceId: String, direction: Int, fencePoints: List<FencePointBean>): Int = keep("addFenceCoordinate", deviceId, direction, fencePoints).let { request("onModifyfenceResult", NativeAnswers.newId(), OK) }

    @Implementation
    fun addIotDevToHub(deviceId: String, dacType: Int, dacId: Long): Int = keep("addIotDevToHub", deviceId, dacType, dacId).let { answer(it) }

    @Implementation
    fun addPtzCruise(deviceId: String, cruiseBean: CruiseBean): Int = keep("addPtzCruise", deviceId, cruiseBean).let { answer(it) }

    @Implementation
    fun addPtzPresetPointWithZ(deviceId: String, presetId: Int, presetName: String, picId: String, dZ: Double): Int = keep("addPtzPresetPointWithZ", deviceId, presetId, presetName, picId, dZ).let { online ->
        if (online) of(deviceId).presets.run { presetList = presetList.orEmpty().filter { it.presetId != presetId } + PresetBean().also { it.presetId = presetId; it.name = presetName; it.picId = picId } }
        answer(online)
    }

    @Implementation
    fun awakeDevice(deviceId: String): Int = keep("awakeDevice", deviceId).let { answer(it) }

    @Implementation
    fun bindNVRChannels(deviceId: String?, channelList: List<NvrChannelPairBean>?): Int = keep("bindNVRChannels", deviceId, channelList).let { request("onNVRBindSubDevResult", ArrayList(channelList ?: emptyList()), OK) }

    @Implementation
    fun changeFenceCoordinate(deviceId: String, regionId: Int, direction: Int, fencePoints: List<FencePointBean>): Int = keep("changeFenceCoordinate", deviceId, regionId, direction, fencePoints).let { answer(it) }

    @Implementation
    fun checkVersion(deviceId: String): Int = of(deviceId).run {
        // 2: upgrading, 1: a newer firmware is offered, 0: up to date
        val mode = if (upgrading) 2 else if (newFirmware.isNotEmpty()) 1 else 0
        request("onCheckVersion", mode, newFirmware.ifEmpty { device.deviceVersion ?: "" }, "", OK)
    }

    @Implementation
    fun ctrlAIIotDevice(deviceId: String, iotType: Int, lluIotId: Long, pucParam: String): Int = keep("ctrlAIIotDevice", deviceId, iotType, lluIotId, pucParam).let { if (it) { of(deviceId).control(iotType, lluIotId, pucParam) }; answer(it) }

    @Implementation
    fun ctrlDeviceFunc(deviceId: String?, resourceID: PropResourceBean?, param: String?): Int = keep("ctrlDeviceFunc", deviceId, resourceID, param).let { answer(it) }

    @Implementation
    fun ctrlPtzToCruise(deviceId: String, cruiseID: Int): Int = keep("ctrlPtzToCruise", deviceId, cruiseID).let { answer(it) }

    @Implementation
    fun ctrlPtzToPresetPoint(deviceId: String, presetId: Int): Int = keep("ctrlPtzToPresetPoint", deviceId, presetId).let { answer(it) }

    @Implementation
    fun delCloudSoundFile(soundList: List<SoundFileId>): Int = keep("delCloudSoundFile", soundList).let { if (it) { FakeCameras.cloudSounds.removeAll { s -> soundList.any { it.fileId == s.soundFileId } } }; answer(it) }

    @Implementation
    fun delFenceCoordinate(deviceId: String, fencePoints: List<FenceInfoBean>): Int = keep("delFenceCoordinate", deviceId, fencePoints).let { answer(it) }

    @Implementation
    fun deleteAIBum(deviceId: String?, iCmdType: Int, strDay: String?, listOfDay: MutableList<String>?): Int = keep("deleteAIBum", deviceId, iCmdType, strDay, listOfDay).let { answer(it) }

    @Implementation
    fun deleteAlarmPolicy(deviceId: String, ioTType: Int, ioTId: Long, alarmPolicyId: Int): Int = keep("deleteAlarmPolicy", deviceId, ioTType, ioTId, alarmPolicyId).let { if (it) { of(deviceId).alarmPolicies.removeAll { it.policyId == alarmPolicyId } }; answer(it) }

    @Implementation
    fun deleteAllCloudEvent(deviceId: String?): Int = keep("deleteAllCloudEvent", deviceId).let { if (it) { of(deviceId).cloudEvents.clear() }; answer(it) }

    @Implementation
    fun deleteCloudEventByDay(deviceId: String?, day: String?): Int = keep("deleteCloudEventByDay", deviceId, day).let { if (it) { of(deviceId).cloudEvents.remove(day) }; answer(it) }

    @Implementation
    fun deleteCloudEventList(deviceId: String?, day: String?, eventList: List<EventBean>): Int = keep("deleteCloudEventList", deviceId, day, eventList).let { if (it) { of(deviceId).cloudEvents[day]?.removeAll { e -> eventList.any { it.eventId == e.eventId && it.createTime == e.createTime } } }; answer(it) }

    @Implementation
    fun deletePtzCruise(deviceId: String, cruiseId: Int): Int = keep("deletePtzCruise", deviceId, cruiseId).let { answer(it) }

    @Implementation
    fun deletePtzPresetPoint(deviceId: String, presetId: Int): Int = keep("deletePtzPresetPoint", deviceId, presetId).let { if (it) { of(deviceId).presets.run { presetList = presetList.orEmpty().filter { it.presetId != presetId } } }; answer(it) }

    @Implementation
    fun deletePtzWatchPoint(deviceId: String): Int = keep("deletePtzWatchPoint", deviceId).let { answer(it) }

    @Implementation
    fun deleteSound(deviceId: String, pucSoundName: String): Int = keep("deleteSound", deviceId, pucSoundName).let { if (it) { of(deviceId).sounds.removeAll { it.fileName == pucSoundName } }; answer(it) }

    @Implementation
    fun deleteTimerPolicy(deviceId: String, timePolicyId: Int): Int = keep("deleteTimerPolicy", deviceId, timePolicyId).let { if (it) { of(deviceId).timePolicies.removeAll { it.policyId == timePolicyId } }; answer(it) }

    @Implementation
    fun destroy(): Int = 0

    @Implementation
    fun exchangeChannel(deviceId: String?, channelA: Int, channelB: Int): Int = keep("exchangeChannel", deviceId, channelA, channelB).let { answer(it) }

    @Implementation
    fun formatDisk(deviceId: String, diskName: String): Int = keep("formatDisk", deviceId, diskName).let { if (it) { of(deviceId).run { sdUsed = 0; localEvents.clear(); localRecords.clear(); localImages.clear() } }; answer(it) }

    @Implementation
    fun getAIBumCanlender(deviceId: String?, fromDay: String?, strEndDay: String?, iAlBumType: Int): Int = request("onRecordCalendar", ArrayList<String>(), OK)

    @Implementation
    fun getAIBumList(deviceId: String?, fromDate: String?, iAIBumType: Int, iSortType: Int, iNeedPicNum: Int, iPageNo: Int, iPicSize: Int): Int = request("onAIAlbumVideoListResult", OK, ArrayList<Any>())

    @Implementation
    fun getAIBumPicList(deviceId: String?, strDay: String?, albumType: Int, iSortType: Int, iPageNo: Int, iPageSize: Int): Int = request("onAIAlbumPicListResult", OK, ArrayList<Any>())

    @Implementation
    fun getAIIoTStatus(deviceId: String): Int = query("onGetIoTStatus", ArrayList<Any>(), OK)

    @Implementation
    fun getCloudEventCalender(deviceId: String, pucFromDay: String): Int = request("onRecordCalendar", days(of(deviceId).cloudEvents, pucFromDay), OK)

    @Implementation
    fun getCloudEventList(deviceId: String, day: String): Int = request("onGetEventList", ArrayList(of(deviceId).cloudEvents[day].orEmpty()), OK)

    @Implementation
    fun getCloudImageCalendar(deviceId: String, fromDay: String): Int = request("onImageCalendar", days(of(deviceId).cloudImages, fromDay), OK)

    @Implementation
    fun getCloudImageList(deviceId: String, day: String): Int = request("onImageList", ArrayList(of(deviceId).cloudImages[day].orEmpty()), OK)

    @Implementation
    fun getCloudRecordCalendar(deviceId: String, cameraId: Int, pucFromDay: String): Int = request("onRecordCalendar", days(of(deviceId).cloudRecords, pucFromDay), OK)

    @Implementation
    fun getCloudRecordList(deviceId: String, cameraId: Int, pucDay: String): Int = request("onRecordList", ArrayList(of(deviceId).cloudRecords[pucDay].orEmpty()), OK)

    @Implementation
    fun getCloudSoundList(enLanguage: Int): Int = request("onGetCloudSoundList", ArrayList(FakeCameras.cloudSounds), OK)

    @Implementation
    fun getCurrNetInfo(deviceId: String): Int = query("onGetCurNetWorkInfo", of(deviceId).currentNetwork(), OK)

    @Implementation
    fun getLocalEventCalender(deviceId: String, pucFromDay: String): Int = query("onRecordCalendar", days(of(deviceId).localEvents, pucFromDay), OK)

    @Implementation
    fun getLocalEventList(deviceId: String, pucDay: String): Int = query("onGetEventList", ArrayList(of(deviceId).localEvents[pucDay].orEmpty()), OK)

    @Implementation
    fun getLocalImageCalendar(deviceId: String, iCamID: Int, fromDay: String): Int = query("onImageCalendar", days(of(deviceId).localImages, fromDay), OK)

    @Implementation
    fun getLocalImageList(deviceId: String, iCamID: Int, snapType: Int, fromTime: String, pageNum: Int): Int = query("onImageList", ArrayList(of(deviceId).localImages[fromTime.take(10)].orEmpty()), OK)

    @Implementation
    fun getLocalRecordCalendar(deviceId: String, iCamID: Int, pucFromDay: String): Int = query("onRecordCalendar", days(of(deviceId).localRecords, pucFromDay), OK)

    @Implementation
    fun getLocalRecordList(deviceId: String, iCamID: Int, pucFromTime: String, iPageNum: Int): Int =
        // The records of that day that end after the time asked from: a next page starts where the last one ended.
        query("onRecordList", ArrayList(of(deviceId).localRecords[pucFromTime.take(10)].orEmpty().filter { it.endTime > pucFromTime }), OK)

    @Implementation
    fun getPTZStatus(deviceId: String): Int = query("onGetPTZStatus", 0, OK)

    @Implementation
    fun getSoundList(deviceId: String): Int = query("onGetSoundList", 0, 0, ArrayList(of(deviceId).sounds), OK)

    @Implementation
    fun getTFCardInfo(deviceId: String): Int = of(deviceId).run { query("onGetTFCardInfo", tfCard.storageAbility, sdTotal, sdTotal - sdUsed, sdStatus, OK) }

    @Implementation
    fun getWifiList(deviceId: String): Int = (FakeCameras.airWifi.keys + of(deviceId).network.wifiSSID).filter { it.isNotEmpty() }.distinct()
        .map { ssid -> WiFiBean().apply { wifiSSID = ssid; signalStrength = FakeCameras.wifiSignal(ssid) } }.let { query("onGetWiFiList", ArrayList(it), OK) }

    @Implementation
    // The area the app set goes where IGetTimeZoneCallback reads its DST area (NativeInternal hands it on fourth).
    fun getZoneAndTime(deviceId: String): Int = of(deviceId).run { query("onGetTimeZone", timeZone, timeOffset, 0, timeZone, "", OK) }

    @Implementation
    fun init(): Int = 0

    @Implementation
    fun modifyCloudSoundInfo(fileId: String, newName: String): Int = keep("modifyCloudSoundInfo", fileId, newName).let { if (it) { FakeCameras.cloudSounds.filter { it.soundFileId == fileId }.forEach { it.showName = newName } }; answer(it) }

    @Implementation
    fun noticeDevDownloadSoundFile(deviceId: String, fileId: String, fileName: String): Int = keep("noticeDevDownloadSoundFile", deviceId, fileId, fileName).let { answer(it) }

    @Implementation
    fun playSound(deviceId: String, pucSoundName: String): Int = keep("playSound", deviceId, pucSoundName).let { answer(it) }

    @Implementation
    fun rebootDevice(deviceId: String): Int = keep("rebootDevice", deviceId).let { answer(it) }

    @Implementation
    fun removeAIIoTFromHub(deviceId: String, dacType: Int, dacId: Long): Int = keep("removeAIIoTFromHub", deviceId, dacType, dacId).let { answer(it) }

    @Implementation
    fun removeAllAIIoTFromHub(deviceId: String): Int = keep("removeAllAIIoTFromHub", deviceId).let { answer(it) }

    @Implementation
    fun searchAIIoT(deviceId: String?, startFlag: Int): Int = keep("searchAIIoT", deviceId, startFlag).let { answer(it) }

    @Implementation
    fun searchNVRSubDevice(deviceId: String?, durationSec: Int): Int = request("onNVRSearchSubDevResult", ArrayList<Any>(), OK)

    @Implementation
    fun sendCustomData(deviceId: String, data: String, len: Int): Int = 0

    @Implementation
    fun setAIIoTNameInHub(deviceId: String, dacType: Int, dacId: Long, name: String): Int = keep("setAIIoTNameInHub", deviceId, dacType, dacId, name).let { answer(it) }

    @Implementation
    fun setAIIoTOpenFlagInHub(deviceId: String, ioTType: Int, ioTId: Long, openFlag: Int): Int = keep("setAIIoTOpenFlagInHub", deviceId, ioTType, ioTId, openFlag).let { if (it) { of(deviceId).module(ioTType, ioTId).openFlag = openFlag == 1 }; answer(it) }

    @Implementation
    fun setAcceptDevCallStatus(deviceId: String, status: Int): Int = keep("setAcceptDevCallStatus", deviceId, status).let { answer(it) }

    @Implementation
    fun setAlarmPolicy(deviceId: String, alarmPolicy: AlarmPolicyBean): Int = keep("setAlarmPolicy", deviceId, alarmPolicy).let { if (it) { of(deviceId).alarmPolicies.run { removeAll { it.policyId == alarmPolicy.policyId }; add(alarmPolicy) } }; answer(it) }

    @Implementation
    fun setApPassWd(deviceId: String, pucPassWd: String): Int = keep("setApPassWd", deviceId, pucPassWd).let { if (it) { of(deviceId).network.apHasPassWd = if (pucPassWd.isEmpty()) 0 else 1 }; answer(it) }

    @Implementation
    fun setAutoInputFaceFlag(deviceId: String, autoFlag: Boolean): Int = keep("setAutoInputFaceFlag", deviceId, autoFlag).let { 0 }

    @Implementation
    fun setCamIRMode(deviceId: String, iCamId: Int, workMode: Int): Int = keep("setCamIRMode", deviceId, iCamId, workMode).let { if (it) { of(deviceId).cam(iCamId).curIRWorkMode = IRModeEnum.entries.firstOrNull { it.intValue() == workMode } }; answer(it) }

    @Implementation
    fun setCamInversionType(deviceId: String, iCamId: Int, rotateTypeMode: Int): Int = keep("setCamInversionType", deviceId, iCamId, rotateTypeMode).let { if (it) { of(deviceId).cam(iCamId).curInversionType = rotateTypeMode }; answer(it) }

    @Implementation
    fun setCamMirrorType(deviceId: String, iCamId: Int, mirrorType: Int): Int = keep("setCamMirrorType", deviceId, iCamId, mirrorType).let { answer(it) }

    @Implementation
    fun setCamOSDInfo(deviceId: String, pucOsdInf: String, iOsdPosition: Int): Int = keep("setCamOSDInfo", deviceId, pucOsdInf, iOsdPosition).let { answer(it) }

    @Implementation
    fun setCamStatus(deviceId: String, iCamId: Int, uiCamStatus: Int): Int = keep("setCamStatus", deviceId, iCamId, uiCamStatus).let { if (it) { of(deviceId).cam(iCamId).isCameraOpenFlag = uiCamStatus == 1 }; answer(it) }

    @Implementation
    fun setChannelName(deviceId: String?, name: String?): Int = keep("setChannelName", deviceId, name).let { 0 }

    @Implementation
    fun setCloudEventCustomMsg(deviceId: String?, day: String?, eventList: List<EventBean>): Int = keep("setCloudEventCustomMsg", deviceId, day, eventList).let { answer(it) }

    @Implementation
    fun setCurProtectionMode(deviceId: String, curMode: Int): Int = keep("setCurProtectionMode", deviceId, curMode).let { if (it) { of(deviceId).protection.curMode = curMode }; answer(it) }

    @Implementation
    fun setDefaultLensId(deviceId: String, lensId: Int, autoFlag: Boolean): Int = keep("setDefaultLensId", deviceId, lensId, autoFlag).let { if (it) { of(deviceId).cam(0).curLensId = lensId }; answer(it) }

    @Implementation
    fun setDeviceCameraWDR(deviceId: String, iCamId: Int, uiStatus: Boolean): Int = keep("setDeviceCameraWDR", deviceId, iCamId, uiStatus).let { answer(it) }

    @Implementation
    fun setDeviceName(deviceId: String, deviceName: String): Int = keep("setDeviceName", deviceId, deviceName).let { 0 }

    @Implementation
    fun setDeviceWiFi(deviceId: String, ssId: String, pwd: String): Int = keep("setDeviceWiFi", deviceId, ssId, pwd).let { if (it) { of(deviceId).joinWifi(ssId) }; answer(it) }

    @Implementation
    fun setDeviceWiFiEx(deviceId: String, ssId: String, password: String, bindCode: String, nativeUser: String, dstArea: String, countryCode: String): Int = keep("setDeviceWiFiEx", deviceId, ssId, password, bindCode, nativeUser, dstArea, countryCode).let {
        // The camera takes the Wi-Fi and the bind code, then registers with the cloud.
        val id = common()
        of(deviceId).joinWifi(ssId)
        if (bindCode.isNotEmpty()) FakeCameras.registerWithBindCode(bindCode, deviceId)
        id
    }

    @Implementation
    fun setEnergyModelParam(deviceId: String, energyModelBean: EnergyModelBean): Int = keep("setEnergyModelParam", deviceId, energyModelBean).let { answer(it) }

    @Implementation
    fun setInIoTBuss(deviceId: String, iotType: Int, iotId: Long, ioTBuss: String): Int = keep("setInIoTBuss", deviceId, iotType, iotId, ioTBuss).let { if (it) { of(deviceId).setBuss(iotType, iotId, ioTBuss) }; answer(it) }

    @Implementation
    fun setLenFocalLenth(deviceId: String, iCamId: Int, iCtrlType: Int, iDerection: Int, dZoomValue: Double): Int = keep("setLenFocalLenth", deviceId, iCamId, iCtrlType, iDerection, dZoomValue).let { if (it) { of(deviceId).cam(iCamId).curZoom = dZoomValue }; answer(it) }

    @Implementation
    fun setMicStatus(deviceId: String, iCamId: Int, uiMicStatus: Int): Int = keep("setMicStatus", deviceId, iCamId, uiMicStatus).let { if (it) { of(deviceId).audio.micOpenFlag = uiMicStatus }; answer(it) }

    @Implementation
    fun setNVRIngnorePrompt(deviceId: String?, enType: Int): Int = keep("setNVRIngnorePrompt", deviceId, enType).let { 0 }

    @Implementation
    fun setPTZSelfCheck(deviceId: String): Int = keep("setPTZSelfCheck", deviceId).let { answer(it) }

    @Implementation
    fun setPeerEnergyWorkType(deviceId: String, workType: Int, modeId: Int): Int = keep("setPeerEnergyWorkType", deviceId, workType, modeId).let { answer(it) }

    @Implementation
    fun setPeerStorage(deviceId: String?, storage: NvrStorageBean?): Int = keep("setPeerStorage", deviceId, storage).let { if (it) { storage?.let { of(deviceId).nvrStorage = it } }; answer(it) }

    @Implementation
    fun setPromptSetFlag(deviceId: String, iOpenFlag: Int): Int = keep("setPromptSetFlag", deviceId, iOpenFlag).let { if (it) { of(deviceId).network.promptSetFlag = iOpenFlag }; answer(it) }

    @Implementation
    fun setPtzPresetPointName(deviceId: String, uiPresetId: Int, name: String, pucPicId: String): Int = keep("setPtzPresetPointName", deviceId, uiPresetId, name, pucPicId).let { if (it) { of(deviceId).presets.presetList.orEmpty().filter { it.presetId == uiPresetId }.forEach { it.name = name } }; answer(it) }

    @Implementation
    fun setPtzWatchPoint(deviceId: String, presetId: Int, watchTime: Int): Int = keep("setPtzWatchPoint", deviceId, presetId, watchTime).let { answer(it) }

    @Implementation
    fun setRecordProp(deviceId: String?, openFlag: Int, loopFlag: Int, recordFull: Int, streamId: Int): Int = keep("setRecordProp", deviceId, openFlag, loopFlag, recordFull, streamId).let { if (it) { of(deviceId).tfCard.run { loopRecord = loopFlag; this.recordFull = recordFull; recordStreamID = streamId } }; answer(it) }

    @Implementation
    fun setRelatePositionAxis(deviceId: String, step: Int, iX: Int, iY: Int): Int = keep("setRelatePositionAxis", deviceId, step, iX, iY).let { answer(it) }

    @Implementation
    fun setRelayWorkMode(deviceId: String, openFlag: Boolean): Int = keep("setRelayWorkMode", deviceId, openFlag).let { answer(it) }

    @Implementation
    fun setSceneModeParam(deviceId: String, param: String): Int = keep("setSceneModeParam", deviceId, param).let { if (it) { of(deviceId).protection.param = param }; answer(it) }

    @Implementation
    fun setTimerBuzzer(deviceId: String, uiOpenFlag: Int): Int = keep("setTimerBuzzer", deviceId, uiOpenFlag).let { if (it) { of(deviceId).buzzer.timerBuzzer = uiOpenFlag }; answer(it) }

    @Implementation
    fun setTimerPolicy(deviceId: String, timePolicyBean: TimePolicyBean): Int = keep("setTimerPolicy", deviceId, timePolicyBean).let { if (it) { of(deviceId).timePolicies.run { removeAll { it.policyId == timePolicyBean.policyId }; add(timePolicyBean) } }; answer(it) }

    @Implementation
    fun setZoneAndTime(deviceId: String, pucTime: String, timeZone: Int, syncFlag: Int, pucDstArea: String, timeMode: Int): Int = keep("setZoneAndTime", deviceId, pucTime, timeZone, syncFlag, pucDstArea, timeMode).let { if (it) { of(deviceId).let { c -> c.timeZone = pucDstArea; c.timeOffset = timeZone } }; answer(it) }

    @Implementation
    fun startCtrlPtz(deviceId: String, ptzCtrlType: Int, step: Int): Int = keep("startCtrlPtz", deviceId, ptzCtrlType, step).let { answer(it) }

    @Implementation
    fun startPeer3DPosition(deviceId: String, iCamId: Int, iX: Int, iY: Int): Int = keep("startPeer3DPosition", deviceId, iCamId, iX, iY).let { answer(it) }

    @Implementation
    fun startRelatePositionCorrect(deviceId: String, step: Int): Int = keep("startRelatePositionCorrect", deviceId, step).let { answer(it) }

    @Implementation
    fun startUpgrade(deviceId: String): Int = keep("startUpgrade", deviceId).let { if (it && !of(deviceId).upgrade()) common(ErrorEnum.ERR_NORES.intValue()) else answer(it) }

    @Implementation
    fun stopCtrlPtz(deviceId: String): Int = keep("stopCtrlPtz", deviceId).let { answer(it) }

    @Implementation
    fun stopUpgrade(deviceId: String): Int = keep("stopUpgrade", deviceId).let { answer(it) }

    @Implementation
    fun switchCamLens(deviceId: String, lensId: Int): Int = keep("switchCamLens", deviceId, lensId).let { if (it) { of(deviceId).cam(0).curLensId = lensId }; answer(it) }

    @Implementation
    fun unbindNVRChannels(deviceId: String?): Int = keep("unbindNVRChannels", deviceId).let { answer(it) }

    @Implementation
    fun uploadSoundFile(format: Int, soundFileName: String, soundDesc: String): Int = RingFileBn().let { it.soundFileId = "sound-" + NativeAnswers.newId(); it.fileName = soundFileName; it.showName = soundDesc; FakeCameras.cloudSounds.add(it); request("onUploadFile", it.soundFileId, OK) }
}
