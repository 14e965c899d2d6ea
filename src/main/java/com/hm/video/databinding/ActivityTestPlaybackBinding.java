/*
 * Binds a layout holding an HMPlayBackTemplateView and a CustomTitleBar to typed fields. Either
 * inflate overload builds the tree and passes the root to bind. Bind looks up both children and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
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

import com.hm.ext.playback.HMPlayBackTemplateView;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.video.R;

public final class ActivityTestPlaybackBinding implements ViewBinding {

    /**
     * Set only through the private constructor, which bind calls after a successful lookup, so it
     * is never null on a constructed binding.
     */
    @NonNull
    public final HMPlayBackTemplateView playBackView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public static ActivityTestPlaybackBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ActivityTestPlaybackBinding.inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ActivityTestPlaybackBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.activityTestPlaybackLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ActivityTestPlaybackBinding.bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityTestPlaybackBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final HMPlayBackTemplateView playBackView,
            @NonNull final CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.playBackView = playBackView;
        this.titleBar = titleBar;
    }

    /**
     * The titleBar lookup runs only after playBackView is found, so a layout missing both reports
     * playBackView's id.
     */
    @NonNull
    public static ActivityTestPlaybackBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.playBackViewId;
        final HMPlayBackTemplateView playBackView = ViewBindings.findChildViewById(view, id);
        if (playBackView != null) {
            id = R.id.titleBarId;
            final CustomTitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                return new ActivityTestPlaybackBinding((ConstraintLayout) view, playBackView,
                        titleBar);
            }
        }
        // getResourceName resolves the id against the view's own resources to build a readable
        // message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
