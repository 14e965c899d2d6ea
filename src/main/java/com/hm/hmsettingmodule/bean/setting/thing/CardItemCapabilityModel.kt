/*
 * Mirrors CardItemCapability, storing the constructor's string list in a val.
 */
package com.hm.hmsettingmodule.bean.setting.thing

class CardItemCapabilityModel(
    capabilities: List<String>
) {
    val capabilities: List<String>
    init {
        this.capabilities = capabilities
    }
}
