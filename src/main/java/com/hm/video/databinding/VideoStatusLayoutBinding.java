/*
 * Holds typed references to the video_status_layout views: three TextViews, a ProgressBar and an
 * ImageView under a ConstraintLayout root. Either inflate overload inflates the layout and hands
 * the root to bind. bind checks every child in turn before calling the private constructor. No
 * binding is returned unless all five children exist, and a failure names the first absent id.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

public final class VideoStatusLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView closePrivateBtn;
    @NonNull
    public final ProgressBar videoLoadingBar;
    @NonNull
    public final TextView videoStatusDesc;
    @NonNull
    public final ImageView videoStatusIv;
    @NonNull
    public final TextView videoStatusTitle;

    @NonNull
    public static VideoStatusLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and lacks
        // parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoStatusLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching gives correct layout params, and the
        // explicit addView below performs the single attach.
        View inflate = layoutInflater.inflate(R.layout.video_status_layout, viewGroup, false);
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

    private VideoStatusLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closePrivateBtn, @NonNull ProgressBar videoLoadingBar, @NonNull TextView videoStatusDesc, @NonNull ImageView videoStatusIv, @NonNull TextView videoStatusTitle) {
        this.rootView = rootView;
        this.closePrivateBtn = closePrivateBtn;
        this.videoLoadingBar = videoLoadingBar;
        this.videoStatusDesc = videoStatusDesc;
        this.videoStatusIv = videoStatusIv;
        this.videoStatusTitle = videoStatusTitle;
    }

    @NonNull
    public static VideoStatusLayoutBinding bind(@NonNull View view) {
        // Five lookups run in declaration order, and i tracks the current id. For example, if the
        // first four resolve but videoStatusTitleId does not, i still holds videoStatusTitleId
        // when the throw runs.
        int i = R.id.closePrivateBtnId;
        TextView closePrivateBtn = ViewBindings.findChildViewById(view, i);
        if (closePrivateBtn != null) {
            i = R.id.videoLoadingBarId;
            ProgressBar videoLoadingBar = ViewBindings.findChildViewById(view, i);
            if (videoLoadingBar != null) {
                i = R.id.videoStatusDescId;
                TextView videoStatusDesc = ViewBindings.findChildViewById(view, i);
                if (videoStatusDesc != null) {
                    i = R.id.videoStatusIvId;
                    ImageView videoStatusIv = ViewBindings.findChildViewById(view, i);
                    if (videoStatusIv != null) {
                        i = R.id.videoStatusTitleId;
                        TextView videoStatusTitle = ViewBindings.findChildViewById(view, i);
                        if (videoStatusTitle != null) {
                            // The root cast succeeds only if the view passed in is a
                            // ConstraintLayout; otherwise a ClassCastException replaces the
                            // missing-view error.
                            return new VideoStatusLayoutBinding((ConstraintLayout) view, closePrivateBtn, videoLoadingBar, videoStatusDesc, videoStatusIv, videoStatusTitle);
                        }
                    }
                }
            }
        }
        // Only reachable after some lookup returned null; the message uses the resource name of
        // the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
