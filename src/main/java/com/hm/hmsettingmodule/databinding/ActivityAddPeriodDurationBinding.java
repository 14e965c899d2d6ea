/*
 * Connects the add period duration screen's layout to four typed child fields plus the root.
 * inflate builds the view tree and passes it to bind. bind finds backBtn, saveBtn, timePeriodRV
 * and titleBar in that order and either builds the binding or throws naming the first id it could
 * not find.
 */
package com.hm.hmsettingmodule.databinding;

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

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.activity_add_period_duration: a ConstraintLayout root with a back ImageView, a save TextView, a
 * RecyclerView and a title bar view, all required.
 */
public final class ActivityAddPeriodDurationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView saveBtn;
    @NonNull
    public final RecyclerView timePeriodRV;
    /**
     * Typed as plain View, so whatever view carries R.id.titleBar is accepted without a cast.
     */
    @NonNull
    public final View titleBar;

    @NonNull
    public static ActivityAddPeriodDurationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddPeriodDurationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses viewGroup only for layout params during inflation and adds the view separately when
        // attachToParent is true. attachToParent true with a null viewGroup throws at addView.
        View view = layoutInflater.inflate(R.layout.activity_add_period_duration, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityAddPeriodDurationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull TextView saveBtn, @NonNull RecyclerView timePeriodRV, @NonNull View titleBar) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.saveBtn = saveBtn;
        this.timePeriodRV = timePeriodRV;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityAddPeriodDurationBinding bind(@NonNull View rootView) {
        // missingId is updated before every lookup. If saveBtn is absent, for example, the thrown
        // message names R.id.saveBtn, and timePeriodRV and titleBar are not searched.
        int missingId = R.id.backBtn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
        if (backBtn != null) {
            missingId = R.id.saveBtn;
            TextView saveBtn = (TextView) ViewBindings.findChildViewById(rootView, missingId);
            if (saveBtn != null) {
                missingId = R.id.timePeriodRV;
                RecyclerView timePeriodRV = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                if (timePeriodRV != null) {
                    missingId = R.id.titleBar;
                    // Kept as View with no cast, so this lookup cannot fail on type; only an
                    // absent id stops the binding here.
                    View titleBar = ViewBindings.findChildViewById(rootView, missingId);
                    if (titleBar != null) {
                        // Reached only when all four children are found. The root must be a
                        // ConstraintLayout, or this cast throws ClassCastException.
                        return new ActivityAddPeriodDurationBinding((ConstraintLayout) rootView, backBtn, saveBtn, timePeriodRV, titleBar);
                    }
                }
            }
        }
        // Turns the id that failed into its resource name, so the message reads "Missing required
        // view with ID: " followed by that name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
