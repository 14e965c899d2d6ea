// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the base of the classic header: an arrow, a progress image and a title,
// a primary (background) and accent (text and arrow) colour, and how long the finished state stays.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<?>> extends RelativeLayout implements RefreshHeader {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ArrowDrawable mArrowDrawable;
    protected RefreshKernel mRefreshKernel;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T setPrimaryColor(int color) {
        // Only this view's background is set here; SmartRefreshLayout's classic header also passes
        // the colour to its refresh kernel, which paints it behind the header.
        setBackground(new ColorDrawable(color));
        return (T) this;
    }

    public T setAccentColor(int color) {
        if (mTitleText != null) {
            mTitleText.setTextColor(color);
        }
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
        return (T) this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mProgressView != null) {
            mProgressView.setVisibility(GONE);
        }
        return mFinishDuration;
    }
}
