/*
 * Callback that PlayBackStatusView invokes when its open-now button is tapped.
 */
package com.hm.mine.ui

interface IPlayBackStatusClick {
    fun clickOpenImmediately()
}
