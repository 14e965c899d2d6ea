package com.evlevio.smarthome.viewer.callback;

import android.graphics.Bitmap;
import java.util.List;

/**
 * Answer of a cloud image download, decoded into bitmaps.
 */
public interface IImageCloudCallback extends IBaseCallback {
    void onSuccess(String deviceId, List<Bitmap> bitmaps);
}
