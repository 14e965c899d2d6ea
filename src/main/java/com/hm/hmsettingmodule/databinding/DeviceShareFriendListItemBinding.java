/*
 * Wraps the device_share_friend_list_item layout in typed references to two image views, one text
 * view and the root container. inflate builds the tree and passes it to bind. bind looks up the
 * three children by ID, takes the root for the container field, and then calls the private
 * constructor. All references are final and set once.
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

public final class DeviceShareFriendListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    /**
     * Same object as rootView and getRoot, not a separate child.
     */
    @NonNull
    public final ConstraintLayout deviceShareFriendListRvItemCl;

    @NonNull
    public final ImageView deviceShareFriendListRvItemIv;

    @NonNull
    public final TextView deviceShareFriendListRvItemTv;

    private DeviceShareFriendListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowIv, @NonNull ConstraintLayout deviceShareFriendListRvItemCl,
            @NonNull ImageView deviceShareFriendListRvItemIv,
            @NonNull TextView deviceShareFriendListRvItemTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.deviceShareFriendListRvItemCl = deviceShareFriendListRvItemCl;
        this.deviceShareFriendListRvItemIv = deviceShareFriendListRvItemIv;
        this.deviceShareFriendListRvItemTv = deviceShareFriendListRvItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceShareFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceShareFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. With attachToParent true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.device_share_friend_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceShareFriendListItemBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        // Children are checked in the order arrowIv, deviceShareFriendListRvItemIv,
        // deviceShareFriendListRvItemTv, and the first one absent is the one reported.
        missingId: {
            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            // The root layout itself doubles as the item container.
            ConstraintLayout deviceShareFriendListRvItemCl =
                    (ConstraintLayout) rootView;

            // The container field needs no ID lookup or null check, so it can never be the missing
            // view named in the error. If rootView is not a ConstraintLayout, the cast above fails
            // with ClassCastException before the remaining lookups run.
            id = R.id.deviceShareFriendListRvItemIv;
            ImageView deviceShareFriendListRvItemIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendListRvItemIv == null) {
                break missingId;
            }

            id = R.id.deviceShareFriendListRvItemTv;
            TextView deviceShareFriendListRvItemTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendListRvItemTv == null) {
                break missingId;
            }

            return new DeviceShareFriendListItemBinding((ConstraintLayout) rootView, arrowIv,
                    deviceShareFriendListRvItemCl, deviceShareFriendListRvItemIv,
                    deviceShareFriendListRvItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
