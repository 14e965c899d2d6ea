/*
 * Open so subclasses can add fields; a BaseOutPutParams-typed field can hold them.
 */
package com.evlevio.smarthome.viewer.bean.buss

open class BaseOutPutParams(
    var CtrlType: String = "0"
)
