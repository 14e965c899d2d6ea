/*
 * Wraps the device_save_not_sd layout in typed references to two text views and one image view.
 * inflate builds the tree and hands it to bind, which checks each child in turn and only then
 * constructs the binding. The references are final and set once.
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

public final class DeviceSaveNotSdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceSavaTv;

    @NonNull
    public final TextView deviceSavaTv2;

    @NonNull
    public final ImageView settingDeviceSaveIv;

    private DeviceSaveNotSdBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceSavaTv, @NonNull TextView deviceSavaTv2,
            @NonNull ImageView settingDeviceSaveIv) {
        this.rootView = rootView;
        this.deviceSavaTv = deviceSavaTv;
        this.deviceSavaTv2 = deviceSavaTv2;
        this.settingDeviceSaveIv = settingDeviceSaveIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceSaveNotSdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceSaveNotSdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets layout params suited to
        // parent while the view passed on stays the layout's own root.
        View root = inflater.inflate(R.layout.device_save_not_sd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceSaveNotSdBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        // Lookups run in the order deviceSavaTv, deviceSavaTv2, settingDeviceSaveIv, and id is
        // overwritten before each. If both text views are absent, the error names deviceSavaTv,
        // the first one checked.
        missingId: {
            id = R.id.deviceSavaTv;
            TextView deviceSavaTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSavaTv == null) {
                break missingId;
            }

            id = R.id.deviceSavaTv2;
            TextView deviceSavaTv2 = ViewBindings.findChildViewById(rootView, id);
            if (deviceSavaTv2 == null) {
                break missingId;
            }

            id = R.id.settingDeviceSaveIv;
            ImageView settingDeviceSaveIv = ViewBindings.findChildViewById(rootView, id);
            if (settingDeviceSaveIv == null) {
                break missingId;
            }

            return new DeviceSaveNotSdBinding((ConstraintLayout) rootView, deviceSavaTv,
                    deviceSavaTv2, settingDeviceSaveIv);
        }
        // Reached only by a break. The NullPointerException carries the resource name of the
        // missing child, so the failure points at one entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
