/*
 * Binds the day cell layout to typed fields. inflate builds the view tree, and bind finds event,
 * num, selectDay and today under the root, throwing on the first one that is missing. event,
 * selectDay and today are typed as plain View, so callers get only View methods on them without a
 * cast.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.item_day, whose root must be a RelativeLayout. All four child views are required, and
 * bind checks them in field order.
 */
public final class ItemDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View event;

    @NonNull
    public final AppCompatTextView num;

    @NonNull
    public final View selectDay;

    @NonNull
    public final View today;

    private ItemDayBinding(@NonNull RelativeLayout rootView, @NonNull View event,
            @NonNull AppCompatTextView num, @NonNull View selectDay, @NonNull View today) {
        this.rootView = rootView;
        this.event = event;
        this.num = num;
        this.selectDay = selectDay;
        this.today = today;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. Attaching is done by
        // hand below, and a true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still set to the failing view. For example, if
        // event and num exist but selectDay does not, the message names selectDay and today is
        // never looked up.
        missingId: {
            id = R.id.event;
            View event = ViewBindings.findChildViewById(rootView, id);
            if (event == null) {
                break missingId;
            }

            id = R.id.num;
            AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.selectDay;
            View selectDay = ViewBindings.findChildViewById(rootView, id);
            if (selectDay == null) {
                break missingId;
            }

            id = R.id.today;
            View today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemDayBinding((RelativeLayout) rootView, event, num, selectDay, today);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
