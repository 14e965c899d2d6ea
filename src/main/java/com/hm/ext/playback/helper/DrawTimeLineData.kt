/*
 * Immutable bundle of a level with its step sizes, counts and width.
 */
package com.hm.ext.playback.helper

data class DrawTimeLineData(
    val level: Int,
    val largeStepSec: Int,//多少秒画一大格
    val largeStepCount: Int,//大格计数
    val smallStepSec: Int,//多少秒画一小格
    val allStepCount: Int,//格子总数
    val timeLineWidth: Int
)
