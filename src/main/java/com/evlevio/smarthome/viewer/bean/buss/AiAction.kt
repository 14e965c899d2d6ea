/*
 * Pairs an output-parameter object with a type string defaulting to "-1".
 */
package com.evlevio.smarthome.viewer.bean.buss

data class AiAction(
    var OutPut: BaseOutPutParams = BaseOutPutParams(),
    var AIIoTType: String = "-1",
)
