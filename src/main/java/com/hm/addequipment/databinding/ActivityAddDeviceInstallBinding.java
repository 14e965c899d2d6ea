package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null once built, because bind() throws rather than return a binding with
 * missing views.
 */
public final class ActivityAddDeviceInstallBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView skipGuide;
    @NonNull
    public final TextView stepDescTv;
    @NonNull
    public final TextView stepNextBtn;
    @NonNull
    public final ImageView stepPicIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View topTitleBar;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityAddDeviceInstallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceInstallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so its layout params are applied, but attachToRoot stays false so
        // the view is added at most once, below.
        View inflate = layoutInflater.inflate(R.layout.e, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAddDeviceInstallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull TextView skipGuide, @NonNull TextView stepDescTv, @NonNull TextView stepNextBtn, @NonNull ImageView stepPicIv, @NonNull TextView titleTv, @NonNull View topTitleBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.skipGuide = skipGuide;
        this.stepDescTv = stepDescTv;
        this.stepNextBtn = stepNextBtn;
        this.stepPicIv = stepPicIv;
        this.titleTv = titleTv;
        this.topTitleBar = topTitleBar;
    }

    @NonNull
    public static ActivityAddDeviceInstallBinding bind(@NonNull View view) {
        // i is set before each lookup so the exception names the ID whose result was null. The
        // first null stops the chain.
        int i = R.id.u;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.q1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.s1;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.t1;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.u1;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.y1;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = R.id.B1;
                                View topTitleBarView = ViewBindings.findChildViewById(view, i);
                                if (topTitleBarView != null) {
                                    // The root is cast, so the layout's top element must be a
                                    // ConstraintLayout or this throws ClassCastException.
                                    return new ActivityAddDeviceInstallBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, imageView2, textView4, topTitleBarView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message turns the ID held in i into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
