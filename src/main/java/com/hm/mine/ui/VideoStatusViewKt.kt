@file:JvmName("VideoStatusViewKt")

package com.hm.mine.ui

/**
 * 视频状态
 */
/**
 * 推流状态 - gone
 * 这种状态下通知流块隐藏推流的状态布局
 */
const val VIDEO_STATUS_GONE = -1

/**
 * 推流状态 - 重置
 */
const val VIDEO_STATUS_NONE = 0

/**
 * 推流状态 - 加载中
 */
const val VIDEO_STATUS_LOADING = 1

/**
 * 推流状态 - 需要重试
 */
const val VIDEO_STATUS_NEED_RECONNECT = 2

/**
 * 推流状态 - 视频流未在线
 */
const val VIDEO_STATUS_VIDEO_OFFLINE = 3

/**
 * 推流状态 - 私密模式
 */
const val VIDEO_STATUS_PRIVATE = 4

/**
 * 推流状态 - 失败
 */
const val VIDEO_STATUS_FAIL = 5

/**
 * 推流状态 - 唤醒设备
 */
const val VIDEO_STATUS_AWAKING = 6
