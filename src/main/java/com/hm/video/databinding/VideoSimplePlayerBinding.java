/*
 * Holds typed references to the video_simple_player layout: an MSPlayerView and a VideoStatusView
 * under a ConstraintLayout root. inflate creates the layout, optionally adds it to a parent, then
 * calls bind. bind requires both children and throws naming the first id it could not find.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.mine.ui.VideoStatusView;
import com.hm.video.R;
import com.hm.video.player.MSPlayerView;

public final class VideoSimplePlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MSPlayerView playerView;
    @NonNull
    public final VideoStatusView videoStatusView;

    @NonNull
    public static VideoSimplePlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoSimplePlayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step, so the
        // view is added at most once.
        View inflate = layoutInflater.inflate(R.layout.video_simple_player, viewGroup, false);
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

    private VideoSimplePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull MSPlayerView playerView, @NonNull VideoStatusView videoStatusView) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.videoStatusView = videoStatusView;
    }

    @NonNull
    public static VideoSimplePlayerBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, playerViewId then videoStatusViewId, and i follows them,
        // so the exception names the first missing one. If both are absent, only playerViewId is
        // reported.
        int i = R.id.playerViewId;
        MSPlayerView playerView = ViewBindings.findChildViewById(view, i);
        if (playerView != null) {
            i = R.id.videoStatusViewId;
            VideoStatusView videoStatusView = ViewBindings.findChildViewById(view, i);
            if (videoStatusView != null) {
                // Casting the root requires the inflated layout's top view to be a
                // ConstraintLayout.
                return new VideoSimplePlayerBinding((ConstraintLayout) view, playerView, videoStatusView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
