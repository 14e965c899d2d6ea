/*
 * Called once a Bluetooth search ends, with an ErrorEnum result code and the list of found
 * devices, which may be empty.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.constant.ErrorEnum

interface ISearchBluetoothDeviceCallback {
    /**
     * 搜索结束
     * @param resultCode
     * @param deviceList
     */
    fun onSearchResult(resultCode: ErrorEnum, deviceList: List<BLEModel>)
}
