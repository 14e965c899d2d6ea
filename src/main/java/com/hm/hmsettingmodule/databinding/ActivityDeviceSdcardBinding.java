/*
 * Binds the views of the activity_device_sdcard layout: a title bar, a ViewStub and a recycler
 * view. inflate() creates the tree from the layout and hands its root to bind(). bind() looks each
 * child up by id in that order and builds the binding only when all three are found. If any is
 * missing, bind() throws with the resource name of the first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDeviceSdcardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTitleBar settingDeviceSavaTitleBar;

    /**
     * Holds the ViewStub itself, not the layout it expands into; the expanded view is the return
     * value of ViewStub.inflate().
     */
    @NonNull
    public final ViewStub settingDeviceSaveIl;

    @NonNull
    public final RecyclerView settingDeviceSdcardRv;

    /**
     * Private; bind() is the single caller and passes only non-null views.
     */
    private ActivityDeviceSdcardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTitleBar settingDeviceSavaTitleBar,
            @NonNull ViewStub settingDeviceSaveIl, @NonNull RecyclerView settingDeviceSdcardRv) {
        this.rootView = rootView;
        this.settingDeviceSavaTitleBar = settingDeviceSavaTitleBar;
        this.settingDeviceSaveIl = settingDeviceSaveIl;
        this.settingDeviceSdcardRv = settingDeviceSdcardRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceSdcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSdcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's top view; a non-null parent is
        // used only for LayoutParams until the view is added below.
        View root = inflater.inflate(R.layout.activity_device_sdcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSdcardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.settingDeviceSavaTitleBar;
            CustomTitleBar settingDeviceSavaTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (settingDeviceSavaTitleBar == null) {
                break missingId;
            }

            // Found only while the stub is still in the tree. A ViewStub removes itself once
            // inflated, so running bind() on that tree afterwards would throw for this id.
            id = R.id.settingDeviceSaveIl;
            ViewStub settingDeviceSaveIl = ViewBindings.findChildViewById(rootView, id);
            if (settingDeviceSaveIl == null) {
                break missingId;
            }

            id = R.id.settingDeviceSdcardRv;
            RecyclerView settingDeviceSdcardRv = ViewBindings.findChildViewById(rootView, id);
            if (settingDeviceSdcardRv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new ActivityDeviceSdcardBinding((ConstraintLayout) rootView,
                    settingDeviceSavaTitleBar, settingDeviceSaveIl, settingDeviceSdcardRv);
        }
        // Because id was set just before the failing lookup, the message names that view, for
        // example one ending in id/settingDeviceSaveIl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
