// Stand-in for XPopup (not served by any registry here): a popup is a full-size layer added over the activity's decor view
// (so it also works under Robolectric); it inflates getImplLayoutId() once, runs onCreate, and dismiss removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * The popup is added to and removed from the decor view at once: unlike XPopup, dismiss runs no
 * exit animation, and onDismiss is reported right away instead of after one.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The view inflated from getImplLayoutId() (or built by a built-in popup). */
    protected View contentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is built and attached; views can be looked up from here on. */
    protected void onCreate() {
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(contentView, popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation());
    }

    /** The view inflated from getImplLayoutId() (null until the first show). */
    public View getPopupImplView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    int defaultWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Built-in popups without a layout resource build their content here. */
    protected View createContent() {
        return new FrameLayout(getContext());
    }

    public BasePopupView show() {
        // Like the library, a popup shown from a worker thread is attached on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (contentView == null) {
            int layoutId = getImplLayoutId();
            contentView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, this, false) : createContent();
            int width = getPopupWidth() > 0 ? getPopupWidth() : defaultWidth();
            int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
            LayoutParams lp = new LayoutParams(width, height, contentGravity());
            // positive offsetY moves the content down
            if (contentGravity() == Gravity.CENTER) {
                lp.topMargin = popupInfo.offsetY;
            } else {
                lp.bottomMargin = -popupInfo.offsetY;
            }
            addView(contentView, lp);
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        // This animator only plays the entrance, while the library's animator also plays a dismiss
        // animation.
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        requestFocus();
        // moveUpToKeyboard is never read here, so, unlike XPopup, the content is not lifted above
        // an open keyboard.
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText input = findEditText(contentView);
            if (input != null && input.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, limit(widthSpec, getMaxWidth()), widthUsed, limit(heightSpec, getMaxHeight()), heightUsed);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(spec);
        int size = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /** Touches outside the content dismiss the popup, or pass to the views beneath when it is touch-through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = contentView == null || event.getX() < contentView.getLeft() || event.getX() > contentView.getRight()
                || event.getY() < contentView.getTop() || event.getY() > contentView.getBottom();
        if (outside && (popupInfo.isTouchThrough || popupInfo.isClickThrough)) {
            return false;
        }
        if (outside && event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
