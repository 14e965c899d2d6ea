/*
 * Wraps the detect_sensitivity_item layout in typed, non-null references to its ten child views: a
 * seek bar, six text views and three plain views. Both inflate overloads end in bind, which finds
 * every child by resource ID and passes them to the private constructor, so a binding exists only
 * when all ten were found. The fields are final and set once. Callers read them directly and use
 * getRoot to place the whole tree in a view hierarchy.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class DetectSensitivityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView highTv;

    @NonNull
    public final TextView lowTv;

    @NonNull
    public final TextView num1;

    @NonNull
    public final TextView num2;

    @NonNull
    public final TextView num3;

    @NonNull
    public final View point1;

    @NonNull
    public final View point2;

    @NonNull
    public final View point3;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView titleTv;

    private DetectSensitivityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView highTv,
            @NonNull TextView lowTv, @NonNull TextView num1, @NonNull TextView num2,
            @NonNull TextView num3, @NonNull View point1, @NonNull View point2, @NonNull View point3,
            @NonNull SeekBar seekBar, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.highTv = highTv;
        this.lowTv = lowTv;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.seekBar = seekBar;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetectSensitivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static DetectSensitivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater build layout params of parent's
        // type from the root's layout attributes without attaching. Attaching by hand below keeps
        // the returned view as the layout's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.detect_sensitivity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetectSensitivityItemBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to report its resource name.
        int id;
        // Each step writes its ID into id before the search, so after a break id names the first
        // child missing in this fixed order. For example, with only seekBar and titleTv absent,
        // the message names seekBar.
        missingId: {
            id = R.id.highTv;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none has the ID. A match of another class fails the cast to the local's
            // type with ClassCastException instead.
            TextView highTv = ViewBindings.findChildViewById(rootView, id);
            if (highTv == null) {
                break missingId;
            }

            id = R.id.lowTv;
            TextView lowTv = ViewBindings.findChildViewById(rootView, id);
            if (lowTv == null) {
                break missingId;
            }

            id = R.id.num1;
            TextView num1 = ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            id = R.id.num2;
            TextView num2 = ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }

            id = R.id.num3;
            TextView num3 = ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }

            id = R.id.point1;
            View point1 = ViewBindings.findChildViewById(rootView, id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            View point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point3;
            View point3 = ViewBindings.findChildViewById(rootView, id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DetectSensitivityItemBinding((ConstraintLayout) rootView, highTv, lowTv,
                    num1, num2, num3, point1, point2, point3, seekBar, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
