/*
 * Keeps one shared, in-memory snapshot of a device's detection and alarm settings, built from the
 * HmSdk device, AI, alarm policy and inner IoT queries and exposed as mutable fields. getInstance
 * reloads that snapshot only when the requested device id differs from the last one, while
 * getForceInstance always builds and loads a new object. Loading resets defaults, picks the motion
 * alarm policy, and then parses that policy's events, output param JSON and prop JSON into
 * switches, schedule, sound and sensitivity fields. Push settings come last, from the policy's
 * EVENT output or from the inner IoT list. The setters write changes back into the held policy
 * beans, mostly by re-serializing output param strings.
 */
package com.evlevio.smarthome.viewer.detect

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.EventOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.EventProp
import com.evlevio.smarthome.viewer.bean.prop.FaceTraceBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.utils.HmLogUtils

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * The private constructor means instances come only from the companion, which holds one shared
 * instance together with the device id it was loaded for.
 */
class DeviceDetectEntity private constructor() {
    /**
     * Only isSupportAIFace is read from this, in initSwitch, to decide face support.
     */
    private var aiInfo: AIInfoBean? = null
    private var deviceInfo: DeviceBean? = null
    /**
     * This is the motion alarm policy chosen from alarmPolicyList, and most reads and writes in
     * this class go through it. It stays null when no matching policy exists, and then most
     * derived fields keep their defaults.
     */
    private var alarmPolicyBean: AlarmPolicyBean? = null
    /**
     * Holds the device's inner IoT list and is null when the device id is null. It answers whether
     * alarm lamp and buzzer hardware exist, and it is the fallback source of push settings.
     */
    private var innerIoTInfo: InnerIoTInfo? = null

    /**
     * Holds every alarm policy the SDK returned for the current device, or an empty list when the
     * id or the result is null. getPolicyBeanByEventId searches this list.
     */
    private var alarmPolicyList: MutableList<AlarmPolicyBean> = mutableListOf()

    /**
     * These three output switches are read from the motion event's buzzer, white lamp and alarm
     * lamp outputs by refrenshMotionPolicyInIotState.
     */
    var isBuzzerOpenFlag = false
    var isWhiteLampAlarmOpenFlag = false
    var isAlarmLampOpenFlag = false
    /**
     * Copied from the motion event's spanFlag, and written back as spanFlag by setTimer.
     */
    var isCrossDay = false
    /**
     * Set only from the open flag of the matching bird or squirrel event in initPolicyEventInIot.
     */
    var isBirdDetection = false
    var isBirdRecognition = false
    var isSquirrelDetection = false
    /**
     * These switches are parsed from the motion policy's prop JSON in initSwitch and reset by
     * initDefaultValue.
     */
    var isMotionOpen = false
    var isMotionTraceOpen = false
    var isHumanOpen = false
    var isHumanTraceOpen = false

    var isDetectFaceOpen = false
    var isOpenDetectFence = false //默认不开启
    var isSettingFence = false //默认不开启
    var isSupportMotionTrace = false
    var isSupportHumanTrace = false
    /**
     * Set to true only in initSwitch, and only when the prop JSON contains the matching section.
     */
    var isSupportMotion = false
        private set
    var isSupportHuman = false
        private set
    var isSupportFace = false
        private set
    var isSupportAlarmLamp = false
    var isSupportBuzzer = false
        private set


    /**
     * The value 0 or a null name means not loaded yet, which makes soundLoopCount and getSoundName
     * call initSoundInfo lazily.
     */
    private var soundLoopCnt = 0
    private var soundName: String? = null
    /**
     * Filled from the motion event's RECORD output and written back by setMotionPolicyInIotState;
     * the default is 30.
     */
    var recordDuration = 30
    /**
     * The alarm window in seconds of the day, where 0 to 86399 covers the whole day;
     * formattedAlarmPeriod turns it into hours and minutes.
     */
    var startTime = 0
    var endTime = 86399
    var mainOpenFlag = false
    /**
     * Seven-bit day mask with bit 0 for day 1 up to bit 6 for day 7, so 127 means every day.
     */
    var weekFlag = 127

    var time: String = ""
    /**
     * True unless pushType equals PushTypeEnum.CLOSE; it is recomputed at the end of
     * loadDeviceConfig and initInnerIot.
     */
    var pushFlag = false

    var pushType = PushTypeEnum.PUSH_TXT.intValue()

    /**
     * A source interval divided by 60, with a floor of 1: 300 gives 5 and 45 gives 1.
     */
    var pushInternal = 5

    /**
     * Both hold parses of the same policy prop. MotionProp gives the typed sections, and
     * AlarmMotionProp supplies the face field that is parsed again into FaceTraceBean.
     */
    private var motionProp: MotionProp? = null
    private var motionPropStr: AlarmMotionProp? = null

    /**
     * Evaluated once when the object is built, from isSupportFence.
     */
    var isSuppportFence = isSupportFence()

    /**
     * The same list object is kept for the whole lifetime of the instance. initDefaultValue clears
     * it, and initSwitch refills it from the prop's fence IDs.
     */
    var fenceIDs: MutableList<Int> = mutableListOf()
    var sensitivity: Sensitivity = Sensitivity.LOW
    var faceSensitivity = Sensitivity.LOW

    /**
     * Builds a new list on each call, with one EventInfBean for each of the 24 event ids below, in
     * that order. Only eventId is set on each bean, and nothing here reads instance state.
     */
    fun getAIBoxSupportEvent(): List<EventInfBean> {
        val eventIdList = ArrayList<Int>()
        eventIdList.add(EventTypeID.TYPE_CHECK_MASK)
        eventIdList.add(EventTypeID.TYPE_HELMET)
        eventIdList.add(EventTypeID.TYPE_NO_HELMET)
        eventIdList.add(EventTypeID.TYPE_SAFE_VEST)
        eventIdList.add(EventTypeID.TYPE_NO_SAFE_VEST)
        eventIdList.add(EventTypeID.TYPE_LEAVE_JOB)
        eventIdList.add(EventTypeID.TYPE_ON_GUARD)
        eventIdList.add(EventTypeID.TYPE_PLAY_PHONE)
        eventIdList.add(EventTypeID.TYPE_ELECTROMOBILE)
        eventIdList.add(EventTypeID.TYPE_SOMKING)
        eventIdList.add(EventTypeID.TYPE_SOMKING_PHONE)
        eventIdList.add(EventTypeID.TYPE_QUICK_TRAVEL)
        eventIdList.add(EventTypeID.TYPE_PERSONNEL_GATHERING)
        eventIdList.add(EventTypeID.TYPE_BRAWL)
        eventIdList.add(EventTypeID.TYPE_PERSON_CROSS_LINE)
        eventIdList.add(EventTypeID.TYPE_AREA_INVASION)
        eventIdList.add(EventTypeID.TYPE_OUT_AREA)
        eventIdList.add(EventTypeID.TYPE_TRASH_FULL)
        eventIdList.add(EventTypeID.TYPE_FIRE_ALARM)
        eventIdList.add(EventTypeID.TYPE_SMOKE_FIRE_ALARM)
        eventIdList.add(EventTypeID.TYPE_CEHCK_CAR)
        eventIdList.add(EventTypeID.TYPE_COMPARE_FACE_SUCC)
        eventIdList.add(EventTypeID.TYPE_COMPARE_FACE_FAIL)
        eventIdList.add(EventTypeID.TYPE_STRANGER_ALARM)

        val aiBoxSupportEvent = ArrayList<EventInfBean>()
        for (ele in eventIdList) {
            val infBean = EventInfBean()
            infBean.eventId = ele
            aiBoxSupportEvent.add(infBean)
        }

        return aiBoxSupportEvent
    }

    /**
     * Formats startTime and endTime as HH:mm-HH:mm; for example, start 3600 and end 86399 give
     * 01:00-23:59. An end of exactly 86400 is pulled back to 86399, so it shows 23:59 rather than
     * 24:00.
     */
    val formattedAlarmPeriod: String
        get() {
            val startHour = startTime / 3600
            val startMinute = startTime / 60 - startHour * 60
            var realEndTime = endTime
            if (86400 == endTime) {
                realEndTime = endTime - 1
            }
            val endHour = realEndTime / 3600
            val endMinute = realEndTime / 60 % 60
            return String.format(
                "%02d:%02d",
                startHour,
                startMinute
            ) + "-" + String.format("%02d:%02d", endHour, endMinute)
        }

    /**
     * Loads the sound info lazily when the count is 0, and still reports 1 if it stays 0, so
     * callers never get 0.
     */
    val soundLoopCount: Int
        get() {
            if (soundLoopCnt == 0) {
                initSoundInfo()
            }
            return if (soundLoopCnt == 0) 1 else soundLoopCnt
        }

    /**
     * Reloads when the cached name is null or empty, and returns "" instead of null.
     */
    fun getSoundName(): String {
        if (TextUtils.isEmpty(soundName)) {
            initSoundInfo()
        }
        return soundName ?: ""
    }

    /**
     * Converts weekFlag into day numbers 1 to 7. A mask of 127 or 0 always returns all seven days,
     * whatever the times are. Any other mask returns its set bits (0x05 gives [1, 3]); bits above
     * 0x40 are ignored, and a mask with none of the low seven bits set also falls back to all
     * seven days.
     */
    val weekArray: Array<Int>
        get() {
            val result = ArrayList<Int>()
            if (weekFlag == 127 || weekFlag == 0) {
                if (startTime == 0 && endTime == 86399 || (startTime == 0 && endTime == 86340)) {
                    result.add(1)
                    result.add(2)
                    result.add(3)
                    result.add(4)
                    result.add(5)
                    result.add(6)
                    result.add(7)
                }
            } else {
                if (weekFlag and 0x01 > 0) {
                    result.add(1)
                }
                if (weekFlag and 0x02 > 0) {
                    result.add(2)
                }
                if (weekFlag and 0x04 > 0) {
                    result.add(3)
                }
                if (weekFlag and 0x08 > 0) {
                    result.add(4)
                }
                if (weekFlag and 0x10 > 0) {
                    result.add(5)
                }
                if (weekFlag and 0x20 > 0) {
                    result.add(6)
                }
                if (weekFlag and 0x40 > 0) {
                    result.add(7)
                }
                if (result.isEmpty()) {
                    return arrayOf(1, 2, 3, 4, 5, 6, 7)
                }
                return result.toTypedArray()
            }
            return arrayOf(1, 2, 3, 4, 5, 6, 7)
        }

    /**
     * Setting the companion deviceId to "" makes the next getInstance call reload for any id other
     * than "". The field defaults are reset, but the policy beans and lists stay referenced.
     */
    fun onDestory() {
        deviceId = ""
        initDefaultValue()
    }

    /**
     * Uses the non-new rule, under which the name "a1" is written as "".
     */
    private fun setSoundInfo(soundName: String?, loopCount: Int, eventId: Int) {
        setSoundInfo(soundName, loopCount, eventId, false)
    }

    /**
     * Writes the name and/or loop count into every BUZZER output param of the matching events in
     * alarmPolicyBean. An event matches when its id equals eventId, or when eventId is MOTION and
     * the event is HUMAN_DETECT. A null name leaves names unchanged, and a loop count of -1 leaves
     * counts unchanged. Only the MOTION-to-HUMAN_DETECT match also updates the cached soundName
     * and soundLoopCnt.
     */
    private fun setSoundInfo(soundName: String?, loopCount: Int, eventId: Int, isNew: Boolean) {
        // With isNew true, any non-null name is kept as it is. With isNew false, "a1" becomes "".
        // A null name also gives "", but it is never written, because the name write below
        // requires a non-null soundName.
        val tempSoundName = if((isNew && soundName!= null) || (!isNew && "a1" != soundName && soundName!= null)) soundName ?: "" else ""

        val policyEventBeans = alarmPolicyBean?.policyEventList
        if (policyEventBeans != null) {
            for (tempPolocyEventBean in policyEventBeans) {
                if ((eventId == EventTypeID.MOTION && tempPolocyEventBean.eventId == EventTypeID.HUMAN_DETECT
                            || tempPolocyEventBean.eventId == eventId)
                ) {
                    for (eventOutput in tempPolocyEventBean.outputList) {
                        if (eventOutput.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                            // A param that fails to parse skips only that output; the other
                            // outputs are still processed.
                            val buzzerParam = JsonSerializer.deSerialize(eventOutput.param,
                                BuzzerOutputParam::class.java) ?: continue
                            if (soundName != null) {
                                buzzerParam.soundName = tempSoundName
                                if (eventId == EventTypeID.MOTION && tempPolocyEventBean.eventId == EventTypeID.HUMAN_DETECT) {
                                    this@DeviceDetectEntity.soundName = tempSoundName
                                }
                            }

                            if (loopCount != -1) {
                                buzzerParam.setLoopCnt(loopCount.toString())

                                if (eventId == EventTypeID.MOTION && tempPolocyEventBean.eventId == EventTypeID.HUMAN_DETECT) {
                                    soundLoopCnt = loopCount
                                }
                            }
                            // Writing the serialized bean back into the param string is what
                            // stores the change on the policy event.
                            eventOutput.param = JsonSerializer.serialize(buzzerParam)
                        }
                    }
                }
            }
        }
    }

    /**
     * An eventId of 0 updates the cached name directly, and the policy write still runs for any
     * events that match the id. With isNew true, "a1" is kept as written.
     */
    fun setSoundNameNew(soundName: String?, eventId: Int) {
        if (eventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, eventId, true)
    }

    /**
     * Same as setSoundNameNew, except that the name "a1" is stored in the policy outputs as "".
     */
    fun setSoundName(soundName: String?, eventId: Int) {
        if (eventId == 0) {
            this.soundName = soundName
        }
        setSoundInfo(soundName, -1, eventId)
    }

    /**
     * Passes a null name, so only the loop counts of the buzzer outputs change.
     */
    fun setSoundLoopCount(loopCount: Int, eventId: Int) {
        if (eventId == 0) {
            soundLoopCnt = loopCount
        }

        setSoundInfo(null, loopCount, eventId)
    }

    /**
     * Shorthand that targets the held motion policy.
     */
    fun setPolicyEventBean(eventBean: PolicyEventBean?): AlarmPolicyBean? {
        return setPolicyEventBean(true, eventBean)
    }

    /**
     * Applies eventBean's start time, end time, span flag and week flag to every event of the
     * chosen policy. The event with the same id also takes its outputs, open flag, fences, scenes
     * and triggers. With useMotionPolicy false, the policy is looked up by event id. The method
     * returns that policy, or null when eventBean or the policy is null.
     */
    fun setPolicyEventBean(
        useMotionPolicy: Boolean = true, eventBean: PolicyEventBean?
    ): AlarmPolicyBean? {
        if (eventBean != null) {
            val alarmPolicyBean =
                if (useMotionPolicy) this.alarmPolicyBean else getPolicyBeanByEventId(eventBean.eventId)
            if (alarmPolicyBean != null) {
                val policyBeanList = alarmPolicyBean.policyEventList

                if (policyBeanList != null && policyBeanList.isNotEmpty()) {
                    policyBeanList.forEach { policyEventBean ->
                        run {
                            val sdkVersion = 0
                            ZJLog.d("setPolicyEventBean", "sdkVersion:$sdkVersion")
                            if (policyEventBean.eventId == eventBean.eventId) {
                                policyEventBean.endTime = eventBean.endTime
                                policyEventBean.startTime = eventBean.startTime
                                policyEventBean.outputList = eventBean.outputList
                                policyEventBean.setOpenFlag(eventBean.isOpenFlag())
                                policyEventBean.spanFlag = eventBean.spanFlag
                                policyEventBean.weekFlag = eventBean.weekFlag
                                policyEventBean.fenceList = eventBean.fenceList
                                policyEventBean.sceneList = eventBean.sceneList
                                policyEventBean.triggerList = eventBean.triggerList
                            } else {
                                policyEventBean.endTime = eventBean.endTime
                                policyEventBean.startTime = eventBean.startTime
                                policyEventBean.spanFlag = eventBean.spanFlag
                                policyEventBean.weekFlag = eventBean.weekFlag
                            }
                        }
                    }
                }
            }

            return alarmPolicyBean
        }
        return null
    }

    /**
     * SIGNLANGUAGE_OK returns the first policy of the SIGNLANGUAGE IoT type. Any other id returns
     * the first MOTION-type policy whose policyId is the default motion alarm id, so the eventId
     * is not otherwise compared. The result is null when the list is empty or nothing matches.
     */
    private fun getPolicyBeanByEventId(eventId: Int): AlarmPolicyBean? {
        if (alarmPolicyList.isNotEmpty()) {
            for (policyBean in alarmPolicyList) {
                if (eventId == EventTypeID.SIGNLANGUAGE_OK) {
                    if (policyBean != null && policyBean.ioTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        return policyBean
                    }
                } else {
                    if (policyBean != null && policyBean.ioTType == AIIoTTypeEnum.MOTION.intValue() && policyBean.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        return policyBean
                    }
                }
            }
        }

        return null
    }

    fun saveAlarmParam(callback: IResultCallback) {
    }


    fun setNoticeTime(deviceId: String?, callback: IResultCallback) {

    }

    /**
     * Process-wide state that is shared by every caller in the process.
     */
    companion object {
        private var deviceId: String? = null
        private var instance: DeviceDetectEntity? = null

        /**
         * Reloads only when deviceId differs from the last id, which includes switching to or from
         * null. Asking again for the same id returns the cached object unchanged. Creation is
         * double-checked inside a lock on the class.
         */
        @JvmStatic
        fun getInstance(deviceId: String?): DeviceDetectEntity {
            if (this.deviceId != deviceId) {
                this.deviceId = deviceId
                if (instance == null) {
                    synchronized(DeviceDetectEntity::class) {
                        if (instance == null) {
                            instance = DeviceDetectEntity()
                        }
                    }
                }
                // The same object is reloaded in place, so any reference held for the previous
                // device now sees the new device's data.
                instance?.initAlarmPolicyBean(deviceId);

            }else {
                if (instance == null) {
                    synchronized(DeviceDetectEntity::class) {
                        if (instance == null) {
                            instance = DeviceDetectEntity()
                        }
                    }
                }
            }

            return instance!!
        }

        /**
         * Always replaces the shared instance with a freshly loaded object, so references obtained
         * earlier keep the old data.
         */
        @JvmStatic
        fun getForceInstance(deviceId: String?): DeviceDetectEntity {
            this.deviceId = deviceId
            instance = DeviceDetectEntity()
            instance?.initAlarmPolicyBean(deviceId);
            return instance!!
        }
    }


    private fun completeOutput(deviceId: String?, outputList: List<OutputBean>) {

    }


    /**
     * Any event with an empty output list, or a buzzer param that fails to parse, ends the scan
     * with "". soundLoopCnt is set together with soundName from the same buzzer output. When
     * eventId is 0, every buzzer output overwrites soundName, so the last one wins.
     */
    private fun getDeviceCurrentSound(deviceId: String?, eventId: Int): String {
        val policyEventBeans = alarmPolicyBean?.policyEventList
        if (policyEventBeans != null && policyEventBeans.size != 0) {
            for (policyEventBean in policyEventBeans) {
                val outputList = policyEventBean.outputList
                if (outputList.isEmpty()) {
                    return ""
                }
                for (ele in outputList) {
                    if (ele.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                        val buzzerOutputParam =
                            JsonSerializer.deSerialize(ele.param, BuzzerOutputParam::class.java) ?: return ""
                        var tempSoundName = buzzerOutputParam.soundName

                        // With a positive eventId, MOTION and HUMAN_DETECT buzzers always update
                        // the cache, whatever eventId is, and they bypass the id filter below.
                        if (eventId > 0 && (policyEventBean.eventId == EventTypeID.MOTION || policyEventBean.eventId == EventTypeID.HUMAN_DETECT)) {
                            if (TextUtils.isEmpty(tempSoundName)) {
                                tempSoundName = ""
                            }
                            soundName = tempSoundName
                            soundLoopCnt = buzzerOutputParam.loopCnt
                            continue
                        }

                        // This filter applies only to events other than MOTION and HUMAN_DETECT.
                        if (eventId > 0 && policyEventBean.eventId != eventId) {
                            continue
                        }

                        if (TextUtils.isEmpty(tempSoundName)) {
                            tempSoundName = ""
                        }
                        soundName = tempSoundName
                        soundLoopCnt = buzzerOutputParam.loopCnt
                    }
                }
            }
            // Returns the cache, which keeps its earlier value when no buzzer output was read.
            return soundName ?: ""
        }
        return ""
    }

    /**
     * Does nothing when there is no motion policy, which leaves the defaults from initDefaultValue
     * in place. The order is switches and schedule first, then the prop sections.
     */
    private fun initDetectInfo() {
        if (alarmPolicyBean != null) {
            mainOpenFlag = alarmPolicyBean != null && alarmPolicyBean!!.isOpenFlag

            initPolicyEventInIot()

            initSwitch()
        }
    }

    /**
     * Only MOTION events feed the output switches and the schedule, while the bird and squirrel
     * events contribute only their open flags. When a policy holds several MOTION events, the last
     * one's values win.
     */
    private fun initPolicyEventInIot() {
        val policyEventBeanList = alarmPolicyBean?.policyEventList
        policyEventBeanList?.forEach { policyEventBean ->
            run {
                if (policyEventBean.eventId == EventTypeID.MOTION) {
                    refrenshMotionPolicyInIotState(policyEventBean)
                    initAlarmTime(policyEventBean)
                } else if (policyEventBean.eventId == EventTypeID.BIRD_DETECTION) {
                    isBirdDetection = policyEventBean.isOpenFlag()
                } else if (policyEventBean.eventId == EventTypeID.BIRD_RECOGNITION) {
                    isBirdRecognition = policyEventBean.isOpenFlag()
                } else if (policyEventBean.eventId == EventTypeID.SQUIRREL_DETECTION) {
                    isSquirrelDetection = policyEventBean.isOpenFlag()
                }
            }
        }
    }

    /**
     * Reads the current switch states from one event's outputs. The white lamp counts as on only
     * when its ctrl type is the string "1".
     */
    private fun refrenshMotionPolicyInIotState(policyEventBean: PolicyEventBean) {
        val outputBeanList = policyEventBean.outputList
        outputBeanList.forEach { outputBean ->
            run {
                val iotType = outputBean.ioTType
                if (iotType == AIIoTTypeEnum.BUZZER.intValue()) {
                    val buzzerOutputParam =
                        JsonSerializer.deSerialize(outputBean.param, BuzzerOutputParam::class.java)
                    if (buzzerOutputParam != null) {
                        isBuzzerOpenFlag = buzzerOutputParam.getCtrlType()
                    }
                } else if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                    val lampOutputParam =
                        JsonSerializer.deSerialize(outputBean.param, LampOutputParam::class.java)
                    val ctrlType = lampOutputParam?.ctrlType
                    if (lampOutputParam != null) {
                        isWhiteLampAlarmOpenFlag = if (ctrlType == "1") true else false
                    }
                } else if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                    val recordOutputParam =
                        JsonSerializer.deSerialize(outputBean.param, RecordOutputParam::class.java)
                    if (recordOutputParam != null) {
                        recordDuration = recordOutputParam.duration
                    }
                } else if (iotType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                    // Alarm lamp params are read with JSONObject. A missing CtrlType or Duration
                    // key throws and is only logged, but CtrlType is assigned before Duration is
                    // read, so a param without Duration still sets the flag.
                    try {
                        val jsonObject = JSONObject(outputBean.param)
                        val ctrlType = jsonObject.getString("CtrlType")
                        isAlarmLampOpenFlag = if (ctrlType == "1") true else false
                        jsonObject.getString("Duration")
                    } catch (e: Exception) {
                        ZJLog.d(
                            "DeviceDetectSetting",
                            "AIIoTTypeEnum.ALARM_LAMP exception e = ${e.message}"
                        )
                    }
                }
            }
        }
        // Alarm lamp support depends only on the inner IoT list, not on whether the policy has an
        // alarm lamp output.
        isSupportAlarmLamp = innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null
    }

    /**
     * Does the reverse of refrenshMotionPolicyInIotState for MOTION and HUMAN_DETECT events,
     * writing the alarm lamp, white lamp and record fields back into their param JSON. Buzzer
     * outputs are left unchanged here.
     */
    private fun setMotionPolicyInIotState(alarmPolicyBean: AlarmPolicyBean? = null) {
        var policyEventList: MutableList<PolicyEventBean>? = null
        val tempAlarmPolicyBean = alarmPolicyBean

        policyEventList = tempAlarmPolicyBean?.policyEventList

        if (policyEventList == null || policyEventList.size == 0) {
            ZJLog.i("DeviceDetectSetting", "policyEventList is null, so add default events")
        }

        if (policyEventList != null && policyEventList.size > 0) {
            for (policyEventBean in policyEventList) {
                if (EventTypeID.MOTION != policyEventBean.eventId && EventTypeID.HUMAN_DETECT != policyEventBean.eventId) {
                    continue
                }

                var outputBeanList = policyEventBean.outputList
                if (outputBeanList.size == 0) {
                    policyEventBean.outputList = outputBeanList
                } else {
                    completeOutput(deviceId, outputBeanList)
                    for (outputBean in outputBeanList) {
                        val iotType = outputBean.ioTType

                        //ALARM_LAMP
                        if (innerIoTInfo?.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP) != null) {
                            if (iotType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                                isSupportAlarmLamp = true
                                // The alarm lamp param is rebuilt whole, for example
                                // {"CtrlType":"1","Duration":"30"}, so any other Duration becomes
                                // 30. This happens only when the device has an alarm lamp.
                                outputBean.param =
                                    "{\"CtrlType\":\"" + (if (isAlarmLampOpenFlag) 1 else 0) + "\",\"Duration\":\"30\"}"
                            }
                        }

                        if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                            val lampOutputParam =
                                JsonSerializer.deSerialize(outputBean.param,
                                    LampOutputParam::class.java)
                            if (lampOutputParam != null) {
                                lampOutputParam.setCtrlType(if (isWhiteLampAlarmOpenFlag) "1" else "0")
                                outputBean.param = JsonSerializer.serialize(lampOutputParam)
                            }
                        }

                        if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                            val recordOutputParam =
                                JsonSerializer.deSerialize(outputBean.param,
                                    RecordOutputParam::class.java)
                            if (recordOutputParam != null) {
                                recordOutputParam.duration = recordDuration
                                outputBean.param = JsonSerializer.serialize(recordOutputParam)
                            }
                        }
                    }
                }
            }
        }
        alarmPolicyBean!!.policyEventList = policyEventList
    }

    /**
     * Writes isBuzzerOpenFlag into every buzzer output param of the given event. Params that fail
     * to parse are left unchanged.
     */
    private fun setBuzzerSwitch(eventbean: PolicyEventBean) {
        eventbean.outputList.forEach {
            run {
                val iotType = it.ioTType
                if (iotType == AIIoTTypeEnum.BUZZER.intValue()) {
                    val buzzerOutputParam =
                        JsonSerializer.deSerialize(it.param, BuzzerOutputParam::class.java)
                    if (buzzerOutputParam != null) {
                        buzzerOutputParam.setCtrlType(isBuzzerOpenFlag)
                        it.param = JsonSerializer.serialize(buzzerOutputParam)
                    }
                }
            }

        }
    }

    /**
     * Copies this entity's schedule fields onto the event, with spanFlag taking the value of
     * isCrossDay.
     */
    private fun setTimer(it: PolicyEventBean) {
        it.endTime = endTime
        it.startTime = startTime
        it.outputList = it.outputList
        it.spanFlag = isCrossDay
        it.weekFlag = weekFlag
    }

    /**
     * Performs a full reload: reset the defaults, query the SDK, then derive the state. The order
     * matters. alarmPolicyList must be loaded before getPolicyBeanByEventId searches it, and
     * aiInfo and innerIoTInfo must be set before initDetectInfo and loadDeviceConfig read them.
     */
    private fun initAlarmPolicyBean(deviceId: String?) {
        initDefaultValue()

        deviceInfo = deviceId?.let {
            HmSdk.sdkInstance.newDeviceConfigInstance().getDeviceInfo(it)
        }
        aiInfo = deviceId?.let { HmSdk.sdkInstance.newDeviceConfigInstance().getAIInfo(it) }
        alarmPolicyList = deviceId?.let { HmSdk.sdkInstance.newPolicyInstance().getAlarmPolicyList(it) } ?: mutableListOf()
        alarmPolicyBean = getPolicyBeanByEventId(EventTypeID.MOTION)
        innerIoTInfo = deviceId?.let { id ->
            InnerIoTInfo().apply {
                ioTList = HmSdk.sdkInstance.newIoTInstance().getInnerIotList(id)
                // Inside apply, this assigns the InnerIoTInfo's own isSupportBuzzer. initSwitch
                // later copies it onto this entity, so the entity's flag stays false when there is
                // no motion policy.
                isSupportBuzzer = getInnerIotBean(AIIoTTypeEnum.BUZZER) != null
            }
        }

        initDetectInfo()
        loadDeviceConfig(alarmPolicyBean, innerIoTInfo)
    }

    /**
     * An endTime of 0 is treated as unset and becomes 86399, and a weekFlag of 0 or above 127
     * becomes 127, meaning every day.
     */
    private fun initAlarmTime(policyEventBean: PolicyEventBean) {
        startTime = policyEventBean.startTime
        endTime = policyEventBean.endTime
        if (endTime == 0) {
            endTime = 86399
        }

        weekFlag = policyEventBean.weekFlag
        if (weekFlag > 127 || weekFlag == 0) {
            weekFlag = 127
        }
        isCrossDay = policyEventBean.spanFlag
    }

    /**
     * Resets the fields that loading derives; for example, faceSensitivity ends as LOW. pushType,
     * pushInternal, pushFlag, deviceInfo, aiInfo and the policy references are not reset here.
     */
    private fun initDefaultValue() {
        mainOpenFlag = false
        soundLoopCnt = 0
        soundName = null
        isBuzzerOpenFlag = false
        isWhiteLampAlarmOpenFlag = false

        recordDuration = 30
        startTime = 0
        endTime = 86399
        weekFlag = 127
        isCrossDay = false
        time = ""

        isAlarmLampOpenFlag = false
        isSupportAlarmLamp = false
        isBirdDetection = false
        isBirdRecognition = false
        isSquirrelDetection = false
        isMotionOpen = false
        isMotionTraceOpen = false
        isHumanOpen = false
        isHumanTraceOpen = false
        isDetectFaceOpen = false
        isOpenDetectFence = false //默认不开启
        isSettingFence = false //默认不开启
        if (fenceIDs.size > 0) {
            fenceIDs.clear()
        }
        isSupportMotionTrace = false
        isSupportHumanTrace = false
        isSupportMotion = false
        isSupportHuman = false
        isSupportFace = false
        isSupportBuzzer = false

        sensitivity = Sensitivity.LOW
        faceSensitivity = sensitivity
    }

    /**
     * Push settings come from the EVENT output of the policy's first event when its interval is
     * non-zero; for example, an interval of 120 gives pushInternal 2. Without a motion policy, or
     * when that interval is 0, they come from the inner IoT EVENT prop instead.
     */
    private fun loadDeviceConfig(alarmPolicyBean: AlarmPolicyBean?, innerIot: InnerIoTInfo?) {
        if (alarmPolicyBean == null) {
            initInnerIot(innerIot)
        } else {
            val policyEventBeans = alarmPolicyBean.policyEventList
            val policyEventBean =
                if (policyEventBeans != null && policyEventBeans.isNotEmpty()) policyEventBeans[0] else null

            if (policyEventBean != null) {
                val outputBeans = policyEventBean.outputList
                if (outputBeans != null && outputBeans.size > 0) {
                    for (outputBean in outputBeans) {
                        if (outputBean.ioTType == AIIoTTypeEnum.EVENT.intValue()) {
                            // An EVENT output with an empty param is skipped and leaves the push
                            // fields as they are.
                            if (TextUtils.isEmpty(outputBean.param)) {
                                continue
                            }
                            val eventOutputParam =
                                JsonSerializer.deSerialize(outputBean.param, EventOutputParam::class.java)
                            if (eventOutputParam.interval == 0) {
                                initInnerIot(innerIot)
                                continue
                            }

                            pushType = eventOutputParam.pushFlag.intValue()
                            //初始化间隔时间
                            pushInternal =
                                if (eventOutputParam.interval != 0 && eventOutputParam.interval / 60 != 0) eventOutputParam.interval / 60 else 1
                        }
                    }
                }
            }
        }

        pushFlag = pushType != PushTypeEnum.CLOSE.intValue()
    }

    /**
     * Takes the system push flag and interval from each EVENT inner IoT item, so when there are
     * several, the last one wins. pushFlag is recomputed even when nothing was found.
     */
    private fun initInnerIot(innerIot: InnerIoTInfo?) {
        innerIot?.let {
            val innerIotList = it.ioTList

            if (innerIotList != null) {
                for (ele in innerIotList) {
                    if (ele.ioTType == AIIoTTypeEnum.EVENT) {
                        val eventProp = JsonSerializer.deSerialize(ele.prop, EventProp::class.java)
                        if (eventProp != null) {
                            ZJLog.d("getInIoTProp", "innerIoTBeanProp = ${ele.prop}")
                            //获取系统消息推送方式
                            val systemPushFlag = eventProp.getSystemPushFlag()
                            pushType = systemPushFlag.toInt()

                            pushInternal =
                                if (eventProp.interval != 0 && eventProp.interval / 60 != 0) eventProp.interval / 60 else 1
                        }
                    }
                }
            }
        }

        pushFlag = pushType != PushTypeEnum.CLOSE.intValue()
    }

    /**
     * This reads the 100000 buzzer output first; a param that fails to parse gives loop count 1
     * and an empty name. getDeviceCurrentSound then runs and may overwrite both values. It stops
     * before that scan if the companion deviceId is null or empty.
     */
    private fun initSoundInfo() {
        var eventId = 0;
        alarmPolicyBean?.let {
            var eventBeans = it.policyEventList
            eventBeans?.forEach { eventBean ->
                if (eventBean.eventId == EventTypeID.MOTION) {
                    for (ele in eventBean.outputList) {
                        if (ele.ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                            val buzzerOutputParam =
                                JsonSerializer.deSerialize(ele.param, BuzzerOutputParam::class.java)
                            soundLoopCnt = if (buzzerOutputParam != null) buzzerOutputParam.loopCnt else 1
                            soundName =
                                if (buzzerOutputParam == null) "" else buzzerOutputParam.soundName ?: ""
                            eventId = eventBean.eventId
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            return
        }

        getDeviceCurrentSound(deviceId, eventId)
    }

    /**
     * Each section present in the policy prop marks that detection as supported and loads its
     * switches, while a missing section leaves the defaults.
     */
    private fun initSwitch() {
        //初始化ipc的检测类型
        alarmPolicyBean?.let {
            it.let {
                motionProp =
                    JsonSerializer.deSerialize(it.prop, MotionProp::class.java)
                if (motionProp == null) {
                    // When the prop fails to parse, it is retried once with "{" placed in front of
                    // the text.
                    motionProp = JsonSerializer.deSerialize("""{${it.prop}""",
                        MotionProp::class.java)
                }

                motionPropStr = JsonSerializer.deSerialize(it.prop, AlarmMotionProp::class.java)
                HmLogUtils.i("DetectEntity", "initSwitch motionProp:${motionProp}")
                HmLogUtils.i("DetectEntity", "initSwitch motionPropStr:${motionPropStr}")

                //关注用户对布防的设置
                motionProp?.motion?.let {
                    isSupportMotion = true
                    isMotionOpen = motionProp?.motion?.status ?: false
                    // Sensitivity comes from the motion section's sensitive value through
                    // Sensitivity.valueOfInt.
                    sensitivity = Sensitivity.valueOfInt(motionProp!!.motion.sensitive)
                    isMotionTraceOpen = motionProp!!.motion.trace
                }

                motionProp?.human?.let {
                    isSupportHuman = true
                    isHumanOpen = motionProp!!.human.status
                    isHumanTraceOpen = motionProp!!.human.trace
                }

                motionProp?.face?.let {
                    // Face support also requires the AI info to report face support. A null aiInfo
                    // counts as not supported.
                    isSupportFace = aiInfo?.isSupportAIFace ?: false
                    isDetectFaceOpen = motionProp!!.face.status

                    // Face sensitivity comes from a second parse of the face field into
                    // FaceTraceBean.
                    motionPropStr?.face?.let {
                        if (motionPropStr?.face != null) {
                            faceSensitivity = Sensitivity.valueOfInt(
                                JsonSerializer.deSerialize(motionPropStr?.face,
                                    FaceTraceBean::class.java).sensitive)
                        }
                    }

                }

                motionProp?.fence?.let {
                    // The fence is open only when its status is the string "1", and a null status
                    // counts as "0". The IDs are copied, and the fence is marked as set, only when
                    // the ID list is non-empty.
                    isOpenDetectFence = if (motionProp!!.fence.status ?: "0" == "1") true else false
                    if (motionProp!!.fence.fenceID?.size ?: 0 > 0) {
                        isSettingFence = if (motionProp!!.fence.fenceID?.size ?: 0 > 0) true else false
                        this.fenceIDs.clear()
                        fenceIDs.addAll(motionProp!!.fence.fenceID)
                    }
                }

                // Copies the buzzer support that initAlarmPolicyBean stored on innerIoTInfo, or
                // false when that is null.
                isSupportBuzzer = innerIoTInfo?.isSupportBuzzer ?: false
            }
        }
    }

    /**
     * Always returns false; it is read only when isSuppportFence is initialized.
     */
    private fun isSupportFence(): Boolean {
        return false
    }
}
