/*
 * Drives an event-message screen for one device at a time. Actions enter through dispatchAction,
 * which picks a device, loads its event calendar, then fetches, filters and names the selected
 * day's events and sends them to the view as MessageEvent values. Device id, selected day, filter
 * list and calendar dates are shared through the base-class state and changed only by updateState
 * copies, so later steps read what earlier steps stored. A newer device or day change cancels the
 * running load, and requestMessage checks for cancellation before it sends results. A P2P status
 * listener, registered at construction and removed on ON_DESTROY, repeats the device switch when
 * the current device connects.
 */
package com.hm.message.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.api.impl.MessageRepositoryKT
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.constant.Temp
import com.hm.base.viewmodel.BaseFlowViewModel
import com.hm.ext.playback.helper.EventTypeMenuBean
import com.hm.message.bean.MessageItemBean
import com.hm.message.ext.getEventTypeBean
import com.hm.message.processor.DateYMD
import com.hm.message.processor.MessageAction
import com.hm.message.processor.MessageEvent
import com.hm.message.processor.MessageState
import com.hm.pass.bean.SubDeviceBean
import com.hm.resourcesmodule.R
import com.hm.saas.api.IHMGroupManager
import com.hm.toolconfig.utils.today

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.coroutineContext

class MessageViewModel : BaseFlowViewModel<MessageState, MessageEvent, MessageAction>(MessageState()) {

    /**
     * Holds the running device-switch load so that a later switch, or destruction, can cancel it
     * before it writes state for the wrong device.
     */
    private var switchDeviceJob: Job? = null
    /**
     * Holds the running day-change load; switchDevice cancels it as well, so an older day's result
     * cannot arrive after a device change.
     */
    private var selectDayJob: Job? = null

    /**
     * Reloads the current device with its current filter when a P2P success is reported for it.
     * Reports for other devices, null or empty ids, and failures are ignored. It is kept as a
     * field so that the instance passed to register is the same one later passed to unregister.
     */
    val deviceP2PStatusListener = object : IDeviceP2PStatusListener {
        override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
            if (!deviceId.isNullOrEmpty() && deviceId == state.value.deviceId && p2pSuccess) {
                dispatchAction(
                    MessageAction.SwitchDevice(
                        deviceId = state.value.deviceId,
                        filterEventTypeList = state.value.filterEventTypeList
                    )
                )
            }
        }
    }

    init {
        // Paired with the unregister call in onStateChanged on ON_DESTROY; without that call the
        // SDK would keep calling back into a dead view model.
        HmSdk.getSdkInstance().registerDeviceP2PStatusListener(deviceP2PStatusListener)
    }

    /**
     * Routes each action to its handler. Handlers that reach the repository run in viewModelScope
     * coroutines, so this returns before any data arrives.
     */
    override fun dispatchAction(action: MessageAction) {
        when (action) {
            is MessageAction.InitDeviceEvent -> initDeviceList(action.selectDeviceId)
            is MessageAction.SwitchDevice -> switchDevice(action.deviceId, action.filterEventTypeList)
            is MessageAction.ChangeYearAndMonth -> {
                // Only stores the year and month triple; nothing is reloaded here.
                updateState { copy(yearMonthPair = Triple(action.year, action.month, action.monthString)) }
            }

            is MessageAction.ChangeSelectDay -> {
                // Cancelling the previous job first means that with rapid taps only the last day's
                // requestMessage reaches the view, because cancelled loads stop at ensureActive.
                selectDayJob?.cancel()
                selectDayJob = viewModelScope.launch {
                    updateState { copy(selectDay = action.selectDay) }
                    requestMessage()

                }
            }

            is MessageAction.FilterConfirm -> {
                // A different device goes through the full switch, with a calendar reload and the
                // new filter. The same device only swaps the filter and reloads the current day.
                viewModelScope.launch {
                    if (state.value.deviceId != action.deviceId) {
                        dispatchAction(
                            MessageAction.SwitchDevice(
                                action.deviceId,
                                filterEventTypeList = action.filterEventTypeList
                            )
                        )
                    } else {
                        updateState { copy(filterEventTypeList = action.filterEventTypeList) }
                        requestMessage()
                    }
                }
            }

            is MessageAction.LoadVideoSlice -> loadVideoSlice(action.deviceId, action.day, action.onCompleted)
        }
    }

    /**
     * Chooses which device to open: selectDeviceId when it is found, otherwise the first device.
     * The in-memory list from IHMGroupManager is searched when it is non-empty; otherwise the
     * freshly fetched list is searched. An empty fetched list switches to no device, which shows
     * the empty message.
     */
    private fun initDeviceList(selectDeviceId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val deviceList = HmSdk.getSdkInstance().newGroupManager().getDeviceList()
            if (deviceList.isEmpty()) {
                dispatchAction(MessageAction.SwitchDevice(null))
            } else {
                val memoryDeviceList = IHMGroupManager.memoryDeviceList
                if (memoryDeviceList.isNotEmpty()) {
                    var deviceId: String = ""
                    // The scan goes on after a match, so with duplicate ids the last match wins;
                    // the chosen id is the same either way.
                    for (item in memoryDeviceList) {
                        if (item.deviceId == selectDeviceId) {
                            deviceId = item.deviceId
                        }
                    }
                    if (deviceId.isEmpty()) {
                        deviceList.isNotEmpty().let {
                            deviceId = memoryDeviceList[0].deviceId
                        }
                    }
                    dispatchAction(MessageAction.SwitchDevice(deviceId))
                } else {
                    var deviceId: String = ""
                    if (deviceList.isNotEmpty()) {
                        for (item in deviceList) {
                            if (item.deviceId == selectDeviceId) {
                                deviceId = item.deviceId
                            }
                        }
                    }
                    if (deviceId.isEmpty()) {
                        deviceList.isNotEmpty().let {
                            deviceId = deviceList[0].deviceId
                        }
                    }
                    dispatchAction(MessageAction.SwitchDevice(deviceId))
                }
            }
        }
    }

    /**
     * Tracks the slice load so that a new request cancels one that is still active before it
     * starts.
     */
    private var loadDeviceVideoSliceJob: Job? = null
    private fun loadVideoSlice(deviceId: String, day: String, onCompleted: Runnable) {
        loadDeviceVideoSliceJob?.let {
            if (it.isActive) {
                it.cancel()
                loadDeviceVideoSliceJob = null
            }
        }

        // Each record request is limited to 15 seconds. A timeout or any exception becomes an
        // empty list, so a cloud failure still lets the local request run, and onCompleted is
        // reached in every case.
        loadDeviceVideoSliceJob = viewModelScope.launch(Dispatchers.IO) {
            val cloudRecordList = try {
                flow {
                    withTimeout(15_000L) {
                        emit(MessageRepositoryKT.INSTANCE.getRecordList(deviceId, day, HMRecordTypeEnum.CLOUD_RECORD_TYPE))
                    }
                }.first()
            } catch (e: Exception) {
                arrayListOf<RecordBean>()
            }

            val recordList = try {
                flow {
                    withTimeout(15_000L) {
                        emit(MessageRepositoryKT.INSTANCE.getRecordList(deviceId, day, HMRecordTypeEnum.LOCAL_RECORD_TYPE))
                    }
                }.first()
            } catch (e: Exception) {
                arrayListOf<RecordBean>()
            }

            // The body runs on IO, so the callback is posted to the main thread.
            launch(Dispatchers.Main) {
                onCompleted.run()
            }
        }
    }

    /**
     * Loads and shows the selected day's events for the device in state. Device, day and filter
     * are read at call time, so callers must update state before calling. Cloud events are
     * fetched, filtered by event id, given a display name and time, and sent as one data event or
     * one empty event.
     */
    private suspend fun requestMessage() {
        val deviceId = state.value.deviceId
        // With no device there is nothing to query; the empty view is shown without a loading
        // dialog.
        if (deviceId.isEmpty()) {
            sendEvent(MessageEvent.ShowEmptyMessage())
            return
        }
        showLoadingDialog("")
        val selectDay = state.value.selectDay
        val filterEventTypeList = state.value.filterEventTypeList
        val allRecordList = state.value.dateItemList
        val devCloudStatus = HmSdk.getSdkInstance().newDeviceConfigInstance().getCloudRecordInfo(deviceId).isOpenCloud
        val isSelectToday = selectDay == today()
        // True only for a device without cloud recording, on a day other than today, for a
        // non-audit account. It is passed with the empty message: for example, a device without
        // cloud with yesterday selected and no events yields ShowEmptyMessage(true).
        val isSelectedCurrentDay = deviceId.isNotEmpty() && !devCloudStatus && !isSelectToday && !Temp.isAuditAccount
        // The cloud event request is limited to 15 seconds. A timeout or error is logged and
        // becomes an empty list, so the user sees the empty view rather than an error.
        val mEventBeanList = try {
            flow {
                withTimeout(15_000L) {
                    emit(
                        MessageRepositoryKT.INSTANCE.getEventList(
                            deviceId,
                            selectDay,
                            HMRecordTypeEnum.CLOUD_RECORD_TYPE
                        ).second
                    )
                }
            }.first()
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf<EventBean>()
        }
        // A load cancelled by a newer day or device change stops here instead of showing an
        // empty list.
        coroutineContext.ensureActive()
        var deviceName = HmSdk.getSdkInstance().newGroupManager().getGroupDeviceName(deviceId)
        if (deviceName.isNullOrEmpty()) {
            deviceName = BaseApp.app.getString(R.string.device_name_default)
        }
        // Keep only events matching the filter; 44444444 selects all event types
        val messageList = arrayListOf<MessageItemBean>()
        // Evaluated once, so an ALL entry in the filter lets every fetched event through
        // regardless of its id.
        val containsAllOne = filterEventTypeList.contains(EventTypeID.ALL)
        mEventBeanList.forEach {
            if (containsAllOne || filterEventTypeList.contains(it.eventId)) {
                // Stamps the fetched bean with the device id, so the item carries the device it
                // came from.
                it.deviceId = deviceId
                val eventTypeBean = getEventTypeBean(it.eventId)
                // Keeps the part after the first space of createTime. A value with no space throws
                // an index error, and the whole string is then shown unchanged.
                val createTime = try {
                    it.createTime.split(" ")[1]
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.createTime
                }
                // The name from getEventTypeBean is used unless it is blank. Otherwise a fixed
                // string is chosen by event id, and any other id falls back to the SDK's generic
                // "other" string.
                val eventName = eventTypeBean.name.takeUnless { name ->
                    name.isBlank()
                } ?: when (it.eventId) {
                    EventTypeID.MOTION -> {
                        BaseApp.app.getString(R.string.motion_detect)
                    }

                    EventTypeID.HUMAN_DETECT -> {
                        BaseApp.app.getString(R.string.human_detect)
                    }

                    EventTypeID.LOW_POWER_ALARM -> {
                        BaseApp.app.getString(R.string.low_battery_title)
                    }

                    EventTypeID.TYPE_CEHCK_CAR -> {
                        BaseApp.app.getString(R.string.detect_car)
                    }

                    108600 -> {
                        BaseApp.app.getString(R.string.detect_non_motor)
                    }

                    111100 -> {
                        BaseApp.app.getString(R.string.fish_detect)
                    }

                    EventTypeID.FISH_MOMENT -> {
                        BaseApp.app.getString(R.string.fish_package_detect)
                    }

                    EventTypeID.PET_IDENTIFICATION -> {
                        BaseApp.app.getString(R.string.detect_pet)
                    }

                    else -> {
                        BaseApp.app.getString(com.evlevio.smarthome.viewer.R.string.sdk_event_other)
                    }
                }
                messageList.add(
                    MessageItemBean(
                        detectName = eventName,
                        deviceName = deviceName,
                        eventBean = it,
                        detectTime = createTime,
                    )
                )
            }
        }

        // Empty covers both no events at all and every event removed by the filter.
        if (messageList.isEmpty()) {
            sendEvent(MessageEvent.ShowEmptyMessage(isSelectedCurrentDay))
        } else {
            sendEvent(MessageEvent.ShowMessageData(messageList))
        }
        dismissLoadingDialog()
    }

    /**
     * A null or empty id resets state to no device, with today selected and both calendars
     * cleared, and stops there. Otherwise both earlier jobs are cancelled, then on IO the device
     * is subscribed, and its id and filter are stored before the calendar request so that
     * requestMessage reads the new values.
     */
    private fun switchDevice(deviceId: String?, filterEventTypeList: ArrayList<Int>) {
        if (deviceId.isNullOrEmpty()) {
            updateState {
                copy(
                    deviceId = "",
                    selectDay = today(),
                    dateItemList = arrayListOf(),
                    calendarList = arrayListOf()
                )
            }
            sendEvent(MessageEvent.ShowEmptyMessage())
            return
        }
        switchDeviceJob?.cancel()
        switchDeviceJob = null
        selectDayJob?.cancel()
        selectDayJob = null
        switchDeviceJob = viewModelScope.launch(Dispatchers.IO) {
            showLoadingDialog("")
            HmSdk.getSdkInstance().addSubscribeOneDevice(SubDeviceBean(did = deviceId))
            updateState {
                copy(
                    deviceId = deviceId,
                    filterEventTypeList = filterEventTypeList
                )
            }

            // Each calendar entry is split on "-" into three DateYMD parts, and an entry with
            // fewer than three parts would throw. A failed result leaves both lists empty, and
            // requestMessage still runs.
            val calendarResult = MessageRepositoryKT.INSTANCE.getEventCalendar(deviceId, HMRecordTypeEnum.CLOUD_RECORD_TYPE)
            val dateItemList = arrayListOf<DateYMD>()
            val dateStrList = arrayListOf<String>()
            if (calendarResult.isSuccess()) {
                dateStrList.clear()
                dateStrList.addAll(calendarResult.data)
                calendarResult.data.forEach {
                    val strArr = it.split("-")
                    dateItemList.add(DateYMD(strArr[0], strArr[1], strArr[2]))
                }
            }
            // Both lists are ordered newest first: the strings by text order, the DateYMD items by
            // preciseTime.
            dateStrList.sortDescending()
            dateItemList.sortByDescending { bean ->
                bean.preciseTime
            }
            updateState { copy(dateItemList = dateItemList, calendarList = dateStrList) }
            requestMessage()
        }
    }

    /**
     * Builds the filter menu for a device. "All" comes first, fish entries follow when fish
     * inspection is on, then there is one entry for each recognised algorithm event id. Unknown
     * ids add nothing, and repeated ids add repeated entries. For the current device, entries
     * whose code is in the current filter are marked; for any other device, only "All" is marked.
     */
    fun getDeviceEventTypeList(deviceId: String): ArrayList<EventTypeMenuBean> {
        val arrayList = arrayListOf<EventTypeMenuBean>()
        arrayList.add(EventTypeMenuBean(EventTypeID.ALL, BaseApp.app.getString(R.string.event_type_all), false))
        if (DeviceAbilityTools.isOpenFishInspection(deviceId)) {
            arrayList.add(EventTypeMenuBean(EventTypeID.FISH_DETECT, BaseApp.app.getString(R.string.fish_detect), false))
            arrayList.add(EventTypeMenuBean(EventTypeID.FISH_MOMENT, BaseApp.app.getString(R.string.fish_package_detect), false))
        }
        val algorithmEvents = HmSdk.getSdkInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
        val eventIdList: List<EventInfBean> = algorithmEvents.eventIdList
        for (info in eventIdList) {
            when (info.eventId) {
                EventTypeID.MOTION -> {
                    arrayList.add(EventTypeMenuBean(100000, BaseApp.app.getString(R.string.motion_detect), false))
                }
                EventTypeID.HUMAN_DETECT -> {
                    arrayList.add(EventTypeMenuBean(100001, BaseApp.app.getString(R.string.human_detect), false))
                }
                EventTypeID.TYPE_CEHCK_CAR -> {
                    arrayList.add(EventTypeMenuBean(108300, BaseApp.app.getString(R.string.detect_car), false))
                }
                108600 -> {
                    arrayList.add(EventTypeMenuBean(108600, BaseApp.app.getString(R.string.detect_non_motor), false))
                }
                EventTypeID.PET_IDENTIFICATION -> {
                    arrayList.add(EventTypeMenuBean(102900, BaseApp.app.getString(R.string.detect_pet), false))
                }

            }
        }
        val filterEventTypeList = state.value.filterEventTypeList
        if (deviceId == state.value.deviceId) {
            arrayList.forEach { bean ->
                if (filterEventTypeList.contains(bean.eventTypeCode)) {
                    bean.isSelect = true
                }
            }
        } else {
            // Index 0 is the "All" entry added first, so the list is never empty here.
            arrayList[0].isSelect = true
        }
        return arrayList
    }

    /**
     * Other lifecycle events only go to super. On ON_DESTROY the listener is removed and the
     * device-switch job is cancelled so that it stops writing state.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                HmSdk.getSdkInstance().unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
                switchDeviceJob?.cancel()
                switchDeviceJob = null
            }

            else -> {}
        }
    }
}
