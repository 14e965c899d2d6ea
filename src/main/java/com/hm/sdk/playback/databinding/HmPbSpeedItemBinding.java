/*
 * Binds a ConstraintLayout-rooted item view holding an ImageView and a TextView, exposed as
 * selectTagIv and title. Both inflate overloads inflate detached, attach to parent only on
 * request, and finish in bind. bind checks selectTagIv first and title second, so when both are
 * missing the exception names the selectTagIv id.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class HmPbSpeedItemBinding implements ViewBinding {
    @NonNull
    public final ImageView selectTagIv;

    @NonNull
    public final TextView title;

    private HmPbSpeedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectTagIv, @NonNull TextView title) {
        this.rootView = rootView;
        this.selectTagIv = selectTagIv;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmPbSpeedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Returns the new view itself because attachToRoot is false here. With true, inflate would
        // return parent and bind would look in the wrong tree.
        View root = inflater.inflate(R.layout.hmPbSpeedItemLayout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmPbSpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmPbSpeedItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first required view that is missing.
        missingId: {
            id = R.id.selectTagIvId;
            ImageView selectTagIv = ViewBindings.findChildViewById(rootView, id);
            if (selectTagIv == null) {
                break missingId;
            }

            id = R.id.titleId;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the item's root is not a ConstraintLayout.
            return new HmPbSpeedItemBinding((ConstraintLayout) rootView, selectTagIv, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared last, yet assigned once in the constructor, as a final field must be.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
