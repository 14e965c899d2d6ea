/*
 * Adds a Duration to base output parameters; data-class equals and copy ignore the inherited
 * CtrlType.
 */
package com.evlevio.smarthome.viewer.bean.buss

data class AlarmLampOutPutBean(
    var Duration: String = "10"
) : BaseOutPutParams()
