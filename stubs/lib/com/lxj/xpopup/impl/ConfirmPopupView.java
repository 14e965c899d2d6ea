// Stand-in for XPopup (not served by any registry here): a centred title / content / cancel + confirm dialog. Its content is built in code,
// or taken from bindLayoutId, whose views are found by the ids tv_title, tv_content, tv_cancel and tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final int bindLayoutId;
    public TextView titleTextView;
    public TextView contentTextView;
    public TextView cancelTextView;
    public TextView confirmTextView;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText;
    protected CharSequence confirmText;
    protected boolean isHideCancel;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected View createContent() {
        if (bindLayoutId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
            titleTextView = view.findViewById(idOf("tv_title"));
            contentTextView = view.findViewById(idOf("tv_content"));
            cancelTextView = view.findViewById(idOf("tv_cancel"));
            confirmTextView = view.findViewById(idOf("tv_confirm"));
            return view;
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(popupInfo.borderRadius * density);
        root.setBackground(bg);
        titleTextView = addText(root, 18, 0xFF222222);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        contentTextView = addText(root, 15, 0xFF555555);
        addExtraViews(root);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        cancelTextView = addText(buttons, 16, 0xFF666666);
        confirmTextView = addText(buttons, 16, 0xFF1E88E5);
        // These default labels are the platform's cancel and OK strings rather than XPopup's own
        // strings.
        cancelTextView.setText(android.R.string.cancel);
        confirmTextView.setText(android.R.string.ok);
        root.addView(buttons);
        return root;
    }

    /** Views a subclass puts between the content and the buttons. */
    void addExtraViews(LinearLayout root) {
    }

    private TextView addText(LinearLayout parent, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        parent.addView(view);
        return view;
    }

    int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bind(titleTextView, title);
        bind(contentTextView, content);
        if (cancelTextView != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                cancelTextView.setText(cancelText);
            }
            cancelTextView.setVisibility(isHideCancel ? GONE : VISIBLE);
            cancelTextView.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) {
                    dismiss();
                }
            });
        }
        if (confirmTextView != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                confirmTextView.setText(confirmText);
            }
            confirmTextView.setOnClickListener(v -> onConfirmClick());
        }
    }

    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        if (Boolean.TRUE.equals(popupInfo.autoDismiss)) {
            dismiss();
        }
    }

    private static void bind(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }
}
