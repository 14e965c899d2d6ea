/*
 * Callbacks for stream choice, picture flip and scan-frequency changes.
 */
package com.hm.hmsettingmodule.adapter

interface DevicePictureAdapterClick {

    fun chooseStreamIndex(streamIndex: Int)

    fun pictureFlip(entity: String)

    fun changeScanFrequency(scanFrequency: Int)

}
