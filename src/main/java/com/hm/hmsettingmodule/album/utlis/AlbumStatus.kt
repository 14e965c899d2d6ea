/*
 * A source-only annotation whose constants name album states. getAlbumStatus returns only OPEN,
 * DELAY or CLOSE, never UN_KNOW.
 */
package com.hm.hmsettingmodule.album.utlis

import kotlin.annotation.AnnotationRetention

/**
 * 相册的状态
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AlbumStatus {
    companion object {

        const val UN_KNOW = 0

        /**
         * 开启
         */
        const val OPEN = 1

        /**
         * 关闭
         */
        const val CLOSE = 2

        /**
         * 延迟
         */
        const val DELAY = 3

    }
}
