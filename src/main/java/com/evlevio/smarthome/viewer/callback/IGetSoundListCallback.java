package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import java.util.List;

/**
 * Answer of a device's sound list query, with its space in use and free.
 */
public interface IGetSoundListCallback extends IBaseCallback {
    void onGetSoundList(int totalSpace, int freeSpace, List<RingFileBn> soundList);
}
