package com.hm.pass.utils

/**
 * Every property has a default, so an instance can be created with no arguments.
 */
data class IotAction(
        var AIIoTType: Int = 0,
        var Output: Any = Any()
)
