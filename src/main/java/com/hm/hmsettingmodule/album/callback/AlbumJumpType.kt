/*
 * Names the four integer jump codes for album click callbacks. The source-retained IntDef lets
 * tools flag other values wherever the annotation is applied.
 */
package com.hm.hmsettingmodule.album.callback

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 相册跳转类型
 */
@IntDef(AlbumJumpType.UN_KNOW, AlbumJumpType.VIDEO, AlbumJumpType.PIC, AlbumJumpType.MORE)
@Retention(AnnotationRetention.SOURCE)
annotation class AlbumJumpType {
    companion object {
        //未知
        const val UN_KNOW = 0

        //播放视频详情
        const val VIDEO = 1

        //跳转到图片详情页面
        const val PIC = 2

        //跳转到当前日期更多页面
        const val MORE = 3
    }
}
