/*
 * Wraps an optional ContentDeviceCapability and returns it unchanged as the BaseThing thingDetails
 * value.
 */
package com.hm.home.bean.thing

import com.hm.base.BaseThing

class ContentDeviceCapabilityModel(
    private val _thingDetails: ContentDeviceCapability?
) :
    BaseThing<ContentDeviceCapability>() {
    override val thingDetails: ContentDeviceCapability?
        get() = _thingDetails
}
