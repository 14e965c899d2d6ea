/*
 * Binds a ConstraintLayout-rooted panel that must hold an ImageView, a TextView and a
 * RecyclerView, exposed as closeBtn, popTitle and recyclerView. Callers get an instance from
 * inflate or from bind on an existing view. inflate inflates detached, attaches on request and
 * then calls bind. bind looks the three ids up in that order and throws NullPointerException
 * naming the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class HmPbSpeedLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView popTitle;

    /**
     * Typed as RecyclerView. A view of another type under this id makes the assignment in bind
     * throw ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private HmPbSpeedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView popTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.popTitle = popTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmPbSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot false keeps the return value as the new view, which bind needs as its root.
        View root = inflater.inflate(R.layout.hmPbSpeedLayoutLayout, parent, false);
        // Attaching requires a non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmPbSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmPbSpeedLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first required view that is missing.
        missingId: {
            id = R.id.closeBtnId;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.popTitleId;
            TextView popTitle = ViewBindings.findChildViewById(rootView, id);
            if (popTitle == null) {
                break missingId;
            }

            id = R.id.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast still fails if the root is
            // another ViewGroup type.
            return new HmPbSpeedLayoutBinding((ConstraintLayout) rootView, closeBtn, popTitle, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
