/*
 * Binds event_filter_item_layout, a ConstraintLayout row with a CheckBox, a TextView and a child
 * whose id is view. bind looks up those three in that order and returns a binding only when all of
 * them exist. Otherwise it throws a NullPointerException naming the first missing id. inflate
 * builds the row, optionally adds it to a parent, and then delegates to bind.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class EventFilterItemLayoutBinding implements ViewBinding {
    @NonNull
    public final CheckBox eventCheckbox;
    @NonNull
    public final TextView eventName;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the child with id view; it is typed only as View because bind applies no cast to it.
     */
    @NonNull
    public final View view;

    private EventFilterItemLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull TextView textView, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.eventCheckbox = checkBox;
        this.eventName = textView;
        this.view = view2;
    }

    /**
     * The parameter is named view2 so that it does not clash with the public field named view.
     */
    @NonNull
    public static EventFilterItemLayoutBinding bind(@NonNull View view2) {
        // i is updated before each lookup so the thrown message names the id that failed.
        int i = R.id.eventCheckbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view2, i);
        if (checkBox != null) {
            i = R.id.eventName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
            if (textView != null) {
                i = R.id.view;
                // Accepted as any View subtype; only an absent id makes this step fail.
                View dividerView = ViewBindings.findChildViewById(view2, i);
                if (dividerView != null) {
                    // The root is cast only after all children are found; a non-ConstraintLayout
                    // root throws ClassCastException here.
                    return new EventFilterItemLayoutBinding((ConstraintLayout) view2, checkBox, textView, dividerView);
                }
            }
        }
        // Example: if eventCheckbox and eventName exist but the view id does not, the message
        // names R.id.view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }

    @NonNull
    public static EventFilterItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EventFilterItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false gives the row the parent's layout params while
        // z alone controls attachment.
        View inflate = layoutInflater.inflate(R.layout.event_filter_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
