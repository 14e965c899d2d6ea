/*
 * Extension helpers for downloads and views. Task managers are built from a url string or a Task,
 * each with a simple notification and a Room-backed recorder, and a url's task can be deleted. The
 * view helpers toggle visibility, set backgrounds and attach click blocks, and the context helpers
 * open an APK installer through FileProvider or start an activity by class.
 */
package com.hm.toolconfig.utils.ex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import java.io.File
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.delete
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.notification.SimpleNotificationCreator
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.task.Task

/*
* 创建管理器
* */
fun String.createTaskManager(
): TaskManager {
    // A new manager is built with identical settings on each call; DownloadItem calls this
    // repeatedly for the same url.
    return this.manager(
        notificationCreator = SimpleNotificationCreator(),
        recorder = RoomRecorder()
    )
}

/*
* 创建管理器
* */
fun Task.createTaskManager(
): TaskManager {
    return this.manager(
        notificationCreator = SimpleNotificationCreator(),
        recorder = RoomRecorder()
    )
}

fun String.removeTaskManager() {
    // The task is deleted through a manager configured exactly as createTaskManager builds it.
    val manager = this.createTaskManager()
    manager.delete()
}

fun View.gone() {
    this.visibility = View.GONE
}


fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.background(
    drawable: Drawable
) {
    ViewCompat.setBackground(
        this,
        drawable
    )
}

fun View.click(block: () -> Unit) {
    setOnClickListener {
        block()
    }
}

fun Context.installApk(file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    val fileUri: Uri =
        FileProvider.getUriForFile(this, "$packageName.rxdownload" + ".demo.provider", file)
    intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
    // NEW_TASK allows starting from a non-Activity context, and the read grant lets the installer
    // open the content URI.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    this.startActivity(intent)
}

fun Activity.start(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}
