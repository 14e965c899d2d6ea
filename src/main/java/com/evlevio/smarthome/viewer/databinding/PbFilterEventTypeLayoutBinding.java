/*
 * Binds pb_filter_event_type_layout, a ConstraintLayout holding a top bar and its line, a close
 * ImageView, title, multi-choose, event-type and confirm TextViews, a RecyclerView and a bottom
 * line View. The inflate overloads build the hierarchy and feed its root to bind, which performs
 * nine lookups in order and reaches the private constructor only when all succeed. Three children
 * are kept as plain View and need no cast; the rest are cast to their widget types. On any miss a
 * NullPointerException names the first absent id.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class PbFilterEventTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of three children held as a bare View; bind never casts them, so their XML type can
     * differ without breaking binding.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView filterCloseBtn;

    /**
     * bind casts this to TextView, so any TextView subclass with this id is accepted.
     */
    @NonNull
    public final TextView filterDialogConfirmBtn;

    @NonNull
    public final RecyclerView filterEventTypeRv;

    @NonNull
    public final TextView filterEventTypeTv;

    @NonNull
    public final TextView filterMultiChooseTv;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final View filterTopBar;

    @NonNull
    public final View filterTopBarLine;

    @NonNull
    public static PbFilterEventTypeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the caller decides where the root goes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PbFilterEventTypeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even with a parent so the returned View is the layout root bind
        // expects; with true, inflate would return the parent instead.
        final View inflate = layoutInflater.inflate(R.layout.pb_filter_event_type_layout, viewGroup, false);
        if (z) {
            // z true requires a non-null viewGroup, as addView is called on it.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private PbFilterEventTypeLayoutBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view2,
            @NonNull View view3) {
        this.rootView = constraintLayout;
        this.bottomLine = view;
        this.filterCloseBtn = imageView;
        this.filterDialogConfirmBtn = textView;
        this.filterEventTypeRv = recyclerView;
        this.filterEventTypeTv = textView2;
        this.filterMultiChooseTv = textView3;
        this.filterTitle = textView4;
        this.filterTopBar = view2;
        this.filterTopBarLine = view3;
    }

    @NonNull
    public static PbFilterEventTypeLayoutBinding bind(@NonNull View view) {
        // Lookup order follows the constructor's arguments after the root: bottomLine,
        // filterCloseBtn, filterDialogConfirmBtn, filterEventTypeRv, filterEventTypeTv,
        // filterMultiChooseTv, filterTitle, filterTopBar, filterTopBarLine.
        int i = R.id.bottomLine;
        final View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.filterCloseBtn;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.filterDialogConfirmBtn;
                final TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.filterEventTypeRv;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.filterEventTypeTv;
                        final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.filterMultiChooseTv;
                            final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.filterTitle;
                                final TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.filterTopBar;
                                    final View findViewById2 = ViewBindings.findChildViewById(view, i);
                                    if (findViewById2 != null) {
                                        i = R.id.filterTopBarLine;
                                        final View findViewById3 = ViewBindings.findChildViewById(view, i);
                                        if (findViewById3 != null) {
                                            // Argument order matters: the constructor assigns by
                                            // position and four TextViews and three Views share
                                            // types, so swapping two of a kind would still compile
                                            // but fill the wrong fields.
                                            return new PbFilterEventTypeLayoutBinding(
                                                    (ConstraintLayout) view, findViewById, imageView,
                                                    textView, recyclerView, textView2, textView3,
                                                    textView4, findViewById2, findViewById3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first eight lookups succeed but filterTopBarLine is missing, i equals
        // R.id.filterTopBarLine here and the message ends with that id's resource name.
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
