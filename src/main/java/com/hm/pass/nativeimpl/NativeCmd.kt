/*
 * Declares the JNI entry points for device commands. Each function is an external method on a
 * Kotlin singleton, so its body lives in a native library that must be loaded before the first
 * call, or the JVM throws UnsatisfiedLinkError. Callers pass a device id string, primitive
 * settings and bean objects, and get back only an Int. Nothing here tracks whether init has run or
 * whether destroy has been called. Any ordering between init, the commands and destroy is
 * therefore left to callers and native code.
 */
package com.hm.pass.nativeimpl

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.PropResourceBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.hm.pass.bean.SoundFileId

/**
 * Kotlin compiles this object to a class with a single INSTANCE. Each external function becomes a
 * non-static native method on that instance, so the native side receives the instance rather than
 * the class. JNI binds by fully qualified class name and method name. Renaming or moving this
 * object, or any function in it, breaks the binding with native code unless the native side is
 * changed to match.
 */
object NativeCmd {
    /**
     * Native code can read FencePointBean and the other bean parameters only through JNI, which
     * looks members up by name. Renaming or removing members of these bean classes therefore fails
     * at run time, not at compile time.
     */
    external fun addFenceCoordinate(deviceId: String, direction: Int, fencePoints: List<FencePointBean>):Int

    /**
     * The IoT device is named by a pair: an Int type and a Long id. removeAIIoTFromHub,
     * setAIIoTNameInHub and ctrlAIIotDevice use the same pairing, so the id is always sent
     * together with its type.
     */
    external fun addIotDevToHub(deviceId: String, dacType: Int, dacId: Long): Int

    external fun addPtzCruise(deviceId: String, cruiseBean: CruiseBean): Int

    external fun addPtzPresetPointWithZ(deviceId: String, presetId: Int, presetName: String, picId: String, dZ: Double):Int

    external fun awakeDevice(deviceId: String):Int

    /**
     * Unlike most functions here, both parameters are nullable, so a Kotlin caller may pass null
     * and it reaches native code unchanged. For the non-null parameters elsewhere, the compiler
     * rejects null at Kotlin call sites.
     */
    external fun bindNVRChannels(deviceId: String?, channelList: List<NvrChannelPairBean>?):Int

    external fun changeFenceCoordinate(deviceId: String, regionId: Int, direction: Int, fencePoints: List<FencePointBean>):Int

    /**
     * NativeHmUpdate.checkVersion has the same name, but JNI symbols include the class name, so
     * the two bind to separate native functions.
     */
    external fun checkVersion(deviceId: String):Int

    external fun ctrlAIIotDevice(deviceId: String, iotType: Int, lluIotId: Long, pucParam: String):Int

    external fun ctrlDeviceFunc(deviceId: String?, resourceID: PropResourceBean?, param: String?):Int

    external fun ctrlPtzToCruise(deviceId: String, cruiseID: Int):Int

    external fun ctrlPtzToPresetPoint(deviceId: String, presetId: Int):Int

    /**
     * Takes no device id. The same is true of getCloudSoundList, modifyCloudSoundInfo and
     * uploadSoundFile, which identify their target only by file id, name or language.
     */
    external fun delCloudSoundFile(soundList: List<SoundFileId>):Int

    external fun delFenceCoordinate(deviceId: String, fencePoints: List<FenceInfoBean>):Int

    /**
     * listOfDay is the caller's own list object, not a copy, because Kotlin hands JNI a reference.
     * strDay and the list are both nullable, so either may arrive as null.
     */
    external fun deleteAIBum(deviceId: String?, iCmdType: Int, strDay: String?, listOfDay: MutableList<String>?):Int

    external fun deleteAlarmPolicy(deviceId: String, ioTType: Int, ioTId: Long, alarmPolicyId: Int):Int

    external fun deleteAllCloudEvent(deviceId: String?):Int

    external fun deleteCloudEventByDay(deviceId: String?, day: String?):Int

    external fun deleteCloudEventList(deviceId: String?, day: String?, eventList: List<EventBean>):Int

    external fun deletePtzCruise(deviceId: String, cruiseId: Int):Int

    external fun deletePtzPresetPoint(deviceId: String, presetId: Int):Int

    external fun deletePtzWatchPoint(deviceId: String):Int

    external fun deleteSound(deviceId: String, pucSoundName: String):Int

    external fun deleteTimerPolicy(deviceId: String, timePolicyId: Int):Int

    /**
     * Paired by name with init. The Kotlin side keeps no flag, so a command issued after destroy
     * still goes straight to native code.
     */
    external fun destroy():Int

    external fun exchangeChannel(deviceId: String?, channelA: Int, channelB: Int):Int

    external fun formatDisk(deviceId: String, diskName: String):Int

    external fun getAIBumCanlender(deviceId: String?, fromDay: String?, strEndDay: String?, iAlBumType: Int):Int

    external fun getAIBumList(deviceId: String?, fromDate: String?, iAIBumType: Int, iSortType: Int, iNeedPicNum: Int, iPageNo: Int, iPicSize: Int):Int

    external fun getAIBumPicList(deviceId: String?, strDay: String?, albumType: Int, iSortType: Int, iPageNo: Int, iPageSize: Int):Int

    external fun getAIIoTStatus(deviceId: String):Int

    external fun getCloudEventCalender(deviceId: String, pucFromDay: String):Int

    external fun getCloudEventList(deviceId: String, day: String):Int

    external fun getCloudImageCalendar(deviceId: String, fromDay: String):Int

    external fun getCloudImageList(deviceId: String, day: String):Int

    external fun getCloudRecordCalendar(deviceId: String, cameraId: Int, pucFromDay: String):Int

    external fun getCloudRecordList(deviceId: String, cameraId: Int, pucDay: String):Int

    /**
     * enLanguage is a plain Int with no enum on the Kotlin side. The caller must supply whatever
     * numeric code native code expects.
     */
    external fun getCloudSoundList(enLanguage: Int):Int

    external fun getCurrNetInfo(deviceId: String):Int

    external fun getLocalEventCalender(deviceId: String, pucFromDay: String):Int

    external fun getLocalEventList(deviceId: String, pucDay: String):Int

    external fun getLocalImageCalendar(deviceId: String, iCamID: Int, fromDay: String):Int

    external fun getLocalImageList(deviceId: String, iCamID: Int, snapType: Int, fromTime: String, pageNum: Int):Int

    external fun getLocalRecordCalendar(deviceId: String, iCamID: Int, pucFromDay: String):Int

    external fun getLocalRecordList(deviceId: String, iCamID: Int, pucFromTime: String, iPageNum: Int):Int

    external fun getPTZStatus(deviceId: String):Int

    external fun getSoundList(deviceId: String):Int

    external fun getTFCardInfo(deviceId: String):Int

    external fun getWifiList(deviceId: String):Int

    external fun getZoneAndTime(deviceId: String):Int

    external fun init():Int

    external fun modifyCloudSoundInfo(fileId: String, newName: String):Int

    external fun noticeDevDownloadSoundFile(deviceId: String, fileId: String, fileName: String):Int

    external fun playSound(deviceId: String, pucSoundName: String):Int

    external fun rebootDevice(deviceId: String):Int

    external fun removeAIIoTFromHub(deviceId: String, dacType: Int, dacId: Long):Int

    external fun removeAllAIIoTFromHub(deviceId: String):Int

    external fun searchAIIoT(deviceId: String?, startFlag: Int):Int

    external fun searchNVRSubDevice(deviceId: String?, durationSec: Int):Int

    /**
     * len is passed separately and is not checked against data here. A Kotlin String length counts
     * UTF-16 units, which differs from the byte length once non-ASCII characters appear, so the
     * caller decides which count to send.
     */
    external fun sendCustomData(deviceId: String, data: String, len: Int):Int

    external fun setAIIoTNameInHub(deviceId: String, dacType: Int, dacId: Long, name: String):Int

    external fun setAIIoTOpenFlagInHub(deviceId: String, ioTType: Int, ioTId: Long, openFlag: Int):Int

    external fun setAcceptDevCallStatus(deviceId: String, status: Int):Int

    external fun setAlarmPolicy(deviceId: String, alarmPolicy: AlarmPolicyBean):Int

    external fun setApPassWd(deviceId: String, pucPassWd: String):Int

    /**
     * autoFlag crosses JNI as a jboolean. Most other on/off switches here, such as setTimerBuzzer
     * and setPromptSetFlag, take an Int instead.
     */
    external fun setAutoInputFaceFlag(deviceId: String, autoFlag: Boolean):Int

    external fun setCamIRMode(deviceId: String, iCamId: Int, workMode: Int):Int

    external fun setCamInversionType(deviceId: String, iCamId: Int, rotateTypeMode: Int):Int

    external fun setCamMirrorType(deviceId: String, iCamId: Int, mirrorType: Int):Int

    external fun setCamOSDInfo(deviceId: String, pucOsdInf: String, iOsdPosition: Int):Int

    external fun setCamStatus(deviceId: String, iCamId: Int, uiCamStatus: Int):Int

    external fun setChannelName(deviceId: String?, name: String?):Int

    external fun setCloudEventCustomMsg(deviceId: String?, day: String?, eventList: List<EventBean>):Int

    external fun setCurProtectionMode(deviceId: String, curMode: Int):Int

    external fun setDefaultLensId(deviceId: String, lensId: Int, autoFlag: Boolean):Int

    external fun setDeviceCameraWDR(deviceId: String, iCamId: Int, uiStatus: Boolean):Int

    external fun setDeviceName(deviceId: String, deviceName: String):Int

    external fun setDeviceWiFi(deviceId: String, ssId: String, pwd: String):Int

    /**
     * All seven strings are non-null, so a caller without a bind code or country code must still
     * pass some string. Compared with setDeviceWiFi, this adds bindCode, nativeUser, dstArea and
     * countryCode.
     */
    external fun setDeviceWiFiEx(deviceId: String, ssId: String, password: String, bindCode: String, nativeUser: String, dstArea: String, countryCode: String):Int

    external fun setEnergyModelParam(deviceId: String, energyModelBean: EnergyModelBean):Int

    external fun setInIoTBuss(deviceId: String, iotType: Int, iotId: Long, ioTBuss: String):Int

    /**
     * dZoomValue is a Double, sent next to the Int control type and direction.
     * addPtzPresetPointWithZ likewise takes a Double dZ, so zoom values cross JNI as jdouble.
     */
    external fun setLenFocalLenth(deviceId: String, iCamId: Int, iCtrlType: Int, iDerection: Int, dZoomValue: Double):Int

    external fun setMicStatus(deviceId: String, iCamId: Int, uiMicStatus: Int):Int

    external fun setNVRIngnorePrompt(deviceId: String?, enType: Int):Int

    external fun setPTZSelfCheck(deviceId: String):Int

    external fun setPeerEnergyWorkType(deviceId: String, workType: Int, modeId: Int):Int

    external fun setPeerStorage(deviceId: String?, storage: NvrStorageBean?):Int

    external fun setPromptSetFlag(deviceId: String, iOpenFlag: Int):Int

    external fun setPtzPresetPointName(deviceId: String, uiPresetId: Int, name: String, pucPicId: String):Int

    external fun setPtzWatchPoint(deviceId: String, presetId: Int, watchTime: Int):Int

    /**
     * The three flags and the stream id are separate raw Ints with no range check here, so any
     * limits are enforced only by native code.
     */
    external fun setRecordProp(deviceId: String?, openFlag: Int, loopFlag: Int, recordFull: Int, streamId: Int):Int

    external fun setRelatePositionAxis(deviceId: String, step: Int, iX: Int, iY: Int):Int

    external fun setRelayWorkMode(deviceId: String, openFlag: Boolean):Int

    external fun setSceneModeParam(deviceId: String, param: String):Int

    external fun setTimerBuzzer(deviceId: String, uiOpenFlag: Int):Int

    external fun setTimerPolicy(deviceId: String, timePolicyBean: TimePolicyBean):Int

    /**
     * The time goes as text while the zone is a numeric Int. syncFlag and timeMode are raw Ints
     * with no Kotlin-side check.
     */
    external fun setZoneAndTime(deviceId: String, pucTime: String, timeZone: Int, syncFlag: Int, pucDstArea: String, timeMode: Int):Int

    /**
     * Takes a control type and a step but no duration. stopCtrlPtz takes only the device id, so it
     * carries neither a control type nor a step.
     */
    external fun startCtrlPtz(deviceId: String, ptzCtrlType: Int, step: Int):Int

    external fun startPeer3DPosition(deviceId: String, iCamId: Int, iX: Int, iY: Int):Int

    external fun startRelatePositionCorrect(deviceId: String, step: Int):Int

    external fun startUpgrade(deviceId: String):Int

    external fun stopCtrlPtz(deviceId: String):Int

    external fun stopUpgrade(deviceId: String):Int

    external fun switchCamLens(deviceId: String, lensId: Int):Int

    external fun unbindNVRChannels(deviceId: String?):Int

    external fun uploadSoundFile(format: Int, soundFileName: String, soundDesc: String):Int
}
