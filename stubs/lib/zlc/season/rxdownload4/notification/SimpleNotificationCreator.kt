// Stand-in for RxDownload4 (not served by any registry here): the notifications of a download. This plain one posts none.
package zlc.season.rxdownload4.notification

import android.app.Notification
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.task.Task

interface NotificationCreator {
    fun create(task: Task, status: Status): Notification?
}

class SimpleNotificationCreator : NotificationCreator {
    override fun create(task: Task, status: Status): Notification? = null
}
