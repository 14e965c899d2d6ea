/*
 * Binds a layout with a ConstraintLayout root and one TextView child to a typed field. Either
 * inflate overload builds the tree and hands it to bind. Bind looks up that single child and
 * throws a NullPointerException with its resource name when it is absent.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

public final class LandVideoStreamIndexItemBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Non-null on every constructed binding, since bind creates one only after the lookup
     * succeeds.
     */
    @NonNull
    public final TextView streamTitle;
    
    @NonNull
    public static LandVideoStreamIndexItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return LandVideoStreamIndexItemBinding.inflate(layoutInflater, null, false);
    }
    
    /**
     * attachToParent true calls addView on viewGroup, so that case needs a non-null parent.
     */
    @NonNull
    public static LandVideoStreamIndexItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.landVideoStreamIndexItemLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return LandVideoStreamIndexItemBinding.bind(inflate);
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    private LandVideoStreamIndexItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView streamTitle) {
        this.rootView = rootView;
        this.streamTitle = streamTitle;
    }

    @NonNull
    public static LandVideoStreamIndexItemBinding bind(@NonNull final View view) {
        // With one lookup the id never changes, so it can be final and the error always names
        // streamTitleId.
        final int id = R.id.streamTitleId;
        final TextView streamTitle = ViewBindings.findChildViewById(view, id);
        if (streamTitle != null) {
            // The cast requires the view passed to bind to be a ConstraintLayout.
            return new LandVideoStreamIndexItemBinding((ConstraintLayout) view, streamTitle);
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
