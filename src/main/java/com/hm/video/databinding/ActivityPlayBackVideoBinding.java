/*
 * Binds a layout to typed fields for its ImageView, two TextViews, nested ConstraintLayout,
 * FrameLayout and PlayBackStatusView. Either inflate overload builds the tree and passes its root
 * to bind. Bind resolves the six children one after another and constructs the binding only when
 * each is present. The first absent child stops the chain and is reported by resource name in a
 * NullPointerException.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.mine.ui.PlayBackStatusView;
import com.hm.video.R;

public final class ActivityPlayBackVideoBinding implements ViewBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView cardTab;

    @NonNull
    public final TextView cloudTab;

    /**
     * The field is typed as PlayBackStatusView. The generic lookup result is therefore cast on
     * assignment, and a view of another class under this id makes bind fail with
     * ClassCastException.
     */
    @NonNull
    public final PlayBackStatusView playBackStatusView;

    @NonNull
    public final FrameLayout timeLineRoot;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout, distinct from rootView; both share a type, but only rootView is
     * the layout's root.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Same as the three-argument form with a null parent and no attaching, so the caller must add
     * getRoot to a container.
     */
    @NonNull
    public static ActivityPlayBackVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ActivityPlayBackVideoBinding.inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null, since addView is called on it right
     * after inflating.
     */
    @NonNull
    public static ActivityPlayBackVideoBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.activityPlayBackVideoLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ActivityPlayBackVideoBinding.bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityPlayBackVideoBinding(@NonNull final ConstraintLayout rootView,
                                         @NonNull final ImageView backBtn, @NonNull final TextView cardTab,
            @NonNull final TextView cloudTab, @NonNull final PlayBackStatusView playBackStatusView,
            @NonNull final FrameLayout timeLineRoot, @NonNull final ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.cardTab = cardTab;
        this.cloudTab = cloudTab;
        this.playBackStatusView = playBackStatusView;
        this.timeLineRoot = timeLineRoot;
        this.titleLayout = titleLayout;
    }

    /**
     * Lookups run in the order back, card tab, cloud tab, status view, timeline, title layout, and
     * the chain stops at the first null. The view passed in must be a ConstraintLayout for the
     * final cast.
     */
    @NonNull
    public static ActivityPlayBackVideoBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.backBtnId;
        final ImageView backBtn = ViewBindings.findChildViewById(view, id);
        if (backBtn != null) {
            id = R.id.cardTabId;
            final TextView cardTab = ViewBindings.findChildViewById(view, id);
            if (cardTab != null) {
                id = R.id.cloudTabId;
                final TextView cloudTab = ViewBindings.findChildViewById(view, id);
                if (cloudTab != null) {
                    id = R.id.playBackStatusViewId;
                    final PlayBackStatusView playBackStatusView = ViewBindings.findChildViewById(view, id);
                    if (playBackStatusView != null) {
                        id = R.id.timeLineRootId;
                        final FrameLayout timeLineRoot = ViewBindings.findChildViewById(view, id);
                        if (timeLineRoot != null) {
                            id = R.id.titleLayoutId;
                            final ConstraintLayout titleLayout = ViewBindings.findChildViewById(view, id);
                            if (titleLayout != null) {
                                return new ActivityPlayBackVideoBinding((ConstraintLayout) view, backBtn,
                                        cardTab, cloudTab, playBackStatusView, timeLineRoot, titleLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout with every child but timeLineRoot leaves id at R.id.timeLineRootId,
        // and getResourceName turns it into the name shown in the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
