/*
 * Called with an integer error code when the paas token is invalidated.
 */
package com.evlevio.smarthome.viewer.callback

interface IPaasTokenInvalidNoticeListener {

    fun onPaasTokenInvalidNotice(errorCode: Int)
}
