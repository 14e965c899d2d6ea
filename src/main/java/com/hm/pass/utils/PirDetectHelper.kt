/*
 * Keeps a per-device cache of the PIR motion-detection settings and writes changes back through
 * PaasNetManager. initDetect, or its suspending form initDetectKT, resets the cache, fetches the
 * INNER_PIR model and fills the support flags and values from that model's JSON "buss" payload.
 * Each save method sends one command list to the same module and updates its cached field only
 * when the request succeeds. Request handles are kept so that a new initDetect cancels the
 * previous fetch, and onDestroy cancels everything and releases any coroutine still waiting.
 * Fields hold the clearData defaults until an initDetect reply has been handled, so call it before
 * reading them.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hm.bean.AlarmTimeDuration
import com.hm.pass.bean.DetectArea
import com.hm.pass.bean.DetectPoint
import com.hm.pass.bean.DeviceIotCommand
import com.hm.pass.bean.IotModule
import com.hm.pass.net.PaasNetManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One instance serves one device: every fetch and save uses this deviceId.
 */
class PirDetectHelper(private val deviceId: String) {
    /**
     * Module filter for getDeviceModel; setDeviceGeneralModel sends saves to the same INNER_PIR
     * type and 0.
     */
    private val pirIotModule: IotModule = IotModule(AIIoTTypeEnum.INNER_PIR.intValue(), 0)
    private val paasNetManager: PaasNetManager = PaasNetManager()
    /**
     * Handle of the latest fetch; each initDetect disposes it before starting a new one.
     */
    private var initDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private val saveDisposables = CompositeDisposable()
    /**
     * Coroutine waiting in initDetectKT. It is not cleared when it completes normally, so
     * resumePendingInit checks isActive before resuming it.
     */
    private var initContinuation: CancellableContinuation<Int>? = null

    var supportPirDetect: Boolean = false //是否支持pir开关
        private set
    var pirDetectBuss: PirDetectBuss = PirDetectBuss()
    var pirDetectOpenFlag: Boolean = false //pir侦测开关是否打开
        private set

    var supportSensitivity: Boolean = false //是否支持灵敏度
        private set
    var pirSensitivity: SensitivityFiveRange = SensitivityFiveRange.LOW
        private set

    var supportAITrace: Boolean = false //是否支持ai追踪
        private set
    var aiTraceSwitch: Boolean = false
        private set

    /**
     * The default of 15 stays unless the reply contains an Interval key.
     */
    var awakeInterval: Int = 15
        private set
    /**
     * Working copy of the reply's ReletEvent entries; saveDetectTypeOpenFlag edits it in place and
     * sends the whole list.
     */
    private val mReletEventList: MutableList<ReletEvent> = mutableListOf()

    var supportHumanDetect: Boolean = false //是否支持人体侦测
        private set
    var humanDetectSwitch: Boolean = false
        private set

    var supportCarDetect: Boolean = false //是否支持车侦测
        private set
    var carDetectSwitch: Boolean = false
        private set

    var supportPetDetect: Boolean = false //是否支持宠物侦测
        private set
    var petDetectSwitch: Boolean = false
        private set

    /**
     * Raw model entry of the last fetch with type INNER_PIR; null after clearData, or when the
     * reply has no such entry.
     */
    var pirInnerIot: InnerIoTBean? = null

    //buzzer
    var supportBuzzer: Boolean = false //是否支持蜂鸣器
        private set

    var buzzerIotAction: IotAction? = null //最后一次获取的蜂鸣器action
    var alarmLampIotAction: IotAction? = null //最后一次获取的声光报警action
    var buzzerSwitch: Boolean = false
        private set
    var buzzerSoundName: String = ""
        private set
    var buzzerLoopCnt: Int = 1
        private set

    //awake interval
    var supportAwakeInterval: Boolean = false //Interval参数是否存在
        private set

    //non motor detect
    var supportNonMotorDetect: Boolean = false //是否支持非机动车侦测
        private set
    var nonMotorDetectSwitch: Boolean = false
        private set

    //other detect
    var supportOtherDetect: Boolean = false //是否支持其它侦测
        private set
    var otherDetectSwitch: Boolean = false
        private set

    //schedule detect time
    var detectSchedule: MutableList<AlarmTimeDuration> = mutableListOf()//侦测时间段
        private set

    //detect area
    var supportDetectArea: Boolean = true
        /**
         * This class only ever sets this to true, both here and in clearData.
         */
        private set
    /**
     * Holds the points of the first detect area in the reply, or the points of the last successful
     * saveDetectArea.
     */
    var detectRegionPoints: List<DetectPoint> = mutableListOf()//侦测区域
        private set

    /**
     * This does not touch detectSchedule or detectRegionPoints. Those keep earlier values unless
     * the new reply replaces them.
     */
    private fun clearData() {
        pirInnerIot = null
        buzzerIotAction = null
        alarmLampIotAction = null
        supportPirDetect = false
        pirDetectBuss = PirDetectBuss()
        pirDetectOpenFlag = false

        supportSensitivity = false
        pirSensitivity = SensitivityFiveRange.LOW

        supportAITrace = false
        aiTraceSwitch = false

        awakeInterval = 15
        mReletEventList.clear()

        supportHumanDetect = false
        humanDetectSwitch = false

        supportCarDetect = false
        carDetectSwitch = false

        supportPetDetect = false
        petDetectSwitch = false

        pirDetectOpenFlag = false

        supportDetectArea = true

        //buzzer
        supportBuzzer = false //是否支持蜂鸣器
        buzzerSwitch = false
        buzzerSoundName = ""
        buzzerLoopCnt = 1

        supportAwakeInterval = false //Interval参数是否存在

        //non motor detect
        supportNonMotorDetect = false //是否支持非机动车侦测
        nonMotorDetectSwitch = false

        //other detect
        supportOtherDetect = false //是否支持其它侦测
        otherDetectSwitch = false
    }

    /**
     * Derives the three buzzer fields from buzzerIotAction. It runs after parsing and after a
     * successful saveBuzzerInfo. With no action cached nothing changes. Example: ctrlType 1,
     * loopCnt 3 gives buzzerSwitch true and buzzerLoopCnt 3; any other ctrlType reads as off.
     */
    private fun parseBuzzerParam() {
        buzzerIotAction?.also {
            supportBuzzer = true
            // Both places in this class that build a buzzer action give it a PIRBuzzerOutput,
            // which this cast expects.
            val tempBuzzeroutput = it.output as PIRBuzzerOutput?
            tempBuzzeroutput?.also {
                buzzerSwitch = it.ctrlType == 1
                buzzerLoopCnt = it.loopCnt
                buzzerSoundName = it.soundName
            }
        }
    }

    /**
     * Every save overwrites saveDisposable and is also kept in saveDisposables, so onDestroy can
     * dispose every pending save.
     */
    private fun setDeviceGeneralModel(
        commands: List<DeviceIotCommand>,
        callback: IResultCallback?
    ) {
        saveDisposable = paasNetManager.setDeviceGeneralModel(
            deviceId,
            AIIoTTypeEnum.INNER_PIR.intValue(),
            0,
            commands,
            callback
        )
        saveDisposable?.let { saveDisposables.add(it) }
    }

    fun initDetect(resultCB: IResultCallback? = null) {
        // clearData runs first, so the fields fall back to defaults as soon as a reload starts,
        // not when its reply arrives.
        clearData()
        // An earlier initDetectKT still waiting is resumed with ERR here, because its request is
        // disposed next and will never call back.
        resumePendingInit()
        if (initDisposable != null && !initDisposable!!.isDisposed) {
            initDisposable?.dispose()
        }
        initDisposable = paasNetManager.getDeviceModel(deviceId,
            arrayListOf(pirIotModule),
            { pirInnerIotList ->
                var hasChannel: JsonObject? = null
                // Only the first INNER_PIR entry is used. If there is none, every support flag
                // stays false and onSuccess still fires.
                for (tempInnerIot in pirInnerIotList) {
                    if (tempInnerIot.ioTType == AIIoTTypeEnum.INNER_PIR) {
                        supportPirDetect = true
                        pirInnerIot = tempInnerIot
                        pirDetectBuss =
                            Gson().fromJson(tempInnerIot.buss, PirDetectBuss::class.java)
                        hasChannel = JsonParser().parse(tempInnerIot.buss).asJsonObject
                        break
                    }
                }
                if (supportPirDetect) {
                    // A status of 1 means on; any other value reads as off.
                    pirDetectOpenFlag = pirDetectBuss.status == 1
                    if (null != hasChannel && hasChannel.has("Sensitive")) { //sensitivity
                        supportSensitivity = true
                        pirSensitivity =
                            SensitivityFiveRange.valueOfInt(pirDetectBuss.sensitive)
                    }
                    if (null != hasChannel && hasChannel.has("Trace")) { //ai trace
                        supportAITrace = true
                        aiTraceSwitch = pirDetectBuss.trace == 1
                    }
                    if (null != hasChannel && hasChannel.has("Interval")) { //awake interval
                        supportAwakeInterval = true
                        awakeInterval = pirDetectBuss.interval
                    }
                    // The entries are copied into mReletEventList, but the event objects are
                    // shared with pirDetectBuss.
                    val reletEventList = pirDetectBuss.reletEvent
                    mReletEventList.clear()
                    mReletEventList.addAll(reletEventList)
                    if (reletEventList.isNotEmpty()) {
                        for (tempReletEvent in reletEventList) {
                            // A known event id turns on its support flag and sets its switch from
                            // openFlag == 1. Unknown ids stay in the list but set no field.
                            // Example: eventID 108300 with openFlag 0 gives supportCarDetect true
                            // and carDetectSwitch false.
                            when (tempReletEvent.eventID) {
                                100001 -> {//人形检测
                                    supportHumanDetect = true
                                    humanDetectSwitch = tempReletEvent.openFlag == 1
                                }

                                108300 -> {//车辆检测
                                    supportCarDetect = true
                                    carDetectSwitch = tempReletEvent.openFlag == 1
                                }

                                102900 -> {//宠物检测
                                    supportPetDetect = true
                                    petDetectSwitch = tempReletEvent.openFlag == 1
                                }

                                100000 -> {//其它检测
                                    supportOtherDetect = true
                                    otherDetectSwitch = tempReletEvent.openFlag == 1
                                }

                                108600 -> {//非机动车检测
                                    supportNonMotorDetect = true
                                    nonMotorDetectSwitch = tempReletEvent.openFlag == 1
                                }
                            }
                        }
                    }
                    // Entries without AIIoTType, or with a type other than buzzer or alarm lamp,
                    // are skipped. An entry without Output leaves that action null. A later entry
                    // of the same type replaces an earlier one.
                    if (null != hasChannel && hasChannel.has("Action")) { //action
                        val actionList = hasChannel.getAsJsonArray("Action")
                        val actionListSize: Int = actionList.size()
                        for (i in 0 until actionListSize) {
                            val actionH = actionList.get(i).asJsonObject
                            if (actionH.has("AIIoTType")) {
                                if (actionH.get("AIIoTType").asInt == AIIoTTypeEnum.BUZZER.intValue()) {
                                    val outputEle = actionH.get("Output")
                                    if (null != outputEle) {
                                        buzzerIotAction = IotAction(
                                            AIIoTTypeEnum.BUZZER.intValue(),
                                            Gson().fromJson(
                                                outputEle.asJsonObject.toString(),
                                                PIRBuzzerOutput::class.java
                                            )
                                        )
                                    }
                                } else if (actionH.get("AIIoTType")
                                        .asInt == AIIoTTypeEnum.ALARM_LAMP.intValue()
                                ) {
                                    val outputEle = actionH.get("Output")
                                    if (null != outputEle) {
                                        alarmLampIotAction = IotAction(
                                            AIIoTTypeEnum.ALARM_LAMP.intValue(),
                                            Gson().fromJson(
                                                outputEle.asJsonObject.toString(),
                                                PIRAlarmLampOutput::class.java
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the Action loop because it reads the buzzerIotAction that loop
                    // set.
                    parseBuzzerParam()

                    //detect schedule
                    detectSchedule = pirDetectBuss.schedule
                    val tempDetectAreaList = pirDetectBuss.detectAreaList
                    // With no areas, detectRegionPoints keeps its value from before this load,
                    // since clearData leaves it alone.
                    if (tempDetectAreaList.isNotEmpty()) {
                        detectRegionPoints = tempDetectAreaList[0].regionPoints
                    }
                }
                resultCB?.onSuccess()
            },
            {
                // Every fetch failure is reported as ERR; the underlying error is not passed on.
                resultCB?.onError(ErrorEnum.ERR.intValue())
            })
    }

    /**
     * Suspends until initDetect reports back and returns SUCCESS or ERR. Cancelling the caller
     * does not dispose the request; only a later initDetect or onDestroy does.
     */
    suspend fun initDetectKT(): Int = suspendCancellableCoroutine { continuation ->
        initDetect(object : IResultCallback {
            override fun onError(errorCode: Int) {
                continuation.resume(errorCode)
            }

            override fun onSuccess() {
                continuation.resume(ErrorEnum.SUCCESS.intValue())
            }
        })
        // Stored after initDetect returns, so the resumePendingInit inside that call only sees the
        // previous continuation.
        initContinuation = continuation
    }

    private fun resumePendingInit() {
        initContinuation?.also {
            // Resuming a continuation that was already resumed throws IllegalStateException, hence
            // the isActive guard.
            if (it.isActive) it.resume(ErrorEnum.ERR.intValue())
        }
        initContinuation = null
    }

    fun onDestroy() {
        if (initDisposable != null && !initDisposable!!.isDisposed) {
            initDisposable?.dispose()
        }
        if (saveDisposable != null && !saveDisposable!!.isDisposed) {
            saveDisposable?.dispose()
        }
        // clear disposes every save added to the composite and leaves it usable for later saves.
        saveDisposables.clear()
        // The fetch was just disposed, so a coroutine waiting in initDetectKT is released with ERR
        // instead of hanging.
        resumePendingInit()
    }

    fun saveAITraceOpenFlag(openFlag: Boolean, callback: IResultCallback?) {
        val commands = mutableListOf<DeviceIotCommand>()
        // Trace is sent as the string "1" or "0".
        commands.add(DeviceIotCommand("Trace", if (openFlag) "1" else "0"))
        setDeviceGeneralModel(
            commands,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    aiTraceSwitch = openFlag
                    callback?.onSuccess()
                }
            }
        )
    }

    fun saveBuzzerInfo(
        buzzerOpenFlag: Boolean,
        buzzerLoopCount: Int,
        buzzerSoundName: String,
        isDefault: Boolean,
        callback: IResultCallback?
    ) {
        val paramList: MutableList<DeviceIotCommand> = mutableListOf()
        val paramActionList: MutableList<IotAction> = mutableListOf()
        // Example: open true, count 3, isDefault true gives PIRBuzzerOutput(1, 3, ""), so the
        // passed sound name is dropped.
        val newBuzzerIotAction = IotAction(
            AIIoTTypeEnum.BUZZER.intValue(),
            PIRBuzzerOutput(
                if (buzzerOpenFlag) 1 else 0,
                buzzerLoopCount,
                if (isDefault) "" else buzzerSoundName
            )
        )
        paramActionList.add(newBuzzerIotAction)
        // The cached alarm-lamp action, if any, goes in the same Action list after the new buzzer
        // action; with none cached, the list holds only the buzzer.
        alarmLampIotAction?.also {
            paramActionList.add(it)
        }
        paramList.add(DeviceIotCommand("Action", paramActionList))
        setDeviceGeneralModel(
            paramList,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    // Inside this method buzzerSoundName names the parameter, not the property;
                    // parseBuzzerParam sets the property from the action that was sent.
                    buzzerIotAction = newBuzzerIotAction
                    parseBuzzerParam()
                    callback?.onSuccess()
                }
            }
        )
    }

    fun saveDetectArea(detectPoints: List<DetectPoint>, callback: IResultCallback?) {
        val paramList: MutableList<DeviceIotCommand> = mutableListOf()
        val tempDetectAreaList: MutableList<DetectArea> = mutableListOf()
        // Always exactly one area, with id "1", holding every point passed in.
        tempDetectAreaList.add(DetectArea("1", detectPoints.toMutableList()))//只上传一个区域
        // An empty point list sends DetectAreaStatus "0" together with an area that has no points;
        // any points send "1".
        paramList.add(DeviceIotCommand("DetectAreaStatus", if (detectPoints.isEmpty()) "0" else "1"))
        paramList.add(DeviceIotCommand("DetectAreaList", tempDetectAreaList))
        setDeviceGeneralModel(
            paramList,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    detectRegionPoints = detectPoints
                    callback?.onSuccess()
                }
            }
        )
    }

    fun saveDetectDuration(
        detectTimeList: ArrayList<AlarmTimeDuration>,
        callback: IResultCallback?
    ) {
        val commands = mutableListOf<DeviceIotCommand>()
        // The whole list replaces the schedule in a single command; detectSchedule is changed in
        // place only after success.
        commands.add(DeviceIotCommand("Schedule", detectTimeList))
        setDeviceGeneralModel(
            commands,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    detectSchedule.clear()
                    detectSchedule.addAll(detectTimeList)
                    callback?.onSuccess()
                }
            }
        )
    }

    /**
     * The cached ReletEvent is changed before the request is sent, because the whole list goes
     * out. On error, each matching entry gets back the value it had before. The public switch
     * fields change only on success.
     */
    fun saveDetectTypeOpenFlag(eventId: Int, openFlag: Boolean, callback: IResultCallback?) {
        val commands = mutableListOf<DeviceIotCommand>()
        // Pairs each matching event object with its flag before the change, so onError can restore
        // exactly those entries.
        val previousFlags = mReletEventList.filter { it.eventID == eventId }.map { it to it.openFlag }
        for (tempReletEvent in mReletEventList) {
            if (tempReletEvent.eventID == eventId) {
                tempReletEvent.openFlag = if (openFlag) 1 else 0
            }
        }
        // If no entry has this eventId, the unchanged list is still sent and no switch field
        // changes on success.
        commands.add(DeviceIotCommand("ReletEvent", mReletEventList))
        setDeviceGeneralModel(
            commands,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    for ((tempReletEvent, previousFlag) in previousFlags) {
                        tempReletEvent.openFlag = previousFlag
                    }
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    for (tempReletEvent in mReletEventList) {
                        if (tempReletEvent.eventID == eventId) {
                            tempReletEvent.openFlag = if (openFlag) 1 else 0
                            // Only the five event ids handled in initDetect map to a public
                            // switch.
                            when (eventId) {
                                100001 -> {//人形检测
                                    humanDetectSwitch = openFlag
                                }

                                108300 -> {//车辆检测
                                    carDetectSwitch = openFlag
                                }

                                102900 -> {//宠物检测
                                    petDetectSwitch = openFlag
                                }

                                100000 -> {//其它检测
                                    otherDetectSwitch = openFlag
                                }

                                108600 -> {//非机动车检测
                                    nonMotorDetectSwitch = openFlag
                                }
                            }

                        }
                    }

                    callback?.onSuccess()
                }
            }
        )
    }

    fun saveInterval(interval: Int, callback: IResultCallback?) {
        val commands = mutableListOf<DeviceIotCommand>()
        // Sent as a string, with no range check in this class.
        commands.add(DeviceIotCommand("Interval", interval.toString()))
        setDeviceGeneralModel(
            commands,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    awakeInterval = interval
                    callback?.onSuccess()
                }
            }
        )
    }

    fun saveSensitivity(sensitivity: SensitivityFiveRange, callback: IResultCallback?) {
        val commands = mutableListOf<DeviceIotCommand>()
        // Unlike Status, Trace and Interval, the sensitivity is sent as a number.
        commands.add(DeviceIotCommand("Sensitive", sensitivity.intValue()))
        setDeviceGeneralModel(
            commands,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    pirSensitivity = sensitivity
                    callback?.onSuccess()
                }
            }
        )
    }

    fun saveStatus(status: Boolean, callback: IResultCallback?) {
        val commands = mutableListOf<DeviceIotCommand>()
        commands.add(DeviceIotCommand("Status", if (status) "1" else "0"))
        setDeviceGeneralModel(
            commands,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess() {
                    pirDetectOpenFlag = status
                    callback?.onSuccess()
                }
            }
        )
    }

    fun scheduleAllDay(): Boolean {
        // True only when the first period is all-day and open. Example: an empty schedule, or a
        // first period that is not all-day, gives false even if later periods are open.
        return if (detectSchedule.isNotEmpty() && detectSchedule[0].isAllDay()) {
            detectSchedule[0].isOpen()
        } else {
            false
        }
    }

    /**
     * Changes only the local cache; nothing is sent to the device.
     */
    fun updateDetectSchedule(timeDurationList: List<AlarmTimeDuration>) {
        detectSchedule.clear()
        detectSchedule.addAll(timeDurationList)
    }
}
