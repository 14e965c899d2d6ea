/*
 * Callbacks from PresetAdapter. position is the index in its reversed list.
 */
package com.hm.hmsettingmodule.activity

import com.evlevio.smarthome.viewer.bean.config.PresetBean

interface PresetItemListener {
    fun onEditClicked(item: PresetBean, position: Int)
    fun onItemSelected(item: PresetBean, position: Int)
}
