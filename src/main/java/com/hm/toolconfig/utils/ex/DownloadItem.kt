/*
 * Represents one downloadable file identified by fileId and drives its download through
 * rxdownload4 using its url. There are two separate paths. startDownload subscribes directly to
 * url.download() and reports progress, failure and completion to a DownloadItemCB on the main
 * thread, keeping the Disposable that stop and onDestroy release. action, subscribe and dispose
 * instead create a task manager from the url on every call, and subscribe stores the tag that
 * dispose later needs. Equality and hashing depend on fileId alone.
 */
package com.hm.toolconfig.utils.ex

import android.content.Context
import com.hm.utils.HmLogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.dispose
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop
import zlc.season.rxdownload4.manager.subscribe
import zlc.season.rxdownload4.utils.safeDispose
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file

data class DownloadItem(
    val fileId: String = "",//文件唯一标识
    val url: String = "",
    var type:Int=0,//文件类型
    var name:String="",//文件名
    var icon:String="",//封面
    val size: Int = 0,
) {

    /**
     * Set by startDownload; stop and onDestroy dispose it, and neither touches the manager
     * subscription held in tag.
     */
    private var disposable: Disposable? = null
    /**
     * Handle returned by manager.subscribe in subscribe; it stays null until subscribe runs, so
     * dispose has no effect before then.
     */
    private var tag: Any? = null

    /**
     * 状态转字符串
     */
    private fun stateStr(status: Status): String {
        // Used only for the log line in subscribe; any Status subtype not listed falls back to
        // "Normal".
        return when (status) {
            is Normal -> "Normal"
            is Pending -> "Pending"
            is Started -> "Started"
            is Downloading -> "Downloading"
            is Failed -> "Failed"
            is Paused -> "Paused"
            is Completed -> "Completed"
            is Deleted -> "Deleted"
            else -> "Normal"
        }
    }

    /*
    * 根据当前状态开始或暂停
    * */
    fun action(context: Context) {
        //创建管理对象
        val manager = url.createTaskManager()

        //获取当前状态
        val status = manager.currentStatus() ?: Normal()

        // Toggles the task; a missing status counts as Normal. Normal, Failed, Paused and Deleted
        // start it; Pending, Started and Downloading stop it; Completed is left alone. For
        // example, tapping while Downloading stops the task, and tapping again from Paused starts
        // it.
        when (status) {
            is Normal -> {
                manager.start()
            }
            is Pending -> manager.stop()
            is Started -> manager.stop()
            is Downloading -> {
                manager.stop()
            }
            is Failed -> {
                manager.start()
            }
            is Paused -> manager.start()
            is Completed -> {
            }
            is Deleted -> manager.start()
        }
    }

    /**
     * Same effect as dispose.
     */
    fun cleanUp() {
        dispose()
    }



    fun dispose() {
        // Passes the stored tag to a manager freshly built for the same url, so the listener
        // registered in subscribe can be released.
        tag?.let {
            url?.createTaskManager()?.dispose(it)
        }
    }

    /**
     * Overrides the data-class equality: items with the same fileId are equal even if url, name or
     * other fields differ. hashCode uses the same key, so sets and maps deduplicate by fileId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadItem) return false

        if (fileId != other.fileId) return false

        return true
    }

    override fun hashCode(): Int {
        return fileId.hashCode()
    }

    /*
    * 下载文件路径
    * */
    fun getPath(): String {
        // Returns an empty string when no file path is available for the url.
        return url?.file()?.path ?: ""
    }


    fun onDestroy() {
        disposable?.safeDispose()
    }

    /*
    * 开始下载
    * */
    fun startDownload(callback: DownloadItemCB?) {
        // Every emitted progress value is wrapped in a new Downloading status. On error, Failed is
        // reported and then dispose runs, which only releases a manager subscription if subscribe
        // set one earlier.
        disposable = url.download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    callback?.result(Failed(), this)
                    dispose()

                },
                onNext = {
                    val status = Downloading().apply { progress = it }
                    callback?.result(status, this)
                },
                onComplete = {
                    callback?.result(Completed(), this)
                }
            )

    }

    /*
    * 停止下载
    * */
    fun stop() {
        disposable?.safeDispose()
    }

    /*
    * 状态订阅
    * */
    fun subscribe(callback: DownloadItemCB?) {

        val manager = url.createTaskManager()

        // The status is read once before listening; a missing status counts as Normal, and in that
        // case the task is started at once.
        val status = manager?.currentStatus() ?: Normal()

        var stateName = "Normal"

        when (status) {
            is Normal -> manager?.start()
            is Pending -> stateName = "Pending"
            is Started -> stateName = "Started"
            is Downloading -> stateName = "Downloading"
            is Failed -> stateName = "Failed"
            is Paused -> stateName = "Paused"
            is Completed -> {
                stateName = "Completed"
            }
            is Deleted -> stateName = "Deleted"
        }

        // The returned tag is kept for dispose. Each status change is logged, and a Normal status
        // restarts the task. Only Completed reaches the callback, so callers of this method never
        // see progress or failures.
        tag = manager?.subscribe {
            HmLogUtils.d("DownloadItem", "fileId:$fileId,status:${stateStr(it)}")

            when (it) {
                is Normal -> manager.start()
                is Pending -> stateName = "Pending"
                is Started -> stateName = "Started"
                is Downloading -> stateName = "Downloading"
                is Failed -> stateName = "Failed"
                is Paused -> stateName = "Paused"
                is Completed -> {
                    stateName = "Completed"
                    callback?.result(it,this)
                }
                is Deleted -> stateName = "Deleted"
            }

        }
    }

}
