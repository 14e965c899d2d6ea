/*
 * Binds the event filter type row to typed fields. inflate creates the view tree from the layout,
 * and bind resolves five child ids under the root in a fixed order. It returns the binding only
 * when each id is present, and otherwise throws with the resource name of the first missing one.
 * eventTypeRoot is a child found by id and is distinct from rootView, which callers reach only
 * through getRoot.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.item_event_filter_type. All five child views are required, and bind fails on the first one that is
 * absent.
 */
public final class ItemEventFilterTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventTypeIv;

    @NonNull
    public final ImageView eventTypeLockIv;

    @NonNull
    public final TextView eventTypeNameTv;

    @NonNull
    public final View eventTypeRightView;

    @NonNull
    public final View eventTypeRoot;

    private ItemEventFilterTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventTypeIv, @NonNull ImageView eventTypeLockIv,
            @NonNull TextView eventTypeNameTv, @NonNull View eventTypeRightView,
            @NonNull View eventTypeRoot) {
        this.rootView = rootView;
        this.eventTypeIv = eventTypeIv;
        this.eventTypeLockIv = eventTypeLockIv;
        this.eventTypeNameTv = eventTypeNameTv;
        this.eventTypeRightView = eventTypeRightView;
        this.eventTypeRoot = eventTypeRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent
        // while still returning the root itself. addView below does the attaching, and throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_event_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventFilterTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id still set. So a layout
        // lacking both eventTypeLockIv and eventTypeRightView reports only eventTypeLockIv.
        missingId: {
            // R.id.eventTypeIv is also bound as eventTypeIv by ItemPbEventLayoutBinding, so changing that
            // id affects both layouts.
            id = R.id.eventTypeIv;
            ImageView eventTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeIv == null) {
                break missingId;
            }

            id = R.id.eventTypeLockIv;
            ImageView eventTypeLockIv = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeLockIv == null) {
                break missingId;
            }

            id = R.id.eventTypeNameTv;
            TextView eventTypeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeNameTv == null) {
                break missingId;
            }

            id = R.id.eventTypeRightView;
            View eventTypeRightView = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeRightView == null) {
                break missingId;
            }

            id = R.id.eventTypeRoot;
            View eventTypeRoot = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeRoot == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemEventFilterTypeBinding((ConstraintLayout) rootView, eventTypeIv,
                    eventTypeLockIv, eventTypeNameTv, eventTypeRightView, eventTypeRoot);
        }
        // getResourceName yields the package:type/entry name of id for the message. It throws
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
