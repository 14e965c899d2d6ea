/*
 * Supplies Glide with an InputStream for one preset image: loadData checks the model's ids, asks
 * PresetManager to download the image, and opens the downloaded file when the download callback
 * succeeds. The download task and the opened stream are kept in fields, so cancel can stop a
 * pending request and cleanup can close the stream after Glide has read it.
 */
package com.evlevio.smarthome.viewer.glide.preset

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.preset.impl.PresetManager
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class HMPresetDataFetcher(private val model: HMPresetImageModel) : DataFetcher<InputStream> {

    /**
     * Null until loadData gets past the empty-id check.
     */
    private var task: ITask? = null

    private var stream: InputStream? = null

    override fun cleanup() {
        try {
            stream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Cleared so the fetcher no longer holds the closed stream.
        stream = null
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {

        val deviceId = model.deviceId
        val fileId = model.presetFileId
        // Empty ids fail at once, without starting a download.
        if (deviceId.isEmpty() || fileId.isEmpty()) {
            callback.onLoadFailed(IllegalArgumentException("deviceId or fileId is NULL"))
            return
        }
        task = PresetManager.instance
            .downloadPresetImage(deviceId, fileId, object : IImageCloudDataCallback {
                override fun onSuccess(fileName: String) {
                    try {
                        // fileName is opened as a local file path; if that throws, the error goes
                        // to onLoadFailed.
                        val input = FileInputStream(fileName)
                        stream = input
                        callback.onDataReady(input)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.onLoadFailed(e)
                    }
                }

                override fun onError(errorCode: Int) {
                    callback.onLoadFailed(IllegalArgumentException("downloadPresetImage failure error:$errorCode"))
                }
            })

    }

    override fun cancel() {
        task?.cancelRequest()
    }
}
