/*
 * Wraps the device_share_friend_list_empty_item layout in typed references to one image view and
 * one text view. inflate builds the tree and passes it to bind, which finds both children before
 * constructing the binding. Once an instance exists, its fields are never null.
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

public final class DeviceShareFriendListEmptyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deviceShareEmptyIv;

    @NonNull
    public final TextView deviceShareEmptyIvTv;

    private DeviceShareFriendListEmptyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deviceShareEmptyIv, @NonNull TextView deviceShareEmptyIvTv) {
        this.rootView = rootView;
        this.deviceShareEmptyIv = deviceShareEmptyIv;
        this.deviceShareEmptyIvTv = deviceShareEmptyIvTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds getRoot somewhere.
     */
    @NonNull
    public static DeviceShareFriendListEmptyItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceShareFriendListEmptyItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_share_friend_list_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceShareFriendListEmptyItemBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        // The image is checked before the text, so a tree lacking both reports deviceShareEmptyIv.
        missingId: {
            id = R.id.deviceShareEmptyIv;
            ImageView deviceShareEmptyIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareEmptyIv == null) {
                break missingId;
            }

            id = R.id.deviceShareEmptyIvTv;
            TextView deviceShareEmptyIvTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareEmptyIvTv == null) {
                break missingId;
            }

            return new DeviceShareFriendListEmptyItemBinding((ConstraintLayout) rootView,
                    deviceShareEmptyIv, deviceShareEmptyIvTv);
        }
        // Only reachable through a break. The thrown NullPointerException replaces a null return,
        // so callers get either a complete binding or an exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
