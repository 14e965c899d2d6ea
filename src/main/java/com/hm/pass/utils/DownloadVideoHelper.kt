/*
 * Downloads recorded video for one device, either cloud or local recording depending on
 * timeLineMode. It merges the MP4 pieces the SDK reports and hands the merged folder to a
 * DownloadTimeLineVideoCallback. A download starts from downloadVideo, with either a time range or
 * an event list, and each SDK request gets its own DownloadCallback. Each MP4 the SDK reports
 * through onRecordResult is grouped in videoMergeMap. When the summed progress reaches 100,
 * onDownLoadCompleted merges each group, then after a delay checkFileValid reports success.
 * isDownloading blocks overlapping downloads, and restore resets the shared per-download state
 * after success, failure or cancel. onDestroy must be called to unregister the SDK listener added
 * in init.
 */
package com.hm.pass.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.tools.FileTools
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.DateUtils
import com.hm.bean.DownloadMergeBean
import com.hm.pass.constant.CameraControlTypeEnum
import com.hm.utils.FileUtils

import java.io.File

/**
 * Describe:  下载视频工具类
 */
class DownloadVideoHelper(private val application: Application, private val deviceId: String? = "", private val callback: DownloadTimeLineVideoCallback?):
    IRecordMP4Listener {

    /**
     * Holds only the most recently started task, so destroy reaches only that one request.
     */
    private var mITask: ITask? = null

    /**
     * Requests started by the event-list path. onError and cancelDownloadVideo cancel them, and
     * restore empties the list.
     */
    private val mTasks = mutableListOf<ITask>()

    /**
     * 时间轴模式：1003 云录像，1002 本地录像
     */
    private var timeLineMode: Int = HMTimeLineView.TIME_LINE_MODE_CLOUD

    /**
     * Set by onDownLoadCompleted and read by checkFileValid. restore does not reset it.
     */
    private var mergeCompleteVideoDir: String? = null

    companion object {
        const val TAG = "DownloadVideoHelper"
    }

    /**
     * 下载视频 临时路径
     */
    private var downloadDir = ""

    /**
     * Posts the delayed cleanup and check onto the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Groups downloaded files by camera and target merge file. Whether two files land in one group
     * depends on how DownloadMergeBean keys compare.
     */
    private val videoMergeMap: MutableMap<DownloadMergeBean, MutableList<MediaFileBean>> = mutableMapOf()

    /**
     * Fixed in init. Only the time-range download passes it to the SDK.
     */
    private val camId: Int

    /**
     * Maps each request's createTime to its share of overall progress, already scaled by countNum.
     * The shares are summed for the reported percentage.
     */
    private val progressMap = mutableMapOf<String, Float>()

    /**
     * Number of event downloads started so far, counted from 1. Together with endDownloadCount it
     * paces event downloads in batches of three.
     */
    private var downloadCount = 1

    /**
     * Counts progress callbacks that reported the full length.
     */
    private var endDownloadCount = 0

    /**
     * Percent weight of one request: 100 divided by the number of events, so 4 events give 25.
     */
    private var countNum = 100f

    private var mEventList: MutableList<EventBean> = mutableListOf()

    /**
     * 是否正在下载视频
     */
    private var isDownloading = false

    /**
     * 是否是 jpeg 设备
     */
    private val jpegEncType: Boolean

    /**
     * Validation and setup run before setTimeLineMode can be called, so the mode check and the
     * temp-folder wipe both use the default cloud mode.
     */
    init {
        if (deviceId.isNullOrEmpty()) {
            throw IllegalArgumentException("deviceId 为空")
        }
        if (timeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD && timeLineMode != HMTimeLineView.TIME_LINE_MODE_RECORD) {
            throw IllegalArgumentException("timeLineMode 参数 有误")
        }
        val camInfo: CameraBean = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
        val camCount: Int = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraCount(deviceId)
        val mCamControlType: CameraControlTypeEnum =
            HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraControlType(deviceId)
        // Two or more cameras under HM_VIEWER_CAMCONTROL_ALL give 65535. A single camera, or any
        // other control type, gives 0.
        this.camId = if (camCount > 1 && mCamControlType == CameraControlTypeEnum.HM_VIEWER_CAMCONTROL_ALL) {
            //多摄像机并且控制方式全摄控制取多路音视频
            65535
        } else {
            //单摄或者其他控制方式取第一路音视频
            0
        }
        jpegEncType = isJpegEncType(camInfo)
        // Clears leftovers from earlier runs in the temp folder of the current mode.
        FileUtils.deleteAllFiles(getTempDir())

        /**
         * 初始化监听
         */
        HMViewerSdk.getInstance().registerRecordMP4Listener(this)
    }


    /**
     * 视频下载
     *
     * @param startTime 下载开始时间
     * @param endTime 下载结束时间
     */
    fun downloadVideo(startTime: String, endTime: String) {
        // A second call while a download runs is rejected through the callback, and the running
        // download is left as is.
        if (isDownloading) {
            callback?.onDownloadFail(ErrorEnum.ERR.intValue(), "The video is downloading, please wait for the download to complete")
            return
        }
        isDownloading = true
        var time1 = startTime
        var time2 = endTime
        // The times are compared as strings, so the swap orders them correctly only when both
        // strings use the same fixed-width format.
        if (time1.compareTo(time2) > 0) {
            time1 = endTime
            time2 = startTime
        }

        // The temp folder is named after the earlier time.
        val videoTempDir = getDefaultDownloadPath(time1)
        downloadDir = videoTempDir.absolutePath
        ZJLog.i(
            TAG, "startTime = $time1 endTime = $time2 downloadDir = $downloadDir timeLineMode = $timeLineMode"
        )
        // This path stores the request only in mITask, not in mTasks. Its DownloadCallback keys
        // progress by time1, and countNum keeps its reset value of 100.
        mITask = if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            HMViewerSdk.getInstance().newMessageInstance().downloadRecord(
                deviceId, camId, time1, time2, downloadDir, HMRecordTypeEnum.CLOUD_RECORD_TYPE,
                DownloadCallback(time1)
            )
        } else {
            HMViewerSdk.getInstance().newMessageInstance().downloadRecord(
                deviceId, camId, time1, time2, downloadDir, HMRecordTypeEnum.LOCAL_RECORD_TYPE,
                DownloadCallback(time1)
            )
        }
    }


    /**
     * - 下载指定的多个文件列表
     *
     * @param eventList 事件列表
     */
    fun downloadVideo(eventList: List<EventBean>) {
        if (isDownloading) {
            callback?.onDownloadFail(ErrorEnum.ERR.intValue(), "The video is downloading, please wait for the download to complete")
            return
        }
        isDownloading = true
        // An empty list divides by 1 instead of 0. Nothing is then downloaded and no callback
        // fires.
        this.countNum = 100F / if (eventList.isNotEmpty()) {
            eventList.size
        } else {
            1
        }
        if (eventList.isNotEmpty()) {
            mEventList.clear()
            mEventList.addAll(eventList)
            downloadVideoEventList()
        } else {
            isDownloading = false
        }
    }

    /**
     * 添加 录像文件
     *
     * @param camId   摄像头Id
     * @param filePath 文件路径
     */
    private fun addRecordVideoPath(camId: Int, filePath: String) {
        // getMergeVideoPath puts the current time into every merge path it builds.
        val mediaFileBean = MediaFileBean()
        mediaFileBean.filePath = filePath
        val mergeVideoPath = getMergeVideoPath(camId, filePath)
        val downloadMergeBean = DownloadMergeBean(camId, mergeVideoPath)
        // Appends to the existing group when the key is already present, otherwise starts a new
        // one.
        val videoList = if (videoMergeMap.containsKey(downloadMergeBean)) {
            videoMergeMap[downloadMergeBean] ?: mutableListOf()
        } else {
            mutableListOf()
        }
        videoList.add(mediaFileBean)
        videoMergeMap[downloadMergeBean] = videoList
        ZJLog.i(TAG, "camId = $camId 添加到合并列表 = $filePath 合并列表数量 = ${videoList.size}  合并之后的路径 = ${mergeVideoPath.filePath}")
    }

    /**
     * 检测文件有效性
     */
    private fun checkFileValid() {

        // Resets the shared state first, so isDownloading is false before either callback fires.
        // mergeCompleteVideoDir survives because restore leaves it alone.
        restore()
        //判断合并成功之后的文件夹是是否为空
        if (mergeCompleteVideoDir.isNullOrEmpty()) {
            callback?.onDownloadFail(ErrorEnum.ERR.intValue(), "The merged folder is empty")
            isDownloading = false
            return
        }
        // File.listFiles returns null when the path is not a readable directory, which is caught
        // by the null-or-empty test below.
        val mergeCompleteVideoFiles = File(mergeCompleteVideoDir!!).listFiles()
        if (mergeCompleteVideoFiles.isNullOrEmpty()) {
            callback?.onDownloadFail(ErrorEnum.ERR.intValue(), "There are no files in the folder")
            isDownloading = false
            return
        }
        ZJLog.i(
            TAG, "查询到的合并之后的视频数量 = ${mergeCompleteVideoFiles.size} 查询的文件夹路径 = $mergeCompleteVideoDir"
        )
        // Reports every entry in the folder, not only the files merged by this download.
        callback?.onDownloadSuccess(mergeCompleteVideoDir!!, mergeCompleteVideoFiles)
    }


    /**
     * 下载事件列表的视频，每次最多连续发起3个下载
     */
    private fun downloadVideoEventList() {
        // Resumes after the last started event. With 5 events, the first call starts events 0, 1
        // and 2 and stops with downloadCount at 3. Once three completions are counted, the
        // callback raises downloadCount to 4 and calls back in, which starts events 3 and 4.
        var index = downloadCount - 1
        while (index < mEventList.size) {
            val event = mEventList[index]
            // Overwritten for every event, so cancelDownloadVideo deletes only the last event's
            // folder.
            downloadDir = getDefaultDownloadPath(event.createTime).absolutePath
            // The end time is the event start plus its duration in seconds, turned back into a
            // date string by DateUtils.
            val timeInMillis: Long =
                DateUtils.dateToStamp(event.createTime) + event.duration() * 1000L
            val duration = DateUtils.stampToDate(timeInMillis)
            mITask = if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                HMViewerSdk.getInstance().newMessageInstance().downloadRecord(
                    deviceId, event.createTime, duration, downloadDir, HMRecordTypeEnum.CLOUD_RECORD_TYPE,
                    DownloadCallback(event.createTime)
                )
            } else {
                HMViewerSdk.getInstance().newMessageInstance().downloadRecord(
                    deviceId, event.createTime, duration, downloadDir, HMRecordTypeEnum.LOCAL_RECORD_TYPE,
                    DownloadCallback(event.createTime)
                )
            }
            mITask?.let { mTasks.add(it) }
            if (downloadCount % 3 == 0) {
                break
            }
            downloadCount++
            ++index
        }
    }

    /**
     * 默认的下载路径
     * 重新定义了文件夹路径  方便区分是本地录像还是 云上录像的下载
     */
    private fun getDefaultDownloadPath(downloadTime: String): File {
        // Cloud and local downloads go into separate trees. Each folder is named after the time,
        // with a _jpeg suffix for JPEG devices.
        return if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) FileUtils.createFile(
            application,
            "Care/app_cache/download/cloud/temp/${downloadTime}${if (jpegEncType) {
                "_jpeg"
            } else {
                ""
            }}"
        ) else FileUtils.createFile(
            application,
            "Care/app_cache/download/record/temp/${downloadTime}${if (jpegEncType) {
                "_jpeg"
            } else {
                ""
            }}"
        )
    }


    /**
     * 合并之后的视频地址
     *
     * @param camId             摄像头Id
     * @param completeVideoPath 下载完成之后的视频地址
     * @return MediaFileBean
     */
    private fun getMergeVideoPath(camId: Int, completeVideoPath: String): MediaFileBean {
        // ".../cloud/temp/T/a.mp4" loses every "temp/" and becomes ".../cloud/T/a.mp4". The folder
        // ".../cloud/T" is kept, and the result is ".../cloud/T/<millis>_<camId>.mp4".
        val mergeVideoPath =
            completeVideoPath.replace("temp/", "")
        val index = mergeVideoPath.lastIndexOf("/")
        val pathName = mergeVideoPath.substring(0, index)
        val mediaFileBean = MediaFileBean()
        mediaFileBean.filePath = pathName + "/" + System.currentTimeMillis() + "_" + camId + ".mp4"
        return mediaFileBean
    }


    /**
     * 下载视频 临时文件夹
     */
    private fun getTempDir(): File {
        // Parent folder of every per-download temp folder for the current mode.
        return if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) FileUtils.createFile(
            application,
            "Care/app_cache/download/cloud/temp/"
        ) else FileUtils.createFile(application, "Care/app_cache/download/record/temp/")
    }

    /**
     * 下载完成，合并片段
     */
    private fun onDownLoadCompleted() {
        // With no files collected, the method returns without any callback.
        if (videoMergeMap.isNotEmpty()) {
            val downloadMergeBeans: Set<DownloadMergeBean> = videoMergeMap.keys
            ZJLog.i(TAG, "videoMergeMap size = ${videoMergeMap.size}")
            var mergeCount = 0
            for (mergeBean in downloadMergeBeans) {
                val filePathList = videoMergeMap[mergeBean]
                val saveMediaFilePath: MediaFileBean? = mergeBean.saveMediaFilePath
                if (filePathList == null || saveMediaFilePath == null) {
                    continue
                }
                ZJLog.i(
                    TAG,
                    "合并 camId = ${mergeBean.camId} 合并之后路径 = ${saveMediaFilePath.filePath} 包含的视频数量 = ${filePathList.size}"
                )

                //获取合并之后的文件夹名称
                val mergeCompleteVideoIndex =
                    saveMediaFilePath.filePath.lastIndexOf("/")
                // The merged file's folder is created when missing. mkdir creates only the last
                // level.
                val saveMergeVideoDirPath =
                    saveMediaFilePath.filePath.substring(0, mergeCompleteVideoIndex)
                val saveMergeVideoDirFile = File(saveMergeVideoDirPath)
                if (!saveMergeVideoDirFile.exists()) {
                    saveMergeVideoDirFile.mkdir()
                }

                //判断主子摄像头，说明多摄像机  只取主摄的视频列表的合并结果
                if (mergeBean.camId == 0) {
                    mergeCompleteVideoDir = saveMergeVideoDirPath
                } else if (TextUtils.isEmpty(mergeCompleteVideoDir)) {
                    mergeCompleteVideoDir = saveMergeVideoDirPath
                }
                ZJLog.i(
                    TAG, "mergeCompleteVideoIndex = $mergeCompleteVideoIndex " + "saveMergeVideoDirPath = $saveMergeVideoDirPath " + "mergeCompleteVideoDir = $mergeCompleteVideoDir"
                )
                // A return value of 0 counts as a successful merge.
                if (FileTools.mergeMediaFile(filePathList, saveMediaFilePath) == 0) {
                    ZJLog.i(
                        TAG, "合并成功 camId = ${mergeBean.camId} 合并之后的文件夹 = ${saveMediaFilePath.filePath}"
                    )
                    ++mergeCount
                }
            }
            // Success is reported only when every group merged. Otherwise the state is cleared
            // and a failure is reported.
            if (mergeCount == downloadMergeBeans.size) {
                ZJLog.i(
                    TAG, "所有的都已经合并成功了"
                )
                // After one second on the main thread, the temp tree is removed and the merged
                // folder is checked.
                main.postDelayed({
                    FileUtils.deleteFiles(getTempDir())
                    checkFileValid()
                }, 1000)
            } else {
                // Clears the collected groups so the next download starts empty.
                restore()
                callback?.onDownloadFail(ErrorEnum.ERR.intValue(), "Video merge failed")
            }
        }
    }


    /**
     * Resets all per-download state. It leaves mergeCompleteVideoDir and mITask untouched.
     */
    private fun restore() {
        downloadDir = ""
        videoMergeMap.clear()
        progressMap.clear()
        downloadCount = 1
        endDownloadCount = 0
        countNum = 100F
        mEventList.clear()
        mTasks.clear()
        isDownloading = false
    }

    /**
     * 下载回调
     */
    inner class DownloadCallback(private val createTime: String): IDownloadProgressCallback {
        override fun onDownloadProgress(progress: Int, total: Int) {
            ZJLog.i(
                TAG, "onDownloadMedia downloadLen:" + progress + ",totalLen:" + total + " createTime:" + createTime + "  progressMap = " + progressMap.toString() + " timeLineMode " + timeLineMode
            )
            // A zero total would divide by zero. The flag is reset, but other requests keep
            // running.
            if (total == 0) {
                callback?.onDownloadFail(ErrorEnum.ERR.intValue(), "The total length is 0")
                isDownloading = false
                return
            }
            // With 4 events, countNum is 25, so 50 of 100 bytes gives 12.5. The overall figure
            // sums the latest share of every request.
            val percent = (progress.toFloat() / total) * countNum
            progressMap[createTime] = percent
            var numPercent = 0F
            for (keyTime in progressMap.keys) {
                numPercent += progressMap[keyTime] ?: 0F
            }
            // Any callback reporting the full length adds one completion.
            if (progress.toFloat() / total * 100 >= 100F) {
                ++endDownloadCount
            }
            // The next batch starts only after every started download has completed and the event
            // list is non-empty. Time-range downloads never take this branch.
            if (downloadCount == endDownloadCount && progress.toFloat() / total * 100 >= 100F && mEventList.size > 0) {
                downloadCount++
                downloadVideoEventList()
            }
            ZJLog.i(
                TAG, "onDownloadMedia downloadLen11:  percent:" + percent + "  numpercent = $numPercent"
            )
            // Both branches report progress. Reaching a sum of 100 is the only trigger for
            // merging.
            if (numPercent < 100) {
                callback?.onProgress(numPercent.toInt())
            } else {
                callback?.onProgress(numPercent.toInt())
                ZJLog.i(
                    TAG, " > 99  numpercent = " + numPercent + " countNum = " + countNum
                )
                if (countNum == 100F && progress == total) {
                    onDownLoadCompleted()
                } else {
                    onDownLoadCompleted()
                }
            }
        }

        /**
         * Cancels every event-list request, resets state and passes the SDK error code on with an
         * empty message.
         */
        override fun onError(errorCode: Int) {
            ZJLog.i(
                TAG, "onDownloadMedia downloadLen123: createTime:" + createTime
            )
            mTasks.forEach { it.cancelRequest() }
            restore()
            callback?.onDownloadFail(errorCode, "")
        }
    }

    /**
     * 取消下载
     */
    fun cancelDownloadVideo() {
        // The identity check keeps the request held in mITask from being cancelled twice.
        mITask?.cancelRequest()
        mTasks.forEach { if (it !== mITask) it.cancelRequest() }
        // Deletes partial files in the last download folder.
        if (downloadDir.isNotEmpty()) { //清空正在下载的录像
            FileUtils.deleteFiles(File(downloadDir))
        }
        restore()
    }

    /**
     * 判断是否是jpeg设备
     *
     * @param camInfo 摄像头配置信息
     * @return Bool
     */
    fun isJpegEncType(camInfo: CameraBean): Boolean {
        // Only the first stream decides. A null list, an empty list or a null first entry all mean
        // not JPEG.
        val streamList: List<StreamBean?> = camInfo.streamerList ?: return false
        if (streamList.isEmpty()) {
            return false
        }
        val streamBean = streamList[0] ?: return false
        return streamBean.videoParam.encodeType == VideoEncTypeEnum.JPEG
    }


    /**
     * 销毁时调用
     */
    fun onDestroy() {
        // Unregistering stops onRecordResult. Only the request in mITask is cancelled.
        HMViewerSdk.getInstance().unregisterRecordMP4Listener(this)
        mITask?.cancelRequest()
    }

    override fun onRecordResult(requestId: Int, filePath: String?) {
        if (filePath.isNullOrEmpty()) {
            return
        }
        if (!filePath.endsWith(".mp4")) {
            return
        }
        if (filePath.contains("@")) {
            val vars = filePath.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val index = vars[1].lastIndexOf(".")
            val videoName = vars[1].substring(0, index)
            val camId: Int = if (videoName.contains("_")) {
                val name = videoName.substring(0, videoName.indexOf("_"))
                name.toInt()
            } else {
                videoName.toInt()
            }
            addRecordVideoPath(camId, filePath)
        } else {
            addRecordVideoPath(0, filePath)
        }
    }


    /**
     * 设置 时间轴 模式
     *
     * @param timeLineMode 时间轴模式
     */
    fun setTimeLineMode(timeLineMode: Int) {
        // The value is not validated. Set it before downloadVideo, because it picks the record
        // type, the download folders and the temp folder.
        this.timeLineMode = timeLineMode
    }

}

/**
 * Same prefixes as the paths spelled out in getDefaultDownloadPath and getTempDir, which do not
 * read these constants.
 */
const val download_cloud_path:String = "Care/app_cache/download/cloud"
const val download_record_path:String = "Care/app_cache/download/record"
