/*
 * Callbacks for a sound settings screen: its two switches, and choosing a config entry by type and
 * custom index.
 */
package com.hm.hmsettingmodule.adapter

import com.hm.toolconfig.bean.configentityitem.data.ConfigType

interface DeviceSoundClickListener {

        fun clickSoundSwitch(isChecked: Boolean)

        fun clickSysSwitch(isCheckout: Boolean)

        fun clickConfig(configType: ConfigType, customIndex: Int)
    }
