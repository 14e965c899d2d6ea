package com.evlevio.smarthome.viewer.callback;

/**
 * Answer of the disk cache size query.
 */
public interface ICacheSizeCallback extends IBaseCallback {
    void onGetDiskCacheSize(int cacheSize);
}
