/*
 * Callbacks for a detection switch tap, and duration or area jumps.
 */
package com.hm.hmsettingmodule.adapter

interface BasicDetectClickListener {
    fun clickDetectSwitch()
    fun jumpToDetectDuration(detectType: Int)
    fun jumpToDetectArea(position: Int)
}
