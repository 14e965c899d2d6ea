package com.hm.toolconfig.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hm.toolconfig.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet over R.layout.hm_screen_style_bottom_pop_layout whose four option views all just close the popup. No choice is
 * reported back to the caller.
 */
public class HmScreenStyleBottomPop extends BottomPopupView {
    public HmScreenStyleBottomPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_screen_style_bottom_pop_layout;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Each id must exist in R.layout.hm_screen_style_bottom_pop_layout. Otherwise findViewById returns null and
        // setOnClickListener throws a NullPointerException while the popup is being created.
        findViewById(R.id.screenStyleBottomPopClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.screenStyleBottomPopScreenOneIv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.screenStyleBottomPopScreenTwoIv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.screenStyleBottomPopScreenThreeIv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
