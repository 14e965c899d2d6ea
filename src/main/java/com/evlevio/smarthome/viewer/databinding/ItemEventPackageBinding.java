/*
 * Binds the event package card layout. inflate creates the tree, and bind looks up eventIv,
 * eventPlayIc, eventTimeOrCountTv and eventTypeRV, building the binding only if each one exists. A
 * missing id ends in a NullPointerException that names it. Callers reach the root through getRoot
 * and the children through the public fields.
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
 * Binds R.layout.item_event_package. All four child views are required, including the RecyclerView, whose adapter
 * and layout manager are not set here.
 */
public final class ItemEventPackageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView eventIv;

    @NonNull
    public final ImageView eventPlayIc;

    @NonNull
    public final TextView eventTimeOrCountTv;

    @NonNull
    public final RecyclerView eventTypeRV;

    private ItemEventPackageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView eventIv, @NonNull ImageView eventPlayIc,
            @NonNull TextView eventTimeOrCountTv, @NonNull RecyclerView eventTypeRV) {
        this.rootView = rootView;
        this.eventIv = eventIv;
        this.eventPlayIc = eventPlayIc;
        this.eventTimeOrCountTv = eventTimeOrCountTv;
        this.eventTypeRV = eventTypeRV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root even when attaching, since attachToRoot is false, and
        // parent only provides layout params. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_event_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventPackageBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw below, and id then holds that lookup's id. If
        // eventIv is missing, nothing else is looked up and the message names eventIv.
        missingId: {
            // R.id.eventIv is also bound as eventIv by ItemPbEventLayoutBinding and
            // ItemPbLinearEventLayoutBinding.
            id = R.id.eventIv;
            ImageView eventIv = ViewBindings.findChildViewById(rootView, id);
            if (eventIv == null) {
                break missingId;
            }

            id = R.id.eventPlayIc;
            ImageView eventPlayIc = ViewBindings.findChildViewById(rootView, id);
            if (eventPlayIc == null) {
                break missingId;
            }

            id = R.id.eventTimeOrCountTv;
            TextView eventTimeOrCountTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeOrCountTv == null) {
                break missingId;
            }

            id = R.id.eventTypeRV;
            RecyclerView eventTypeRV = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeRV == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new ItemEventPackageBinding((ConstraintLayout) rootView, eventIv, eventPlayIc,
                    eventTimeOrCountTv, eventTypeRV);
        }
        // The message uses the full resource name of the failing id, and getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
