/*
 * Glide asks build for a loader. The loader wraps each HMFaceImageModel in a FaceImageFetcher
 * keyed by the model. The fetcher asks the viewer SDK for the cloud picture, then hands Glide a
 * stream on the file path the SDK returns. The fetcher keeps the SDK task so that cancel can stop
 * the request, and the stream so that cleanup can close it after Glide has read it.
 */
package faceloader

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
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel
import java.io.FileInputStream
import java.io.InputStream

/**
 * Lets Glide load an HMFaceImageModel: the face picture is a cloud file, downloaded by its file
 * id, and Glide reads the downloaded file.
 */
class HMFaceImageModelLoaderFactory : ModelLoaderFactory<HMFaceImageModel, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HMFaceImageModel, InputStream> {
        return object : ModelLoader<HMFaceImageModel, InputStream> {
            /**
             * ObjectKey compares models by their equals and hashCode, so models that are equal by
             * those share Glide's cache entries.
             */
            override fun buildLoadData(model: HMFaceImageModel, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), FaceImageFetcher(model))

            /**
             * Every model is accepted; a missing file id is handled in loadData instead.
             */
            override fun handles(model: HMFaceImageModel) = true
        }
    }

    override fun teardown() {
    }

    private class FaceImageFetcher(private val model: HMFaceImageModel) : DataFetcher<InputStream> {
        private var task: ITask? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // Fails at once without starting a request, so task stays null and cancel does
            // nothing.
            if (model.faceFileId.isNullOrEmpty()) {
                callback.onLoadFailed(IllegalArgumentException("faceFileId is NULL"))
                return
            }
            task = HMViewerSdk.getInstance().newMessageInstance()
                .getCloudImage(model.deviceId, model.faceFileId, "", object : IImageCloudDataCallback {
                    override fun onSuccess(filePath: String) {
                        try {
                            // A missing or unreadable file ends in onLoadFailed instead of
                            // throwing out of the SDK callback.
                            stream = FileInputStream(filePath)
                            callback.onDataReady(stream)
                        } catch (e: Exception) {
                            callback.onLoadFailed(e)
                        }
                    }

                    override fun onError(errorCode: Int) {
                        callback.onLoadFailed(IllegalStateException("face image failure error:$errorCode"))
                    }
                })
        }

        override fun cleanup() {
            // Closes the stream opened in onSuccess; there is nothing to close when the load
            // failed before that.
            stream?.close()
        }

        override fun cancel() {
            task?.cancelRequest()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * REMOTE: under Glide's default AUTOMATIC disk strategy the fetched data itself is cached,
         * so a later load need not download again.
         */
        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
