/*
 * A RoundedImageView with helpers that test whether another view is showing. isCover reports a
 * view as covered when it has no globally visible area, or when its x or y position exceeds this
 * image view's width or height. checkIsVisible asks the view for its locally visible rectangle.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.makeramen.roundedimageview.RoundedImageView

class HMRoundedImageView(context: Context) : RoundedImageView(context) {
    
    
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
    
    
    /**
     * Returns true at the first failing test; e.g. with this image view 200 px wide, a view at x =
     * 250 counts as covered even when globally visible.
     */
    protected fun isCover(view: View): Boolean {
        //从视图本身开始，返回视图对用户是否可见
        val isVisibility = view.getGlobalVisibleRect(Rect())
        if (!isVisibility) {
            return true
        }
        
        checkIsVisible(view.context, view)
        
        //判断可见宽度
        if (width < view.x) {
            return true
        }
        //判断可见高度
        if (height < view.y) {
            return true
        }
        
        
        
        return false
    }
    
    fun getScreenMetrics(context: Context): Point {
        val metrics = context.resources.displayMetrics
        val dw = metrics.widthPixels
        val dh = metrics.heightPixels
        return Point(dw, dh)
    }
    
    /**
     * getLocalVisibleRect overwrites the screen-sized rect with the view's own visible area, so
     * the result is whether any part of the view is visible.
     */
    protected fun checkIsVisible(context: Context, view: View): Boolean {
        val screenW = getScreenMetrics(context).x
        val screenH = getScreenMetrics(context).y
        // 可见区域
        val rect = Rect(0, 0, screenW, screenH)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return view.getLocalVisibleRect(rect)
    }
}
