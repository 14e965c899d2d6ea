/*
 * Binds pb_empty_page_layout, a ConstraintLayout root with an ImageView, a plain View and a
 * TextView, all required. inflate builds the hierarchy and calls bind; bind checks the three ids
 * in order and constructs the binding only if each exists, so every public field of a returned
 * instance is non-null.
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

public final class PbEmptyPageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIv;

    /**
     * Untyped View; bind performs no cast for it, so any view type with this id binds.
     */
    @NonNull
    public final View emptyPageView;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public static PbEmptyPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PbEmptyPageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached whatever z is, so bind always receives the layout's own root.
        final View inflate = layoutInflater.inflate(R.layout.pb_empty_page_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private PbEmptyPageLayoutBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull View view, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.emptyIv = imageView;
        this.emptyPageView = view;
        this.emptyTv = textView;
    }

    @NonNull
    public static PbEmptyPageLayoutBinding bind(@NonNull View view) {
        // Each successful lookup moves i to the next id; a null result falls out of the nested ifs
        // to the throw with i still naming the missing child.
        int i = R.id.emptyIv;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.emptyPageView;
            final View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                i = R.id.emptyTv;
                final TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new PbEmptyPageLayoutBinding((ConstraintLayout) view, imageView,
                            findViewById, textView);
                }
            }
        }
        // getResourceName turns the numeric id into readable form for the exception message.
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
