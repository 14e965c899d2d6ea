/*
 * Wraps a nullable UISetItemEntity as the loadData of a BaseLoad subclass.
 */
package com.hm.hmsettingmodule.bean.setting.load

import com.hm.base.BaseLoad

class HandleUISetItemEntity(override val loadData : UISetItemEntity?):BaseLoad<UISetItemEntity>() {
}
