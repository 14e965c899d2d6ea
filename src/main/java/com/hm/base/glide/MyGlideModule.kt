/*
 * Registers four custom model loaders with Glide, so that record, cloud, face and preset image
 * models can be passed straight to Glide requests. The record, face and preset loaders produce an
 * InputStream and the cloud loader a ByteBuffer, which Glide's standard decoders then turn into
 * images. The @GlideModule annotation lets Glide's annotation processor find this module at build
 * time.
 */
package com.hm.base.glide

import android.content.Context
import cloudloader.HMCloudImageModelLoaderFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModel
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModelLoaderFactory
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel
import com.bumptech.glide.module.AppGlideModule
import faceloader.HMFaceImageModelLoaderFactory
import recordloader.HMRecordImageModelLoaderFactory
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * 图片加载模块
 */
@GlideModule
class MyGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places each loader after any loaders already registered for the same model and
        // data types, and Glide tries earlier registrations first.
        super.registerComponents(context, glide, registry)
        //录像截图加载
        registry.append(
            HMRecordImageModel::class.java,
            InputStream::class.java,
            HMRecordImageModelLoaderFactory()
        )

        //HM云存储图片加载
        registry.append(
            HMCloudImageModel::class.java,
            ByteBuffer::class.java,
            HMCloudImageModelLoaderFactory()
        )

        //人脸图片加载
        registry.append(
            HMFaceImageModel::class.java,
            InputStream::class.java,
            HMFaceImageModelLoaderFactory()
        )
        //预置点图片加载
        registry.append(
            HMPresetImageModel::class.java,
            InputStream::class.java,
            HMPresetImageModelLoaderFactory()
        )
    }

}
