/*
 * Registers a loader factory for each of the four image model classes when Glide initializes, so
 * each model passed to Glide.load finds its loader. Record, face and preset models load as
 * InputStream data and cloud models as ByteBuffer data, which Glide then decodes. append places
 * each loader after any already registered for the same model and data classes.
 */
package com.evlevio.smarthome.viewer.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModel;
import com.evlevio.smarthome.viewer.glide.preset.HMPresetImageModelLoaderFactory;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

import cloudloader.HMCloudImageModelLoaderFactory;

import faceloader.HMFaceImageModelLoaderFactory;

import com.bumptech.glide.module.AppGlideModule;

import recordloader.HMRecordImageModelLoaderFactory;

import java.io.InputStream;
import java.nio.ByteBuffer;

@GlideModule
public class ZJGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide,
                                   @NonNull Registry registry) {
        registry.append(HMRecordImageModel.class, InputStream.class, new HMRecordImageModelLoaderFactory());
        // Cloud images differ from the other three: their factory must produce ByteBuffer data.
        registry.append(HMCloudImageModel.class, ByteBuffer.class, new HMCloudImageModelLoaderFactory());
        registry.append(HMFaceImageModel.class, InputStream.class, new HMFaceImageModelLoaderFactory());
        registry.append(HMPresetImageModel.class,InputStream.class,new HMPresetImageModelLoaderFactory());
    }
}
