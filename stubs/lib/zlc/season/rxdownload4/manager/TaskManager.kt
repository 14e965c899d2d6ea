// Stand-in for RxDownload4 (not served by any registry here): one manager per task (the same one for every call on the same URL); start
// downloads on an IO thread and reports each status to the subscribers on the main thread; stop pauses, delete
// removes the file.
package zlc.season.rxdownload4.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.notification.NotificationCreator
import zlc.season.rxdownload4.notification.SimpleNotificationCreator
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.recorder.TaskRecorder
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.safeDispose
import java.io.File

class TaskManager internal constructor(
    val task: Task,
    private val notificationCreator: NotificationCreator,
    private val recorder: TaskRecorder
) {
    private val subscribers = LinkedHashMap<Any, (Status) -> Unit>()
    internal var status: Status = if (task.file().exists()) Completed() else Normal()
        private set
    private var disposable: Disposable? = null

        internal fun startTask() {
        if (status is Pending || status is Started || status is Downloading) return
        emit(Pending())
        disposable = task.download()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { emit(Started()) }
            .subscribe(
                { progress -> emit(Downloading().apply { this.progress = progress }) },
                { emit(Failed().apply { progress = status.progress }) },
                { emit(Completed().apply { progress = status.progress }) }
            )
    }

    internal fun stopTask() {
        disposable?.safeDispose()
        if (status is Pending || status is Started || status is Downloading) emit(Paused().apply { progress = status.progress })
    }

    internal fun deleteTask() {
        disposable?.safeDispose()
        task.file().delete()
        File(task.file().path + ".download").delete()
        emit(Deleted())
        recorder.delete(task)
    }

    internal fun addSubscriber(function: (Status) -> Unit): Any {
        val tag = Any()
        subscribers[tag] = function
        function(status)
        return tag
    }

    internal fun removeSubscriber(tag: Any) {
        subscribers.remove(tag)
    }

    private fun emit(newStatus: Status) {
        status = newStatus
        recorder.update(task, newStatus)
        // The Notification returned here is dropped, so nothing is shown even if a creator builds
        // one, unlike RxDownload4, whose manager posts a non-null notification for each status.
        notificationCreator.create(task, newStatus)
        subscribers.values.toList().forEach { it(newStatus) }
    }

    internal companion object {
        val managers = HashMap<Task, TaskManager>()
    }
}

fun String.manager(
    notificationCreator: NotificationCreator = SimpleNotificationCreator(),
    recorder: TaskRecorder = RoomRecorder()
): TaskManager = Task(this).manager(notificationCreator, recorder)

fun Task.manager(
    notificationCreator: NotificationCreator = SimpleNotificationCreator(),
    recorder: TaskRecorder = RoomRecorder()
): TaskManager = synchronized(TaskManager.managers) {
    TaskManager.managers.getOrPut(this) { TaskManager(this, notificationCreator, recorder) }
}

fun TaskManager.currentStatus(): Status = status

fun TaskManager.start() = startTask()

fun TaskManager.stop() = stopTask()

fun TaskManager.delete() = deleteTask()

fun TaskManager.subscribe(function: (Status) -> Unit): Any = addSubscriber(function)

fun TaskManager.dispose(tag: Any) = removeSubscriber(tag)
