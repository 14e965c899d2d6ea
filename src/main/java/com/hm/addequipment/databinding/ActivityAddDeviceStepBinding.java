/*
 * Binds the views of the activity_add_device_step layout to typed final fields. inflate builds the
 * tree and passes it to bind, and bind looks up each child ID in a fixed order. It throws a
 * NullPointerException naming the first missing ID, and otherwise wraps those views and the root
 * in one instance whose getRoot returns the root.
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

public final class ActivityAddDeviceStepBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView helpMarkIv;
    /**
     * Typed as plain View, so no cast is made and any class the layout uses for helpMarkRoot is
     * accepted.
     */
    @NonNull
    public final View helpMarkRoot;
    @NonNull
    public final TextView helpMarkTv;
    @NonNull
    public final TextView stepContentTv;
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
    public static ActivityAddDeviceStepBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceStepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind rather than the
        // parent; attaching is done below when asked for.
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_step, viewGroup, false);
        if (attachToParent) {
            // viewGroup must not be null when attachToParent is true, since addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAddDeviceStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView helpMarkIv, @NonNull View helpMarkRoot, @NonNull TextView helpMarkTv, @NonNull TextView stepContentTv, @NonNull TextView stepNextBtn, @NonNull ImageView stepPicIv, @NonNull TextView titleTv, @NonNull View topTitleBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.helpMarkIv = helpMarkIv;
        this.helpMarkRoot = helpMarkRoot;
        this.helpMarkTv = helpMarkTv;
        this.stepContentTv = stepContentTv;
        this.stepNextBtn = stepNextBtn;
        this.stepPicIv = stepPicIv;
        this.titleTv = titleTv;
        this.topTitleBar = topTitleBar;
    }

    @NonNull
    public static ActivityAddDeviceStepBinding bind(@NonNull View view) {
        // Declared here because it is assigned inside a condition below and is needed later by the
        // constructor call.
        View helpMarkRootView;
        int i = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(view, i);
        if (backBtn != null) {
            i = R.id.helpMarkIv;
            ImageView imageView2 = ViewBindings.findChildViewById(view, i);
            // If helpMarkIv is missing, && skips the second lookup and i stays at R.id.helpMarkIv;
            // otherwise i becomes R.id.helpMarkRoot before that lookup, so the message always
            // names the view that failed.
            if (imageView2 != null && (helpMarkRootView = ViewBindings.findChildViewById(view, (i = R.id.helpMarkRoot))) != null) {
                i = R.id.helpMarkTv;
                TextView helpMarkTv = ViewBindings.findChildViewById(view, i);
                if (helpMarkTv != null) {
                    i = R.id.stepContentTv;
                    TextView stepContentTv = ViewBindings.findChildViewById(view, i);
                    if (stepContentTv != null) {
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
                                        // Arguments map to fields by position; the constructor
                                        // order must be kept, because neighbours of the same type,
                                        // such as the TextViews, would compile if swapped.
                                        return new ActivityAddDeviceStepBinding((ConstraintLayout) view, backBtn, imageView2, helpMarkRootView, helpMarkTv, stepContentTv, stepNextBtn, stepPicIv, titleTv, topTitleBarView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message gives the resource name of the ID held in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
