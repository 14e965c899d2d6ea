/*
 * Converts alarm schedules between raw seconds-plus-bitmask form and display strings, and keeps an
 * editable snapshot of one device's motion and human detection settings. initDetect clears the
 * snapshot and refills it from the device's inner IoT list, its algorithm services and its alarm
 * policy. Callers then change the public switches or call the update methods. saveAlarmParam
 * writes the values back into the same AlarmPolicyBean that initDetect loaded and sends it to the
 * SDK, so initDetect must run first. equals compares the settings and support flags, not the
 * cached beans.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.hm.bean.AlarmTimeDuration
import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam
import com.evlevio.smarthome.viewer.bean.output.RecordOutputParam
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.pass.bean.DetectArea
import com.hm.pass.bean.DetectPoint
import com.hm.pass.bean.InnerIotMotionProp
import com.hm.pass.bean.MotionBuss
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Times are seconds of the day; bits 0..6 of weekFlag stand for days 1..7.

fun getFormattedStartTime(alarmTimeDuration: AlarmTimeDuration): String {
    // Seconds are dropped, not rounded: 45296 gives hour 12 and min 754 - 720 = 34, so "12:34".
    val startTime = alarmTimeDuration.startTime
    val hour = startTime / 3600
    val min = startTime / 60 - hour * 60
    return String.format("%02d:%02d", hour, min)
}

/**
 * Returns the selected days as 1..7 in ascending order. A weekFlag of 0 or 127, or one with none
 * of bits 0..6 set, yields all seven days. Example: weekFlag 5 (bits 0 and 2) gives [1, 3], and
 * 128 gives all seven.
 */
fun getWeekArray(alarmTimeDuration: AlarmTimeDuration): Array<Int> {
    val weekFlag = alarmTimeDuration.weekFlag
    val startTime = alarmTimeDuration.startTime
    val endTime = alarmTimeDuration.endTime
    val listWeek: MutableList<Int> = java.util.ArrayList()
    if (weekFlag != 0 && weekFlag != 127) {
        if (weekFlag and 1 > 0) {
            listWeek.add(1)
        }
        if (weekFlag and 2 > 0) {
            listWeek.add(2)
        }
        if (weekFlag and 4 > 0) {
            listWeek.add(3)
        }
        if (weekFlag and 8 > 0) {
            listWeek.add(4)
        }
        if (weekFlag and 16 > 0) {
            listWeek.add(5)
        }
        if (weekFlag and 32 > 0) {
            listWeek.add(6)
        }
        if (weekFlag and 64 > 0) {
            listWeek.add(7)
        }
        return if (listWeek.isEmpty()) {
            arrayOf(1, 2, 3, 4, 5, 6, 7)
        } else listWeek.toTypedArray()
    } else if (startTime == 0 && endTime == 86399) {
        return arrayOf(1, 2, 3, 4, 5, 6, 7)
    } else if (startTime == 0 && endTime == 86340) {
        return arrayOf(1, 2, 3, 4, 5, 6, 7)
    }
    return arrayOf(1, 2, 3, 4, 5, 6, 7)
}


/**
 * Same arithmetic as the AlarmTimeDuration overload; 86400 comes out as "24:00", since nothing
 * caps the hour.
 */
fun getFormattedStartTime(startTime: Int): String {

    val hour = startTime / 3600
    val min = startTime / 60 - hour * 60
    return String.format("%02d:%02d", hour, min)
}

/**
 * Bitmask-only form of getWeekArray, e.g. 96 (bits 5 and 6) gives [6, 7].
 */
fun getWeekArray(weekFlag: Int): Array<Int> {
    val listWeek: ArrayList<Int> = java.util.ArrayList()
    if (weekFlag != 0 && weekFlag != 127) {
        if (weekFlag and 1 > 0) {
            listWeek.add(1)
        }
        if (weekFlag and 2 > 0) {
            listWeek.add(2)
        }
        if (weekFlag and 4 > 0) {
            listWeek.add(3)
        }
        if (weekFlag and 8 > 0) {
            listWeek.add(4)
        }
        if (weekFlag and 16 > 0) {
            listWeek.add(5)
        }
        if (weekFlag and 32 > 0) {
            listWeek.add(6)
        }
        if (weekFlag and 64 > 0) {
            listWeek.add(7)
        }
        return if (listWeek.isEmpty()) {
            arrayOf(1, 2, 3, 4, 5, 6, 7)
        } else listWeek.toTypedArray()
    } else {
        return arrayOf(1, 2, 3, 4, 5, 6, 7)
    }
}

/**
 * Normalizes a policy schedule: an endTime of 0 becomes 86399 and a weekFlag of 0 or above 127
 * becomes 127; startTime is passed through unchanged.
 */
fun getAlarmTimeDuration(timePolicy: TimePolicyBean): AlarmTimeDuration {
    val startTime = timePolicy.startTime
    val _endTime = timePolicy.endTime
    val endTime = if (_endTime == 0) 86399 else _endTime
    val weekFlag = timePolicy.weekFlag
    val acceptWeekFlag = if (weekFlag > 127 || weekFlag == 0) 127 else weekFlag
    return AlarmTimeDuration(startTime, endTime, acceptWeekFlag)
}


/**
 * An end of 86400 is shown as 23:59 rather than 24:00. For example, 0 to 86400 gives "00:00 -
 * 23:59", since 86399 / 3600 = 23 and 86399 / 60 % 60 = 59.
 */
fun getFormattedAlarmPeriod(alarmTimeDuration: AlarmTimeDuration): String {
    val startTime = alarmTimeDuration.startTime
    val endTime = alarmTimeDuration.endTime
    val startHour = startTime / 3600
    val startMin = startTime / 60 - startHour * 60
    val tempEndTime = if (86400 == endTime) endTime - 1 else endTime
    val endHour = tempEndTime / 3600
    val endMin = tempEndTime / 60 % 60
    val _startTime = String.format("%02d:%02d", startHour, startMin)
    val _endTime = String.format("%02d:%02d", endHour, endMin)
    return "$_startTime - $_endTime"
}


/**
 * Same end-time handling as getFormattedAlarmPeriod, e.g. 86400 or 86399 both give "23:59".
 */
fun getFormattedEndTime(alarmTimeDuration: AlarmTimeDuration): String {

    val endTime = alarmTimeDuration.endTime
    val tempEndTime = if (86400 == endTime) endTime - 1 else endTime
    val endHour = tempEndTime / 3600
    val endMin = tempEndTime / 60 % 60

    return String.format("%02d:%02d", endHour, endMin)
}

/**
 * With onlyUseDevice, the algorithm-service check is skipped, so motion and human support depend
 * only on the motion IoT's own prop.
 */
class DeviceDetectHelper(
    private val deviceId: String,
    private val onlyUseDevice: Boolean = false
) {
    private val tag = "DeviceDetectHelper"
    private var motionInnerIot: InnerIoTBean? = null
    private var innerIotMotionProp: InnerIotMotionProp? = null
    private var innerIotMotionBuss: MotionBuss? = null
    /**
     * Master switch of the whole alarm policy, written to its open flag; the per-event switches
     * below are separate.
     */
    var detectSwitch = false
    private var alarmPolicyBean: AlarmPolicyBean? = null
    /**
     * Capability flags are set only by initDetect and clearData; the plain switches are the values
     * callers edit.
     */
    var supportMotionDetect = false
        private set
    var motionDetectSwitch = false
    var supportMotionTrace = false
        private set
    var motionTraceSwitch = false
    var supportHumanDetect = false
        private set
    var supportHumanTrace = false
        private set
    var humanTraceSwitch = false
    var humanDetectSwitch = false
    var buzzerSwitch = false
    var supportBuzzer = false
    var whiteLampAlarmSwitch = false
    /**
     * Setting this overwrites both motionTraceSwitch and humanTraceSwitch with the same value, so
     * the two cannot differ after an assignment here.
     */
    var aiTraceSwitch = false
        set(value) {
            field = value
            motionTraceSwitch = aiTraceSwitch
            humanTraceSwitch = aiTraceSwitch
        }
    /**
     * True when either motion or human trace is supported.
     */
    var supportAITrance = false
        private set
    /**
     * The schedule defaults are the whole day, every day: 0 to 86399 with weekFlag 127.
     */
    var isAllDay = false
    var startTime: Int = 0
    var endTime: Int = 86399
    var weekFlag: Int = 127
    var motionSensitivity: Sensitivity = Sensitivity.UNKNOWN
    var alarmTimeDuration: AlarmTimeDuration = AlarmTimeDuration()
    var supportDetectArea = false
    var detectRegionPoints: List<DetectPoint> = arrayListOf()
    var buzzerSoundName: String = ""
    var buzzerLoopCnt: Int = 1
    var recordDuration = 30


    /**
     * Resets every field to its declared default so a repeated initDetect keeps nothing from an
     * earlier load; alarmPolicyBean is not cleared here but is reassigned later in initDetect.
     */
    private fun clearData() {
        motionInnerIot = null
        innerIotMotionProp = null
        innerIotMotionBuss = null
        detectRegionPoints = arrayListOf()
        supportAITrance = false
        detectSwitch = false
        supportMotionDetect = false
        motionDetectSwitch = false
        supportMotionTrace = false
        motionTraceSwitch = false
        supportHumanDetect = false
        humanDetectSwitch = false
        supportHumanTrace = false
        humanTraceSwitch = false
        aiTraceSwitch = false
        motionSensitivity = Sensitivity.UNKNOWN
        buzzerSwitch = false
        buzzerSoundName = ""
        buzzerLoopCnt = 1
        supportBuzzer = false
        whiteLampAlarmSwitch = false
        recordDuration = 30
        isAllDay = false
        startTime = 0
        endTime = 86399
        weekFlag = 127
        alarmTimeDuration = AlarmTimeDuration()
        supportDetectArea = false
    }

    /**
     * Order matters: support flags come from the IoT list, the services and the motion prop.
     * Switches, outputs and the schedule then come from the policy events, and trace and
     * sensitivity come last from the policy prop.
     */
    fun initDetect() {
        clearData()
        val iotList = HmSdk.getSdkInstance().newIoTInstance().getInnerIotList(deviceId)
        val algorithmService = HmSdk.getSdkInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
        val services = algorithmService.serviceList

        // If several MOTION entries exist, the last one wins.
        for (innerIotBean in iotList) {
            if (innerIotBean.ioTType == AIIoTTypeEnum.MOTION) {
                motionInnerIot = innerIotBean
            }
            if (innerIotBean.ioTType == AIIoTTypeEnum.BUZZER) supportBuzzer = true
        }

        motionInnerIot?.let {
            val prop = it.prop
            // Malformed prop JSON is only logged; innerIotMotionProp stays null and the support
            // flags keep what the service check set.
            try {
                if (prop.isNotEmpty()) innerIotMotionProp =
                    Gson().fromJson(prop, InnerIotMotionProp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (onlyUseDevice) {
                supportMotionDetect = true
                supportHumanDetect = true
            } else if (services.isNotEmpty()) {
                // Only services 300026 and 300027 are read: the first sets motion support and the
                // second sets human support, each from its open state.
                for (itemService in services) {
                    if (itemService.serviceId == 300026) {
                        supportMotionDetect = itemService.isOpen()
                    } else if (itemService.serviceId == 300027) {
                        supportHumanDetect = itemService.isOpen()
                    }
                }
            }
            // A capability needs both the service check and the device prop, and trace also needs
            // its detect. For example, service open but supportMotion false turns off motion trace
            // too.
            innerIotMotionProp?.let { proper ->
                supportMotionDetect = supportMotionDetect && proper.supportMotion()
                supportMotionTrace = supportMotionDetect && proper.supportMotionTrace()
                supportHumanDetect = supportHumanDetect && proper.supportHuman()
                supportHumanTrace = supportHumanDetect && proper.supportHumanTrace()
                supportDetectArea = proper.supportDetectArea()
                supportAITrance = supportMotionTrace || supportHumanTrace
            }

            val buss = it.buss
            try {
                if (buss.isNotEmpty()) innerIotMotionBuss =
                    Gson().fromJson(buss, MotionBuss::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            innerIotMotionBuss?.let { buss ->
                if (buss.detectAreaList.isNotEmpty()) {
                    detectRegionPoints = buss.detectAreaList[0].regionPoints
                }
            }

        }

        // The policy is loaded even when there is no motion IoT entry.
        alarmPolicyBean = GetDetectAlarmPolicyBean.getAlarmPolicy(deviceId)
        detectSwitch = alarmPolicyBean?.isOpenFlag ?: false
        alarmPolicyBean?.getPolicyEventList()?.let {
            for (itemPolicyBean in it) {
                // Event 100000 feeds the motion switch, the output settings and the schedule;
                // 100001 only sets humanDetectSwitch.
                if (itemPolicyBean.eventId == 100000) {
                    motionDetectSwitch = itemPolicyBean.isOpenFlag()
                    refreshMotionPolicyInIotState(itemPolicyBean)
                    initAlarmTime(itemPolicyBean)
                } else if (itemPolicyBean.eventId == 100001) {
                    humanDetectSwitch = itemPolicyBean.isOpenFlag()
                }
            }
        }

        // If deserialization yields null, or the parsed prop lacks motion or human, the defaults
        // from clearData stay.
        val propBean = JsonSerializer.deSerialize(alarmPolicyBean?.getProp(), MotionProp::class.java)
        if (propBean?.motion != null) {
            motionSensitivity = Sensitivity.valueOfInt(propBean.motion!!.sensitive)
            motionTraceSwitch = propBean.motion!!.trace
        }
        if (propBean?.human != null) {
            humanTraceSwitch = propBean.human!!.trace
        }
        // Goes through the setter, so both trace switches end up equal to this OR: motion on and
        // human off becomes both on.
        aiTraceSwitch = motionTraceSwitch || humanTraceSwitch
    }

    /**
     * Copies the buzzer, inner-lamp and record output params of one event into fields. Outputs of
     * other types and params that fail to parse are skipped. Lamp on is stored as true only when
     * ctrlType is the string "1".
     */
    private fun refreshMotionPolicyInIotState(itemPolicyBean: PolicyEventBean) {
        itemPolicyBean.outputList.forEach { outputItemBean ->
            when (outputItemBean.getIoTType()) {
                AIIoTTypeEnum.BUZZER.intValue() -> {
                    JsonSerializer.deSerialize(outputItemBean.getParam(), BuzzerOutputParam::class.java)?.let { motionPolicyInIotState ->
                        buzzerSwitch = motionPolicyInIotState.ctrlType
                        buzzerSoundName = motionPolicyInIotState.soundName
                        buzzerLoopCnt = motionPolicyInIotState.loopCnt
                    }
                }

                AIIoTTypeEnum.INNER_LAMP.intValue() -> {
                    JsonSerializer.deSerialize(outputItemBean.getParam(), LampOutputParam::class.java)?.let { motionPolicyInIotState ->
                        whiteLampAlarmSwitch = "1" == motionPolicyInIotState.ctrlType
                    }
                }

                AIIoTTypeEnum.RECORD.intValue() -> {
                    JsonSerializer.deSerialize(outputItemBean.getParam(), RecordOutputParam::class.java)?.let { motionPolicyInIotState ->
                        recordDuration = motionPolicyInIotState.duration
                    }
                }
            }
        }
    }

    /**
     * Applies the fields onto the loaded bean in three steps, then sends it; if no policy was
     * loaded, alarmPolicyBean is null and is passed as such. Errors are forwarded at once, while
     * success is reported on the main thread one second after the SDK's success.
     */
    fun saveAlarmParam(callback: IResultCallback) {
        alarmPolicyBean?.setOpenFlag(detectSwitch)
        alarmPolicyBean?.let { it ->
            setPolicyEventList(it)
            setDetectEventSwitch(it)
            setMotionPolicyInIotState(it)
        }
        HmSdk.getSdkInstance().newPolicyInstance().setAlarmPolicy(deviceId, alarmPolicyBean, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }

            override fun onSuccess() {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000L)
                    launch(Dispatchers.Main) {
                        callback.onSuccess()
                    }
                }
            }
        })
    }

    /**
     * Writes the lamp and record settings into the outputs of events 100000 and 100001. With no
     * event list, the events of a default motion policy are used. An event with no outputs gets
     * the default output list, which this call leaves unchanged. The list is then set back on the
     * bean.
     */
    private fun setMotionPolicyInIotState(it: AlarmPolicyBean) {
        var policyList = it.policyEventList
        if (policyList.isNullOrEmpty()) {
            policyList = PolicyFactory.getInstance().createMotionAlarmPolicy(deviceId).alarmPolicyBean.policyEventList
        }
        if (!policyList.isNullOrEmpty()) {
            for (itemPolicy in policyList) {
                if (100000 == itemPolicy.eventId || 100001 == itemPolicy.eventId) {
                    val eventList = itemPolicy.outputList
                    if (eventList.isEmpty()) {
                        itemPolicy.outputList =
                            PolicyFactory.getInstance().createMotionAlarmPolicy(deviceId).getDefaultOutputList()
                    } else {
                        eventList.forEach { iotOutput ->
                            val outputType = iotOutput.getIoTType()
                            if (outputType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                                JsonSerializer.deSerialize(iotOutput.getParam(), LampOutputParam::class.java)?.let { innerlamp ->
                                    innerlamp.ctrlType = if (whiteLampAlarmSwitch) "1" else "0"
                                    iotOutput.setParam(JsonSerializer.serialize(innerlamp))
                                }
                            }
                            if (outputType == AIIoTTypeEnum.RECORD.intValue()) {
                                JsonSerializer.deSerialize(iotOutput.getParam(), RecordOutputParam::class.java)?.let { dur ->
                                    dur.duration = recordDuration
                                    iotOutput.setParam(JsonSerializer.serialize(dur))
                                }
                            }
                        }
                    }
                }
            }
        }
        it.policyEventList = policyList
    }

    /**
     * When the prop parses, motion sensitivity is written every time, and human sensitivity gets
     * the same motion value if human detect is supported. Trace switches are written only when
     * supported. If parsing yields null, setProp receives null.
     */
    private fun setDetectEventSwitch(it: AlarmPolicyBean) {
        val motionProp = JsonSerializer.deSerialize(it.prop, AlarmMotionProp::class.java)
        if (motionProp != null) {
            if (supportMotionTrace) {
                motionProp.setMotionTrace(motionTraceSwitch)
            }
            motionProp.setMotionSensitive(motionSensitivity.intValue())
            if (supportHumanDetect) {
                motionProp.setHumanSensitive(motionSensitivity.intValue())
            }
            if (supportHumanTrace) {
                motionProp.setHumanTrace(humanTraceSwitch)
            }
        }
        it.setProp(motionProp?.getProp())
    }

    /**
     * Both events receive the one schedule held in this helper. sdkVersion is read from the SDK
     * again on each save rather than cached.
     */
    private fun setPolicyEventList(it: AlarmPolicyBean) {
        val sdkVer = HmSdk.getSdkInstance().newDeviceConfigInstance().getDeviceInfo(deviceId).sdkVersion
        it.policyEventList?.forEach { itemPolicy ->
            if (100000 == itemPolicy.eventId) {
                itemPolicy.setOpenFlag(motionDetectSwitch)
                setTimer(itemPolicy)
                setBuzzerSwitch(itemPolicy)
            } else if (100001 == itemPolicy.eventId) {
                itemPolicy.setOpenFlag(humanDetectSwitch)
                setTimer(itemPolicy)
                setBuzzerSwitch(itemPolicy)
            }
            // Below this version, every event in the list receives the schedule, not just 100000
            // and 100001.
            if (sdkVer < 50856960) {
                setTimer(itemPolicy)
            }
        }
    }

    /**
     * Only BUZZER outputs are rewritten, and the loop count is stored as a string.
     */
    private fun setBuzzerSwitch(it: PolicyEventBean) {
        it.outputList.forEach { itemIotList ->
            if (itemIotList.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                JsonSerializer.deSerialize(itemIotList.getParam(), BuzzerOutputParam::class.java)?.let { buzzer ->
                    buzzer.setCtrlType(buzzerSwitch)
                    buzzer.setSoundName(buzzerSoundName)
                    buzzer.setLoopCnt(buzzerLoopCnt.toString())
                    itemIotList.setParam(JsonSerializer.serialize(buzzer))
                }
            }
        }
    }

    /**
     * Uses the same normalization as getAlarmTimeDuration. isAllDay needs all three defaults:
     * startTime 0, endTime 0 (becoming 86399) and weekFlag 0 (becoming 127) gives true.
     */
    private fun initAlarmTime(itemPolicyBean: PolicyEventBean) {
        startTime = itemPolicyBean.startTime
        endTime = itemPolicyBean.endTime
        if (endTime == 0) endTime = 86399
        weekFlag = itemPolicyBean.weekFlag
        if (weekFlag > 127 || weekFlag == 0) weekFlag = 127
        isAllDay = weekFlag == 127 && startTime == 0 && endTime == 86399
        alarmTimeDuration = AlarmTimeDuration(startTime, endTime, weekFlag)
    }


    /**
     * Copies this helper's schedule onto one policy event.
     */
    private fun setTimer(it: PolicyEventBean) {
        it.endTime = endTime
        it.startTime = startTime
        it.outputList = it.outputList
        it.weekFlag = weekFlag
    }

    /**
     * Compares deviceId plus the settings and support flags. Sensitivity is matched by int value,
     * and the cached beans, detectRegionPoints, aiTraceSwitch, supportAITrance and
     * alarmTimeDuration are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceDetectHelper) {
            return false
        }

        return detectSwitch == other.detectSwitch &&
                supportMotionDetect == other.supportMotionDetect &&
                motionDetectSwitch == other.motionDetectSwitch &&
                supportMotionTrace == other.supportMotionTrace &&
                motionTraceSwitch == other.motionTraceSwitch &&
                supportHumanDetect == other.supportHumanDetect &&
                supportHumanTrace == other.supportHumanTrace &&
                humanTraceSwitch == other.humanTraceSwitch &&
                humanDetectSwitch == other.humanDetectSwitch &&
                buzzerSwitch == other.buzzerSwitch &&
                supportBuzzer == other.supportBuzzer &&
                whiteLampAlarmSwitch == other.whiteLampAlarmSwitch &&
                recordDuration == other.recordDuration &&
                isAllDay == other.isAllDay &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                weekFlag == other.weekFlag &&
                deviceId == other.deviceId &&
                motionSensitivity.intValue() == other.motionSensitivity.intValue() &&
                buzzerSoundName == other.buzzerSoundName &&
                buzzerLoopCnt == other.buzzerLoopCnt &&
                supportDetectArea == other.supportDetectArea
    }

    /**
     * Stores the given object as is but normalizes the separate fields that saveAlarmParam writes
     * out, so weekFlag 0 is saved as 127 while alarmTimeDuration still holds 0.
     */
    fun updateAlarmTimeDuration(alarmTimeDuration: AlarmTimeDuration) {
        this.alarmTimeDuration = alarmTimeDuration
        startTime = alarmTimeDuration.startTime
        endTime = alarmTimeDuration.endTime
        if (endTime == 0) endTime = 86399
        weekFlag = alarmTimeDuration.weekFlag
        if (weekFlag > 127 || weekFlag == 0) weekFlag = 127
        isAllDay = weekFlag == 127 && startTime == 0 && endTime == 86399
    }

    /**
     * Ignored when the device has no BUZZER IoT.
     */
    fun updateSoundAlarm(buzzerSwitch: Boolean, buzzerSoundName: String, buzzerLoopCnt: Int) {
        if (supportBuzzer) {
            this.buzzerSwitch = buzzerSwitch
            this.buzzerSoundName = buzzerSoundName
            this.buzzerLoopCnt = buzzerLoopCnt
        }
    }


    /**
     * Sends detectRegionPoints as one area with id "1" in the motion IoT's buss JSON. Without a
     * motion IoT entry, ioTId 0 is sent, and the callback may be null.
     */
    fun setMotionDetectAreaList(callback: IResultCallback?) {
        val detectList = mutableListOf<DetectArea>()
        detectList.add(DetectArea("1", detectRegionPoints.toMutableList()))
        val buss = MotionBuss("1", detectList)
        val bussObj = Gson().toJson(buss)
        HmSdk.getSdkInstance().newIoTInstance().setInIoTBuss(deviceId, AIIoTTypeEnum.MOTION, motionInnerIot?.ioTId
            ?: 0L, bussObj, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            override fun onSuccess() {
                callback?.onSuccess()
            }
        })

    }
}
