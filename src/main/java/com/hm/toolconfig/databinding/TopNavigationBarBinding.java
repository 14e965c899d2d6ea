/*
 * Turns the top navigation bar layout into a typed holder of its root and four child views. Both
 * inflate methods inflate the layout without attaching it, add it to the parent only when asked,
 * and pass the root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first one missing, so every public field of a returned binding is non-null.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Holds the root ConstraintLayout of R.layout.top_navigation_bar and its four required child views. bind fails
 * unless all four are present.
 */
public final class TopNavigationBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton buttonBackward;

    @NonNull
    public final ImageView setIv;

    @NonNull
    public final TextView setTv;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent gives the root no layout parameters from a container, and false
        // keeps the null parent from being dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the root is added below, and a
        // null parent then throws a NullPointerException on addView.
        View root = inflater.inflate(R.layout.top_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private TopNavigationBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonBackward,
                                    @NonNull ImageView setIv, @NonNull TextView setTv, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonBackward = buttonBackward;
        this.setIv = setIv;
        this.setTv = setTv;
        this.textTitle = textTitle;
    }

    @NonNull
    public static TopNavigationBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first missing
        // view. If setIv is absent, id is R.id.setIv and setTv is never searched.
        missingId: {
            id = R.id.buttonBackward;
            ImageButton buttonBackward = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackward == null) {
                break missingId;
            }

            id = R.id.setIv;
            ImageView setIv = ViewBindings.findChildViewById(rootView, id);
            if (setIv == null) {
                break missingId;
            }

            id = R.id.setTv;
            TextView setTv = ViewBindings.findChildViewById(rootView, id);
            if (setTv == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new TopNavigationBarBinding((ConstraintLayout) rootView, buttonBackward, setIv,
                    setTv, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
