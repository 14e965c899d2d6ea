package com.evlevio.smarthome.viewer.glide.preset

import v0.n_2
import v0.o_2
import v0.r_2
import java.io.InputStream

class HMPresetImageModelLoaderFactory :
    o_2<HMPresetImageModel, InputStream> {
    /**
     * multiFactory is not needed. The loader holds no state, so teardown has nothing to release.
     */
    override fun build(multiFactory: r_2): n_2<HMPresetImageModel, InputStream> {
        return HMPresetImageLoader()
    }

    override fun teardown() {

    }
}
