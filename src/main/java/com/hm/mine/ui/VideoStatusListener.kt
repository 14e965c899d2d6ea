/*
 * Callback for a tap on the status overlay while it asks for a reconnect.
 */
package com.hm.mine.ui

interface VideoStatusListener {
    fun onClickReConnect()
}
