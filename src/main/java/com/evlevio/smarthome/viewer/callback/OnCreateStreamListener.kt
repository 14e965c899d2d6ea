/*
 * Gives the listener the integer id of a newly created stream.
 */
package com.evlevio.smarthome.viewer.callback

interface OnCreateStreamListener {

    fun onCreateStream(streamId: Int)
}
