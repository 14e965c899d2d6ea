/*
 * Wraps the device_upgrade_view layout in typed references to two text views, a button and one
 * plain view. inflate builds the tree and passes it to bind, which finds each child by ID in a
 * fixed order and only then builds the binding through the private constructor. All references are
 * final and set once, so there is no state to keep in step.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class DeviceUpgradeViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceMd5;

    @NonNull
    public final Button deviceUpgradeBtn;

    @NonNull
    public final TextView deviceUpgradeTitle;

    @NonNull
    public final View deviceUpgradeView;

    private DeviceUpgradeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceMd5, @NonNull Button deviceUpgradeBtn,
            @NonNull TextView deviceUpgradeTitle, @NonNull View deviceUpgradeView) {
        this.rootView = rootView;
        this.deviceMd5 = deviceMd5;
        this.deviceUpgradeBtn = deviceUpgradeBtn;
        this.deviceUpgradeTitle = deviceUpgradeTitle;
        this.deviceUpgradeView = deviceUpgradeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the tree stays detached and gets no container layout params
     * until the caller attaches getRoot.
     */
    @NonNull
    public static DeviceUpgradeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceUpgradeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_upgrade_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceUpgradeViewBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        missingId: {
            id = R.id.deviceMd5;
            TextView deviceMd5 = ViewBindings.findChildViewById(rootView, id);
            if (deviceMd5 == null) {
                break missingId;
            }

            id = R.id.deviceUpgradeBtn;
            // The match must be a Button or a subclass of it. A plain TextView with this ID fails
            // the cast with ClassCastException rather than reaching the missing-view path.
            Button deviceUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
            if (deviceUpgradeBtn == null) {
                break missingId;
            }

            id = R.id.deviceUpgradeTitle;
            TextView deviceUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceUpgradeTitle == null) {
                break missingId;
            }

            id = R.id.deviceUpgradeView;
            // Typed as plain View, so any view class carrying this ID satisfies the check; only
            // its absence breaks out.
            View deviceUpgradeView = ViewBindings.findChildViewById(rootView, id);
            if (deviceUpgradeView == null) {
                break missingId;
            }

            return new DeviceUpgradeViewBinding((ConstraintLayout) rootView, deviceMd5,
                    deviceUpgradeBtn, deviceUpgradeTitle, deviceUpgradeView);
        }
        // Reached only by a break, with id set to the missing child's ID, so the thrown message
        // names that entry. For example, it names deviceUpgradeBtn when that child is absent but
        // deviceMd5 exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
