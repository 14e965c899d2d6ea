/*
 * Binds the big centered loading layout: a ConstraintLayout root with a required image view and a
 * required text view. inflate inflates the layout unattached, adds it to the parent when asked,
 * and passes the root to bind. bind looks up each child by id in turn, and a missing child ends in
 * a NullPointerException naming the id that failed.
 */
package com.hm.basecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.basecommon.R;

import androidx.viewbinding.ViewBindings;

public final class HmLoadingBigCenterBinding implements ViewBinding {
    @NonNull
    public final ImageView hmLoadingImage;
    @NonNull
    public final TextView hmLoadingText;
    @NonNull
    private final ConstraintLayout rootView;

    private HmLoadingBigCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hmLoadingImage,
                                      @NonNull TextView hmLoadingText) {
        this.rootView = rootView;
        this.hmLoadingImage = hmLoadingImage;
        this.hmLoadingText = hmLoadingText;
    }

    @NonNull
    public static HmLoadingBigCenterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was not found. For example, if the image is present but the text is missing, the message
        // names the text view's id.
        int id = R.id.hmLoadingImageId;
        ImageView hmLoadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (hmLoadingImage != null) {
            id = R.id.hmLoadingTextId;
            TextView hmLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hmLoadingText != null) {
                return new HmLoadingBigCenterBinding((ConstraintLayout) rootView, hmLoadingImage, hmLoadingText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static HmLoadingBigCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmLoadingBigCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly.
        View root = inflater.inflate(R.layout.hmLoadingBigCenterLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
