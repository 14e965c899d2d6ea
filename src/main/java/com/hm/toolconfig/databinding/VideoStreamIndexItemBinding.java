/*
 * Binds a stream index item layout to its ConstraintLayout root and three required children.
 * inflate inflates the layout detached, adds the root to the parent only when asked, and delegates
 * to bind. bind searches selectTagIv, setStreamTitleTv and streamTitle in that order. The first
 * lookup that returns null ends the search and raises a NullPointerException carrying that id's
 * resource name.
 */
package com.hm.toolconfig.databinding;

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

import com.hm.toolconfig.R;

/**
 * Binds R.layout.video_stream_index_item. All three child views are required, and a missing one aborts bind with that
 * id's resource name.
 */
public final class VideoStreamIndexItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectTagIv;

    @NonNull
    public final TextView setStreamTitleTv;

    @NonNull
    public final TextView streamTitle;

    @NonNull
    public static VideoStreamIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoStreamIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The root is attached by addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.video_stream_index_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private VideoStreamIndexItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView selectTagIv, @NonNull TextView setStreamTitleTv,
                                        @NonNull TextView streamTitle) {
        this.rootView = rootView;
        this.selectTagIv = selectTagIv;
        this.setStreamTitleTv = setStreamTitleTv;
        this.streamTitle = streamTitle;
    }

    @NonNull
    public static VideoStreamIndexItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it still identifies the view
            // that was not found. With streamTitle absent, the message names R.id.streamTitle
            // after both earlier views were found.
            id = R.id.selectTagIv;
            ImageView selectTagIv = ViewBindings.findChildViewById(rootView, id);
            if (selectTagIv == null) {
                break missingId;
            }

            id = R.id.setStreamTitleTv;
            TextView setStreamTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (setStreamTitleTv == null) {
                break missingId;
            }

            id = R.id.streamTitle;
            TextView streamTitle = ViewBindings.findChildViewById(rootView, id);
            if (streamTitle == null) {
                break missingId;
            }

            // The root cast runs after every child is found, so a root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new VideoStreamIndexItemBinding((ConstraintLayout) rootView, selectTagIv,
                    setStreamTitleTv, streamTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
