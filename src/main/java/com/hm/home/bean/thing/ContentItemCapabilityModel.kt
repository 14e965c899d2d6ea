/*
 * Adapts an optional ContentItemCapability to BaseThing by returning it as thingDetails.
 */
package com.hm.home.bean.thing

import com.hm.base.BaseThing

class ContentItemCapabilityModel(private val _thingDetails: ContentItemCapability?) :
    BaseThing<ContentItemCapability>() {
    override val thingDetails: ContentItemCapability?
        get() = _thingDetails
}
