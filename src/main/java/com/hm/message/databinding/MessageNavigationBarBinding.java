/*
 * Binds a navigation bar layout that holds a filter icon and a title label. inflate builds the
 * bar, and bind looks up both children by ID. It constructs the binding only when both exist;
 * otherwise it throws with the missing view's resource name.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;

import androidx.viewbinding.ViewBindings;

public final class MessageNavigationBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView messageIvFilter;

    @NonNull
    public final TextView messageNavigationBarTitle;

    /**
     * This constructor is reached only from bind, so both view arguments are non-null.
     */
    private MessageNavigationBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView messageIvFilter,
                                        @NonNull TextView messageNavigationBarTitle) {
        this.rootView = rootView;
        this.messageIvFilter = messageIvFilter;
        this.messageNavigationBarTitle = messageNavigationBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent supplies layout params but is not attached during inflation. The addView
        // below does the attaching, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.message_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageNavigationBarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // With two lookups, the error names messageIvFilter when the icon is missing. It names
        // messageNavigationBarTitle only when the icon is found but the title is not.
        missingId: {
            id = R.id.messageIvFilter;
            ImageView messageIvFilter = ViewBindings.findChildViewById(rootView, id);
            if (messageIvFilter == null) {
                break missingId;
            }

            id = R.id.messageNavigationBarTitle;
            TextView messageNavigationBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageNavigationBarTitle == null) {
                break missingId;
            }

            // The root cast means the layout must have a ConstraintLayout at its top.
            return new MessageNavigationBarBinding((ConstraintLayout) rootView, messageIvFilter,
                    messageNavigationBarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, which carries the readable name of the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
