/*
 * Wraps a single non-null IconItem as the dataInfo of BaseData.
 */
package com.hm.home.bean.data

import com.hm.base.BaseData

class IconItemData(override val dataInfo: IconItem): BaseData<IconItem>() {
}
