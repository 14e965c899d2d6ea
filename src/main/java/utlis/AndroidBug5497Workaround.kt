/*
 * Keeps an Activity's content view sized to the area above the soft keyboard. assistActivity
 * creates an instance that puts a global layout listener on the first child of
 * android.R.id.content. On each layout pass, if the visible window bottom changed, it rewrites
 * that child's height and requests layout. The instance is held only by the listener, which
 * nothing here removes. The content frame must already have a child, so call it after
 * setContentView.
 */
package utlis

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 为了解决软件盘遮挡页面无法输入的问题
 *
 * 使用方式：
 *  AndroidBug5497Workaround.assistActivity(this)
 *
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val childOfContent: View
    private var usableHeightPrevious: Int = 0
    private val frameLayoutParams: FrameLayout.LayoutParams

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        childOfContent = content.getChildAt(0)
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { this.possiblyResizeChildOfContent() }
        // The cast assumes the child sits directly in the content FrameLayout. These params are
        // changed in place on every resize.
        frameLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        // Only the bottom edge of the visible frame is returned. For a 2000 px root with an 800 px
        // keyboard it gives 1200.
        return r.bottom
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = childOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // Example: root 2000 and usable 1200 give a difference of 800, which exceeds 500, so
            // the height becomes 1200. With usable 1900 the difference of 100 is too small and the
            // height goes back to 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard
            }
            childOfContent.requestLayout()
            // Storing this value makes passes with an unchanged bottom skip the resize, so
            // requestLayout doesn't loop.
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }

}
