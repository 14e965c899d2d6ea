/*
 * Holds typed references to the video_zoom_dialog layout: a close ImageView, a title TextView and
 * the RecyclerView softZoomRV, under a ConstraintLayout root. inflate creates the view tree,
 * attaches it when asked, then calls bind. bind resolves the three children in order and returns a
 * binding only when all are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

public final class VideoZoomDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TextView popTitle;
    @NonNull
    public final RecyclerView softZoomRV;

    @NonNull
    public static VideoZoomDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoZoomDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent provides layout params without attaching; the conditional addView below is
        // the only attach.
        View inflate = layoutInflater.inflate(R.layout.video_zoom_dialog, viewGroup, false);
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

    private VideoZoomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView popTitle, @NonNull RecyclerView softZoomRV) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.popTitle = popTitle;
        this.softZoomRV = softZoomRV;
    }

    @NonNull
    public static VideoZoomDialogBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when closeBtnId and popTitleId resolve but
        // softZoomRVId does not, the exception names softZoomRVId.
        int i = R.id.closeBtnId;
        ImageView closeBtn = ViewBindings.findChildViewById(view, i);
        if (closeBtn != null) {
            i = R.id.popTitleId;
            TextView popTitle = ViewBindings.findChildViewById(view, i);
            if (popTitle != null) {
                i = R.id.softZoomRVId;
                RecyclerView softZoomRV = ViewBindings.findChildViewById(view, i);
                if (softZoomRV != null) {
                    // The cast needs the root to be a ConstraintLayout, so a view with any other
                    // root type throws ClassCastException here.
                    return new VideoZoomDialogBinding((ConstraintLayout) view, closeBtn, popTitle, softZoomRV);
                }
            }
        }
        // getResourceName converts the failing int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
