/*
 * Binds the loading dialog layout to its ProgressBar. inflate builds the tree, and bind returns
 * the binding if progressBar is under the root, and otherwise throws with the name of that id.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.loading_dialog_layout, whose root must be a LinearLayoutCompat. progressBar is its only required
 * view.
 */
public final class LoadingDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ProgressBar progressBar;

    private LoadingDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets this layout's root. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            // getResourceName gives the package:type/entry name for the message, and throws
            // Resources.NotFoundException if the id is unknown.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is any other type.
        return new LoadingDialogLayoutBinding((LinearLayoutCompat) rootView, progressBar);
    }
}
