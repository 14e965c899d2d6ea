// Stand-in for RxDownload4 (not served by any registry here): the states of a download task.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.Progress

sealed class Status {
    var progress: Progress = Progress()
}

class Normal : Status()
class Pending : Status()
class Started : Status()
class Downloading : Status()
class Paused : Status()
class Completed : Status()
class Failed : Status()
class Deleted : Status()
