// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a layout around one content view (and optionally a RefreshHeader child).
// Pulling the content down at its top past the header height refreshes; pulling it up at its end loads more.
// The header follows the states; finishRefresh / finishLoadMore close it again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, CoordinatorLayoutListener {
    private final int touchSlop;
    private RefreshHeader header;
    private View content;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean coordinatorRefresh = true;
    private boolean coordinatorLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(RefreshHeader refreshHeader) {
            refreshHeader.getView().requestLayout();
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                // The header is given a height and a maximum drag height of 0, whereas the library
                // passes both in pixels.
                header.onInitialized(kernel, 0, 0);
            } else if (content == null) {
                // Any child that is not the first header becomes the content if none is set yet,
                // so footers are not supported; the library also takes a RefreshFooter child and
                // creates a default header when none is given.
                content = child;
            }
        }
        apply(0);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also switches load-more on. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
        coordinatorRefresh = enableRefresh;
        coordinatorLoadMore = enableLoadMore;
    }

    /** Ends a refresh: the header shows its finished state for as long as it asks, then closes. */
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
            int delay = header != null ? header.onFinish(this, true) : 0;
            // Unlike the library, the state never passes through RefreshFinish, and the header's
            // onFinish is called at once rather than after a delay.
            postDelayed(this::reset, Math.max(0, delay));
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            // The stub has no footer and jumps straight back, whereas the library notifies its
            // footer and animates the content back.
            reset();
        }
        return this;
    }

    private boolean canPullDown() {
        return enableRefresh && coordinatorRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && coordinatorLoadMore && content != null && !content.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    private boolean startDrag(float dy) {
        if (state == RefreshState.None && Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
            dragging = true;
            pullingDown = dy > 0;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragging || startDrag(dy)) {
                    // The pull is always half the finger distance with no upper bound, whereas the
                    // library damps the pull as it nears its maximum drag height.
                    move(pullingDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int threshold() {
        int h = header != null ? header.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void move(float offset) {
        if (offset > 0) {
            setState(offset >= threshold() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0) {
            setState(-offset >= threshold() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        apply(offset);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            setState(RefreshState.Refreshing);
            apply(threshold());
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (state == RefreshState.ReleaseToLoad) {
            // The library passes through LoadReleased before Loading, but this stub skips it.
            setState(RefreshState.Loading);
            apply(-threshold());
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else if (state == RefreshState.PullDownToRefresh) {
            setState(RefreshState.PullDownCanceled);
            reset();
        } else {
            reset();
        }
    }

    private void reset() {
        // The offset is set in one jump, whereas the library animates the spinner back to rest.
        apply(0);
        setState(RefreshState.None);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(this, old, newState);
            }
        }
    }

    /** Places the content and the header for a pull of offset pixels (negative: pulled up). */
    private void apply(float offset) {
        SpinnerStyle style = header != null ? header.getSpinnerStyle() : SpinnerStyle.Translate;
        if (content != null) {
            content.setTranslationY(offset > 0 && style == SpinnerStyle.FixedFront ? 0 : offset);
        }
        if (header != null) {
            View view = header.getView();
            float shown = Math.max(0, offset);
            view.setTranslationY(style == SpinnerStyle.FixedBehind ? 0 : shown - view.getMeasuredHeight());
            view.setVisibility(shown > 0 || style == SpinnerStyle.FixedBehind ? VISIBLE : INVISIBLE);
            if (style == SpinnerStyle.FixedFront) {
                view.bringToFront();
            }
        }
    }
}
