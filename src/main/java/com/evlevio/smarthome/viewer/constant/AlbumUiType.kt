/*
 * Defines int codes that pick the album UI layout from how many videos and pictures exist, held in
 * an annotation kept only in source.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.annotation.AnnotationRetention

/**
 * UI根据多少视频展示
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AlbumUiType {
    companion object {

        /**
         * 未知
         */
        const val UN_KNOW = 0

        /**
         * >=3 个视频
         */
        const val VIDEO = 1

        /**
         * 0 个视频 + n 图片
         */
        const val PIC = 2

        /**
         * 0 个视频 + 0张图片
         */
        const val NO_MORE = 3
    }
}
