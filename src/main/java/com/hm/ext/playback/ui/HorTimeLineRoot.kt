/*
 * Wraps an inflated horizontal time line view, shows the current time in a label and forwards time
 * changes to timeChangedListener only when a drag ends outside download mode. In download mode,
 * the inner view reports a scroll offset and the two ends of the selected range. From these, the
 * duration is formatted as minutes and seconds, and a middle bar is sized and anchored at the
 * center line. cacheScrollX drops repeated offsets and is reset by openDownloadMode. userTouchTL,
 * set from the touch callback, stops playback-driven moves from fighting a user drag.
 * closeDownloadMode hides the markers and restores the label from the time the inner view returns.
 */
package com.hm.ext.playback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime
import com.hm.ext.playback.helper.OnPlayTimeChangedListener
import com.hm.ext.playback.helper.OnScaleLevelListener
import com.hm.ext.playback.helper.OnTimePickerListener
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.HorTimeLineRootBinding

import kotlin.math.absoluteValue

class HorTimeLineRoot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout at construction, so the child views exist before init
     * registers the listeners.
     */
    private val mViewBind = HorTimeLineRootBinding.inflate(LayoutInflater.from(context), this, true)
    private var openDownloadFlag = false
    var timeChangedListener: OnPlayTimeChangedListener? = null
    /**
     * -1 marks no cached offset; openDownloadMode resets it so the first scroll after opening is
     * handled unless it reports -1 itself.
     */
    private var cacheScrollX = -1
    /**
     * While true, moveTimeLineWithHMS ignores playback updates so the line does not jump under the
     * user's finger.
     */
    private var userTouchTL = false
    init {
        cacheScrollX = -1
        mViewBind.horTimeLineView.setScaleLevelListener(object : OnScaleLevelListener {
            override fun onScaleLevel(levelDesc: String) {
            }
        })
        mViewBind.horTimeLineView.setTimePickerListener(object : OnTimePickerListener {

            override fun onDownloadScroll(scrollX: Int, downloadStartTime: DateTimeHMS, downloadEndTime: DateTimeHMS) {
                // A repeated offset returns early, avoiding duplicate listener calls and
                // relayouts.
                if (cacheScrollX == scrollX) {
                    return
                }
                cacheScrollX = scrollX
                // A zero offset means no range is selected, so a zero duration is reported and the
                // middle bar is hidden.
                if (scrollX == 0) {
                    timeChangedListener?.onDownloadDuration("00m00s")
                    mViewBind.downloadMiddleIv.visibility = GONE
                    return
                }

                // Worked example: a 125 second range gives m = 2 and s = 5, reported as "02m05s".
                // Minutes are not capped, so a 125 minute range gives "125m00s".
                val durationInt = downloadEndTime.handleToSecond() - downloadStartTime.handleToSecond()
                var m = durationInt / 60
                var s = durationInt - m * 60
                timeChangedListener?.onDownloadDuration("${if (m < 10) {
                   "0${m}"
                } else {
                    "${m}"
                }}m${if (s < 10) {
                    "0${s}"
                } else {
                    "$s"
                }}s")
                mViewBind.downloadMiddleIv.visibility = VISIBLE
                val lp = mViewBind.downloadMiddleIv.layoutParams as ConstraintLayout.LayoutParams
                val absSX = scrollX.absoluteValue
                // The middle bar grows from the center anchor towards the scroll direction
                if (scrollX < 0) {
                    lp.leftToLeft = R.id.time_line_center
                    lp.rightToRight = ConstraintLayout.LayoutParams.UNSET
                } else {
                    lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    lp.rightToRight = R.id.time_line_center
                }
                // The bar width is the offset magnitude in pixels, e.g. scrollX -80 gives an 80
                // pixel bar whose left edge sits on the center line.
                lp.width = absSX
                // Reassigning the layout params requests a relayout so the new anchor and width
                // take effect.
                mViewBind.downloadMiddleIv.layoutParams = lp
            }

            override fun onTimeChange(timeHms: DateTimeHMS, actionUP: Boolean) {
                mViewBind.timeTv.text = timeHms.timeText
                // The label always follows the time. The listener fires only on finger-up, and
                // never while a download range is being chosen.
                if (actionUP && !openDownloadFlag) {
                    timeChangedListener?.whenUpTimeChanged(timeHms)
                }
            }

            //if user touch horTimeLineView, the time will not changed by scroll
            override fun onUserTouchTimeLine(userTouch: Boolean) {
                userTouchTL = userTouch
            }

        })
    }

    fun setRecordArea(recordAreaList: List<MergeTime>) {
        mViewBind.horTimeLineView.setRecordArea(recordAreaList)
    }

    fun setEventArea(eventAreaList: List<MergeTime>) {
        mViewBind.horTimeLineView.setEventArea(eventAreaList)
    }

    fun release() {
        mViewBind.horTimeLineView.release()
    }

    fun clearDrawAreaData(){
        mViewBind.horTimeLineView.clearDrawAreaData()
    }

    /**
     * Skipped entirely while the user touches the line; otherwise updates the label and scrolls
     * the inner view to the time in seconds.
     */
    fun moveTimeLineWithHMS(timeHMS: DateTimeHMS) {
        if(userTouchTL){
            return
        }
        mViewBind.timeTv.text = timeHMS.timeText
        mViewBind.horTimeLineView.moveTimeLineWithSecond(timeHMS.handleToSecond())
    }

    val lastTimeHMS: DateTimeHMS
        get() {
            return mViewBind.horTimeLineView.lastTimeHMS
        }
    
    /**
     * Shows both end markers; the middle bar stays hidden until a nonzero scroll arrives.
     */
    fun openDownloadMode() {
        cacheScrollX = -1
        openDownloadFlag = true
        mViewBind.horTimeLineView.openDownloadMode()
        mViewBind.downloadRightIv.visibility = VISIBLE
        mViewBind.downloadMiddleIv.visibility = GONE
        mViewBind.downloadLeftIv.visibility = VISIBLE
    }

    fun closeDownloadMode() {
        openDownloadFlag = false
        // The inner view returns a time on closing, which becomes the label text.
        val hms = mViewBind.horTimeLineView.closeDownloadMode()
        mViewBind.timeTv.text = hms.timeText

        mViewBind.downloadRightIv.visibility = GONE
        mViewBind.downloadMiddleIv.visibility = GONE
        mViewBind.downloadLeftIv.visibility = GONE
    }

    fun getDownloadStartTime(): DateTimeHMS = mViewBind.horTimeLineView.downloadStartHms

    fun getDownloadEndTime(): DateTimeHMS = mViewBind.horTimeLineView.downloadEndHms


}
