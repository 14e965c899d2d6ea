package com.hm.hmsettingmodule.album.utlis

import kotlin.annotation.AnnotationRetention

/**
 * <pre>
 *     desc   : 本地还是云端
 * </pre>
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PathType {
    companion object {
        const val UN_KNOW = 0  // 未知
        /**
         * Only LOCAL is routed through FileProvider in jumpMediaDetail. CLOUD and UN_KNOW paths
         * are parsed as URIs.
         */
        const val LOCAL = 1 // 本地
        const val CLOUD = 2 // 云端
    }
}
