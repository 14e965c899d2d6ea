/*
 * Defines int codes 0 to 4 for cloud album template types, held in the companion of an annotation
 * kept only in source.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.annotation.AnnotationRetention

/**
 * 云相册模板类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AlbumTypeE {
    /**
     * 0 marks an unknown template, and 1 to 4 are the actual kinds.
     */
    companion object {

        /**
         * 未知
         */
        const val UN_KNOW = 0

        /**
         * 普通模板
         */
        const val NORMAL = 1

        /**
         * 老人模板
         */
        const val OLD_MAN = 2

        /**
         * 儿童模板
         */
        const val KIDS = 3

        /**
         * 宠物模版
         */
        const val PETS = 4
    }
}
