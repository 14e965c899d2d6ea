/*
 * Binds the views of the activity_add_device_qr_count_dowm layout, among them image views, two GIF
 * views, text views and a CustomTitleBar, to typed final fields. inflate builds the tree and
 * passes it to bind; bind checks each child ID in a fixed order, throws a NullPointerException
 * naming the first one missing, and otherwise builds one instance. The root ConstraintLayout is
 * stored twice, as the private field returned by getRoot and as the public field main, so both
 * refer to the same view.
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
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddDeviceQrCountDowmBinding implements ViewBinding {
    @NonNull
    public final ImageView connectIvCamera;
    @NonNull
    public final ImageView connectIvRouter;
    @NonNull
    public final ImageView connectIvService;
    @NonNull
    public final ImageView cxScanAddDeviceIv;
    /**
     * Holds the same object as rootView, since bind passes the cast root for both; changing main
     * changes the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final ConstraintLayout scanAddDeviceConnectIv;
    @NonNull
    public final GifImageView scanAddDeviceConnectIvGif;
    @NonNull
    public final GifImageView scanAddDeviceConnectIvGif2;
    @NonNull
    public final TextView scanAddDeviceDesc;
    @NonNull
    public final TextView scanAddDeviceRouterDesc;
    @NonNull
    public final TextView scanAddDeviceTime;
    @NonNull
    public final CustomTitleBar scanAddDeviceTitle;
    /**
     * Set from the view passed to bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityAddDeviceQrCountDowmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the root detached; with no parent, the root's layout_ attributes are not turned
        // into layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceQrCountDowmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not the parent; the
        // parent only supplies layout params, and attaching happens below.
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_qr_count_dowm, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, since addView is called
            // on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAddDeviceQrCountDowmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView connectIvCamera, @NonNull ImageView connectIvRouter, @NonNull ImageView connectIvService, @NonNull ImageView cxScanAddDeviceIv, @NonNull ConstraintLayout main, @NonNull ConstraintLayout scanAddDeviceConnectIv, @NonNull GifImageView scanAddDeviceConnectIvGif, @NonNull GifImageView scanAddDeviceConnectIvGif2, @NonNull TextView scanAddDeviceDesc, @NonNull TextView scanAddDeviceRouterDesc, @NonNull TextView scanAddDeviceTime, @NonNull CustomTitleBar scanAddDeviceTitle) {
        this.rootView = rootView;
        this.connectIvCamera = connectIvCamera;
        this.connectIvRouter = connectIvRouter;
        this.connectIvService = connectIvService;
        this.cxScanAddDeviceIv = cxScanAddDeviceIv;
        this.main = main;
        this.scanAddDeviceConnectIv = scanAddDeviceConnectIv;
        this.scanAddDeviceConnectIvGif = scanAddDeviceConnectIvGif;
        this.scanAddDeviceConnectIvGif2 = scanAddDeviceConnectIvGif2;
        this.scanAddDeviceDesc = scanAddDeviceDesc;
        this.scanAddDeviceRouterDesc = scanAddDeviceRouterDesc;
        this.scanAddDeviceTime = scanAddDeviceTime;
        this.scanAddDeviceTitle = scanAddDeviceTitle;
    }

    @NonNull
    public static ActivityAddDeviceQrCountDowmBinding bind(@NonNull View view) {
        // i tracks the ID being looked up so the final message names the one that failed; if
        // scanAddDeviceTime is absent, nine lookups succeed first and the message names
        // R.id.scanAddDeviceTime.
        int i = R.id.connectIvCamera;
        ImageView connectIvCamera = ViewBindings.findChildViewById(view, i);
        if (connectIvCamera != null) {
            i = R.id.connectIvRouter;
            ImageView connectIvRouter = ViewBindings.findChildViewById(view, i);
            if (connectIvRouter != null) {
                i = R.id.connectIvService;
                ImageView connectIvService = ViewBindings.findChildViewById(view, i);
                if (connectIvService != null) {
                    i = R.id.cxScanAddDeviceIv;
                    ImageView cxScanAddDeviceIv = ViewBindings.findChildViewById(view, i);
                    if (cxScanAddDeviceIv != null) {
                        // The cast sits after four lookups and before the rest, so a root that is
                        // not a ConstraintLayout throws ClassCastException here even when later
                        // IDs are also missing; the result is reused as both rootView and main.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.scanAddDeviceConnectIv;
                        ConstraintLayout scanAddDeviceConnectIv = ViewBindings.findChildViewById(view, i);
                        if (scanAddDeviceConnectIv != null) {
                            i = R.id.scanAddDeviceConnectIvGif;
                            // The lookup is generic and its type comes from the variable it is
                            // assigned to, so a view with this ID that is not a GifImageView
                            // throws ClassCastException here rather than giving null.
                            GifImageView scanAddDeviceConnectIvGif = ViewBindings.findChildViewById(view, i);
                            if (scanAddDeviceConnectIvGif != null) {
                                i = R.id.scanAddDeviceConnectIvGif2;
                                GifImageView scanAddDeviceConnectIvGif2 = ViewBindings.findChildViewById(view, i);
                                if (scanAddDeviceConnectIvGif2 != null) {
                                    i = R.id.scanAddDeviceDesc;
                                    TextView scanAddDeviceDesc = ViewBindings.findChildViewById(view, i);
                                    if (scanAddDeviceDesc != null) {
                                        i = R.id.scanAddDeviceRouterDesc;
                                        TextView scanAddDeviceRouterDesc = ViewBindings.findChildViewById(view, i);
                                        if (scanAddDeviceRouterDesc != null) {
                                            i = R.id.scanAddDeviceTime;
                                            TextView scanAddDeviceTime = ViewBindings.findChildViewById(view, i);
                                            if (scanAddDeviceTime != null) {
                                                i = R.id.scanAddDeviceTitle;
                                                CustomTitleBar scanAddDeviceTitle = ViewBindings.findChildViewById(view, i);
                                                if (scanAddDeviceTitle != null) {
                                                    // Arguments bind to fields by position; several
                                                    // neighbours share a type, such as the two GIF views
                                                    // and the three text views, so swapping two of them
                                                    // would still compile and silently point a field at
                                                    // the wrong view.
                                                    return new ActivityAddDeviceQrCountDowmBinding(constraintLayout, connectIvCamera, connectIvRouter, connectIvService, cxScanAddDeviceIv, constraintLayout, scanAddDeviceConnectIv, scanAddDeviceConnectIvGif, scanAddDeviceConnectIvGif2, scanAddDeviceDesc, scanAddDeviceRouterDesc, scanAddDeviceTime, scanAddDeviceTitle);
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
        }
        // Reached only when a lookup returned null; getResourceName turns the int in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
