/*
 * Binds the views of the activity_device_share_scan layout: a QR image with its surrounding views,
 * several text views, a share button and a title bar. inflate() builds the tree from the layout
 * and hands its root to bind(). bind() looks up eight children by id in a fixed order and passes
 * them to the private constructor only when all are found. If any is missing, bind() throws with
 * that view's resource name instead of returning a partial binding.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDeviceShareScanBinding implements ViewBinding {
    /**
     * Top of the inflated tree, exposed only through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView qrCodeIv;

    /**
     * Held as plain View, so whatever class the layout uses here, callers get only View methods
     * without casting.
     */
    @NonNull
    public final View qrCodeLine;

    @NonNull
    public final TextView qrCodeRefreshTv;

    /**
     * Also a plain View; bind() looks it up among the root's children, so it is a separate view
     * from rootView.
     */
    @NonNull
    public final View qrCodeRoot;

    @NonNull
    public final TextView qrCodeTv;

    @NonNull
    public final TextView shareBtn;

    @NonNull
    public final TextView shareTitleTv;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Private; bind() is the only caller and passes eight views it has already checked for null,
     * plus the cast root.
     */
    private ActivityDeviceShareScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView qrCodeIv, @NonNull View qrCodeLine,
            @NonNull TextView qrCodeRefreshTv, @NonNull View qrCodeRoot,
            @NonNull TextView qrCodeTv, @NonNull TextView shareBtn,
            @NonNull TextView shareTitleTv, @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.qrCodeIv = qrCodeIv;
        this.qrCodeLine = qrCodeLine;
        this.qrCodeRefreshTv = qrCodeRefreshTv;
        this.qrCodeRoot = qrCodeRoot;
        this.qrCodeTv = qrCodeTv;
        this.shareBtn = shareBtn;
        this.shareTitleTv = shareTitleTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceShareScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must add getRoot() to a container or set
        // it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceShareScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, not parent; a
        // non-null parent only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.activity_device_share_scan, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is used directly
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceShareScanBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // The id is recorded before each lookup. If qrCodeTv and titleBar are both missing,
            // the block is left while id holds qrCodeTv, and that is the only name reported.
            id = R.id.qrCodeIv;
            ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeIv == null) {
                break missingId;
            }

            id = R.id.qrCodeLine;
            View qrCodeLine = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLine == null) {
                break missingId;
            }

            id = R.id.qrCodeRefreshTv;
            TextView qrCodeRefreshTv = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeRefreshTv == null) {
                break missingId;
            }

            id = R.id.qrCodeRoot;
            View qrCodeRoot = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeRoot == null) {
                break missingId;
            }

            id = R.id.qrCodeTv;
            TextView qrCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeTv == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.shareTitleTv;
            TextView shareTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (shareTitleTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top view is not a
            // ConstraintLayout; this happens after all eight lookups have succeeded.
            return new ActivityDeviceShareScanBinding((ConstraintLayout) rootView, qrCodeIv,
                    qrCodeLine, qrCodeRefreshTv, qrCodeRoot, qrCodeTv, shareBtn, shareTitleTv,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException carrying a name such as one ending in
        // id/titleBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
