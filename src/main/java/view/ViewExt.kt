/*
 * Sets a view's bottom margin to the navigation bar inset whenever that bar is at least
 * thresholdDp tall, and to zero otherwise.
 */
package view

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applyBottomMarginIfNavigationBarVisible(
    thresholdDp: Float = 15F, // 导航栏高度阈值（单位：dp）
    logTag: String = "NavBarMargin"
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // Converts pixels to dp for the threshold check, e.g. a 126 px inset at density 3.0 is 42
        // dp, which is at least 15, so the margin is 126 px.
        val density = Resources.getSystem().displayMetrics.density
        val bottomInsetDp = bottomInset / density

        val targetMargin = if (bottomInsetDp >= thresholdDp) bottomInset else 0

        (view.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
            lp.bottomMargin = targetMargin
            view.layoutParams = lp
        }
        // Returning the insets unchanged lets child views receive them too.
        insets
    }
}
