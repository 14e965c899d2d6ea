/*
 * Glide asks the factory for a loader, and the loader gives each HMCloudImageModel a fetcher keyed
 * by the model itself. The fetcher starts an SDK request and keeps its ITask so that cancel can
 * stop it. The callback reads the downloaded file into a ByteBuffer, which goes to Glide's
 * decoders.
 */
package cloudloader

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
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel
import java.io.File
import java.nio.ByteBuffer

/**
 * Lets Glide load an HMCloudImageModel: the event picture is downloaded from the cloud by its file
 * id and event time, and its bytes are handed to Glide.
 */
class HMCloudImageModelLoaderFactory : ModelLoaderFactory<HMCloudImageModel, ByteBuffer> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HMCloudImageModel, ByteBuffer> {
        return object : ModelLoader<HMCloudImageModel, ByteBuffer> {
            /**
             * ObjectKey uses the model's equals and hashCode for cache lookups. The width and
             * height are not used here; sizing is left to the decoders.
             */
            override fun buildLoadData(model: HMCloudImageModel, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), CloudImageFetcher(model))

            /**
             * Every HMCloudImageModel is accepted.
             */
            override fun handles(model: HMCloudImageModel) = true
        }
    }

    override fun teardown() {
    }

    private class CloudImageFetcher(private val model: HMCloudImageModel) : DataFetcher<ByteBuffer> {
        private var task: ITask? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
            task = HMViewerSdk.getInstance().newMessageInstance()
                .getCloudImage(model.deviceId, model.picFileId, model.imageTime, object : IImageCloudDataCallback {
                    override fun onSuccess(filePath: String) {
                        try {
                            // The whole file is read into memory at once. A read failure is
                            // reported as a failed load instead of escaping the callback.
                            callback.onDataReady(ByteBuffer.wrap(File(filePath).readBytes()))
                        } catch (e: Exception) {
                            callback.onLoadFailed(e)
                        }
                    }

                    override fun onError(errorCode: Int) {
                        // The SDK's error code ends up only in the exception's message.
                        callback.onLoadFailed(IllegalStateException("getCloudImage failure error:$errorCode"))
                    }
                })
        }

        /**
         * Nothing stays open once the bytes are handed over, so there is nothing to release.
         */
        override fun cleanup() {
        }

        override fun cancel() {
            task?.cancelRequest()
        }

        override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

        /**
         * REMOTE tells Glide the data came over the network, which its automatic disk cache
         * strategy uses to decide what to keep.
         */
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
