/*
 * Holds a read-only capability string list, set once from the constructor argument.
 */
package com.hm.hmsettingmodule.bean.setting.thing

class CardItemCapability(
    capabilities: List<String>
) {
    val capabilities: List<String>
    init {
        this.capabilities = capabilities
    }
}
