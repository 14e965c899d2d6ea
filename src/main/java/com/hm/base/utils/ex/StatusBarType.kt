/*
 * Marks Int values that must be one of the four status bar constants. Source retention means only
 * compile-time checks such as lint see it.
 */
package com.hm.base.utils.ex

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 0：白底黑字
 * 1：隐藏状态栏
 * 2：深色toolbar，状态栏使用和toobar一样的颜色，
 * 3：透明状态栏(沉浸式)
 *
 * */
@IntDef(
    SHOW_WHITE_STATUS_BAR_BLACK_TEXT,
    HIDE_STATUS_BAR,
    DIY_STATUS_BAR,
    TRAN_STATUS_BAR
)
@Retention(AnnotationRetention.SOURCE)
annotation class StatusBarType
