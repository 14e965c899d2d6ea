/*
 * Exposes an optional UIContentDevice as the loadData of BaseLoad.
 */
package com.hm.home.bean.load

import com.hm.base.BaseLoad

class HandleUIContentDevice(override val loadData: UIContentDevice?) : BaseLoad<UIContentDevice>() {
}
