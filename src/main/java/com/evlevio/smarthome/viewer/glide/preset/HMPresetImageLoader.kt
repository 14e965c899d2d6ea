/*
 * Builds Glide load data for a preset model: the model itself is the cache key, so models with
 * equal ids share a cache entry, and each load gets a new fetcher.
 */
package com.evlevio.smarthome.viewer.glide.preset

import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream

class HMPresetImageLoader : ModelLoader<HMPresetImageModel, InputStream> {

    override fun buildLoadData(
        model: HMPresetImageModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(model), HMPresetDataFetcher(model))
    }

    override fun handles(model: HMPresetImageModel): Boolean {
        return true
    }
}
