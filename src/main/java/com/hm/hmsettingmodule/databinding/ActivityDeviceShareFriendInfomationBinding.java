/*
 * Binds the views of the activity_device_share_friend_infomation layout into one object with
 * typed, non-null references. These are text views for account, nickname and a button, an avatar
 * image, an item container, a remark view and a title bar. inflate() creates the tree and passes
 * its root to bind(). bind() finds all seven children by id, in a fixed order, and calls the
 * private constructor only when every one exists. Otherwise it throws, naming the first missing
 * id.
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
import com.hm.toolconfig.view.IconLabelTextView;

public final class ActivityDeviceShareFriendInfomationBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final ImageView deviceShareFriendAvatar;

    @NonNull
    public final TextView deviceShareFriendBtn;

    /**
     * Found among the root's descendants, so it is a different view from rootView even though both
     * are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout deviceShareFriendItem;

    @NonNull
    public final IconLabelTextView deviceShareFriendRemark;

    @NonNull
    public final CustomTitleBar deviceShareFriendTitle;

    @NonNull
    public final TextView nickNameTv;

    /**
     * Private, so every instance comes from bind() with all seven views already checked for null.
     */
    private ActivityDeviceShareFriendInfomationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountTv, @NonNull ImageView deviceShareFriendAvatar,
            @NonNull TextView deviceShareFriendBtn,
            @NonNull ConstraintLayout deviceShareFriendItem,
            @NonNull IconLabelTextView deviceShareFriendRemark,
            @NonNull CustomTitleBar deviceShareFriendTitle, @NonNull TextView nickNameTv) {
        this.rootView = rootView;
        this.accountTv = accountTv;
        this.deviceShareFriendAvatar = deviceShareFriendAvatar;
        this.deviceShareFriendBtn = deviceShareFriendBtn;
        this.deviceShareFriendItem = deviceShareFriendItem;
        this.deviceShareFriendRemark = deviceShareFriendRemark;
        this.deviceShareFriendTitle = deviceShareFriendTitle;
        this.nickNameTv = nickNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_* attributes are not turned into LayoutParams, and
     * the caller must attach the root.
     */
    @NonNull
    public static ActivityDeviceShareFriendInfomationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceShareFriendInfomationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater would return
        // parent instead of the layout's own root, which bind() needs.
        View root = inflater.inflate(R.layout.activity_device_share_friend_infomation, parent, false);
        if (attachToParent) {
            // Adding the view by hand afterwards keeps root pointing at the layout's top view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceShareFriendInfomationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // id is set before each lookup so that it still names the failing view when the block
            // is left. For example, if accountTv is present but deviceShareFriendAvatar and
            // nickNameTv are missing, only deviceShareFriendAvatar is reported.
            id = R.id.accountTv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.deviceShareFriendAvatar;
            ImageView deviceShareFriendAvatar = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendAvatar == null) {
                break missingId;
            }

            id = R.id.deviceShareFriendBtn;
            TextView deviceShareFriendBtn = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendBtn == null) {
                break missingId;
            }

            id = R.id.deviceShareFriendItem;
            // A view declared under this id with a type other than ConstraintLayout would throw
            // ClassCastException here instead of taking the missing-id path.
            ConstraintLayout deviceShareFriendItem = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendItem == null) {
                break missingId;
            }

            id = R.id.deviceShareFriendRemark;
            IconLabelTextView deviceShareFriendRemark = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendRemark == null) {
                break missingId;
            }

            id = R.id.deviceShareFriendTitle;
            CustomTitleBar deviceShareFriendTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareFriendTitle == null) {
                break missingId;
            }

            id = R.id.nickNameTv;
            TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTv == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout's top view is not a ConstraintLayout.
            return new ActivityDeviceShareFriendInfomationBinding((ConstraintLayout) rootView,
                    accountTv, deviceShareFriendAvatar, deviceShareFriendBtn, deviceShareFriendItem,
                    deviceShareFriendRemark, deviceShareFriendTitle, nickNameTv);
        }
        // The name has the form package:type/entry, so the message ends in the entry of the
        // missing id, such as nickNameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
