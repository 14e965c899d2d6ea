/*
 * Like SetItemCapability, but the stored list property is named setItemCapability.
 */
package com.hm.hmsettingmodule.bean.setting.thing

class SetItemCapabilityModel(
    setItemCapability: List<String>
) {
    val setItemCapability: List<String>
    init {
        this.setItemCapability = setItemCapability
    }
}
