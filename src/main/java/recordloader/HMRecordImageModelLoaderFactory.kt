/*
 * Glide builds one loader here. That loader gives each HMRecordImageModel a RecordImageFetcher
 * keyed by the model. The fetcher has the viewer SDK fetch the named snapshot from the device,
 * then opens the local file whose path comes back. The SDK task is kept for cancel and the opened
 * stream for cleanup; both stay null when the image name is missing.
 */
package recordloader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel
import java.io.FileInputStream
import java.io.InputStream

/**
 * Lets Glide load an HMRecordImageModel: the snapshot of a card recording is fetched from the
 * device by its image name, and Glide reads the fetched file.
 */
class HMRecordImageModelLoaderFactory : ModelLoaderFactory<HMRecordImageModel, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HMRecordImageModel, InputStream> {
        return object : ModelLoader<HMRecordImageModel, InputStream> {
            /**
             * The cache key is the model itself, through its equals and hashCode; width, height
             * and options play no part in the fetch.
             */
            override fun buildLoadData(model: HMRecordImageModel, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), RecordImageFetcher(model))

            /**
             * Accepts every model; an empty image name is caught later in loadData.
             */
            override fun handles(model: HMRecordImageModel) = true
        }
    }

    override fun teardown() {
    }

    private class RecordImageFetcher(private val model: HMRecordImageModel) : DataFetcher<InputStream> {
        private var task: ITask? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // With a null or empty name the load fails before any request is made.
            if (model.imageName.isNullOrEmpty()) {
                callback.onLoadFailed(IllegalArgumentException("imageName is NULL"))
                return
            }
            task = HMViewerSdk.getInstance().newMessageInstance()
                .getLocalImage(model.deviceId, model.imageName, object : IImageLocalCallback {
                    override fun onSuccess(filePath: String) {
                        try {
                            // The stream is kept in the field so that cleanup can close it once
                            // Glide has decoded it.
                            stream = FileInputStream(filePath)
                            callback.onDataReady(stream)
                        } catch (e: Exception) {
                            callback.onLoadFailed(e)
                        }
                    }

                    override fun onError(errorCode: Int) {
                        // The SDK's error code goes into the exception message, so it shows in
                        // Glide's load failure.
                        callback.onLoadFailed(IllegalStateException("getLocalImage failure error:$errorCode"))
                    }
                })
        }

        override fun cleanup() {
            stream?.close()
        }

        override fun cancel() {
            // Stops the SDK request if one was started; does nothing after an early failure.
            task?.cancelRequest()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * LOCAL: under Glide's AUTOMATIC disk strategy only the transformed result is cached, not
         * the fetched file.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
