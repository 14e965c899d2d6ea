/*
 * Binds the views of the activity_add_device_search_bt layout, including a GIF view, a
 * permission-tips group and several text views, to typed final fields. inflate builds the tree and
 * hands it to bind, which checks each child ID in a fixed order and throws a NullPointerException
 * naming the first missing one. When every lookup succeeds, bind builds one instance holding those
 * views and the root, which getRoot returns.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddDeviceSearchBtBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView checkPermissionTipsIv;
    /**
     * Typed as plain View, so bind accepts whatever class the layout uses for
     * checkPermissionTipsRoot; the same holds for topTitleBar.
     */
    @NonNull
    public final View checkPermissionTipsRoot;
    @NonNull
    public final TextView checkPermissionTipsTv;
    @NonNull
    public final TextView reSearchBtn;
    @NonNull
    public final TextView searchBTDescTv;
    @NonNull
    public final GifImageView searchBTIv;
    @NonNull
    public final TextView searchBTTitleTv;
    @NonNull
    public final TextView searchOtherAction;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View topTitleBar;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityAddDeviceSearchBtBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceSearchBtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs, instead
        // of the parent; attaching, if asked for, is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_search_bt, viewGroup, false);
        if (attachToParent) {
            // A non-null viewGroup is required when attachToParent is true, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAddDeviceSearchBtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView checkPermissionTipsIv, @NonNull View checkPermissionTipsRoot, @NonNull TextView checkPermissionTipsTv, @NonNull TextView reSearchBtn, @NonNull TextView searchBTDescTv, @NonNull GifImageView searchBTIv, @NonNull TextView searchBTTitleTv, @NonNull TextView searchOtherAction, @NonNull TextView titleTv, @NonNull View topTitleBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.checkPermissionTipsIv = checkPermissionTipsIv;
        this.checkPermissionTipsRoot = checkPermissionTipsRoot;
        this.checkPermissionTipsTv = checkPermissionTipsTv;
        this.reSearchBtn = reSearchBtn;
        this.searchBTDescTv = searchBTDescTv;
        this.searchBTIv = searchBTIv;
        this.searchBTTitleTv = searchBTTitleTv;
        this.searchOtherAction = searchOtherAction;
        this.titleTv = titleTv;
        this.topTitleBar = topTitleBar;
    }

    @NonNull
    public static ActivityAddDeviceSearchBtBinding bind(@NonNull View view) {
        // Declared before the chain because it is assigned inside a condition below and must still
        // be in scope for the constructor call.
        View tipsRootView;
        // The IDs backBtn, titleTv and topTitleBar fill backBtn, titleTv and topTitleBar here, as they do in the other
        // bindings of this package.
        int i = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(view, i);
        if (backBtn != null) {
            i = R.id.checkPermissionTipsIv;
            ImageView imageView2 = ViewBindings.findChildViewById(view, i);
            // Two lookups share one condition: when checkPermissionTipsIv is missing, && skips the
            // second and i keeps that ID; otherwise i is set to R.id.checkPermissionTipsRoot
            // before its lookup, so a null result there is reported under the root's ID.
            if (imageView2 != null && (tipsRootView = ViewBindings.findChildViewById(view, (i = R.id.checkPermissionTipsRoot))) != null) {
                i = R.id.checkPermissionTipsTv;
                TextView checkPermissionTipsTv = ViewBindings.findChildViewById(view, i);
                if (checkPermissionTipsTv != null) {
                    i = R.id.reSearchBtn;
                    TextView reSearchBtn = ViewBindings.findChildViewById(view, i);
                    if (reSearchBtn != null) {
                        i = R.id.searchBTDescTv;
                        TextView searchBTDescTv = ViewBindings.findChildViewById(view, i);
                        if (searchBTDescTv != null) {
                            i = R.id.searchBTIv;
                            // The generic lookup takes its type from this variable, so a view with
                            // this ID that is not a GifImageView throws ClassCastException instead
                            // of giving null.
                            GifImageView searchBTIv = ViewBindings.findChildViewById(view, i);
                            if (searchBTIv != null) {
                                i = R.id.searchBTTitleTv;
                                TextView searchBTTitleTv = ViewBindings.findChildViewById(view, i);
                                if (searchBTTitleTv != null) {
                                    i = R.id.searchOtherAction;
                                    TextView searchOtherAction = ViewBindings.findChildViewById(view, i);
                                    if (searchOtherAction != null) {
                                        i = R.id.titleTv;
                                        TextView titleTv = ViewBindings.findChildViewById(view, i);
                                        if (titleTv != null) {
                                            i = R.id.topTitleBar;
                                            View topTitleBarView = ViewBindings.findChildViewById(view, i);
                                            if (topTitleBarView != null) {
                                                // Arguments go to fields by position, so imageView2
                                                // and tipsRootView become checkPermissionTipsIv and
                                                // checkPermissionTipsRoot; the many TextView
                                                // neighbours could be swapped without a compile
                                                // error, so the order must follow the constructor.
                                                return new ActivityAddDeviceSearchBtBinding((ConstraintLayout) view, backBtn, imageView2, tipsRootView, checkPermissionTipsTv, reSearchBtn, searchBTDescTv, searchBTIv, searchBTTitleTv, searchOtherAction, titleTv, topTitleBarView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with i naming the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
