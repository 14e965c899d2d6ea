/*
 * Keeps the record-time schedule of one device for either cloud or local recording, chosen at
 * construction. initData reads the device's IoT entries and timer policies from HmSdk. It sorts
 * them into the two whole-week policies and the DIY list, then derives isAllDay, isCloseAllPolicy
 * and canAppendDiyPolicy. Most change methods launch an IO coroutine that chains suspend wrappers
 * around the SDK's callback calls (deleteTimerPolicy, setRecordProp, setTimerPolicy) and reduces
 * the chain to one Boolean. On success they reload with initData on Main before calling back, and
 * every returned SDK task and job is kept so release() can cancel them.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.prop.RecordBuss
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.google.gson.Gson
import com.hm.HmSdk
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * 管理设备的云录像和本地录像定时策略
 */
class DeviceTimeRecordHelper(
    internal val deviceId: String,
    private val recordTypeTimeEnum: RecordTypeTimeEnum,
    private val maxPolicyCount: Int = 4
) {
    /**
     * Whole-week policies that initData found under the CLOUD_WHOLE_WEEK and CARD_WHOLE_WEEK ids.
     * They are null when the device has none, and resetData sets them back to null.
     */
    internal var cloudWholeRecordPolicy:TimePolicyBean ?=null
    internal var cardWholeRecordPolicy:TimePolicyBean ?=null
    /**
     * Derived by initData from the policies and, for local, from the RECORD IoT state.
     * closeAllPolicy also sets them directly for local before its request finishes.
     */
    var isCloseAllPolicy = false
    var isAllDay = false
    /**
     * True while diyPolicyList holds fewer than maxPolicyCount entries. With the default 4, three
     * DIY policies give true and four give false.
     */
    var canAppendDiyPolicy = false
    /**
     * DIY policies of this helper's record type, rebuilt in place by initData. getDiyPolicyList
     * hands out this same list.
     */
    internal val diyPolicyList = mutableListOf<TimePolicyBean>()
    /**
     * Tasks returned by SDK request calls and the IO jobs, kept only so release() can cancel them.
     * Entries are not removed when a request completes, only by release().
     */
    private val requestTaskList = mutableListOf<ITask?>()
    private val requestJobList = mutableListOf<Job>()
    /**
     * RECORD and SNAP_SHORT entries from initData. getLocalRecordDefaultAction adds an output only
     * for the ones that are non-null.
     */
    private var recordIoT: InnerIoTBean? = null
    private var snapIoT: InnerIoTBean? = null
    //当前本地录像的streamId
    var localRecordStreamId: Int = 0
    /**
     * Policy ids that count as DIY for this record type. initData keeps only policies whose id is
     * in here, and getEmptyPolicy picks free ids from it. Any type other than cloud or local uses
     * getAllRecordPolicyIdList().
     */
    private val filterPolicyIdList:List<Int> = when(recordTypeTimeEnum){
        RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY -> cloudRecordPolicyIdList
        RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY -> cardRecordPolicyIdList
        else -> getAllRecordPolicyIdList()
    }

    /**
     * Creates the cached card whole-week policy through PolicyFactory when none is loaded. In both
     * cases it sets the open flag and the fixed 0..86400 window with weekFlag 127, then returns
     * the cached object itself. These are the exact values saveCloudTimePolicy and
     * saveLocalTimePolicy compare against, so changing one here makes those methods see the policy
     * as changed every time.
     */
    internal fun changeCardWholePolicy(openFlag:Boolean):TimePolicyBean{
        if (cardWholeRecordPolicy == null){
            cardWholeRecordPolicy =  PolicyFactory.getInstance().createTimeRecordPolicy(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY,ITimeRecordPolicy.Builder().policyId(
                DefaultPolicyIDEnum.CARD_WHOLE_WEEK.intValue())).timePolicyBean
            cardWholeRecordPolicy!!.isOpenFlag = openFlag
            cardWholeRecordPolicy!!.startTime = 0
            cardWholeRecordPolicy!!.endTime = 24 * 60 * 60
            cardWholeRecordPolicy!!.weekFlag = 127
        }else{
            cardWholeRecordPolicy!!.isOpenFlag = openFlag
            cardWholeRecordPolicy!!.startTime = 0
            cardWholeRecordPolicy!!.endTime = 24 * 60 * 60
            cardWholeRecordPolicy!!.weekFlag = 127
        }
        return cardWholeRecordPolicy!!
    }

    /**
     * 开启所有Diy录像计划
     */
    fun openAllDiyPolicy(callback: IResultCallback) {
        // Only the cloud and local types act; any other type returns without calling the callback.
        when(recordTypeTimeEnum){
            RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY -> openCloudDiyPolicy(callback)
            RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY -> openLocalDiyPolicy(callback)
            else -> {}
        }
    }

    //开启所有未开启的Diy策略，全部设置成功时返回true
    internal suspend fun openAllDiyPolicy(recordTypeTimeEnum: RecordTypeTimeEnum):Boolean{
        // Counts the DIY policies that were closed and how many of those the device accepted.
        // Three closed with two accepted gives 2 != 3, so false; none closed gives 0 == 0, so
        // true.
        var resultCount = 0
        var diyCount = 0
        // Iterates a copy, so initData clearing diyPolicyList on Main does not disturb the loop
        // across the suspending calls. The flag is flipped on the cached bean before sending, so a
        // failed set still leaves it true until the next initData.
        diyPolicyList.toList().forEach {
            if (!it.isOpenFlag){
                diyCount++
                it.isOpenFlag = true
                val result = setTimerPolicy(it,recordTypeTimeEnum)
                if (result)
                    resultCount++
            }
        }
        return resultCount == diyCount
    }

    //--------------------云录配置---------------------------------------------------------------
    /**
     * 关闭云录
     */
    private fun closeCloudTimePolicy(callback: IResultCallback) {
        // The flow emits exactly one Boolean. catch turns an exception from the suspend calls into
        // false, and first() takes that single value, so an exception becomes an error callback
        // rather than escaping the coroutine. Every request job below uses the same pattern.
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                // The result of this delete does not change the outcome. With no whole-week policy
                // loaded, no delete is sent. The DIY policies are closed in either case.
                cloudWholeRecordPolicy?.let { deleteTimerPolicy(it.policyId) }
                // The outcome is closeAllDiyPolicy's result alone; with no DIY policy open it is
                // true.
                emit(closeAllDiyPolicy(RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY))
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            // The callback runs on Main after initData has reloaded the state, so listeners read
            // fresh flags. A failure reports ERROR_REQUEST_FAILED and skips the reload.
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback.onSuccess()
                }else{
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        // Kept only for release(); nothing else tracks or awaits the job.
        requestJobList.add(requestJob)
    }
    /**
     * 关闭所有已开启的Diy策略，全部设置成功时返回true
     */
    internal suspend fun closeAllDiyPolicy(recordTypeTimeEnum: RecordTypeTimeEnum):Boolean{
        // Mirrors the suspend openAllDiyPolicy. Only open DIY policies are flipped to closed and
        // sent, and the result is true when every one of them was accepted or none was open.
        var resultCount = 0
        var diyCount = 0
        diyPolicyList.toList().forEach {
            if (it.isOpenFlag){
                diyCount++
                it.isOpenFlag = false
                val result = setTimerPolicy(it,recordTypeTimeEnum)
                if (result)
                    resultCount++
            }
        }
        return resultCount == diyCount
    }
    /**
     * 开启所有云录Diy策略
     */
    private fun openCloudDiyPolicy(callback: IResultCallback) {
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                //存在全天策略时先删除
                val cloudDeleteResult = if (cloudWholeRecordPolicy != null)
                    deleteTimerPolicy(DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue())
                else
                    true
                if (cloudDeleteResult)
                    emit(openAllDiyPolicy(RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY))
                else
                    emit(cloudDeleteResult)
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback.onSuccess()
                }else{
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }
    //-------------------------------------------------------------------------------------
    //--------------------Sd录配置-----------------------------------------------------------------
    /**
     * 关闭本地录像策略
     */
    private fun closeLocalTimePolicy(callback: IResultCallback) {
        // Starts saveCloudTimePolicy(null, true) as its own job without waiting for it. That job
        // rewrites the card whole-week policy to closed if it differs and reloads via initData
        // when done, while this job closes the DIY policies.
        saveCloudTimePolicy(null,true)
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                // Only the DIY close result decides the callback; the card whole-week job has no
                // callback.
                val closeResult = closeAllDiyPolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
                emit(closeResult)
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback.onSuccess()
                }else{
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }
    /**
     * 开启所有本地录像Diy策略
     */
    private fun openLocalDiyPolicy(callback: IResultCallback) {
        // Starts the same card whole-week closing job as closeLocalTimePolicy and does not await
        // it.
        saveCloudTimePolicy(null,true)
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                //切换为计划录像模式
                val recordProp = RecordBuss()
                recordProp.recordPolicyMode = 1
                recordProp.recordMode = 2
                recordProp.recordFull = "0"
                recordProp.streamID = localRecordStreamId.toString()
                val cardPropResult = setRecordProp(recordProp)
                if (cardPropResult)
                    emit(openAllDiyPolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY))
                else
                    emit(cardPropResult)
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback.onSuccess()
                }else{
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }

    /**
     * Builds the default outputs for a local policy from the IoT entries initData loaded: one for
     * recordIoT and one for snapIoT, each with a fixed JSON parameter string. With neither loaded,
     * the list is empty and setTimerPolicy sends the policy without outputs.
     */
    private fun getLocalRecordDefaultAction():MutableList<OutputBean>{
        val localRecordAction = mutableListOf<OutputBean>()
        if (recordIoT != null){
            val ipcRecord = OutputBean()
            ipcRecord.ioTId = this@DeviceTimeRecordHelper.recordIoT!!.ioTId
            ipcRecord.ioTType = this@DeviceTimeRecordHelper.recordIoT!!.ioTType.intValue()
            ipcRecord.param = "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"600\"}"
            localRecordAction.add(ipcRecord)
        }
        if (snapIoT != null){
            val ipcSnap = OutputBean()
            ipcSnap.ioTId = this@DeviceTimeRecordHelper.snapIoT!!.ioTId
            ipcSnap.ioTType = this@DeviceTimeRecordHelper.snapIoT!!.ioTType.intValue()
            ipcSnap.param = "{\"PicType\":\"2\",\"Interval\":\"30\",\"GifFlag\":\"0\"}"
            localRecordAction.add(ipcSnap)
        }
        return localRecordAction
    }
    /**
     * Returns a single output of type CLOUD_RECORD with ioTId 0 and a fixed JSON parameter string.
     * It does not depend on any loaded IoT state.
     */
    private fun getCloudRecordDefaultAction():MutableList<OutputBean>{
        val localRecordAction = mutableListOf<OutputBean>()
        val ipcRecord = OutputBean()
        ipcRecord.ioTId = 0L
        ipcRecord.ioTType = AIIoTTypeEnum.CLOUD_RECORD.intValue()
        ipcRecord.param = "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"600\"}"
        localRecordAction.add(ipcRecord)
        return localRecordAction
    }

    //查询录像的开关状态
    internal fun getRecordIot():Pair<InnerIoTBean?,RecordBuss?>{
        // Reads the device's inner IoT list on the calling thread. It keeps the last entry whose
        // iotType equals RECORD and parses that entry's buss JSON into RecordBuss with Gson. Both
        // halves of the pair stay null when no such entry exists, and initData and
        // changeLocalStreamId each check for that.
        val queryResultBeanList = HmSdk.getSdkInstance().newIoTInstance().getInnerIotList(deviceId)
        var recordIoT:InnerIoTBean ?= null
        var recordProp:RecordBuss?=null
        queryResultBeanList.forEach {
            if (it.iotType == AIIoTTypeEnum.RECORD.intValue()) {
                recordProp = Gson().fromJson(it.buss, RecordBuss::class.java)
                recordIoT = it
            }
        }
        return Pair(recordIoT,recordProp)
    }

    /**
     * 获取一个使用未占用策略ID的全天空白策略
     */
    fun getEmptyPolicy():TimePolicyBean{
        // Starts from the id list for this type, removes every id already used by a DIY policy,
        // and takes the first id left. Ids [a, b, c, d] with a and c in use yield b. With every id
        // in use the list is empty and filterList[0] throws IndexOutOfBoundsException, so callers
        // need a free id first.
        val filterList = mutableListOf<Int>()
        filterList.addAll(filterPolicyIdList)
        diyPolicyList.forEach {
            filterList.remove(it.policyId)
        }
        val emptyPolicyId = filterList[0]
        // The bean is only built here, not sent. It ends at 86399 rather than the 86400 used by
        // the whole-week policies.
        val emptyTimePolicy = PolicyFactory.getInstance().createTimeRecordPolicy(deviceId, recordTypeTimeEnum,ITimeRecordPolicy.Builder().policyId(emptyPolicyId)).timePolicyBean
        emptyTimePolicy.isOpenFlag = true
        emptyTimePolicy.startTime = 0
        emptyTimePolicy.endTime = 3600 * 24 - 1
        emptyTimePolicy.weekFlag = 127
        return emptyTimePolicy
    }
    /**
     * 同步设备当前的录像IoT和定时策略，并计算全天录像、全部关闭和能否继续添加Diy策略的状态
     */
    fun initData(){
        // Clears the cached policies and flags first so entries from an earlier load do not
        // survive; diyPolicyList is refilled in place.
        resetData()
        //获取录像和抓拍Iot开关
        HmSdk.getSdkInstance().newIoTInstance().getInnerIotList(deviceId).forEach {
            // A later entry of the same type replaces an earlier one.
            if (it.ioTType == AIIoTTypeEnum.RECORD){
                recordIoT = it
            }else if (it.ioTType == AIIoTTypeEnum.SNAP_SHORT){
                snapIoT = it
            }
        }

        // Policies are sorted by id. The two whole-week ids go to their fields whatever this
        // helper's type is. Of the rest, only ids in filterPolicyIdList become DIY policies and
        // the others are ignored.
        HmSdk.getSdkInstance().newPolicyInstance().getTimeAlarmPolicyList(deviceId).forEach {
            if(DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue() == it.policyId) {
                cloudWholeRecordPolicy = it
            }else if(DefaultPolicyIDEnum.CARD_WHOLE_WEEK.intValue() == it.policyId){
                cardWholeRecordPolicy = it
            }else{
                if (filterPolicyIdList.contains(it.policyId))
                    diyPolicyList.add(it)
            }
        }

        // For cloud, close-all requires that neither the whole-week policy nor any DIY policy is
        // open.
        if (recordTypeTimeEnum == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY){
            // Whole-week open with no DIY open gives isAllDay true and isCloseAllPolicy false. No
            // whole-week policy loaded gives false and true. Any open DIY policy sets both to
            // false.
            isAllDay = cloudWholeRecordPolicy?.isOpenFlag?:false
            isCloseAllPolicy = !isAllDay
            for (device in diyPolicyList){
                if (device.isOpenFlag) {
                    isAllDay = false
                    isCloseAllPolicy = false
                    break
                }
            }
        }
        if (recordTypeTimeEnum == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY){
            // Local state depends on the RECORD IoT entry and its properties as well as on the
            // card whole-week policy.
            val recordPair = getRecordIot()
            val record = recordPair.first
            val recordProp = recordPair.second
            var tempIsAllDay = false
            var tempIsCloseAll = false
            if (record != null && recordProp != null) {
                // With recording on, recordFull equal to "1" counts as all day by itself.
                // Otherwise all day follows the card whole-week policy's open flag.
                if (record.openFlag){
                    if (recordProp.recordFull != "1"){
                        tempIsAllDay = cardWholeRecordPolicy?.isOpenFlag?:false
                    }else{
                        tempIsAllDay = true
                    }
                }
                // Close-all needs recording on, recordFull exactly "0" and the card whole-week
                // policy not open. Recording off gives neither all day nor close-all. A recordFull
                // other than "0" or "1" can give all day from the card policy but never close-all.
                if (record.openFlag && recordProp.recordFull == "0"){
                    tempIsCloseAll = !(cardWholeRecordPolicy?.isOpenFlag?:false)
                }
                // Refreshes the stream id that openLocalDiyPolicy and saveLocalTimePolicy send
                // back with the record property.
                localRecordStreamId = recordProp.streamID.toInt()
            }else{
                // With no RECORD entry or no parsed properties, the state is close-all unless an
                // open DIY policy overrides it below.
                tempIsCloseAll = true
            }
            // Any open DIY policy sets both flags to false, whatever the IoT state.
            for (device in diyPolicyList){
                if (device.isOpenFlag) {
                    tempIsCloseAll = false
                    tempIsAllDay = false
                    break
                }
            }
            isAllDay = tempIsAllDay
            isCloseAllPolicy = tempIsCloseAll
        }
        // Computed for every type, including types for which the flags above stay false.
        canAppendDiyPolicy = (diyPolicyList.size < maxPolicyCount)
    }

    /**
     * Clears only the policy caches and flags; recordIoT, snapIoT and localRecordStreamId keep
     * their values.
     */
    private fun resetData() {
        diyPolicyList.clear()
        cloudWholeRecordPolicy = null
        cardWholeRecordPolicy = null
        canAppendDiyPolicy = false
        isAllDay = false
        isCloseAllPolicy = false
    }
    /**
     * 设置录像属性
     */
    internal suspend fun setRecordProp(recordProp:RecordBuss):Boolean{
        // Suspends until the SDK calls back: success resumes with true and any error code with
        // false, so rejection is a false result, not an exception. The isActive check skips
        // resuming a continuation that was already cancelled. The task is kept so release() can
        // cancel the SDK request.
        return suspendCancellableCoroutine { continuation ->
            val deviceOperationInstance = HmSdk.getSdkInstance().newDeviceOperationInstance()
            val task = deviceOperationInstance.setRecordProp(deviceId, recordProp, object : IResultCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }
                override fun onError(errorCode: Int) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
            requestTaskList.add(task)
        }
    }
    /**
     * 设置定时策略，策略没有输出动作时按录像类型补充默认动作
     */
    internal suspend fun setTimerPolicy(timePolicyBean: TimePolicyBean,type:RecordTypeTimeEnum): Boolean {
        // Fills in defaults only when the bean has no outputs, and adds them to the caller's bean
        // itself, so they stay on it for later sends. For other record types an empty output list
        // stays empty. It resumes with true or false the same way setRecordProp does.
        return suspendCancellableCoroutine { continuation ->
            if(timePolicyBean.outputList.isEmpty()){
                if (type == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY){
                    timePolicyBean.outputList.addAll(getLocalRecordDefaultAction())
                }else if (type == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY){
                    timePolicyBean.outputList.addAll(getCloudRecordDefaultAction())
                }
            }
            val policyInstance = HmSdk.getSdkInstance().newPolicyInstance()
            val task = policyInstance.setTimerPolicy(deviceId, timePolicyBean, object : IResultCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }
                override fun onError(errorCode: Int) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
            requestTaskList.add(task)
        }

    }

    /**
     * 删除定时策略
     */
    private suspend fun deleteTimerPolicy(policyId: Int): Boolean {
        // Follows the same suspend-and-resume pattern as setRecordProp, keyed by policy id.
        return suspendCancellableCoroutine { continuation ->
            val policyInstance = HmSdk.getSdkInstance().newPolicyInstance()
            val task = policyInstance.deleteTimerPolicy(deviceId, policyId, object : IResultCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }
                override fun onError(errorCode: Int) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
            requestTaskList.add(task)
        }

    }

    /**
     * 重置全天策略：云录开启全天策略，isFromCard为true时关闭本地全天策略
     */
    private fun saveCloudTimePolicy( callback: IResultCallback?,isFromCard :Boolean = false) {
        // isFromCard picks both the target and the wanted state: card whole-week closed, or cloud
        // whole-week open. Nothing is sent when the cached policy already has that open flag, the
        // 0..86400 window and weekFlag 127. With no cached policy the ?. comparisons yield null,
        // which differs from every value, so the policy is recreated.
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                var isChange = false
                try {
                    if (isFromCard){
                        if ((cardWholeRecordPolicy?.isOpenFlag != false) ||(cardWholeRecordPolicy?.weekFlag != 127) ||(cardWholeRecordPolicy?.startTime != 0) ||(cardWholeRecordPolicy?.endTime != 24 * 60 * 60)){
                            isChange = true
                        }
                    }else{
                        if ((cloudWholeRecordPolicy?.isOpenFlag != true) ||(cloudWholeRecordPolicy?.weekFlag != 127) ||(cloudWholeRecordPolicy?.startTime != 0) ||(cloudWholeRecordPolicy?.endTime != 24 * 60 * 60)){
                            isChange = true
                        }
                    }
                }catch (e:Exception){
                    isChange = false
                }

                // An unchanged policy counts as success and still triggers the initData reload on
                // Main.
                if (!isChange) {
                    emit(true)
                }else{
                    //删除全天策略后重新设置
                    val cloudDeleteResult = deleteTimerPolicy(if(isFromCard) DefaultPolicyIDEnum.CARD_WHOLE_WEEK.intValue() else DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue())
                    if (cloudDeleteResult){
                        if (isFromCard) {
                            // changeCardWholePolicy reuses or creates the cached card bean and
                            // updates cardWholeRecordPolicy before the send result is known.
                            val cardWholePolicyBean = changeCardWholePolicy(false)
                            val cardWholeAll = setTimerPolicy(cardWholePolicyBean, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
                            emit(cardWholeAll)
                        }else{
                            // The cloud bean is built fresh, not cached; cloudWholeRecordPolicy
                            // only changes when initData reloads.
                            val cloudWholePolicyBean = PolicyFactory.getInstance().createTimeRecordPolicy(deviceId, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY,ITimeRecordPolicy.Builder().policyId(
                                DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue())).timePolicyBean
                            cloudWholePolicyBean.isOpenFlag = true
                            cloudWholePolicyBean.startTime = 0
                            cloudWholePolicyBean.endTime = 24 * 60 * 60
                            cloudWholePolicyBean.weekFlag = 127
                            val cloudWholeCloudResult = setTimerPolicy(cloudWholePolicyBean, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)
                            emit(cloudWholeCloudResult)
                        }
                    }else{
                        emit(cloudDeleteResult)
                    }
                }
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            // callback is null when the local methods start this job; the reload on success still
            // happens.
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback?.onSuccess()
                }else{
                    callback?.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }

    /**
     * 开启本地全天录像
     */
    private fun saveLocalTimePolicy(callback: IResultCallback?) {
        // Starts the card whole-week closing job without waiting for it; this job then works on
        // the same card policy.
        saveCloudTimePolicy(null,true)
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                var isChange = false
                try {
                    // Here the wanted state is the card whole-week policy open over 0..86400 with
                    // weekFlag 127.
                    if ((cardWholeRecordPolicy?.isOpenFlag != true) ||(cardWholeRecordPolicy?.weekFlag != 127) ||(cardWholeRecordPolicy?.startTime != 0) ||(cardWholeRecordPolicy?.endTime != 24 * 60 * 60)){
                        isChange = true
                    }
                }catch (e:Exception){
                    isChange = false
                }

                // When the policy already matches, only the record property is rewritten, using
                // localRecordStreamId.
                if (!isChange) {
                    //强制开启本地录像
                    val recordProp = RecordBuss()
                    recordProp.recordPolicyMode = 1
                    recordProp.recordMode = 2
                    recordProp.recordFull = "0"
                    recordProp.streamID = localRecordStreamId.toString()
                    emit(setRecordProp(recordProp))
                }else{
                    //删除全天策略后重新设置
                    val cloudDeleteResult = deleteTimerPolicy(DefaultPolicyIDEnum.CARD_WHOLE_WEEK.intValue())
                    if (cloudDeleteResult){
                        // After a successful delete, the property is written with stream id "0"
                        // rather than localRecordStreamId. Only then is the whole-week policy
                        // recreated as open.
                        val recordProp = RecordBuss()
                        recordProp.recordPolicyMode = 1
                        recordProp.recordMode = 2
                        recordProp.recordFull = "0"
                        recordProp.streamID = "0"
                        val cardPropResult = setRecordProp(recordProp)
                        if (cardPropResult){
                            val cardWholePolicyBean = changeCardWholePolicy(true)
                            val cardWholeAll = setTimerPolicy(cardWholePolicyBean, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
                            emit(cardWholeAll)
                        }else{
                            emit(cardPropResult)
                        }
                    }else{
                        emit(cloudDeleteResult)
                    }
                }
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch { cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback?.onSuccess()
                }else{
                    callback?.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }

    /**
     * 设置sd卡录像码流
     */
    fun changeLocalStreamId(streamIndex:Int, callback: IResultCallback) {
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                // Reads the current properties fresh from the SDK instead of using the cached
                // stream id, and changes only streamID. The other fields are sent back as the
                // device reported them. With no RECORD entry the result is false and nothing is
                // sent.
                val recordPair = getRecordIot()
                if (recordPair.second != null){
                    recordPair.second!!.streamID = streamIndex.toString()
                    val propResult = setRecordProp(recordPair.second!!)
                    emit(propResult)
                }else{
                    emit(false)
                }
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch { cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main) {
                if (result) {
                    initData()
                    callback.onSuccess()
                } else {
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }

    /**
     * 关闭所有录像策略
     */
    fun closeAllPolicy(callback: IResultCallback) {
        // For local, the flags are set at once so readers see close-all before the request
        // finishes. initData recomputes them on success; on failure they keep these values. Any
        // other type returns without a callback.
        when(recordTypeTimeEnum){
            RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY -> closeCloudTimePolicy(callback)
            RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY -> {
                isCloseAllPolicy = true
                isAllDay = false
                closeLocalTimePolicy(callback)
            }
            else -> {}
        }
    }

    /**
     * 切换为全天录像
     */
    fun changeToAllDayPolicy(callback: IResultCallback) {
        // Any type other than cloud or local returns without calling the callback.
        when(recordTypeTimeEnum){
            RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY -> saveCloudTimePolicy(callback)
            RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY -> saveLocalTimePolicy(callback)
            else -> {}
        }
    }

    /**
     * 添加或编辑Diy策略
     */
    fun addDiyPolicy(timePolicy: TimePolicyBean,callback: IResultCallback) {
        // Any type other than cloud or local returns without calling the callback.
        when(recordTypeTimeEnum){
            RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY -> addCloudDiyPolicy(timePolicy,callback)
            RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY -> addLocalDiyPolicy(timePolicy,callback)
            else -> {}
        }
    }

    /**
     * 添加云录策略
     */
    private fun addCloudDiyPolicy(timePolicy: TimePolicyBean,callback: IResultCallback) {
        // isAllDay comes from the last initData. When it is set, the cloud whole-week policy is
        // deleted first, and a failed delete skips the add. The given bean is sent as it is, apart
        // from default outputs that setTimerPolicy fills in.
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                var addSuccess = false
                var deleteResult = true
                //编辑和全天存在一个则删除
                if (isAllDay)
                    //删除全天的策略
                    deleteResult = deleteTimerPolicy(DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue())

                if (!deleteResult){
                    emit(deleteResult)
                }else{
                    addSuccess = setTimerPolicy(timePolicy,RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)
                    emit(addSuccess)
                }
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback.onSuccess()
                }else{
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }
    /**
     * 添加sd卡录像策略-----本地录像-----------------------------------------------------
     */
    private fun addLocalDiyPolicy(timePolicy: TimePolicyBean,callback: IResultCallback) {
        val requestJob = CoroutineScope(Dispatchers.IO).launch {
            val previousBlockSuccessful = flow {
                //编辑和全天存在一个则删除
                val deleteResult = if (isAllDay){
                    //删除全天的策略
                    deleteTimerPolicy(DefaultPolicyIDEnum.CARD_WHOLE_WEEK.intValue())
                }else{
                    true
                }
                if (!deleteResult){
                    emit(deleteResult)
                }else{
                    // diyPolicyList reflects the last initData. Only when it is empty is the
                    // record property written first, with stream id "0", and a rejected write
                    // skips the policy.
                    if (diyPolicyList.size == 0){
                        //之前不存在diy时先切换为计划录像模式
                        val recordProp = RecordBuss()
                        recordProp.recordPolicyMode = 1
                        recordProp.recordMode = 2
                        recordProp.recordFull = "0"
                        recordProp.streamID = "0"
                        val cardPropResult = setRecordProp(recordProp)
                        if (cardPropResult){
                            val setResult = setTimerPolicy(timePolicy,RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
                            emit(setResult)
                        }else{
                            emit(cardPropResult)
                        }
                    }else{
                        val setResult = setTimerPolicy(timePolicy,RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
                        emit(setResult)
                    }
                }
            }
            //当前任务捕获此次任务的异常
            val result = previousBlockSuccessful.catch {cause ->
                emit(false)
            }.first()
            launch(Dispatchers.Main){
                if (result){
                    initData()
                    callback.onSuccess()
                }else{
                    callback.onError(ErrorCode.ERROR_REQUEST_FAILED)
                }
            }
        }
        requestJobList.add(requestJob)
    }

    /**
     * 删除Diy策略
     */
    fun deleteDiyPolicy(policyId:Int,callback: IResultCallback) {
        // Unlike the other change methods, this calls the SDK directly without a coroutine. The
        // callbacks run on whatever thread the SDK uses, and initData runs there before onSuccess.
        // Errors pass the SDK's own code through instead of ERROR_REQUEST_FAILED, and a failure
        // reloads nothing.
        val task = HmSdk.getSdkInstance().newPolicyInstance().deleteTimerPolicy(deviceId, policyId, object :
                IResultCallback {
            override fun onSuccess() {
                initData()
                callback.onSuccess()
            }
            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })
        requestTaskList.add(task)
    }
    fun getDiyPolicyList():List<TimePolicyBean>{
        // Returns the live list itself; initData clears and refills it, so a held reference
        // changes with each reload.
        return diyPolicyList
    }
    /**
     * 取消并移除所有请求和任务，在不必要继续请求时调用
     */
    fun release(){
        // Cancels the SDK requests first, then the coroutine jobs. Cancelling a job also cancels
        // its Main-thread child if that has not started yet. Both lists are emptied, and later
        // calls add to them again.
        for (task in requestTaskList){
            task?.cancelRequest()
        }
        requestTaskList.clear()
        requestJobList.forEach {
            it.cancel()
        }
        requestJobList.clear()
    }
}
