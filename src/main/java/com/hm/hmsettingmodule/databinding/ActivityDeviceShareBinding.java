/*
 * Binds the views of the activity_device_share layout: a count label, two recycler views, a title
 * bar and a ViewStub. It also exposes the root a second time as the field main. inflate() builds
 * the tree and passes the root to bind(). bind() looks each child up by id and builds the binding
 * only when every lookup succeeds; otherwise it throws naming the first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDeviceShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceShareCountTv;

    @NonNull
    public final RecyclerView deviceShareRv;

    @NonNull
    public final CustomTitleBar deviceShareTitle;

    /**
     * A second RecyclerView alongside deviceShareRv; both are required, and each has its own id.
     */
    @NonNull
    public final RecyclerView fiendListRV;

    /**
     * The same ConstraintLayout object as rootView. bind() takes it from the root directly,
     * because findChildViewById searches only the root's children and would never match the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Holds the stub itself. After the stub is inflated it leaves the tree, so a later bind() on
     * the same tree would throw for this id.
     */
    @NonNull
    public final ViewStub notShareMemberLayout;

    /**
     * Private, so bind() is the only way to get an instance; the rootView and main arguments
     * arrive as the same object.
     */
    private ActivityDeviceShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceShareCountTv, @NonNull RecyclerView deviceShareRv,
            @NonNull CustomTitleBar deviceShareTitle, @NonNull RecyclerView fiendListRV,
            @NonNull ConstraintLayout main, @NonNull ViewStub notShareMemberLayout) {
        this.rootView = rootView;
        this.deviceShareCountTv = deviceShareCountTv;
        this.deviceShareRv = deviceShareRv;
        this.deviceShareTitle = deviceShareTitle;
        this.fiendListRV = fiendListRV;
        this.main = main;
        this.notShareMemberLayout = notShareMemberLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's top view rather than parent; the
        // optional attach happens by hand below.
        View root = inflater.inflate(R.layout.activity_device_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceShareBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // Lookups run top to bottom. If deviceShareRv and fiendListRV are both missing, the
            // block is left with id holding deviceShareRv, and only that view is reported.
            id = R.id.deviceShareCountTv;
            TextView deviceShareCountTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareCountTv == null) {
                break missingId;
            }

            id = R.id.deviceShareRv;
            RecyclerView deviceShareRv = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareRv == null) {
                break missingId;
            }

            id = R.id.deviceShareTitle;
            CustomTitleBar deviceShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceShareTitle == null) {
                break missingId;
            }

            id = R.id.fiendListRV;
            RecyclerView fiendListRV = ViewBindings.findChildViewById(rootView, id);
            if (fiendListRV == null) {
                break missingId;
            }

            // The cast runs before the stub lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even if notShareMemberLayout is also missing.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.notShareMemberLayout;
            ViewStub notShareMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (notShareMemberLayout == null) {
                break missingId;
            }

            // main is passed twice, first as the private root and then as the public main field.
            return new ActivityDeviceShareBinding(main, deviceShareCountTv,
                    deviceShareRv, deviceShareTitle, fiendListRV, main, notShareMemberLayout);
        }
        // Builds a name of the form package:type/entry from the last stored id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
