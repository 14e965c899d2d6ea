/*
 * Wraps the push translate activity layout, whose binding exposes only its ConstraintLayout root.
 * inflate loads the layout, may attach it to a parent, and passes the root to bind. bind only
 * checks for null and casts the root, because the layout has no id-bound children.
 */
package com.hm.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.push.R;

public final class PushTranslateActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static PushTranslateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushTranslateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the inflated root, not the parent. The
        // parent is added to manually below, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pushTranslateActivityLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private PushTranslateActivityBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PushTranslateActivityBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException whose message is the parameter name. Any
        // non-null root is cast, and it throws ClassCastException if it is not a ConstraintLayout.
        if (rootView != null) {
            return new PushTranslateActivityBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
