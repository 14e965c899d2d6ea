package com.hm.mine.ui

import androidx.annotation.IntDef

/**
 * 推流状态标志
 */
@IntDef(VIDEO_STATUS_GONE, VIDEO_STATUS_LOADING, VIDEO_STATUS_NEED_RECONNECT, VIDEO_STATUS_VIDEO_OFFLINE, VIDEO_STATUS_FAIL, VIDEO_STATUS_NONE, VIDEO_STATUS_PRIVATE,VIDEO_STATUS_AWAKING)
@Retention(AnnotationRetention.SOURCE)
annotation class VideoInitStatus
