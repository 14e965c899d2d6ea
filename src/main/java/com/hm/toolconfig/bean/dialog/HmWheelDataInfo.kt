package com.hm.toolconfig.bean.dialog

import com.hm.base.BaseApp
import g2.a_2

data class HmWheelDataInfo(
    var index: Int, var tagRid: Int, var multiple: Int = 1
) : a_2 {

    /**
     * A nonzero tagRid is used as a format string for index; zero shows the bare number.
     */
    override fun getPickerViewText(): String {
        return if (tagRid != 0) {
            String.format(BaseApp.app.getString(tagRid), index)
        } else {
            index.toString()
        }
    }

}
