/*
 * Holds typed references to the views of the video_ptz_dialog layout: a close ImageView, a title
 * TextView, four ImageViews and a RockerView, all under a ConstraintLayout root. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * and builds the instance through the private constructor. A caller therefore gets a binding only
 * when all seven children are present, and its final fields always point into the tree it was
 * built from.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.rocker.RockerView;
import com.hm.video.R;

public final class VideoPtzDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TextView popTitle;
    @NonNull
    public final ImageView videoRockerDown;
    @NonNull
    public final ImageView videoRockerLeft;
    @NonNull
    public final ImageView videoRockerRight;
    @NonNull
    public final ImageView videoRockerUp;
    @NonNull
    public final RockerView videoRockerView;

    @NonNull
    public static VideoPtzDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the root gets no parent layout params and stays
        // detached until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoPtzDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, while
        // the add below decides attachment, so the root is added at most once.
        View inflate = layoutInflater.inflate(R.layout.video_ptz_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws after the root has already been
        // added to the parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private VideoPtzDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView popTitle, @NonNull ImageView videoRockerDown, @NonNull ImageView videoRockerLeft, @NonNull ImageView videoRockerRight, @NonNull ImageView videoRockerUp, @NonNull RockerView videoRockerView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.popTitle = popTitle;
        this.videoRockerDown = videoRockerDown;
        this.videoRockerLeft = videoRockerLeft;
        this.videoRockerRight = videoRockerRight;
        this.videoRockerUp = videoRockerUp;
        this.videoRockerView = videoRockerView;
    }

    @NonNull
    public static VideoPtzDialogBinding bind(@NonNull View view) {
        // i always holds the id being tried, so a failed check reports exactly that view. For
        // example, if closeBtnId and popTitleId resolve but videoRockerDownId does not, the
        // message names videoRockerDownId.
        int i = R.id.closeBtnId;
        ImageView closeBtn = ViewBindings.findChildViewById(view, i);
        if (closeBtn != null) {
            i = R.id.popTitleId;
            TextView popTitle = ViewBindings.findChildViewById(view, i);
            if (popTitle != null) {
                i = R.id.videoRockerDownId;
                ImageView videoRockerDown = ViewBindings.findChildViewById(view, i);
                if (videoRockerDown != null) {
                    i = R.id.videoRockerLeftId;
                    ImageView videoRockerLeft = ViewBindings.findChildViewById(view, i);
                    if (videoRockerLeft != null) {
                        i = R.id.videoRockerRightId;
                        ImageView videoRockerRight = ViewBindings.findChildViewById(view, i);
                        if (videoRockerRight != null) {
                            i = R.id.videoRockerUpId;
                            ImageView videoRockerUp = ViewBindings.findChildViewById(view, i);
                            if (videoRockerUp != null) {
                                i = R.id.videoRockerViewId;
                                RockerView videoRockerView = ViewBindings.findChildViewById(view, i);
                                if (videoRockerView != null) {
                                    // The root is cast to ConstraintLayout, so a root of any other
                                    // type fails with a ClassCastException even when every child
                                    // exists.
                                    return new VideoPtzDialogBinding((ConstraintLayout) view, closeBtn, popTitle, videoRockerDown, videoRockerLeft, videoRockerRight, videoRockerUp, videoRockerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int id in i into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
