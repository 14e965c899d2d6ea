/*
 * Wraps a nullable checkout entity as the dataInfo of BaseData.
 */
package com.hm.toolconfig.bean.configentityitem.data

import com.hm.base.BaseData

class HandleConfigCheckoutItem(override val dataInfo: ConfigItemCheckoutEntity?) : BaseData<ConfigItemCheckoutEntity?>(){

}
