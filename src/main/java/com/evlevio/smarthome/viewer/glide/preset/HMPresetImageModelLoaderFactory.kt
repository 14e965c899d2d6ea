/*
 * Lets Glide create preset loaders: build returns a new HMPresetImageLoader on each call without
 * using multiFactory, and teardown is empty because the factory keeps no state.
 */
package com.evlevio.smarthome.viewer.glide.preset

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class HMPresetImageModelLoaderFactory :
    ModelLoaderFactory<HMPresetImageModel, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HMPresetImageModel, InputStream> {
        return HMPresetImageLoader()
    }

    override fun teardown() {

    }
}
