package com.evlevio.smarthome.viewer.glide.preset

import h1.d_2
import q0.e_2
import v0.n_2
import java.io.InputStream

class HMPresetImageLoader : n_2<HMPresetImageModel, InputStream> {

    override fun buildLoadData(
        model: HMPresetImageModel,
        width: Int,
        height: Int,
        options: e_2
    ): n_2.a_2<InputStream>? {
        // The image does not depend on the requested width and height, so they are ignored.
        return n_2.a_2(d_2(model), HMPresetDataFetcher(model))
    }

    /**
     * Every HMPresetImageModel is accepted; empty ids are rejected later by the fetcher.
     */
    override fun handles(model: HMPresetImageModel): Boolean {
        return true
    }
}
