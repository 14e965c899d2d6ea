package com.evlevio.smarthome.viewer.callback

/**
 * @className HMMediaStatus
 * @description 直播状态回调
 */
enum class HMMediaStatus(val type: Int) {

    /**
     * 播放结束
     */
    PLAY_END(1000),

    /**
     * token 过期
     */
    TOKEN_INVALID(1001),

    /**
     * 连接失败
     */
    CONNECT_FAIL(1002),

    /**
     * 超出限制
     */
    EXCEED_LIMIT(1003),

    /**
     * 播放失败
     */
    PLAY_ERROR(1999),
}
