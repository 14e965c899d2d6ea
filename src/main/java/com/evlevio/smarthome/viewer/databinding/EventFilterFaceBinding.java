/*
 * Binds event_filter_face, a ConstraintLayout holding an icon, a label and a view with id
 * filterCloseFace. bind looks up the three children in that order and stops at the first one that
 * is missing, throwing a NullPointerException that names its id. The root is stored in two fields,
 * the private rootView_ returned by getRoot and the public rootView, and both refer to the same
 * object. Callers use inflate, which builds the tree and then calls bind.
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

public final class EventFilterFaceBinding implements ViewBinding {
    @NonNull
    public final ImageView eventTypeIv;
    @NonNull
    public final TextView eventTypeTv;
    /**
     * Typed as a plain View, so any widget type with this id is accepted.
     */
    @NonNull
    public final View filterCloseFace;
    /**
     * Backs getRoot; the field name needs the underscore because the public field rootView already
     * uses that name.
     */
    @NonNull
    private final ConstraintLayout rootView_;
    /**
     * Public alias of the root, the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private EventFilterFaceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView_ = constraintLayout;
        this.eventTypeIv = imageView;
        this.eventTypeTv = textView;
        this.filterCloseFace = view;
        this.rootView = constraintLayout2;
    }

    @NonNull
    public static EventFilterFaceBinding bind(@NonNull View view) {
        // i follows the lookups so the error can report which id was missing.
        int i = R.id.eventTypeIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.eventTypeTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.filterCloseFace;
                // No cast is applied, so this lookup fails only if the id is absent.
                View closeView = ViewBindings.findChildViewById(view, i);
                if (closeView != null) {
                    // The root is cast after all three children are found, and it fills both root
                    // fields.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new EventFilterFaceBinding(constraintLayout, imageView, textView, closeView, constraintLayout);
                }
            }
        }
        // Example: if eventTypeIv is found but eventTypeTv is missing, i still equals
        // R.id.eventTypeTv and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static EventFilterFaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EventFilterFaceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params, and attaching is left to z.
        View inflate = layoutInflater.inflate(R.layout.event_filter_face, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }
}
