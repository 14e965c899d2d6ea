/*
 * Binds new_speed_select, a ScrollView root whose children include a cancel LinearLayout, a
 * cancelLine View, an inner LinearLayout, a RecyclerView and a title TextView. inflate creates the
 * hierarchy and hands its root to bind. bind looks up the five children in a fixed order and
 * builds the binding only when all are present; otherwise it throws, naming the first id not
 * found.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class NewSpeedSelectBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout cancelLayout;

    /**
     * Held as a plain View, so bind applies no cast and a view of any type with this id is
     * accepted.
     */
    @NonNull
    public final View cancelLine;

    @NonNull
    public final LinearLayout newSpeedRootLayout;

    /**
     * bind casts this to the androidx RecyclerView; the binding sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static NewSpeedSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NewSpeedSelectBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        final View inflate = layoutInflater.inflate(R.layout.new_speed_select, viewGroup, false);
        if (z) {
            // Attaching happens only after detached inflation, and only when z is true, which then
            // requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    private NewSpeedSelectBinding(@NonNull ScrollView scrollView,
            @NonNull LinearLayout linearLayout, @NonNull View view,
            @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.rootView = scrollView;
        this.cancelLayout = linearLayout;
        this.cancelLine = view;
        this.newSpeedRootLayout = linearLayout2;
        this.recyclerView = recyclerView;
        this.titleTv = textView;
    }

    @NonNull
    public static NewSpeedSelectBinding bind(@NonNull View view) {
        // Lookups run in the order cancelLayout, cancelLine, newSpeedRootLayout, recyclerView,
        // titleTv; i is reassigned before each, so the first miss leaves its id in i.
        int i = R.id.cancelLayout;
        final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.cancelLine;
            final View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                i = R.id.newSpeedRootLayout;
                final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.recyclerView;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.titleTv;
                        final TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // Casting view to ScrollView throws ClassCastException if bind is
                            // handed a root of another type.
                            return new NewSpeedSelectBinding((ScrollView) view, linearLayout,
                                    findViewById, linearLayout2, recyclerView, textView);
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
