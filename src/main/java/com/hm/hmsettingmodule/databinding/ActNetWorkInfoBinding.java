/*
 * Connects the network info screen's layout to typed fields. Either inflate overload inflates the
 * layout and passes the root view to bind. bind looks up each required child by id, and then
 * either builds the binding or throws. The fields are final and set once in the private
 * constructor.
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

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.act_net_work_info: a ConstraintLayout root holding a CustomTitleBar and a
 * RecyclerView, both required.
 */
public final class ActNetWorkInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final RecyclerView wifiDetailRV;

    @NonNull
    public static ActNetWorkInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActNetWorkInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the view gets the parent's
        // layout params but joins the parent only through the addView call below. Passing
        // attachToParent true with a null viewGroup fails at addView with a NullPointerException.
        View view = layoutInflater.inflate(R.layout.act_net_work_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActNetWorkInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull RecyclerView wifiDetailRV) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.wifiDetailRV = wifiDetailRV;
    }

    @NonNull
    public static ActNetWorkInfoBinding bind(@NonNull View rootView) {
        // missingId always holds the id being looked up. When a lookup returns null, the error
        // names that first absent view, and later ids are not searched.
        int missingId = R.id.titleBar;
        CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, missingId);
        if (titleBar != null) {
            missingId = R.id.wifiDetailRV;
            RecyclerView wifiDetailRV = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
            if (wifiDetailRV != null) {
                // Casts the given root to ConstraintLayout, so a root of any other type throws
                // ClassCastException here even when both children are found.
                return new ActNetWorkInfoBinding((ConstraintLayout) rootView, titleBar, wifiDetailRV);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
