package com.hm.base.glide

import android.content.Context
import cloudloader.CloudImageLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModel
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModelLoaderFactory
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel
import d1.a_2
import faceloader.FaceImageLoaderFactory
import recordloader.RecordImageLoaderFactory
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * 图片加载模块
 */
@GlideModule
class MyGlideModule : a_2() {

    /**
     * Each model type is paired with the data type its factory produces. The cloud model yields
     * ByteBuffer, and the record, face and preset models yield InputStream.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The base class's registrations run before the four below.
        super.registerComponents(context, glide, registry)
        //录像截图加载
        registry.o(
            HMRecordImageModel::class.java,
            InputStream::class.java,
            RecordImageLoaderFactory()
        )

        //HM云存储图片加载
        registry.o(
            HMCloudImageModel::class.java,
            ByteBuffer::class.java,
            CloudImageLoaderFactory()
        )

        //人脸图片加载
        registry.o(
            HMFaceImageModel::class.java,
            InputStream::class.java,
            FaceImageLoaderFactory()
        )
        //预置点图片加载
        registry.o(
            HMPresetImageModel::class.java,
            InputStream::class.java,
            HMPresetImageModelLoaderFactory()
        )
    }

}
