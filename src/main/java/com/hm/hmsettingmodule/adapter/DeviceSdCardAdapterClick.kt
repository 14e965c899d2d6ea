/*
 * Row-tap callbacks from DeviceSdcardSaveAdapter, for stream choice and time-period editing.
 */
package com.hm.hmsettingmodule.adapter

interface DeviceSdCardAdapterClick {
    fun chooseStreamIndex(streamIndex: Int)
    fun jumpToEditTimePeriod()
}
