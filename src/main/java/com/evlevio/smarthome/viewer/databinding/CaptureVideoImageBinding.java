/*
 * Wraps the capture_video_image layout so callers get its image child and its root as typed
 * fields. Callers use an inflate overload, which builds the view tree, or call bind on a view that
 * already exists. Both paths end in bind, which looks up captureImage and fails with a
 * NullPointerException naming the id if it is absent.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class CaptureVideoImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView captureImage;
    /**
     * Holds the same ConstraintLayout object as rootView; bind passes the root view for both.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    private final ConstraintLayout rootView;

    private CaptureVideoImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.captureImage = appCompatImageView;
        this.container = constraintLayout2;
    }

    @NonNull
    public static CaptureVideoImageBinding bind(@NonNull View view) {
        // The id is kept in a local so the failure message below can name the view that was not
        // found.
        int i = R.id.captureImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // The cast runs only after captureImage is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new CaptureVideoImageBinding(constraintLayout, appCompatImageView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CaptureVideoImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CaptureVideoImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so its layout params apply to the inflated root, but attachToRoot
        // is false so adding it stays under the z flag.
        View inflate = layoutInflater.inflate(R.layout.capture_video_image, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
