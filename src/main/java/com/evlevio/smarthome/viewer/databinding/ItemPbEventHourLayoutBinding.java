/*
 * Binds the hour row layout to its one TextView, hourTv. inflate builds the tree and passes its
 * root to bind, which throws if hourTv is absent and otherwise returns the binding.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.item_pb_event_hour_layout, which has one required view. A single check either throws or builds the
 * binding, so no labeled block is needed.
 */
public final class ItemPbEventHourLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView hourTv;

    private ItemPbEventHourLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hourTv) {
        this.rootView = rootView;
        this.hourTv = hourTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPbEventHourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPbEventHourLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root. A true attachToParent needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_pb_event_hour_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPbEventHourLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.hourTv;
        TextView hourTv = ViewBindings.findChildViewById(rootView, id);
        if (hourTv == null) {
            // The message carries the full resource name of the id. getResourceName throws
            // Resources.NotFoundException instead if the id is unknown.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemPbEventHourLayoutBinding((ConstraintLayout) rootView, hourTv);
    }
}
