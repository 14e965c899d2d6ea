/*
 * Holds typed references to the recycler view and the title bar of the activity_device_ptz layout.
 * inflate() builds the tree and passes its root to bind(). bind() finds both children by id and
 * constructs the binding only when both exist; otherwise it throws, naming the first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDevicePtzBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView ptzSetActivityRv;

    @NonNull
    public final CustomTitleBar settingDeviceTitleBar;

    /**
     * Private, so bind() is the only way to get an instance, and it guarantees both views are
     * present.
     */
    private ActivityDevicePtzBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView ptzSetActivityRv, @NonNull CustomTitleBar settingDeviceTitleBar) {
        this.rootView = rootView;
        this.ptzSetActivityRv = ptzSetActivityRv;
        this.settingDeviceTitleBar = settingDeviceTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevicePtzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevicePtzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so that root is the layout's top
        // view rather than parent. parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_device_ptz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevicePtzBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // The lookups run in a fixed order, so if both views are missing, ptzSetActivityRv is
            // the one reported.
            id = R.id.ptzSetActivityRv;
            RecyclerView ptzSetActivityRv = ViewBindings.findChildViewById(rootView, id);
            if (ptzSetActivityRv == null) {
                break missingId;
            }

            id = R.id.settingDeviceTitleBar;
            CustomTitleBar settingDeviceTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (settingDeviceTitleBar == null) {
                break missingId;
            }

            return new ActivityDevicePtzBinding((ConstraintLayout) rootView, ptzSetActivityRv,
                    settingDeviceTitleBar);
        }
        // Turns the stored id into a readable resource name, such as one ending in
        // id/settingDeviceTitleBar, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence is signalled as NullPointerException rather than by returning a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
