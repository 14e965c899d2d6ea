/*
 * Holds one IoT module's type and ID, both defaulting to zero.
 */
package com.hm.pass.bean

data class IotModule(
    // 模块类型
    var AIIoTType : Int = 0,
    // 模块ID
    var AIIoTID : Int = 0,
)
