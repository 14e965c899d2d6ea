/*
 * Scrolls a root view so a chosen view stays above the soft keyboard. controlKeyboardLayout
 * installs a global layout listener that compares the height hidden below the visible frame with
 * the previous pass. It then scrolls root by the overlap plus an extra offset. stopListening
 * removes the stored listener. Calling controlKeyboardLayout again replaces the stored reference,
 * so only the latest listener can be removed.
 */
package utlis

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import com.hm.utils.HmLogUtils

import kotlin.math.abs

/**
 *   root?.let { KeyboardHelper().controlKeyboardLayout(it,recyclerView)}
 *   软键盘会挡住输入框
 */
class KeyboardHelper {

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var recordVisibleRec = 0

    fun controlKeyboardLayout(root: View, scrollToView: View, height: Int = 0) {
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //获取root在窗体的可视区域
                val rect = Rect()
                root.getWindowVisibleDisplayFrame(rect)
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                val rootInvisibleHeight = root.rootView.height - rect.bottom
                //若不可视区域高度大于200，则键盘显示
                if (abs(rootInvisibleHeight - recordVisibleRec) > 200) {
                    if (rootInvisibleHeight > 200) {
                        //如果软键盘可见，再判断是否要滚动到目标View
                        val scrollViewLocation = IntArray(2)
                        scrollToView.getLocationInWindow(scrollViewLocation)
                        // This is how far the target's bottom edge lies below the visible bottom.
                        // A target bottom of 1500 against a visible bottom of 1200 scrolls 300
                        // plus the extra offset. A fully visible target gives a negative value,
                        // which is clamped to 0.
                        var scrollToHeight = scrollViewLocation[1] + scrollToView.height - rect.bottom
                        if (scrollToHeight < 0) {
                            scrollToHeight = 0
                        }
                        HmLogUtils.d("rootInvisibleHeight $rootInvisibleHeight, scrollHeight $scrollToHeight")
                        root.scrollTo(0, scrollToHeight + height)
                    } else {
                        //软键盘不可见
                        root.scrollTo(0, 0)
                    }
                }
                // Updated on every pass, even when nothing scrolls, so the next comparison uses
                // the latest layout.
                recordVisibleRec = rootInvisibleHeight
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun stopListening(rootView: View) {
        if (globalLayoutListener != null) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }
}
