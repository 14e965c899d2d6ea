/*
 * Binds the ms_player layout, a ScrollView root around a ConstraintLayout whose id is rootView;
 * inflate delegates to bind, which looks up that single child and builds the instance. getRoot
 * returns the outer ScrollView, while the public rootView field is the inner ConstraintLayout.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class MsPlayerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static MsPlayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MsPlayerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout params; attaching is left to the z check so bind gets the
        // ScrollView, not the parent.
        final View inflate = layoutInflater.inflate(R.layout.ms_player, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootScrollView;
    }

    private MsPlayerBinding(@NonNull ScrollView scrollView,
            @NonNull ConstraintLayout constraintLayout) {
        this.rootScrollView = scrollView;
        this.rootView = constraintLayout;
    }

    @NonNull
    public static MsPlayerBinding bind(@NonNull View view) {
        // Only one child is required; if it is absent, getResourceName(i) turns the id into
        // readable text for the exception.
        final int i = R.id.rootView;
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            return new MsPlayerBinding((ScrollView) view, constraintLayout);
        }
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
