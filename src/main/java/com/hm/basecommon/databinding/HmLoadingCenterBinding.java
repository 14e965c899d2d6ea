/*
 * Binds the centered loading layout, a ConstraintLayout root with one required ProgressBar.
 * inflate inflates the layout without attaching it, optionally adds the root to parent, and calls
 * bind. bind finds the progress bar by id or throws a NullPointerException naming the missing
 * resource.
 */
package com.hm.basecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.basecommon.R;

import androidx.viewbinding.ViewBindings;

public final class HmLoadingCenterBinding implements ViewBinding {
    @NonNull
    public final ProgressBar hmLoadingProgress;
    @NonNull
    private final ConstraintLayout rootView;

    private HmLoadingCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar hmLoadingProgress) {
        this.rootView = rootView;
        this.hmLoadingProgress = hmLoadingProgress;
    }

    @NonNull
    public static HmLoadingCenterBinding bind(@NonNull View rootView) {
        int id = R.id.hmLoadingProgressId;
        ProgressBar hmLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (hmLoadingProgress != null) {
            return new HmLoadingCenterBinding((ConstraintLayout) rootView, hmLoadingProgress);
        } else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static HmLoadingCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmLoadingCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because it receives addView
        // directly.
        View root = inflater.inflate(R.layout.hmLoadingCenterLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
