/*
 * Listener called with the number of seconds a countdown has left.
 */
package com.hm.saas.callback

interface ICountdownListener {
    fun onCountDown(remainSecond: Int)
}
