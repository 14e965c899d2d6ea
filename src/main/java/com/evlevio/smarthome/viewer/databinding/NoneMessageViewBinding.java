/*
 * Binds none_message_view, a ConstraintLayout holding an ImageView and a TextView, giving typed
 * access to both. inflate creates the views and passes the root to bind, which requires both
 * children and otherwise throws with the missing id's resource name.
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

public final class NoneMessageViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final TextView noneMessageTv;

    @NonNull
    public static NoneMessageViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent; the caller adds the root wherever it belongs.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NoneMessageViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup here only informs layout params; z decides attachment afterward, so the
        // binding wraps the inflated ConstraintLayout itself.
        final View inflate = layoutInflater.inflate(R.layout.none_message_view, viewGroup, false);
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

    private NoneMessageViewBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.imageView12 = imageView;
        this.noneMessageTv = textView;
    }

    @NonNull
    public static NoneMessageViewBinding bind(@NonNull View view) {
        // Example: if imageView12 is found but noneMessageTv is not, i is R.id.noneMessageTv when
        // control reaches the throw, and the message names that id.
        int i = R.id.imageView12;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.noneMessageTv;
            final TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new NoneMessageViewBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
