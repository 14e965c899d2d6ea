/*
 * Exposes the constructor's capability strings through a val assigned in init.
 */
package com.hm.hmsettingmodule.bean.setting.thing

class SetItemCapability(
    capabilities: List<String>
) {
    val capabilities: List<String>
    init {
        this.capabilities = capabilities
    }
}
