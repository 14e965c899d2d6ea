/*
 * Top-level helpers for the playback screen: three functions that map a requested time onto a list
 * of recorded segments, a lookup that finds a cached image name within five seconds of a
 * timestamp, default speed and event-type lists, layout switches for two view bindings, and
 * date-string helpers. The three segment functions walk the list in order and treat it as
 * newest-first, because their gap test compares a segment's start with the following element's
 * end. The layout switches keep no state of their own; they only rewrite LayoutParams and
 * visibility, so the screen's look depends on whichever switch ran last. The date helpers return
 * today's date, or the date part of a given time, as a string in the Gregorian or Persian
 * calendar.
 */
package com.hm.ext.playback.helper

import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evlevio.smarthome.viewer.R.color
import com.evlevio.smarthome.viewer.R.dimen
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.HmPlayBackPlayerLayoutBinding
import com.hm.sdk.playback.databinding.HmPlayBackTemplateViewBinding

/**
 * Seconds in one day: 60 * 60 * 24 = 86400.
 */
const val oneDaySeconds = 60 * 60 * 24

/**
 * Read once, when this file's class is first loaded, from a dimension resource and truncated to
 * whole pixels, so ApplicationProxy must already return the application by then; getLineStep hands
 * out this cached value.
 */
private val lineStep =
  ApplicationProxy.getApplication().resources.getDimension(dimen.pb_timeline_interval).toInt() // 横向时间轴的间隔

const val PB_STATUS_NONE = 0
const val PB_STATUS_LOADING = 1 // 初始化加载状态
const val PB_STATUS_NEED_RECONNECT = 2 // 需要重连
const val PB_STATUS_VIDEO_OFFLINE = 3 // 设备离线
const val PB_STATUS_NO_RECORD = 4 // 无录像
const val PB_STATUS_NO_EVENT = 5 // 无事件
const val PB_STATUS_AWAKING = 6 // 设备休眠 无法唤醒
const val PB_STATUS_NO_CLOUD = 7 // 无云服务
const val PB_STATUS_NO_SD = 8 // 无sd卡
const val PB_STATUS_GONE = -1

/**
 * Returns checkHms unchanged when it lies inside a segment, meaning the segment's end minus the
 * time is in 0..allSecond; in the gap after a later segment it returns that segment's start;
 * otherwise the walk reaches the last element and returns its start, so null comes only from an
 * empty list. Example with 10:00–10:05 then 09:00–09:10 and a request of 09:30: 10:05 minus 09:30
 * is 2100 s, beyond 300, and 10:00 ≥ 09:30 while 09:10 < 09:30, so 10:00 is returned.
 */
fun checkTimeValid(
  checkHms: DateTimeHMS, videoTimeList: MutableList<MergeTime>
): DateTimeHMS? {
  val currSec = checkHms.handleToSecond()
  for ((index, mergeTime) in videoTimeList.withIndex()) {
    val endTime = mergeTime.endTime.handleToSecond()
    val duration = mergeTime.allSecond
    val diff = endTime - currSec
    if (diff in 0..duration) {
      return checkHms
    }
    // With no later element to test, any time not yet matched ends here, including one after the
    // newest segment, which lands on the oldest segment's start.
    if (index + 1 >= videoTimeList.size) {
      return mergeTime.startTime
    } else {
      val nextMergeTime = videoTimeList[index + 1]
      // True only when the time lies between this segment's start and the next, earlier segment's
      // end, that is, in the gap between them.
      if (mergeTime.startTime.handleToSecond() >= currSec
        && nextMergeTime.endTime.handleToSecond() < currSec
      ) {
        return mergeTime.startTime
      }
    }
  }
  return null
}

/**
 * Same walk as checkTimeValid, except that in a gap it lands near the end of the earlier segment
 * instead of the start of the later one.
 */
fun checkTimeValidPre(
  checkHms: DateTimeHMS, videoTimeList: MutableList<MergeTime>
): DateTimeHMS? {
  val currSec = checkHms.handleToSecond()
  for ((index, mergeTime) in videoTimeList.withIndex()) {
    val endTime = mergeTime.endTime.handleToSecond()
    val duration = mergeTime.allSecond
    if (endTime - currSec in 0..duration) {
      return checkHms
    }
    if (index + 1 >= videoTimeList.size) {
      return mergeTime.startTime
    } else {
      val nextMergeTime = videoTimeList[index + 1]
      val nextEndTime = nextMergeTime.endTime.handleToSecond()
      if (mergeTime.startTime.handleToSecond() >= currSec
        && nextEndTime < currSec
      ) {
        // Example: an earlier segment 09:00–09:10 has allSecond 600, more than 30, so its end
        // minus 30 s, 09:09:30, is returned; a segment of 30 s or less yields its start.
        return if (nextMergeTime.allSecond > 30) {
          (nextEndTime - 30).handleSecondToHMS()
        } else {
          nextMergeTime.startTime
        }
      }
    }
  }
  return null
}

/**
 * 在进度 所在区间内跳过，要按照新seek
 */
fun checkTimeValidJumpCurrTime(
  checkHms: DateTimeHMS, videoTimeList: MutableList<MergeTime>
): DateTimeHMS? {
  // Unlike checkTimeValid, a time inside a segment is not kept: the result is the start of the
  // element before it in the list, and null when that segment is the first one or the list is
  // empty.
  val currSec = checkHms.handleToSecond()
  for ((index, mergeTime) in videoTimeList.withIndex()) {
    val endTime = mergeTime.endTime.handleToSecond()
    val duration = mergeTime.allSecond
    if (endTime - currSec in 0..duration) {
      // 处于区间内
      return if (index - 1 < 0) {
        null
      } else {
        videoTimeList[index - 1].startTime // 跳到上一个区间
      }
    }
    if (index + 1 >= videoTimeList.size) {
      return mergeTime.startTime
    } else {
      val nextMergeTime = videoTimeList[index + 1]
      val nextEndTime = nextMergeTime.endTime.handleToSecond()
      if (mergeTime.startTime.handleToSecond() >= currSec
        && nextEndTime < currSec
      ) {
        return mergeTime.startTime
      }
    }
  }
  return null
}

/**
 * Probes the map at the exact second, then 1 to 5 s later, then 1 to 5 s earlier, and returns the
 * first non-empty name; the last probe is returned as it is, so no match at all gives an empty
 * string.
 */
fun getImageNameByTime(imageTime: String?, imageNameMap: Map<String, String>): String? {
  var imageName = getImageName(imageTime, 0L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, 1000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, 2000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, 3000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, 4000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, 5000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, -1000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, -2000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, -3000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  imageName = getImageName(imageTime, -4000L, imageNameMap)
  if (!TextUtils.isEmpty(imageName)) {
    return imageName
  }
  return getImageName(imageTime, -5000L, imageNameMap)
}

/**
 * Shifts imageTime by milliSecond and uses the formatted result as an exact key, so the map's keys
 * must match the string ZJUtil produces; when ZJUtil.isRtl() is true the shift goes through a
 * timestamp round trip instead of the pattern call, and a null from either path throws at the !!.
 */
private fun getImageName(imageTime: String?, milliSecond: Long, imageNameMap: Map<String, String>): String? {
  val stamp: String = if (ZJUtil.isRtl()) {
    ZJUtil.stampToDate(ZJUtil.dateToStamp(imageTime) + milliSecond)!!
  } else {
    ZJUtil.calculateByMilliSecond(imageTime, "yyyy-MM-dd HH:mm:ss", milliSecond)!!
  }
  // A missing key gives an empty string rather than null, which the caller's isEmpty check treats
  // as no match.
  return if (imageNameMap.containsKey(stamp)) {
    imageNameMap[stamp]
  } else {
    ""
  }
}

fun getLineStep() = lineStep

/**
 * A single shared mutable list; getDefaultEventTypeList returns this same instance, so a change
 * made by one caller is seen by every later caller.
 */
private val eventTypeList = arrayListOf(44444444)

/**
 * Builds a new list on each call, ordered fastest to slowest, pairing each display label with its
 * numeric multiplier.
 */
fun defaultPBSpeedList(): List<SpeedIndexData> {
  val speedList: MutableList<SpeedIndexData> = mutableListOf()
  speedList.add(SpeedIndexData("8.0x", 8.0))
  speedList.add(SpeedIndexData("4.0x", 4.0))
  speedList.add(SpeedIndexData("3.0x", 3.0))
  speedList.add(SpeedIndexData("2.0x", 2.0))
  speedList.add(SpeedIndexData("1.0x", 1.0))
  speedList.add(SpeedIndexData("0.5x", 0.5))
  return speedList
}

fun getDefaultEventTypeList() = eventTypeList

fun HmPlayBackTemplateViewBinding.changeToLandScape() {
  val layoutParams = this.videoRenderRoot.layoutParams as ConstraintLayout.LayoutParams
  // -1 is MATCH_PARENT for width and height and UNSET for bottomToTop, so the video drops its link
  // to middleRoot and fills the parent.
  layoutParams.width = -1
  layoutParams.height = -1
  layoutParams.bottomToTop = -1
  this.videoRenderRoot.layoutParams = layoutParams
  this.middleRoot.isVisible = false // 隐藏左右切换
  this.bottomBarLayout.isVisible = false // 隐藏底部导航
}

fun HmPlayBackTemplateViewBinding.changeToPortrait() {
  val layoutParams = this.videoRenderRoot.layoutParams as ConstraintLayout.LayoutParams
  layoutParams.width = -1
  layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
  layoutParams.bottomToTop = -1
  this.videoRenderRoot.layoutParams = layoutParams
  val paramsMiddleRoot = this.middleRoot.layoutParams as ConstraintLayout.LayoutParams
  // Height 0 is match-constraint: with its top tied below the wrap-content video, middleRoot takes
  // the space left underneath.
  paramsMiddleRoot.height = 0
  paramsMiddleRoot.topToBottom = R.id.videoRenderRoot
  this.middleRoot.layoutParams = paramsMiddleRoot
  this.middleRoot.isVisible = true // 显示左右切换?
  this.bottomBarLayout.isVisible = true // 显示底部导航
  this.moreItem.isVisible = false // 隐藏竖屏 横屏的全屏切换?
}

fun HmPlayBackTemplateViewBinding.changeToScreenPortrait() {
  val layoutParams = this.videoRenderRoot.layoutParams as ConstraintLayout.LayoutParams
  layoutParams.width = -1
  // The reverse of changeToPortrait: the video stretches down to middleRoot's top, while
  // middleRoot gets a fixed height from a dimension and loses its top link, so the timeline keeps
  // its size and the video takes the rest.
  layoutParams.height = 0
  layoutParams.bottomToTop = R.id.middleRoot
  this.videoRenderRoot.layoutParams = layoutParams
  val paramsMiddleRoot = this.middleRoot.layoutParams as ConstraintLayout.LayoutParams
  paramsMiddleRoot.height =
    ApplicationProxy.getApplication().resources.getDimension(dimen.sdk_timeline_scale_value).toInt()
  paramsMiddleRoot.topToBottom = -1
  this.middleRoot.layoutParams = paramsMiddleRoot
  this.middleRoot.isVisible = true // 显示左右切换?
  this.bottomBarLayout.isVisible = true // 显示底部导航
  this.moreItem.isVisible = true // 显示竖屏 横屏的全屏切换?
  this.moreItem.updateSrcAndText(
    R.drawable.ic_pb_full_screen, ApplicationProxy.getApplication().resources.getString(R.string.pb_full_screen)
  )
}

/**
 * ===================================
 * 回放的真横屏
 */
fun HmPlayBackPlayerLayoutBinding.changeToLandScape(saveSuccessWidth: Int) {
  // playerView's params must be MarginLayoutParams and the banner's params
  // ConstraintLayout.LayoutParams, or these casts throw.
  val layoutParams = this.playerView.layoutParams as ViewGroup.MarginLayoutParams
  layoutParams.width = -1
  layoutParams.height = -1
  this.playerView.layoutParams = layoutParams

  this.landVideoTitleRoot.isVisible = true
  this.landBottomControlRoot.isVisible = true
  this.landSpeedLayout.isVisible = false
  this.porPopRoot.isVisible = false
  this.saveSuccessLayout.setBackgroundResource(R.drawable.bg_pb_save_success_land)
  val layoutParamsScreenPortrait =
    this.saveSuccessLayout.layoutParams as ConstraintLayout.LayoutParams
  // The caller supplies the banner width, and the banner is pinned to playerView's bottom-right
  // corner, lifted by a dimension-sized margin.
  layoutParamsScreenPortrait.width = saveSuccessWidth
  layoutParamsScreenPortrait.bottomMargin =
    ApplicationProxy.getApplication().resources.getDimension(dimen.pb_save_success_margin_bottom).toInt()
  layoutParamsScreenPortrait.bottomToBottom = R.id.playerView
  layoutParamsScreenPortrait.rightToRight = R.id.playerView
  this.saveSuccessLayout.layoutParams = layoutParamsScreenPortrait
}

fun HmPlayBackPlayerLayoutBinding.changeToPortrait() {
  // Undoes changeToLandScape: the player keeps full width with wrap height, the landscape controls
  // hide, and the banner goes back to full width with no margin on a plain colour.
  val layoutParams = this.playerView.layoutParams as ViewGroup.MarginLayoutParams
  layoutParams.width = -1
  layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
  this.playerView.layoutParams = layoutParams

  this.landVideoTitleRoot.isVisible = false
  this.landBottomControlRoot.isVisible = false
  this.landSpeedLayout.isVisible = false
  this.porPopRoot.isVisible = true
  this.saveSuccessLayout.setBackgroundColor(ApplicationProxy.getApplication().getColor(color.pb_save_success_bg))
  val layoutParamsScreenPortrait =
    this.saveSuccessLayout.layoutParams as ConstraintLayout.LayoutParams
  layoutParamsScreenPortrait.width = -1
  layoutParamsScreenPortrait.bottomMargin = 0
  layoutParamsScreenPortrait.bottomToBottom = R.id.playerView
  this.saveSuccessLayout.layoutParams = layoutParamsScreenPortrait
}

/**
 * Same as changeToPortrait, except that the player also fills the parent's height.
 */
fun HmPlayBackPlayerLayoutBinding.changeToScreenPortrait() {
  val layoutParams: ViewGroup.MarginLayoutParams =
    this.playerView.layoutParams as ConstraintLayout.LayoutParams
  layoutParams.width = -1
  layoutParams.height = -1
  this.playerView.layoutParams = layoutParams

  this.landVideoTitleRoot.isVisible = false
  this.landBottomControlRoot.isVisible = false
  this.landSpeedLayout.isVisible = false
  this.porPopRoot.isVisible = true
  this.saveSuccessLayout.setBackgroundColor(ApplicationProxy.getApplication().getColor(color.pb_save_success_bg))
  val layoutParamsScreenPortrait =
    this.saveSuccessLayout.layoutParams as ConstraintLayout.LayoutParams
  layoutParamsScreenPortrait.width = -1
  layoutParamsScreenPortrait.bottomMargin = 0
  layoutParamsScreenPortrait.bottomToBottom = R.id.playerView
  this.saveSuccessLayout.layoutParams = layoutParamsScreenPortrait
}

/**
 * Today's date as the Persian formatDate or as Gregorian yyyy-MM-dd; a null from either call
 * throws at the !!.
 */
fun pbTodayYMD(isPersian: Boolean): String {
  return if (isPersian) {
    PersianDate().formatDate!!
  } else {
    ZJUtil.date2String("yyyy-MM-dd")!!
  }
}

/**
 * Takes the date part of a yyyy-MM-dd HH:mm:ss string in the chosen calendar; the !! sits inside
 * the try, so a null result is caught along with parse failures, and the function then falls back
 * to today's Gregorian date even when isPersian is true.
 */
fun pbYMDByAllTime(isPersian: Boolean, timeStr: String): String {
  try {
    return if (isPersian) {
      DateConverter.getPersianDateFormat(
        timeStr, "yyyy-MM-dd HH:mm:ss"
      )
    } else {
      ZJUtil.dateString2dateString(
        timeStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
      )
    }!!
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return ZJUtil.date2String("yyyy-MM-dd")!!
}
