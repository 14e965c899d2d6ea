/*
 * Source-only IntDef annotation for the kinds of rows and areas that can be added to a settings
 * screen, checked by lint at compile time.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 定义按钮添加，类型
 *
 */
@IntDef(
    ActionType.IA_UN_KNOW,
    ActionType.IA_TOP_STUB,
    ActionType.IA_BOTTOM_STUB,
    ActionType.IA_SWITCH,
    ActionType.IA_NEXT,
    ActionType.IA_NO_NEXT,
    ActionType.IA_RADIO,

    )
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class ActionType {
    companion object {
        const val IA_UN_KNOW = 0
        const val IA_TOP_STUB = 1 //上部区域
        const val IA_BOTTOM_STUB = 2 //下部区域
        /**
         * The stub areas use 1 and 2 while the row kinds start at 16, so the two groups never
         * share a value.
         */
        const val IA_SWITCH = 16
        const val IA_NEXT = 17
        const val IA_NO_NEXT = 18
        const val IA_RADIO = 19
    }
}
