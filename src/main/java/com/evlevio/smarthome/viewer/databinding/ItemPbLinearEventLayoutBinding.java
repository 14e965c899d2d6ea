/*
 * Binds the linear variant of the event item layout to typed fields: a download icon, a
 * RecyclerView, the event image, the time text and the type text. inflate creates the tree, and
 * bind resolves the five ids under the root in field order. It builds the binding only if each one
 * exists, and otherwise throws with the first missing name. The RecyclerView comes back with no
 * adapter or layout manager, so setting those falls to whoever uses the field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.item_pb_linear_event_layout. It shares ids eventDownloadIv, eventIv and eventTimeTv with ItemPbEventLayoutBinding, adds the RecyclerView
 * at U, and binds the event type to a TextView at g0 instead of an ImageView.
 */
public final class ItemPbLinearEventLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventDownloadIv;

    @NonNull
    public final RecyclerView eventFaceRv;

    @NonNull
    public final ImageView eventIv;

    @NonNull
    public final TextView eventTimeTv;

    @NonNull
    public final TextView eventTypeTv;

    private ItemPbLinearEventLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventDownloadIv, @NonNull RecyclerView eventFaceRv,
            @NonNull ImageView eventIv, @NonNull TextView eventTimeTv,
            @NonNull TextView eventTypeTv) {
        this.rootView = rootView;
        this.eventDownloadIv = eventDownloadIv;
        this.eventFaceRv = eventFaceRv;
        this.eventIv = eventIv;
        this.eventTimeTv = eventTimeTv;
        this.eventTypeTv = eventTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPbLinearEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPbLinearEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root for bind. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_pb_linear_event_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPbLinearEventLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends at the first null lookup. If eventFaceRv is missing, id is
        // R.id.eventFaceRv and the remaining three ids are never looked up.
        missingId: {
            id = R.id.eventDownloadIv;
            ImageView eventDownloadIv = ViewBindings.findChildViewById(rootView, id);
            if (eventDownloadIv == null) {
                break missingId;
            }

            id = R.id.eventFaceRv;
            RecyclerView eventFaceRv = ViewBindings.findChildViewById(rootView, id);
            if (eventFaceRv == null) {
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

            // This layout has no eventTypeIv lookup, so here the type view only has to be a
            // TextView under eventTypeTv.
            id = R.id.eventTypeTv;
            TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemPbLinearEventLayoutBinding((ConstraintLayout) rootView, eventDownloadIv,
                    eventFaceRv, eventIv, eventTimeTv, eventTypeTv);
        }
        // getResourceName gives the full name of the missing id, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
