/*
 * Wraps the device_share_rv_item layout in typed references to one image view and one text view.
 * inflate builds the tree and hands it to bind, which finds both children by ID before creating
 * the binding. The references are final and set once.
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

public final class DeviceShareRvItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deviceShareRvItemIv;

    @NonNull
    public final TextView deviceShareRvItemTv;

    private DeviceShareRvItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deviceShareRvItemIv, @NonNull TextView deviceShareRvItemTv) {
        this.rootView = rootView;
        this.deviceShareRvItemIv = deviceShareRvItemIv;
        this.deviceShareRvItemTv = deviceShareRvItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceShareRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives addView. The
     * returned binding's root is then already a child of parent.
     */
    @NonNull
    public static DeviceShareRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_share_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceShareRvItemBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        missingId: {
            // The stored ID is what the error reports. With both children absent, the message
            // names deviceShareRvItemIv, the first one checked.
            id = R.id.deviceShareRvItemIv;
            ImageView deviceShareRvItemIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareRvItemIv == null) {
                break missingId;
            }

            id = R.id.deviceShareRvItemTv;
            TextView deviceShareRvItemTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareRvItemTv == null) {
                break missingId;
            }

            // rootView is cast only here, after both lookups succeeded, so a root of another type
            // throws ClassCastException rather than the missing-view message.
            return new DeviceShareRvItemBinding((ConstraintLayout) rootView, deviceShareRvItemIv,
                    deviceShareRvItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
