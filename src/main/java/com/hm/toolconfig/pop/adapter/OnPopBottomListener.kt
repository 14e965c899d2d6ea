package com.hm.toolconfig.pop.adapter

import com.hm.toolconfig.bean.BottomItemBean
import com.hm.toolconfig.bean.EyesModeEntity

/**
 * 底部弹窗列表点击回调
 */
interface OnPopBottomListener {
    /**
     * 底部弹窗列表选项被点击
     */
    fun onListItemDefaultClick(bottomItemBean: BottomItemBean) {}

    /**
     * 底部弹窗夜视选项被点击
     */
    fun onListItemNightClick(eyesModeEntity: EyesModeEntity,dismiss:()->Unit,position: Int? = null) {}
}
