package unnamed

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * ptz status callback.
 *
 */
interface IPTZStatusCallback : IBaseCallback {
    /**
     * 成功
     *
     * @param ptzStatus PTZ status of the device
     */
    fun onSuccess(peerId: String, ptzStatus: Int)
}
