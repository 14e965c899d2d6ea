/*
 * Data holder for a device's capabilities, kept as a list of strings.
 */
package com.hm.home.bean.thing

class ContentDeviceCapability(
    val capabilities: List<String>
) {
}
