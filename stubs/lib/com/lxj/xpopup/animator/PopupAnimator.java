// Stand-in for XPopup (not served by any registry here): animates a popup's content in as it shows.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupAnimator {
    public View targetView;
    public int animationDuration = 250;
    public PopupAnimation popupAnimation;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    /** Puts the target at the start of its entrance. */
    public void initAnimator() {
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            targetView.setScaleX(0.85f);
            targetView.setScaleY(0.85f);
            targetView.setAlpha(0f);
        } else if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            targetView.setTranslationY(targetView.getResources().getDisplayMetrics().heightPixels);
        }
    }

    public void animateShow() {
        if (popupAnimation != null && popupAnimation != PopupAnimation.NoAnimation) {
            targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).translationY(0f).setDuration(animationDuration).start();
        }
    }
}
