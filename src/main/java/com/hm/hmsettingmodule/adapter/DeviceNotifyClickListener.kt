/*
 * Receives system-switch toggles and notify-frequency dialog choices from DeviceNotifyAdapter.
 */
package com.hm.hmsettingmodule.adapter

interface DeviceNotifyClickListener {

    fun clickSysSwitch(isCheckout: Boolean)

    fun clickCustom(customIndex: Int, isCustom: Boolean)

}
