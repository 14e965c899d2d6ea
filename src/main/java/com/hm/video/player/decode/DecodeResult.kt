/*
 * Mutable holder for the outcome of one decode call, defaulting resultCode and timeStamp to -1.
 */
package com.hm.video.player.decode

data class DecodeResult(
    var resultCode: Int = -1,
    var camId: Int = 0,
    var hasData: Boolean = false,
    var decodeSuccess: Boolean = false,
    var timeStamp: Int = -1,
    var frameLen: Int = 0,
    var isIFrame: Boolean = false,
    var remainFrameCount: Int = 0, //剩余待解码的数据帧数量
    var noVideoDataCount: Int = 0,
    var startSpeed: Boolean = false,
)
