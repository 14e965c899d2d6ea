/*
 * Wraps the device_overview layout in typed references to its seven child views: two image views,
 * four text views and one plain view. inflate creates the tree and calls bind, which locates each
 * child and builds the binding through the private constructor; bind can also be called directly
 * on a tree inflated elsewhere. The binding keeps only these final references, set once, so there
 * is no state to reset and no order of calls beyond creating it first.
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

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class DeviceOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deviceCopyIv;

    @NonNull
    public final TextView deviceIdTv;

    @NonNull
    public final ImageView deviceOverviewIv;

    @NonNull
    public final View deviceOverviewIvLine;

    @NonNull
    public final TextView deviceSdkTv;

    @NonNull
    public final TextView deviceTypeTv;

    @NonNull
    public final TextView deviceVersionTv;

    private DeviceOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deviceCopyIv, @NonNull TextView deviceIdTv,
            @NonNull ImageView deviceOverviewIv, @NonNull View deviceOverviewIvLine,
            @NonNull TextView deviceSdkTv, @NonNull TextView deviceTypeTv,
            @NonNull TextView deviceVersionTv) {
        this.rootView = rootView;
        this.deviceCopyIv = deviceCopyIv;
        this.deviceIdTv = deviceIdTv;
        this.deviceOverviewIv = deviceOverviewIv;
        this.deviceOverviewIvLine = deviceOverviewIvLine;
        this.deviceSdkTv = deviceSdkTv;
        this.deviceTypeTv = deviceTypeTv;
        this.deviceVersionTv = deviceVersionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the new tree detached and without a container's layout params; the caller adds
     * getRoot to a parent.
     */
    @NonNull
    public static DeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_overview, parent, false);
        // parent.addView runs only after inflation with attachToRoot false, so parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all seven lookups succeed. The first lookup that finds nothing
     * ends the search, and the method throws NullPointerException instead of returning null.
     */
    @NonNull
    public static DeviceOverviewBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        missingId: {
            id = R.id.deviceCopyIv;
            ImageView deviceCopyIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceCopyIv == null) {
                break missingId;
            }

            id = R.id.deviceIdTv;
            TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdTv == null) {
                break missingId;
            }

            id = R.id.deviceOverviewIv;
            ImageView deviceOverviewIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewIv == null) {
                break missingId;
            }

            id = R.id.deviceOverviewIvLine;
            View deviceOverviewIvLine = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewIvLine == null) {
                break missingId;
            }

            id = R.id.deviceSdkTv;
            TextView deviceSdkTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSdkTv == null) {
                break missingId;
            }

            id = R.id.deviceTypeTv;
            TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeTv == null) {
                break missingId;
            }

            id = R.id.deviceVersionTv;
            TextView deviceVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceVersionTv == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout happens only after every child was found. A
            // root of another type therefore surfaces as ClassCastException, not as the
            // missing-view message.
            return new DeviceOverviewBinding((ConstraintLayout) rootView, deviceCopyIv, deviceIdTv,
                    deviceOverviewIv, deviceOverviewIvLine, deviceSdkTv, deviceTypeTv,
                    deviceVersionTv);
        }
        // getResourceName turns the int ID left in id into its full resource name. So when
        // deviceSdkTv is the first child absent, the message ends with that entry's name rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
