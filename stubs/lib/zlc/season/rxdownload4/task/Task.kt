// Stand-in for RxDownload4 (not served by any registry here): a download: the URL and the file it is saved to (by default the URL's last
// path segment, in RxDownload/ under the app's temporary directory).
package zlc.season.rxdownload4.task

import java.io.File

data class Task(
    val url: String,
    val saveName: String = url.substringBefore('?').substringAfterLast('/').ifEmpty { url.hashCode().toString() },
    val savePath: String = File(System.getProperty("java.io.tmpdir") ?: ".", "RxDownload").path
)
