/*
 * Shows one layout resource at a time inside a frame, swapping it when layoutResource is set.
 * Inflated views are kept in a cache keyed by resource id, so switching back to an earlier layout
 * reattaches the same view instance with its state.
 */
package com.hm.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class DeviceStateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 当前显示的布局
    private var currentView: View? = null

    // 当前布局资源ID
    private var currentLayoutRes: Int = -1

    // 缓存布局
    private val layoutCache = mutableMapOf<Int, View>()

    // 可绑定的布局资源
    var layoutResource: Int = -1
        set(value) {
            // Setting the same id again, or -1, does nothing; -1 therefore cannot clear the shown
            // layout.
            if (field != value && value != -1) {
                field = value
                updateLayout(value)
            }
        }

    private fun updateLayout(layoutRes: Int) {
        // 从缓存中获取或创建布局
        val newView = layoutCache[layoutRes]
            ?: LayoutInflater.from(context).inflate(layoutRes, this, false).also {
                layoutCache[layoutRes] = it
            }

        // 移除当前布局
        currentView?.let { removeView(it) }

        // 添加新布局
        currentView = newView
        addView(newView)
        currentLayoutRes = layoutRes
    }

    // 提供访问内部视图的方法
    fun <T : View> findViewInCurrentLayout(id: Int): T? {
        // Returns null until a layout has been set, or when the id is not in the current layout.
        return currentView?.findViewById(id)
    }
}
