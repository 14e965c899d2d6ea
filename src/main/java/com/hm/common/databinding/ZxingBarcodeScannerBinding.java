/*
 * Binds a barcode scanner layout: a RelativeLayout root holding one required MyBarcodeView.
 * inflate inflates the layout unattached, adds it to parent on request, and calls bind. bind finds
 * the scanner view by id or throws a NullPointerException naming the missing resource.
 */
package com.hm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.common.R;

import androidx.viewbinding.ViewBindings;

import zxing.scanView.MyBarcodeView;

public final class ZxingBarcodeScannerBinding implements ViewBinding {
    @NonNull
    public final MyBarcodeView zxingBarcodeSurface;
    @NonNull
    private final RelativeLayout rootView;

    private ZxingBarcodeScannerBinding(@NonNull RelativeLayout rootView, @NonNull MyBarcodeView zxingBarcodeSurface) {
        this.rootView = rootView;
        this.zxingBarcodeSurface = zxingBarcodeSurface;
    }

    @NonNull
    public static ZxingBarcodeScannerBinding bind(@NonNull View rootView) {
        int id = R.id.zxingBarcodeSurfaceId;
        MyBarcodeView zxingBarcodeSurface = (MyBarcodeView) ViewBindings.findChildViewById(rootView, id);
        if (zxingBarcodeSurface != null) {
            return new ZxingBarcodeScannerBinding((RelativeLayout) rootView, zxingBarcodeSurface);
        } else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it. The one-argument inflate never attaches the root.
        View root = inflater.inflate(R.layout.zxingBarcodeScannerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
