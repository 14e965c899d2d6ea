/*
 * Binds the event item layout to typed fields for its download icon, event image, time text and
 * type icon. inflate creates the tree, and bind looks up the four ids in order under the root,
 * returning the binding only when all of them are found. The first missing id is reported by name
 * in a NullPointerException.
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
 * Binds R.layout.item_pb_event_layout. Its ids eventDownloadIv, eventIv and eventTimeTv are the same ones ItemPbLinearEventLayoutBinding binds, to
 * views of the same types.
 */
public final class ItemPbEventLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventDownloadIv;

    @NonNull
    public final ImageView eventIv;

    @NonNull
    public final TextView eventTimeTv;

    @NonNull
    public final ImageView eventTypeIv;

    private ItemPbEventLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventDownloadIv, @NonNull ImageView eventIv,
            @NonNull TextView eventTimeTv, @NonNull ImageView eventTypeIv) {
        this.rootView = rootView;
        this.eventDownloadIv = eventDownloadIv;
        this.eventIv = eventIv;
        this.eventTimeTv = eventTimeTv;
        this.eventTypeIv = eventTypeIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPbEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPbEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, with layout params
        // from parent. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_pb_event_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPbEventLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id unchanged. For example, if eventDownloadIv is found
        // but eventIv is not, the error names eventIv, and eventTimeTv and eventTypeIv are never
        // checked.
        missingId: {
            id = R.id.eventDownloadIv;
            ImageView eventDownloadIv = ViewBindings.findChildViewById(rootView, id);
            if (eventDownloadIv == null) {
                break missingId;
            }

            id = R.id.eventIv;
            ImageView eventIv = ViewBindings.findChildViewById(rootView, id);
            if (eventIv == null) {
                break missingId;
            }

            id = R.id.eventTimeTv;
            TextView eventTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeTv == null) {
                break missingId;
            }

            // R.id.eventTypeIv is shared with eventTypeIv in ItemEventFilterTypeBinding, and it must be an
            // ImageView in both layouts.
            id = R.id.eventTypeIv;
            ImageView eventTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. This check runs
            // only after all four lookups have succeeded.
            return new ItemPbEventLayoutBinding((ConstraintLayout) rootView, eventDownloadIv,
                    eventIv, eventTimeTv, eventTypeIv);
        }
        // getResourceName turns the failing id into its package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
