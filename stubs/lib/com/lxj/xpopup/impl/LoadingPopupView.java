// Stand-in for XPopup (not served by any registry here): a centred spinner with a title (id tv_title in a bound layout).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner,
        ProgressBar
    }

    private final int bindLayoutId;
    private Style style = Style.Spinner;
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        return this;
    }

    @Override
    protected View createContent() {
        if (bindLayoutId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
            titleView = view.findViewById(getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
            return view;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(popupInfo.borderRadius * getResources().getDisplayMetrics().density);
        root.setBackground(bg);
        // The style set through setStyle is never read, so both styles get this platform
        // ProgressBar, whereas the library draws its own spinner view for Spinner.
        root.addView(new ProgressBar(getContext()));
        titleView = new TextView(getContext());
        titleView.setTextColor(0xFFFFFFFF);
        root.addView(titleView);
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTitle(title);
    }
}
