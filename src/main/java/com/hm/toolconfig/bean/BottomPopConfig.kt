/*
 * Holds the settings for a bottom popup that shows a single-column list: title, list items, three
 * bottom labels, their colors and text sizes, a click listener, and an item type. Any color left
 * out is read from BaseApp.app through the text_primary resource each time an instance is built,
 * so that object must be ready by then.
 */
package com.hm.toolconfig.bean

import androidx.annotation.ColorInt

import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.pop.OnPopupResultListener

/**
 * <Pre>
 * 单列列表选择弹窗
 * </Pre>
 */
data class BottomPopConfig(
    //标题
    val title: String = "",
    //列表数据
    val content: List<Any>? = null,
    // 左侧文字
    val bottomTvOne: String = "",
    // 中间文字
    val bottomTvTwo: String = "",
    // 右边文字
    val bottomTvThree: String = "",

    // 顶部标题 文字颜色
    @ColorInt val titleColor: Int = BaseApp.app.getColor(R.color.text_primary),
    // 左边文字颜色
    @ColorInt val tvOneColor: Int = BaseApp.app.getColor(R.color.text_primary),
    // 中间文字颜色
    @ColorInt val tvTwoColor: Int = BaseApp.app.getColor(R.color.text_primary),
    // 右边文字颜色
    @ColorInt val tvThreeColor: Int = BaseApp.app.getColor(R.color.text_primary),
    //列表文字颜色
    @ColorInt val contentColor: Int = BaseApp.app.getColor(R.color.text_primary),

    // 顶部标题文字大小
    val titleSize: Float = 18f,
    // 中间内容列表文字大小
    val contentSize: Float = 16f,
    // 底部左侧文字大小
    val leftSize: Float = 16f,
    // 底部右侧的文字大小
    val rightSize: Float = 16f,
    //点击事件监听
    val resultListener: OnPopupResultListener? = null,
    // 列表条目类型
    val itemListType: Int = LIST_ITEM_TYPE_DEFAULT

) {
    /**
     * These are the values that itemListType takes.
     */
    companion object {
        /**
         * This is the value itemListType gets when none is given.
         */
        const val LIST_ITEM_TYPE_DEFAULT = 0
        const val LIST_ITEM_NIGHT = 1
    }
}
