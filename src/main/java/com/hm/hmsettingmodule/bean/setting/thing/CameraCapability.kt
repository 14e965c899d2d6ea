/*
 * Keeps the constructor's capability string list in a read-only property set in init.
 */
package com.hm.hmsettingmodule.bean.setting.thing

class CameraCapability(
    capabilities: List<String>
) {
    val capabilities: List<String>
    init {
        this.capabilities = capabilities
    }
}
