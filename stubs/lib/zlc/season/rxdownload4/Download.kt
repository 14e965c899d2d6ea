// Stand-in for RxDownload4 (not served by any registry here): downloading a URL to a file with okhttp, reporting the bytes as they arrive.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.task.Task
import java.io.File
import java.io.IOException

/** How much of a download has arrived; totalSize is -1 when the server does not say. */
data class Progress(val downloadSize: Long = 0, val totalSize: Long = -1) {
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}

private val client by lazy { OkHttpClient() }

fun String.download(): Flowable<Progress> = Task(this).download()

fun String.file(): File = Task(this).file()

fun Task.file(): File = File(savePath, saveName)

/** Writes to <file>.download first and renames it on completion, so a partial file never looks finished. */
fun Task.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    val call = client.newCall(Request.Builder().url(url).build())
    emitter.setCancellable { call.cancel() }
    call.execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
        val body = response.body ?: throw IOException("empty body for ")
        val target = file()
        target.parentFile?.mkdirs()
        val partial = File(target.path + ".download")
        var done = 0L
        body.byteStream().use { input ->
            partial.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    emitter.onNext(Progress(done, body.contentLength()))
                }
            }
        }
        if (!partial.renameTo(target)) throw IOException("cannot move the download to $target")
        emitter.onComplete()
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
