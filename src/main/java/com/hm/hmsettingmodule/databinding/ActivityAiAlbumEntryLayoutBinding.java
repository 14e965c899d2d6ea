/*
 * Connects the AI album entry layout to a single RecyclerView field plus the root. inflate builds
 * the view tree and hands it to bind. bind either finds the RecyclerView and returns the binding
 * or throws. With only one child to check, bind tests for null and throws right away instead of
 * nesting lookups.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.activity_ai_album_entry_layout: a ConstraintLayout root with one required RecyclerView.
 */
public final class ActivityAiAlbumEntryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView aaSetSelectRv;

    @NonNull
    public static ActivityAiAlbumEntryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAiAlbumEntryLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params, and the view is added by the explicit addView
        // when attachToParent is true. That path needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_ai_album_entry_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAiAlbumEntryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView aaSetSelectRv) {
        this.rootView = rootView;
        this.aaSetSelectRv = aaSetSelectRv;
    }

    @NonNull
    public static ActivityAiAlbumEntryLayoutBinding bind(@NonNull View rootView) {
        // Only one id is checked, so an exception here always names R.id.aaSetSelectRv.
        int missingId = R.id.aaSetSelectRv;
        RecyclerView aaSetSelectRv = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
        if (aaSetSelectRv == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root
        // is some other view type.
        return new ActivityAiAlbumEntryLayoutBinding((ConstraintLayout) rootView, aaSetSelectRv);
    }
}
