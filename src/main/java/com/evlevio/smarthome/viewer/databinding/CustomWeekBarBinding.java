/*
 * Binds the custom_week_bar layout, which is inflated straight into a caller-supplied parent.
 * Neither bind nor inflate looks up any child view.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

public final class CustomWeekBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CustomWeekBarBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static CustomWeekBarBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException whose message is the parameter's
        // role name.
        if (view != null) {
            return new CustomWeekBarBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CustomWeekBarBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout is attached to viewGroup during inflation, and the binding's root is that
            // parent itself, not the inflated content.
            layoutInflater.inflate(R.layout.custom_week_bar, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
