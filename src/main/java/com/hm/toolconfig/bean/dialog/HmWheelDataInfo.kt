/*
 * Turns a numeric index into a picker wheel item, with the label formatted from a string resource
 * when one is set.
 */
package com.hm.toolconfig.bean.dialog

import com.hm.base.BaseApp
import com.contrarywind.interfaces.IPickerViewData

data class HmWheelDataInfo(
    var index: Int, var tagRid: Int, var multiple: Int = 1
) : IPickerViewData {

    override fun getPickerViewText(): String {
        // A tagRid of 0 means no resource, so the bare number is shown.
        return if (tagRid != 0) {
            String.format(BaseApp.app.getString(tagRid), index)
        } else {
            index.toString()
        }
    }

}
