package com.hm.ext.playback.helper

import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS

/**
 * Every status report is paired with the video type it applies to.
 */
interface OnPlayBackVideoListener {
  // 获取播放状态
  fun onPlayerStatus(status: PlayBackVideoStatus, videoType: PlayBackVideoType)

  // 回调查找文件播放时间
  fun findNextTimePlay(currSec: Int)

  // 播放时间
  fun onTSChangedWithHMS(timeHMS: DateTimeHMS)

  /**
   * 全屏 旋转角度
   */
  fun onAngleChanged(angle: Int)

  /**
   * 点播加速
   */
  fun onSpeedChanged(speed: Double)

  /*
   * 继承类 时间轴收起事件 需要扩大的area 大小
   */
  fun packUpMaxHeight(): Int
}
