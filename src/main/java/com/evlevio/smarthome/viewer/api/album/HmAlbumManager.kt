/*
 * Forwards album requests for one device to native commands. Each method builds a BaseTask and
 * hands it two things: a lambda that makes a single NativeCmd call, and the caller's callback. It
 * then returns the task at once. No state is kept between calls, so the methods can run in any
 * order. The three delete methods share one native delete call and differ only in the mode value,
 * day and file list they pass.
 */
package com.evlevio.smarthome.viewer.api.album

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.IHMAlbumManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.callback.ICalendarCallback
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.pass.nativeimpl.NativeCmd

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class HmAlbumManager:IHMAlbumManager {
    /**
     * The start and end days go to the native calendar call unchanged. Results reach the caller
     * only through callback, never through the returned task.
     */
    override fun getAIBumRecordCalendar(
        deviceId: String,
        startDay: String,
        endDay: String,
        albumType: Int,
        callback: ICalendarCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCmd.getAIBumCanlender(deviceId, startDay, endDay, albumType)
        }, callback)
        return baseTask
    }

    override fun getAIBumPicList(
        deviceId: String,
        fromDate: String,
        albumType: Int,
        needPicNum: Int,
        sortType: Int,
        pageNo: Int,
        pageSize: Int,
        callback: IGetAlbumVideoListCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCmd.getAIBumList(
                deviceId,
                fromDate,
                albumType,
                sortType,
                needPicNum,
                pageNo,
                pageSize
            )
        }, callback)
        return baseTask
    }

    /**
     * Same pattern as the other requests: the native call runs inside startRequest, not here, and
     * the page arguments go to it unchanged.
     */
    override fun getAIBumDetailPictureList(
        deviceId: String,
        startDay: String,
        albumType: Int,
        sortType: Int,
        pageNo: Int,
        pageSize: Int,
        callback: IGetAlbumPicListCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCmd.getAIBumPicList(
                deviceId,
                startDay,
                albumType,
                sortType,
                pageNo,
                pageSize
            )
        }, callback)
        return baseTask
    }

    override fun deleteAlbumByFileId(
        deviceId: String,
        albumFileList: MutableList<String>,
        callback: IResultCallback
    ): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // This deletes by file ids: the mode is fixed at 0 with an empty day, so only
            // albumFileList selects what is removed.
            NativeCmd.deleteAIBum(
                deviceId,
                0,
                "",
                albumFileList
            )
        }, callback)
        return baseTask
    }

    override fun deleteAlbumByDate(deviceId: String, startDay: String, callback: IResultCallback): ITask {
        val baseTask = BaseTask()
        // Mode 2 is sent with a day and a null list, so the day alone selects the albums to
        // delete.
        baseTask.startRequest({ NativeCmd.deleteAIBum(deviceId, 2, startDay, null) }, callback)
        return baseTask
    }

    override fun deleteAlbumList(
        deviceId: String,
        type: Int,
        startDay: String,
        albumFileList: MutableList<String>,
        callback: IResultCallback
    ): ITask {
        val baseTask = BaseTask()
        // The caller's mode, day and list pass straight through, so the caller picks the
        // combination that deleteAlbumByFileId and deleteAlbumByDate fix in advance.
        baseTask.startRequest({ NativeCmd.deleteAIBum(deviceId, type, startDay, albumFileList) }, callback)
        return baseTask
    }
}
