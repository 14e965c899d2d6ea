/*
 * Holds typed references to the video_zoom_info_item layout: a SeekBar and two TextViews under a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and calls
 * bind. bind can also be called directly on an already inflated root, and it resolves each child
 * by id before building the binding.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

public final class VideoZoomInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView zoomValTv;

    @NonNull
    public static VideoZoomInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoZoomInfoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params, and attachment is left to the explicit
        // addView.
        View inflate = layoutInflater.inflate(R.layout.video_zoom_info_item, viewGroup, false);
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

    private VideoZoomInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar, @NonNull TextView titleTv, @NonNull TextView zoomValTv) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.titleTv = titleTv;
        this.zoomValTv = zoomValTv;
    }

    @NonNull
    public static VideoZoomInfoItemBinding bind(@NonNull View view) {
        // Checks run seekBarId, titleTvId, then zoomValTvId, and i is updated before each check.
        // If seekBarId resolves but titleTvId does not, the message names titleTvId and
        // zoomValTvId is never looked up.
        int i = R.id.seekBarId;
        SeekBar seekBar = ViewBindings.findChildViewById(view, i);
        if (seekBar != null) {
            i = R.id.titleTvId;
            TextView titleTv = ViewBindings.findChildViewById(view, i);
            if (titleTv != null) {
                i = R.id.zoomValTvId;
                TextView zoomValTv = ViewBindings.findChildViewById(view, i);
                if (zoomValTv != null) {
                    // The root is cast to ConstraintLayout, so binding a view of another type
                    // throws ClassCastException even when all three children exist.
                    return new VideoZoomInfoItemBinding((ConstraintLayout) view, seekBar, titleTv, zoomValTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
