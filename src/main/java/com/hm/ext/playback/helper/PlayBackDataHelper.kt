/*
 * Loads and holds playback data for one device and record type. This covers the calendar days that
 * have recordings and events, one day's recordings merged into time-line segments, that day's
 * events filtered by a chosen set of event type codes, and local close-up images. requestCalendar
 * and requestPlayBackDataV2 each cancel their previous job, fetch on Dispatchers.IO and pass
 * results to callbacks on Dispatchers.Main. filterEventTypeList is shared filter state: it is
 * seeded in init, rewritten by onEventTypeItemClick, setDefaultFilterEventType and
 * getDeviceEventTypeList, and read by filterEventList. closeJob cancels both outstanding request
 * jobs.
 */
package com.hm.ext.playback.helper

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.impl.MessageRepositoryKT
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeRecordHelper
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime
import com.evlevio.smarthome.viewer.ui.playback.data.handleStringToHMS
import com.hm.HmSdk
import com.hm.pass.callback.IGetTFCardInfoCallback
import com.hm.sdk.playback.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

/**
 * deviceId and recordType are fixed for each instance and are passed to every repository and SDK
 * call below.
 */
class PlayBackDataHelper(private val deviceId: String, private val recordType: HMRecordTypeEnum) {

    /**
     * 录像日期表
     */
    private val recordCalendarDaysItems = arrayListOf<String>()

    /**
     * 消息日期表
     */
    private val eventCalendarDaysItems = arrayListOf<String>()

    /**
     * 过滤类型列表
     */
    private val filterEventTypeList = arrayListOf<Int>()

    /**
     * 请求的日期
     */
    private var requestDay: String = ""

    /**
     * 录像数据
     */
    private val recordListItems = arrayListOf<RecordBean>()

    /**
     * 合并后的时间片段
     */
    private val videoMergeTimeListItems = arrayListOf<MergeTime>()

    /**
     *  事件数据
     */
    private val eventList = arrayListOf<EventBean>()

    /**
     * 过滤后事件数据
     */
    private val filterEventListItems = arrayListOf<EventBean>()

    /**
     * 请求录像日期表的Job
     */
    private var requestCalendarJob: Job? = null

    /**
     * 请求录像日期表是否成功
     */
    private var requestCalendarSuccess = false


    /**
     * 请求播放信息的Job
     */
    private var requestPBDataJob: Job? = null

    init {
        // Seeds the filter with the default codes, so filterEventList has a selection before any
        // menu interaction.
        filterEventTypeList.addAll(getDefaultEventTypeList())
    }

    /**
     * 返回录像日期
     * @return List<String> 录像日期
     */
    val recordCalendarDays: List<String>
        get() = recordCalendarDaysItems


    /**
     * 返回消息日期
     * @return List<String> 消息日期
     */
    val eventCalendarDays: List<String>
        get() = eventCalendarDaysItems


    /**
     * 返回录像数据
     */
    val recordList: List<RecordBean>
        get() = recordListItems


    /*返回最后一个视频的结束时间*/
    var recordEndTime: DateTimeHMS = DateTimeHMS(0, 0, 0)

    /*返回第一个视频的开始时间*/
    var recordStartTime: DateTimeHMS = DateTimeHMS(0, 0, 0)

    /**
     * 返回录像时间片段数据
     */
    val videoMergeTimeList: List<MergeTime>
        get() = videoMergeTimeListItems


    /**
     * 返回过滤后事件数据
     */
    val filterEventList: List<EventBean>
        get() = filterEventListItems


    /**
     * 进一步清理从服务端获取的事件列表数据
     * @param reqEventList MutableList<EventBean>
     */
    private fun preFilterEventList(reqEventList: MutableList<EventBean>) {
        /*
        过滤掉事件ID为101201的事件
         */
        val listIterator = reqEventList.listIterator()
        // Removal goes through the ListIterator so the list can shrink while it is walked; calling
        // remove on reqEventList inside this loop would throw ConcurrentModificationException.
        while (listIterator.hasNext()) {
            val eventBean = listIterator.next()
            if (eventBean.eventId == 101201) {
                listIterator.remove()
            }
        }
    }

    /**
     * 释放协程Job.
     */
    fun closeJob() {
        // Cancelling stops only the two request coroutines; coroutines started by filterEventList
        // run in their own scope and are not covered here.
        requestCalendarJob?.cancel()
        requestCalendarJob = null
        requestPBDataJob?.cancel()
        requestPBDataJob = null
    }

    /**
     * 过滤事件
     */
    fun filterEventList(
        showLoading: () -> Unit,
        dismissLoading: () -> Unit,
        onChangedEventList: (List<EventBean>) -> Unit
    ) {
        // With no events, the callback gets a fresh empty list at once on the calling thread,
        // showLoading and dismissLoading are never called, and filterEventListItems is left as it
        // was.
        if (eventList.isEmpty()) {
            onChangedEventList(arrayListOf())
            return
        }

        showLoading()

        // Both inputs are copied before the thread switch, so the background loop works on a
        // snapshot even if the filter or the event list changes meanwhile.
        val typeList = filterEventTypeList.toList()
        val events = eventList.toList()
        CoroutineScope(Dispatchers.IO).launch {

            val result = arrayListOf<EventBean>()
            // 44444444 表示全部类型
            if (!typeList.contains(44444444)) {
                // For example, with filter codes [100001] and events whose ids are 100000, 100001
                // and 100001, the result holds the two 100001 events in their original order.
                events.forEach {
                    if (typeList.contains(it.eventId)) {
                        result.add(it)
                    }
                }
            } else {
                result.addAll(events)
            }

            // Results are published on Main: filterEventListItems is replaced, the callback
            // receives the live filterEventList view, and then loading is dismissed.
            launch(Dispatchers.Main) {
                filterEventListItems.clear()
                filterEventListItems.addAll(result)
                onChangedEventList.invoke(filterEventList)
                dismissLoading.invoke()
            }
        }
    }

    /**
     * 获取消息过滤类型列表
     * @param deviceId String 设备ID
     * @return ArrayList<EventTypeMenuBean>
     */
    fun getDeviceEventTypeList(deviceId: String): ArrayList<EventTypeMenuBean> {
        // Index 0 is always the all-types entry, and onEventTypeItemClick relies on that position.
        val eventTypeList = arrayListOf<EventTypeMenuBean>()

        // 全部类型
        val eventTypeMenuAll = EventTypeMenuBean(
            44444444,
            ApplicationProxy.application.getString(R.string.stringIdL),
            false
        )
        eventTypeList.add(eventTypeMenuAll)

        /*
        是否开启鱼眼巡检
         */
        val isSupportFishEye = DeviceAbilityTools.isOpenFishInspection(deviceId)
        // The two extra codes are added only when fish inspection is open for the device, and they
        // follow directly after the all-types entry.
        if (isSupportFishEye) {
            val eventTypeMenuForewarn = EventTypeMenuBean(
                111100,
                ApplicationProxy.application.getString(R.string.stringIdI),
                false
            )
            eventTypeList.add(eventTypeMenuForewarn)

            val eventTypeMenuAroundFilter = EventTypeMenuBean(
                111101,
                ApplicationProxy.application.getString(R.string.stringIdJ),
                false
            )
            eventTypeList.add(eventTypeMenuAroundFilter)
        }

        val algorithmEventsBean =
            HmSdk.sdkInstance.newPolicyInstance().getAlgorithmEvents(deviceId)
        // Only the five codes matched below become menu entries, in the order the SDK returns
        // them; any other code is skipped.
        for (eventIdBean in algorithmEventsBean.eventIdList) {
            when (eventIdBean.eventId) {
                100000 -> {
                    val eventTypeMenuForewarn = EventTypeMenuBean(
                        100000,
                        ApplicationProxy.application.getString(R.string.stringIdN),
                        false
                    )
                    eventTypeList.add(eventTypeMenuForewarn)
                }
                100001 -> {
                    val eventTypeMenuMove = EventTypeMenuBean(
                        100001,
                        ApplicationProxy.application.getString(R.string.stringIdM),
                        false
                    )
                    eventTypeList.add(eventTypeMenuMove)
                }
                102900 -> {
                    val eventTypeMenuVisitor = EventTypeMenuBean(
                        102900,
                        ApplicationProxy.application.getString(R.string.stringIdQ),
                        false
                    )
                    eventTypeList.add(eventTypeMenuVisitor)
                }
                108300 -> {
                    val eventTypeMenuCry = EventTypeMenuBean(
                        108300,
                        ApplicationProxy.application.getString(R.string.stringIdC),
                        false
                    )
                    eventTypeList.add(eventTypeMenuCry)
                }
                108600 -> {
                    val eventTypeMenuOffline = EventTypeMenuBean(
                        108600,
                        ApplicationProxy.application.getString(R.string.stringIdY),
                        false
                    )
                    eventTypeList.add(eventTypeMenuOffline)
                }
            }
        }

        // 回显已选中的过滤类型
        var isInnerContain = false
        // Marks each entry whose code is in the current filter, so the menu reflects the earlier
        // selection.
        eventTypeList.forEach {
            if (filterEventTypeList.contains(it.eventTypeCode)) {
                isInnerContain = true
                it.isSelect = true
            }
        }

        // When none of the filter codes appears in this menu, the filter is reset to the defaults,
        // but the returned entries stay unmarked, so the menu shows nothing selected.
        if (!isInnerContain) {
            filterEventTypeList.clear()
            filterEventTypeList.addAll(getDefaultEventTypeList())
        }

        return eventTypeList
    }


    /**
     * 获取TF卡信息
     */
    fun getTFCardInfo(requestFinish: () -> Unit) {
        // Only local recordings query the card. Every path, including the SDK error and success
        // callbacks, ends by calling requestFinish, and the reported sizes are not kept.
        if (recordType !== HMRecordTypeEnum.LOCAL_RECORD_TYPE) {
            requestFinish()
            return
        }

        if (!HmSdk.sdkInstance.newTFCardInstance().isSupportTFCard(deviceId)) {
            requestFinish()
            return
        }

        HmSdk.sdkInstance.newTFCardInstance()
            .getTFCardInfo(deviceId, object : IGetTFCardInfoCallback {
                override fun onError(errorCode: Int) {
                    requestFinish()
                }

                override fun onSuccess(
                    storageAbility: Int,
                    totalSize: Int,
                    remainSize: Int
                ) {
                    requestFinish()
                }
            })
    }


    /**
     * 消息列表Item单击
     */
    fun onEventTypeItemClick(
        position: Int,
        eventTypeList: List<EventTypeMenuBean>
    ): Boolean {

        var refresh = false

        // Starts from the codes currently marked in the menu, before this click is applied.
        val tempEventRequestFilter = arrayListOf<Int>()
        eventTypeList.forEach {
            if (it.isSelect) {
                tempEventRequestFilter.add(it.eventTypeCode)
            }
        }

        // Assumes the all-types entry sits at index 0, as getDeviceEventTypeList builds it.
        val eventTypeMenuSelectAll = eventTypeList[0]

        // 本次点击的Item
        val eventTypeMenuBean = eventTypeList[position]
        // Clicking all-types selects it alone and clears every other mark; refresh becomes true
        // only when some mark actually changes.
        if (eventTypeMenuBean.eventTypeCode == 44444444) {
            tempEventRequestFilter.clear()
            tempEventRequestFilter.add(44444444)
            eventTypeList.forEach {
                if (it.eventTypeCode == 44444444) {
                    if (!it.isSelect) {
                        refresh = true
                        it.isSelect = true
                    } else {
                        // The list was just reset to the single all-types code, so its size is 1
                        // here, and clicking an already selected all-types entry keeps it
                        // selected.
                        if (tempEventRequestFilter.size == 1) {
                            return@forEach
                        } else {
                            it.isSelect = false
                            refresh = true
                        }
                    }
                } else {
                    if (it.isSelect) {
                        refresh = true
                        it.isSelect = false
                    }
                }
            }
        } else {
            // A selected entry is unselected only while another code is also selected, so the last
            // selection cannot be cleared; for example, with only [100001] selected, clicking
            // 100001 changes nothing and returns false.
            if (eventTypeMenuBean.isSelect) {
                if (tempEventRequestFilter.size > 1) {
                    refresh = true
                    eventTypeMenuBean.isSelect = false
                    tempEventRequestFilter.remove(eventTypeMenuBean.eventTypeCode)
                }
            } else {
                refresh = true
                eventTypeMenuBean.isSelect = true
                tempEventRequestFilter.add(eventTypeMenuBean.eventTypeCode)

                // Choosing a specific type drops all-types, so the filter does not hold all-types
                // together with a specific code after this click.
                if (eventTypeMenuSelectAll.isSelect) {
                    eventTypeMenuSelectAll.isSelect = false
                    tempEventRequestFilter.remove(44444444)
                }

            }

        }
        tempEventRequestFilter.distinct()
        // The filter is replaced by the new selection, and the return value reports whether any
        // mark changed.
        filterEventTypeList.clear()
        filterEventTypeList.addAll(tempEventRequestFilter)
        return refresh
    }


    /**
     * 异步请求录像日期
     */
    fun requestCalendar(calendarList: (List<String>) -> Unit) {
        // Any calendar request still running is cancelled, so only the latest one publishes its
        // result.
        requestCalendarJob?.cancel()
        requestCalendarJob = null

        requestCalendarJob = CoroutineScope(Dispatchers.IO).launch {

            //  1.生成录像日期表
            val recordCalendarDayList: List<String> =
                MessageRepositoryKT.INSTANCE.getRecordCalendarDays(deviceId, recordType)

            //  2.生成消息日期表
            val eventCalendarResponse = MessageRepositoryKT.INSTANCE.getEventCalendar(
                deviceId,
                recordType
            )
            val reqEventCalendarSuccess = eventCalendarResponse.isSuccess()

            val eventCalendarDaysList =
                eventCalendarResponse.data

            launch(Dispatchers.Main) {
                // 录像日期表存在
                if (recordCalendarDayList.isNotEmpty()) {
                    recordCalendarDaysItems.clear()
                    recordCalendarDaysItems.addAll(recordCalendarDayList)
                }

                //  消息日期表存在
                if (reqEventCalendarSuccess && eventCalendarDaysList.isNotEmpty()) {
                    eventCalendarDaysItems.clear()
                    eventCalendarDaysItems.addAll(eventCalendarDaysList)
                }

                // The flag becomes true whatever the responses contained, and the callback
                // receives the live record day list rather than a copy.
                requestCalendarSuccess = true

                calendarList.invoke(recordCalendarDays)

            }
        }

    }


    /**
     * 协程异步请求录像信息
     * @param day String 日期
     */
    fun requestPlayBackDataV2(
        day: String,
        readyPlayTime: String,
        dataCB: OnPlayBackDataCallBack
    ) {
        // Cancels the previous day's job and clears that day's data synchronously on the calling
        // thread before the new fetch starts.
        requestPBDataJob?.cancel()
        requestPBDataJob = null

        // 重置数据
        requestDay = ""
        recordListItems.clear()
        videoMergeTimeListItems.clear()
        eventList.clear()

        // 回传消息类型
        dataCB.onEventTypeList(getDeviceEventTypeList(deviceId))
        // Building the menu just above may reset filterEventTypeList to the defaults, and that
        // filter then applies to the event filtering further down.
        requestDay = day

        // 协程
        requestPBDataJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // 1.生成每一天的录像时间片段, 每次请求限时15秒, 失败时最多重试2次
                val recordList: List<RecordBean> = try {
                    // Each attempt is cut off after 15 s and retry re-collects the flow on any
                    // exception, so the worst case is three attempts of 15 s each; if all of them
                    // fail, first rethrows and the catch falls back to an empty list.
                    flow {
                        withTimeout(15000L) {
                            val result = MessageRepositoryKT.INSTANCE.getRecordList(deviceId, day, recordType)
                            emit(result)
                        }
                    }
                        .retry(2) {
                            true
                        }
                        .first()
                } catch (e: Exception) {
                    e.printStackTrace()
                    arrayListOf()
                }

                // No recordings, including a failed fetch, ends the job after reporting empty
                // data, so no events or images are requested.
                if (recordList.isEmpty()) {
                    launch(Dispatchers.Main) {
                        dataCB.onEmptyRecordData()
                    }
                    return@launch
                }

                // 1.录像时间片段合并处理
                val (videoMergeTimeList, mmRecordList) = MergeRecordHelper.mergeRecordReturnAll(day, recordList.toMutableList())
                recordListItems.clear()
                recordListItems.addAll(mmRecordList)
                videoMergeTimeListItems.clear()
                videoMergeTimeListItems.addAll(videoMergeTimeList)
                // The start time is read from the last segment and the end time from the first, so
                // both depend on the order in which mergeRecordReturnAll returns segments; with no
                // segments, both keep their previous values.
                if (videoMergeTimeListItems.isNotEmpty()) {
                    // 获取第一个视频开始时间
                    recordStartTime = videoMergeTimeListItems[videoMergeTimeListItems.size - 1].startTime
                    // 获取最后一个视频结束时间
                    recordEndTime = videoMergeTimeListItems[0].endTime
                }

                // 视频可视化渲染到时间轴上
                launch(Dispatchers.Main) {
                    // Defaults to midnight of the day. Only an empty readyPlayTime moves it to the
                    // first record's start time; any other readyPlayTime keeps the midnight
                    // default and is not passed on.
                    var lastPlayTime = "$day 00:00:00"
                    var lastDragHms = DateTimeHMS(0, 0, 0)

                    // 未指定播放时间时, 停留于第一条录像的开始时间
                    if (readyPlayTime == "") {
                        lastPlayTime = if (recordList.isNotEmpty()) {
                            recordList[0].startTime
                        } else {
                            "$day 00:00:00"
                        }
                        // Takes the part after the space, so a start time of the form "<day>
                        // 08:15:30" yields an HMS of 8, 15, 30.
                        lastDragHms = lastPlayTime.split(" ")[1].handleStringToHMS()
                    }

                    dataCB.onDrawRecordTimeLine(
                        this@PlayBackDataHelper.videoMergeTimeList,
                        lastPlayTime,
                        lastDragHms
                    )
                }

                // 2.生成事件数据, 请求限时15秒
                val eventListV2: MutableList<EventBean> = try {
                    // Events get a single 15 s attempt with no retry, a timeout or error yields an
                    // empty list, and only the second element of the repository result is used.
                    flow {
                        withTimeout(15000L) {
                            val result = MessageRepositoryKT.INSTANCE.getEventList(deviceId, day, recordType)
                            emit(result.second.toMutableList())
                        }
                    }.first()
                } catch (e: Exception) {
                    e.printStackTrace()
                    arrayListOf<EventBean>()
                }

                if (eventListV2.isEmpty()) {
                    eventList.clear()
                    launch(Dispatchers.Main) {
                        filterEventListItems.clear()
                        dataCB.onEventList(arrayListOf())
                    }
                } else {
                    // Drops the excluded event id and then merges the events against the merged
                    // video segments, which also yields the event time-line data.
                    preFilterEventList(eventListV2)
                    val (eventListResult, drawEventTimeLine) = MergeRecordHelper.mergeEventTimeAndCheckEventVideo(day, eventListV2, videoMergeTimeList)
                    eventList.clear()
                    eventList.addAll(eventListResult)

                    // filterEventList applies the current type filter in its own coroutine; the
                    // list callback runs before the event time line is drawn, and both run on
                    // Main.
                    filterEventList(
                        showLoading = {},
                        dismissLoading = {},
                        onChangedEventList = {
                            dataCB.onEventList(it.toMutableList())
                            //绘制视频消息时间轴数据
                            dataCB.onDrawEventTimeLine(drawEventTimeLine)
                        }
                    )

                }

                // 消息列表为空, 或不是本地录像时, 不需要获取特写数据
                if (eventList.isEmpty()) {
                    return@launch
                }

                if (recordType !== HMRecordTypeEnum.LOCAL_RECORD_TYPE) {
                    return@launch
                }

                // 3.获取当日所有特写图片
                val closeUpList = try {
                    // A failure yields an empty map, which is still delivered to onLocalImageList.
                    MessageRepositoryKT.INSTANCE.getLocalImageList(deviceId, "$day 00:00:00")
                } catch (e: Exception) {
                    e.printStackTrace()
                    hashMapOf<String, String>()
                }

                launch(Dispatchers.Main) {
                    dataCB.onLocalImageList(closeUpList)
                }

            } catch (e: Exception) {
                // Any other exception in the steps above is reported as empty record data, even if
                // the time line was already drawn.
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    dataCB.onEmptyRecordData()
                }
            }

        }
    }

    /**
     * 默认过滤类型支持
     */
    fun setDefaultFilterEventType(filterEventType: Int) {
        // Replaces the whole filter with one code. The next filterEventList call applies it, and
        // the next getDeviceEventTypeList marks it if that code is in the menu.
        filterEventTypeList.clear()
        filterEventTypeList.add(filterEventType)
    }

}
