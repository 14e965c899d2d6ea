/*
 * Same shape as CameraCapability: one read-only list of capability strings.
 */
package com.hm.hmsettingmodule.bean.setting.thing

/**
 *摄像头获取服务能力
 */
class CameraCapabilityModel(
    capabilities: List<String>
) {
    val capabilities: List<String>
    init {
        this.capabilities = capabilities
    }
}
