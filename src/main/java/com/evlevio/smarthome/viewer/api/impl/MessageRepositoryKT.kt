/*
 * Turns callback-based message queries of the HmSdk into suspend functions that a coroutine can
 * call in sequence. Each method gets a new message instance from HmSdk.sdkInstance, passes it an
 * anonymous callback, and resumes the suspended caller from whichever callback method the SDK
 * invokes. The methods share no state and need no call order. They differ in how failure reaches
 * the caller: as an empty list, an error code inside HmResponse, or a thrown
 * IllegalArgumentException.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.ICalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.callback.IImageListCallback
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.hm.HmSdk
import com.hm.bean.HmResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor is private, so the lazily built INSTANCE in the companion is the only way to get
 * an object.
 */
class MessageRepositoryKT private constructor() {

    /**
     * Sends a fixed start date string to the SDK, so callers choose only the device and record
     * type.
     */
    suspend fun getRecordCalendarDays(
        deviceId: String,
        recordType: HMRecordTypeEnum
    ): List<String> = suspendCoroutine { continuation ->
        HmSdk.sdkInstance.newMessageInstance().getRecordCalender(
            deviceId,
            "2024-01-01",
            recordType,
            object : ICalendarCallback {
                override fun onSuccess(calendarList: List<String>?) {
                    if (!calendarList.isNullOrEmpty()) {
                        continuation.resume(calendarList)
                    } else {
                        // A null or empty result becomes an empty list, so callers always receive
                        // a non-null list.
                        continuation.resume(ArrayList<String>())
                    }
                }

                override fun onError(errorCode: Int) {
                    // The error code is dropped, so the caller sees a failure exactly as it sees a
                    // device with no calendar days.
                    continuation.resume(ArrayList<String>())
                }
            }
        )
    }

    /**
     * Unlike getRecordCalendarDays, this method reports the outcome through HmResponse's code:
     * SUCCESS with data, ERR when the list is empty, or the SDK's own code on error.
     */
    suspend fun getEventCalendar(
        deviceId: String,
        recordType: HMRecordTypeEnum
    ): HmResponse<List<String>> = suspendCoroutine { continuation ->
        HmSdk.sdkInstance.newMessageInstance().getEventCalendar(
            deviceId,
            "2024-01-01",
            recordType,
            object : ICalendarCallback {
                override fun onSuccess(calendarList: List<String>?) {
                    if (!calendarList.isNullOrEmpty()) {
                        continuation.resume(HmResponse(ErrorEnum.SUCCESS.intValue(), calendarList))
                    } else {
                        // An empty or null list is reported as ERR even though the SDK called
                        // onSuccess.
                        continuation.resume(HmResponse(ErrorEnum.ERR.intValue(), ArrayList<String>()))
                    }
                }

                override fun onError(errorCode: Int) {
                    continuation.resume(HmResponse(errorCode, ArrayList()))
                }
            }
        )
    }

    /**
     * The 0 and true arguments are fixed for every call. A failure reaches the caller as an
     * exception, so callers need to catch it.
     */
    suspend fun getRecordList(
        deviceId: String,
        day: String,
        recordType: HMRecordTypeEnum
    ): List<RecordBean> = suspendCoroutine { continuation ->
        HmSdk.sdkInstance.newMessageInstance().getRecordList(deviceId, day, 
            0, true, recordType, object : IRecordListCallback {

                override fun onError(errorCode: Int) {
                    continuation.resumeWithException(IllegalArgumentException("请求失败，error = $errorCode"))
                }

                override fun onSuccess(recordList: MutableList<RecordBean>?) {
                    if (!recordList.isNullOrEmpty()) {
                        // Sorts the SDK's list in place in descending startTime order by swapping
                        // the operands of compareTo. For example, start times 10, 30 and 20 come
                        // out as 30, 20, 10.
                        recordList.sortWith { o1, o2 -> o2.startTime.compareTo(o1.startTime) }
                        continuation.resume(recordList)
                    } else {
                        continuation.resume(ArrayList<RecordBean>())
                    }
                }
            })
    }

    /**
     * The Boolean in the result repeats the SDK's needTryAgain flag whenever events come back. The
     * event list is sorted newest-first by createTime.
     */
    suspend fun getEventList(
        deviceId: String,
        day: String,
        recordType: HMRecordTypeEnum
    ): Pair<Boolean, List<EventBean>> = suspendCoroutine { continuation ->
        HmSdk.sdkInstance.newMessageInstance().getEventList(deviceId, day, recordType, object : IEventListCallback {

                override fun onError(errorCode: Int) {
                    continuation.resumeWithException(IllegalArgumentException("请求失败，error = $errorCode"))
                }

                override fun onSuccess(needTryAgain: Boolean, eventList: MutableList<EventBean>?) {
                    if (needTryAgain) {
                        if (!eventList.isNullOrEmpty()) {
                            eventList.sortWith { o1, o2 -> o2.createTime.compareTo(o1.createTime) }
                            continuation.resume(Pair(true, eventList))
                        } else {
                            // If a retry is flagged but there are no events, the caller gets an
                            // exception, not an empty pair, so it must catch the exception to
                            // decide whether to retry.
                            continuation.resumeWithException(IllegalArgumentException("重试"))
                        }
                    } else {
                        if (!eventList.isNullOrEmpty()) {
                            eventList.sortWith { o1, o2 -> o2.createTime.compareTo(o1.createTime) }
                            continuation.resume(Pair(false, eventList))
                        } else {
                            continuation.resume(Pair(false, ArrayList()))
                        }
                    }
                }
            })
    }

    /**
     * Builds a map from each image's imageTime to its imageName. Null list entries are skipped.
     */
    suspend fun getLocalImageList(deviceId: String, startTime: String): HashMap<String, String> = suspendCoroutine { continuation ->
        HmSdk.sdkInstance.newMessageInstance().getLocalImageList(deviceId, startTime, object : IImageListCallback{
                override fun onError(errorCode: Int) {
                    continuation.resumeWithException(IllegalArgumentException("getLocalImageList请求失败，error = $errorCode"))
                }

                override fun onSuccess(imageList: List<ImageBean?>?) {
                    if (!imageList.isNullOrEmpty()) {
                        val result = HashMap<String, String>()
                        for (image in imageList) {
                            image?.let {
                                // When two images have the same imageTime, the later one in the
                                // list replaces the earlier one's name.
                                result[it.imageTime] = it.imageName
                            }
                        }
                        continuation.resume(result)
                    } else {
                        continuation.resume(HashMap())
                    }
                }
            }
        )
    }

    companion object {
        /**
         * `by lazy` uses its default synchronized mode, so the first access from any thread
         * creates the single instance exactly once.
         */
        val INSTANCE: MessageRepositoryKT by lazy { MessageRepositoryKT() }
    }

}
