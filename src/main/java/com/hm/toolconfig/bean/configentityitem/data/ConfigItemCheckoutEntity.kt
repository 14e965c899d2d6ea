/*
 * A checkable config row: title, type, order type and mutable checked flag.
 */
package com.hm.toolconfig.bean.configentityitem.data

import com.hm.toolconfig.bean.OrderType

class ConfigItemCheckoutEntity(val configTitle:String, val configType: ConfigType, var isChecked:Boolean,val orderType: OrderType)
