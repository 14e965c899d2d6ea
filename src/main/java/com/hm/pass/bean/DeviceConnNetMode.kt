/*
 * Holds a device's network-connection capabilities, with empty defaults for any field that is
 * absent.
 */
package com.hm.pass.bean

data class DeviceConnNetMode(
    val DualFrequencyAbility: String? = "",
    val HotspotPasswordSetAbility: String? = "",
    val PriorMode: String? = "",
    val SupportNetAccessMode: List<String> = ArrayList(),
    val WifiSetModes: List<WifiSetMode> = ArrayList()
) {
    /**
     * True only for exactly "1"; null or empty gives false.
     */
    fun supportDualFrequencyAbility(): Boolean {
        return DualFrequencyAbility == "1"
    }
}
