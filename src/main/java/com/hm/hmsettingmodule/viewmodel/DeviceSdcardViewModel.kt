/*
 * Fetches a device's TF card storage figures and settings rows through the HM viewer SDK and
 * publishes them as SdcardEvent values on one SharedFlow. SDK callbacks and the init methods never
 * return data directly: each result goes through sendEvent, which emits in its own viewModelScope
 * coroutine, and handleEvent attaches the screen's collector. initSaveData and initSdCardData
 * share deviceOverJob, so starting either cancels the other's unfinished launch. formatSdcard
 * reports its outcome through a lambda and then refreshes either the whole card view or only the
 * memory figures. Callers should attach handleEvent before triggering loads, since the flow keeps
 * no replay.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.sdcard.SettingSdcard
import com.hm.hmsettingmodule.bean.sdcard.data.HandleSdcardEntity
import com.hm.hmsettingmodule.bean.sdcard.data.SdcardEntity
import com.hm.pass.callback.IGetTFCardInfoCallback
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.lefttvrightitem.LeftTvRight
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleLeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleLeftTvRightSwitchItem
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.utils.HmLogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import utlis.HmComputeUtils

class DeviceSdcardViewModel : BaseViewModel() {

    private val hmSdk: IHMViewerSdk = HmSdk.getSdkInstance()
    private val sdcardEntity = SdcardEntity()


    /**
     * Created with default arguments, so there is no replay and no buffer: an emit with no
     * collector is dropped, and an emit with collectors suspends until each one has taken the
     * event.
     */
    private val _sdcardData = MutableSharedFlow<SdcardEvent>()

    /**
     * 公开 _sdcardData 供外部观察消息
     */
    val sdcardData: SharedFlow<SdcardEvent> = _sdcardData.asSharedFlow()

    /**
     * Holds the latest load launched by initSaveData or initSdCardData; both cancel it first if it
     * has not completed, so a newer load replaces an older one.
     */
    private var deviceOverJob: Job? = null



    /**
     * Tracks coroutines started by sendEvent and handleEvent; entries are added and removed under
     * a lock on the list itself because completion handlers may run on other threads.
     */
    private val mJobs: ArrayList<Job> = ArrayList()


    /**
     * Queries card capacity for the save view. Both outcomes close the loading dialog opened in
     * initSaveData, and both emit DeviceSdcardRemainingMemory, with an error turned into tip text
     * and zero sizes.
     */
    private fun getRemainingMemory(deviceId: String) {
        hmSdk.newTFCardInstance().getTFCardInfo(
            deviceId,
            object : IGetTFCardInfoCallback {
                override fun onError(errorCode: Int) {
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, "errorCode:$errorCode")
                    // Maps SDK error codes to display text: 1 gives the formatting message, 3
                    // gives the no-card message, and any other code, such as 2, gives the generic
                    // read-failure message.
                    val tip = when (errorCode) {
                        1 -> {
                            BaseApp.getApp().getString(R.string.sdcard_formatting)
                        }

                        3 -> {
                            BaseApp.getApp().getString(R.string.sdcard_no_card)
                        }

                        else -> {
                            BaseApp.getApp().getString(R.string.sdcard_read_failed)
                        }
                    }
                    val entity = HandleSdcardEntity(sdcardEntity)
                        .handleSdcardEntity(tip, 0, 0)
                    sendEvent(SdcardEvent.DeviceSdcardRemainingMemory(entity))
                }

                override fun onSuccess(
                    storageAbility: Int,
                    totalSize: Int,//总容量
                    remainSize: Int,//剩余内存
                ) {
                    dismissLoadingDialog()
                    HmLogUtils.d(
                        TAG,
                        "storageAbility:$storageAbility,totalSize:$totalSize,remainSize:$remainSize"
                    )
                    //剩余百分比
                    val percentage = HmComputeUtils.percentage(totalSize, remainSize)
                    // The percentage goes in the same first argument that carries the tip text on
                    // error, so the entity shows either a percentage or a message in that slot.
                    val entity = HandleSdcardEntity(sdcardEntity)
                        .handleSdcardEntity(percentage, totalSize, remainSize)


                    sendEvent(SdcardEvent.DeviceSdcardRemainingMemory(entity))
                }


            }
        )

    }

    /**
     * Same query as getRemainingMemory, but for refreshes without a loading dialog. An error is
     * only logged and emits nothing, so the screen keeps its previous figures.
     */
    private fun getSdcardRemainingMemory(deviceId: String) {
        hmSdk.newTFCardInstance().getTFCardInfo(
            deviceId,
            object : IGetTFCardInfoCallback {
                override fun onError(errorCode: Int) {

                    HmLogUtils.d(TAG, "errorCode:$errorCode")
                }

                override fun onSuccess(
                    storageAbility: Int,
                    totalSize: Int,//总容量
                    remainSize: Int,//剩余内存
                ) {
                    HmLogUtils.d(
                        TAG,
                        "storageAbility:$storageAbility,totalSize:$totalSize,remainSize:$remainSize"
                    )
                    //剩余百分比
                    val percentage = HmComputeUtils.percentage(totalSize, remainSize)
                    val entity = HandleSdcardEntity(sdcardEntity)
                        .handleSdcardEntity(percentage, totalSize, remainSize)


                    sendEvent(SdcardEvent.DeviceSdcardRemainingMemory(entity))
                }


            }
        )

    }

    /**
     * Formats the card and reports through result: the SDK error code on failure, or 200 on
     * success.
     */
    fun formatSdcard(deviceId: String, isAllRefresh: Boolean, deviceName: String,result: (Int) -> Unit){
        hmSdk.newTFCardInstance().formatDisk(deviceId, deviceName, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "errorCode:$errorCode")

              result.invoke(errorCode)
            }

            override fun onSuccess() {
                HmLogUtils.d(TAG, "onSuccess isAllRefresh $isAllRefresh")
                // True rebuilds the whole card view including the settings rows; false only
                // re-reads the capacity.
                if (isAllRefresh){
                    initSdCardData(deviceId)
                }else{
                    getSdcardRemainingMemory(deviceId)
                }

                // When isAllRefresh is true, initSdCardData only launches its work, so result(200)
                // can run before the refreshed events arrive.
                result.invoke(200)
            }

        })

    }


     /**
      * Lets non-suspending callers such as SDK callbacks emit by launching one coroutine per
      * event. The job stays in mJobs while emit waits for collectors.
      */
     private fun sendEvent(event: SdcardEvent) {
          val job = viewModelScope.launch {

                _sdcardData.emit(event)
            }
         synchronized(mJobs) { mJobs.add(job) }
         job.invokeOnCompletion { synchronized(mJobs) { mJobs.remove(job) } }
     }


    /**
     * Each call adds another collector that runs until viewModelScope is cancelled, so calling it
     * twice makes every event reach action twice.
     */
    fun handleEvent(action: (SdcardEvent) -> Unit) {
       val job =  viewModelScope.launch {
            sdcardData.collect { action(it) }
        }
        synchronized(mJobs) { mJobs.add(job) }
        job.invokeOnCompletion { synchronized(mJobs) { mJobs.remove(job) } }
    }


    /**
     * 获取sd卡是否存在
     */
    fun getIsTfCardExits(deviceId: String):Boolean {

        // Answers synchronously on the caller's thread from the SDK's isSupportTFCard check.
        return hmSdk.newTFCardInstance().isSupportTFCard(deviceId)
    }


    /**
     * Loads the save view. It cancels an unfinished earlier load, then on the IO dispatcher starts
     * the capacity query and emits ShowSaveView with the rows from handleSavaData.
     */
    fun initSaveData(deviceId: String){
        deviceOverJob?.let {
            if (!it.isCompleted) {

                it.cancel()
            }
        }
        deviceOverJob = viewModelScope.launch(Dispatchers.IO) {

            // Paired with the dismissLoadingDialog calls in both of getRemainingMemory's
            // callbacks.
            showLoadingDialog()
            getRemainingMemory(deviceId)



            val handleSavaData = HandleLeftTvRightItem(null).handleSavaData(
                deviceId
            )
            val savaData =
                LeftTvRight(handleSavaData)
            sendEvent(SdcardEvent.ShowSaveView(savaData))


            }
    }
    /**
     * Builds the event-recording row and emits it as DeviceEventState. It runs on the caller's
     * thread, since, unlike the init methods, it launches nothing except the emit.
     */
    fun getEventState(deviceId: String) {
        val title = BaseApp.getApp().getString(R.string.event_recording)
        val state  = "1"
        val tip = BaseApp.getApp().getString(R.string.event_recording_desc)


        val deviceTimeRecordHelper = DeviceTimeRecordHelper(
            deviceId,
            RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY
        )
        // initData must run before isAllDay and isCloseAllPolicy are read. All-day is checked
        // first, so when both flags are set the row shows the all-day text.
        deviceTimeRecordHelper.initData()
        val content = if (deviceTimeRecordHelper.isAllDay) {
            BaseApp.getApp().getString(R.string.period_all_day)
        } else if (deviceTimeRecordHelper.isCloseAllPolicy) {
            BaseApp.getApp().getString(R.string.status_closed)
        } else {
            BaseApp.getApp().getString(R.string.period_custom)
        }


        sendEvent(
            SdcardEvent.DeviceEventState(
                LeftTvRightItem(
                    leftTop = title,
                    leftBottom = tip,
                    rightTv = content,
                    rightIconType = 1
                )
            )
        )
    }

    /**
     * Rebuilds the whole card screen. It cancels an unfinished earlier load, then on the IO
     * dispatcher starts the quiet capacity query and emits ShowSdcard with the card entity
     * followed by the switch rows.
     */
    fun initSdCardData(deviceId: String){
        deviceOverJob?.let {
            if (!it.isCompleted) {

                it.cancel()
            }
        }
        deviceOverJob =  viewModelScope.launch(Dispatchers.IO) {

            //获取sdcard剩余内存
            getSdcardRemainingMemory(deviceId)

            //获取sdk数据
            val handleLeftTvRightSwitchItem =
                HandleLeftTvRightSwitchItem(null).handleLeftTvRightSwitchItem(
                    deviceId
                )
            // The list mixes types. The shared sdcardEntity always comes first, the same instance
            // handed to HandleSdcardEntity in the capacity callbacks, and the switch rows follow
            // in the order handleLeftTvRightSwitchItem returned them.
            val rows: MutableList<Any> = ArrayList()
            rows.add(sdcardEntity)
            rows.addAll(handleLeftTvRightSwitchItem)
            val sdcard =
                SettingSdcard(rows)
            sendEvent(SdcardEvent.ShowSdcard(sdcard))


        }

    }

}
