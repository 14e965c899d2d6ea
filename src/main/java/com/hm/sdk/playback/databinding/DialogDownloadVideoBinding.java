/*
 * Wraps a view tree with a ConstraintLayout root and five required children, exposed as typed
 * final fields. Both inflate methods end in bind, and bind can also be called on an existing view.
 * bind looks up each child by id in a fixed order. It either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDownloadVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView downloadingTv;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final TextView percentTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private DialogDownloadVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView downloadingTv, @NonNull View line, @NonNull ImageView loadingIv, @NonNull TextView percentTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.downloadingTv = downloadingTv;
        this.line = line;
        this.loadingIv = loadingIv;
        this.percentTv = percentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passes false so the inflater uses parent only for layout parameters and returns the new
        // view itself. Attaching is done just below, and only on request.
        View root = inflater.inflate(R.layout.dialogDownloadVideoLayout, parent, false);
        // With attachToRoot true, parent must be non-null or addView throws NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires rootView to be a ConstraintLayout; any other type fails the cast with
     * ClassCastException even when all five children exist. Example: if both downloadingTv and
     * percentTv are absent, the message names the downloadingTv id, since it is looked up second
     * and percentTv fifth.
     */
    @NonNull
    public static DialogDownloadVideoBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block holding the id of the first required view that is missing.
        missingId: {
            id = R.id.cancelBtnId;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.downloadingTvId;
            TextView downloadingTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadingTv == null) {
                break missingId;
            }

            id = R.id.lineViewId;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loadingIvId;
            ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }

            id = R.id.percentTvId;
            TextView percentTv = ViewBindings.findChildViewById(rootView, id);
            if (percentTv == null) {
                break missingId;
            }

            return new DialogDownloadVideoBinding((ConstraintLayout) rootView, cancelBtn, downloadingTv, line, loadingIv, percentTv);
        }
        // Turns the id into its resource name so the exception text shows a name rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
