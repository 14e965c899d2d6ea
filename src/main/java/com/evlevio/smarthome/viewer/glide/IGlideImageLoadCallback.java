package com.evlevio.smarthome.viewer.glide;

import android.graphics.drawable.Drawable;

/** The end of one GlideImageManager load: the image shown, or the load failed. */
public interface IGlideImageLoadCallback {
    void onSuccess(Drawable drawable);

    void onFailed();
}
