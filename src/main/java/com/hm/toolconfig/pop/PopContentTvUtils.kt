/*
 * Builds the items of a bottom list popup for a picture type and marks the selected one.
 */
package com.hm.toolconfig.pop

import android.content.Context
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BottomItemBean
import com.hm.toolconfig.bean.configentityitem.data.PictureType

object PopContentTvUtils {


    /**
     * 列表弹窗的列表
     */
    fun getBottomItemList(context: Context, selectedName: String, pictureType: PictureType): List<BottomItemBean> {

        // Only FLIP yields items, horizontal flip then vertical flip; any other type returns an
        // empty list.
        var stringIds = when (pictureType) {
            PictureType.FLIP -> listOf(R.string.flip_horizontal, R.string.flip_vertical)
            else -> listOf()
        }
        var mList = stringIds.map {
            BottomItemBean(context.getString(it))
        }
        mList.forEach {
            // If selectedName equals the vertical-flip string, only the second item is checked; no
            // match leaves all unchecked.
            it.checkout = it.name == selectedName
        }
        return mList
    }

}
