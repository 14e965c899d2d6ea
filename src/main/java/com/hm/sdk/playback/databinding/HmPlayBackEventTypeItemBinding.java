/*
 * Binds an item view whose root is a FrameLayout and which must contain one TextView, exposed as
 * typeTv. The inflate overloads inflate the layout detached, attach it to parent only when asked,
 * and pass it to bind. bind throws NullPointerException naming the id if the TextView is missing.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class HmPlayBackEventTypeItemBinding implements ViewBinding {
    @NonNull
    public final TextView typeTv;

    private HmPlayBackEventTypeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.typeTv = typeTv;
    }

    /**
     * Returns FrameLayout, unlike the sibling bindings whose roots are ConstraintLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmPlayBackEventTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.hmPlayBackEventTypeItemLayout, parent, false);
        // attachToRoot true with a null parent throws NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmPlayBackEventTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmPlayBackEventTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first required view that is missing.
        missingId: {
            id = R.id.typeTvId;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new HmPlayBackEventTypeItemBinding((FrameLayout) rootView, typeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Final and assigned only in the constructor, even though it sits at the end of the class.
     */
    @NonNull
    private final FrameLayout rootView;
}
