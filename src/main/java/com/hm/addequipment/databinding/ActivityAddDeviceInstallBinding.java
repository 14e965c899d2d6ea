/*
 * Binds the views of the activity_add_device_install layout to typed final fields so callers can
 * reach them without their own lookups. A caller either uses inflate, which builds the view tree
 * and hands it to bind, or calls bind on a tree it already has. bind looks up the child IDs in a
 * fixed order, stops at the first one that is absent, and otherwise wraps the found views and the
 * root in one instance whose getRoot returns that root.
 */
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
    /**
     * Set from the very view passed to bind and returned by getRoot, so it is the top of the tree
     * in which every other field was found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityAddDeviceInstallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root stays detached and its own layout_ attributes
        // have no parent to be turned into layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceInstallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted: the parent still
        // supplies layout params, and attaching by hand below keeps the return value the layout
        // root rather than the parent, which is what bind must receive.
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_install, viewGroup, false);
        if (attachToParent) {
            // A non-null viewGroup is needed whenever attachToParent is true, since addView is
            // called on it directly.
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
        // i always holds the ID of the lookup in progress, so the exception at the end names
        // exactly the missing view; for example a layout without stepPicIv fails after four
        // lookups succeed, with i set to R.id.stepPicIv.
        int i = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(view, i);
        if (backBtn != null) {
            i = R.id.skipGuide;
            TextView skipGuide = ViewBindings.findChildViewById(view, i);
            if (skipGuide != null) {
                i = R.id.stepDescTv;
                TextView stepDescTv = ViewBindings.findChildViewById(view, i);
                if (stepDescTv != null) {
                    i = R.id.stepNextBtn;
                    TextView stepNextBtn = ViewBindings.findChildViewById(view, i);
                    if (stepNextBtn != null) {
                        i = R.id.stepPicIv;
                        ImageView stepPicIv = ViewBindings.findChildViewById(view, i);
                        if (stepPicIv != null) {
                            i = R.id.titleTv;
                            TextView titleTv = ViewBindings.findChildViewById(view, i);
                            if (titleTv != null) {
                                i = R.id.topTitleBar;
                                View topTitleBarView = ViewBindings.findChildViewById(view, i);
                                if (topTitleBarView != null) {
                                    // The root itself is cast to ConstraintLayout, so a layout
                                    // whose top view is another class fails here with
                                    // ClassCastException rather than with the missing-view
                                    // message.
                                    return new ActivityAddDeviceInstallBinding((ConstraintLayout) view, backBtn, skipGuide, stepDescTv, stepNextBtn, stepPicIv, titleTv, topTitleBarView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; no instance is ever built with some fields
        // unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
