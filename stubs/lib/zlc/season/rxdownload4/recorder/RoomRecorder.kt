// Stand-in for RxDownload4 (not served by any registry here): the record of every task's last status. This one keeps it in memory for the run
// (no Room database here).
package zlc.season.rxdownload4.recorder

import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.task.Task
import java.util.concurrent.ConcurrentHashMap

interface TaskRecorder {
    fun update(task: Task, status: Status)
    fun delete(task: Task)
}

class RoomRecorder : TaskRecorder {
    override fun update(task: Task, status: Status) {
        records[task.url] = status
    }

    override fun delete(task: Task) {
        records.remove(task.url)
    }

    companion object {
        val records = ConcurrentHashMap<String, Status>()
    }
}
