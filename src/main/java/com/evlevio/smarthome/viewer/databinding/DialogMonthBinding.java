/*
 * Binds the dialog_month layout, whose RelativeLayout root must contain a RecyclerView child with
 * id RecyclerView. Callers use inflate, which builds the tree and then calls bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMonthBinding implements ViewBinding {
    /**
     * The field shares its name with its type and its resource id.
     */
    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    private final RelativeLayout rootView;

    private DialogMonthBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.RecyclerView = recyclerView;
    }

    @NonNull
    public static DialogMonthBinding bind(@NonNull View view) {
        // There is only one required child, so the id is used directly instead of being held in a
        // local as the other bindings do.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.RecyclerView);
        if (recyclerView != null) {
            // The root is cast only after the child is found; a non-RelativeLayout root throws
            // ClassCastException here.
            return new DialogMonthBinding((RelativeLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.RecyclerView)));
    }

    @NonNull
    public static DialogMonthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMonthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params for the root, and z decides separately whether to
        // attach it.
        View inflate = layoutInflater.inflate(R.layout.dialog_month, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
