/*
 * Binds a ConstraintLayout-rooted view that must contain one TextView child, exposed as
 * streamTitle. The inflate overloads inflate the layout detached, optionally add it to parent,
 * then hand it to bind. bind looks up the child and throws NullPointerException naming the id when
 * it is missing.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class HmPbLandSpeedItemBinding implements ViewBinding {
    @NonNull
    public final TextView streamTitle;

    private HmPbLandSpeedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView streamTitle) {
        this.rootView = rootView;
        this.streamTitle = streamTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmPbLandSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing true here would make inflate return parent instead of the new view, so bind
        // would search the wrong root.
        View root = inflater.inflate(R.layout.hmPbLandSpeedItemLayout, parent, false);
        // A null parent with attachToRoot true throws NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmPbLandSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmPbLandSpeedItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first required view that is missing.
        missingId: {
            id = R.id.streamTitleId;
            TextView streamTitle = ViewBindings.findChildViewById(rootView, id);
            if (streamTitle == null) {
                break missingId;
            }

            return new HmPbLandSpeedItemBinding((ConstraintLayout) rootView, streamTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared after the methods but, being final, still assigned exactly once in the constructor.
     * getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
