package com.hm.base.constant

/**
 * desc : APP应用文件存储路径
 */
object CachePath {
    /***应用文件存放目录**/
    const val APP_FILES = "Care/app_files"

    /**图片文件目录**/
    const val LIVE_IMAGE_PATH = "$APP_FILES/image"

    /***应用缓存目录**/
    const val APP_CACHE = "Care/app_cache"
}
