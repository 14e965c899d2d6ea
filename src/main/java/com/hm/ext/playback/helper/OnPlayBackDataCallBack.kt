/*
 * Callback contract for playback data: merged segments for the event timeline and for the record
 * timeline, the latter with the play time as both a string and a DateTimeHMS, a map of local image
 * names, an empty-record signal, event beans and event-type menu items.
 */
package com.hm.ext.playback.helper

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime

interface OnPlayBackDataCallBack {
  fun onDrawEventTimeLine(mergeTimeList: List<MergeTime>)

  fun onDrawRecordTimeLine(
    mergeTimeList: List<MergeTime>,
    videoPlayTime: String,
    videoPlayHMS: DateTimeHMS
  )

  /**
   * 获取本地缓存图片
   */
  fun onLocalImageList(imageNameMap: HashMap<String, String>)

  fun onEmptyRecordData()

  /**
   * 第一次请求
   */
  fun onEventList(eventList: MutableList<EventBean>)

  /**
   * 事件类型
   */
  fun onEventTypeList(eventTypeList: MutableList<EventTypeMenuBean>)

}
