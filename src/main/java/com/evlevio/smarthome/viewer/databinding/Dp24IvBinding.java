/*
 * Binds dp24_iv, a layout whose root is a single ImageView with no children. bind casts the given
 * view, and both the public field and getRoot return that same object.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

public final class Dp24IvBinding implements ViewBinding {
    /**
     * Refers to the same ImageView as rootView, since the layout has only the root.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ImageView rootView;

    private Dp24IvBinding(@NonNull ImageView imageView2, @NonNull ImageView imageView3) {
        this.rootView = imageView2;
        this.imageView = imageView3;
    }

    @NonNull
    public static Dp24IvBinding bind(@NonNull View view) {
        // No child lookup is needed; only null is rejected, and a view that is not an ImageView
        // throws ClassCastException.
        if (view != null) {
            ImageView imageView2 = (ImageView) view;
            return new Dp24IvBinding(imageView2, imageView2);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static Dp24IvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dp24IvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with the parent for layout params but not attached unless z is true.
        View inflate = layoutInflater.inflate(R.layout.dp24_iv, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
