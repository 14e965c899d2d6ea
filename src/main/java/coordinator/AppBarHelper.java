/*
 * Connects a CoordinatorLayout's app bars to a refresh layout. When the given view is a
 * CoordinatorLayout, load-more on short content is switched off, and each direct AppBarLayout
 * child reports its collapse state to the callback as two flags.
 */
package coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

/**
 * AppBar工具类
 */
public abstract class AppBarHelper {
    /**
     * 查找布局中的AppBar设置滑动监听
     */
    public static void bindAppBarLayouts(View view, RefreshKernel kernel, CoordinatorLayoutListener callback) {
        // Any error is printed and swallowed, so binding never throws to the caller.
        try {
            if (view instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableLoadMoreWhenContentNotFull(false);
                ViewGroup group = (ViewGroup)view;
                // Only direct children are scanned, so an AppBarLayout nested deeper gets no
                // listener.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                                // verticalOffset is 0 when the bar is fully expanded and reaches
                                // minus the total scroll range when it is fully collapsed. With a
                                // range of 300, offset 0 gives (true, false), -300 gives (false,
                                // true) and -120 gives (false, false).
                                callback.onCoordinatorUpdate(verticalOffset >= 0,
                                        verticalOffset + layout.getTotalScrollRange() <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
