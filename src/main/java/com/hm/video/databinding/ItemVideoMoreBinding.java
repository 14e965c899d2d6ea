/*
 * Binds a layout of two TextViews, an ImageView and a GifImageView to typed fields. Either inflate
 * overload builds the tree, and bind resolves the four children in order. Bind constructs the
 * binding only when each child is found; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemVideoMoreBinding implements ViewBinding {

    @NonNull
    public final TextView moreCountTv;

    /**
     * Declared as GifImageView, so a view of any other class under this id makes bind fail with
     * ClassCastException rather than at the null check.
     */
    @NonNull
    public final GifImageView moreGifIv;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final TextView moreTv;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Passes a null parent, so the root is created without parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemVideoMoreBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ItemVideoMoreBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Passing the container with attachToParent false gives the root layout params of that
     * container's type without adding it. True adds it here and requires a non-null viewGroup.
     */
    @NonNull
    public static ItemVideoMoreBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.itemVideoMoreLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ItemVideoMoreBinding.bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemVideoMoreBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView moreCountTv,
            @NonNull final GifImageView moreGifIv, @NonNull final ImageView moreIv,
                                 @NonNull final TextView moreTv) {
        this.rootView = rootView;
        this.moreCountTv = moreCountTv;
        this.moreGifIv = moreGifIv;
        this.moreIv = moreIv;
        this.moreTv = moreTv;
    }

    /**
     * The order affects only which id gets reported: lookups go count, gif, image, text, and the
     * first null wins even when several children are missing.
     */
    @NonNull
    public static ItemVideoMoreBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.moreCountTvId;
        final TextView moreCountTv = ViewBindings.findChildViewById(view, id);
        if (moreCountTv != null) {
            id = R.id.moreGifIvId;
            final GifImageView moreGifIv = ViewBindings.findChildViewById(view, id);
            if (moreGifIv != null) {
                id = R.id.moreIvId;
                final ImageView moreIv = ViewBindings.findChildViewById(view, id);
                if (moreIv != null) {
                    id = R.id.moreTvId;
                    final TextView moreTv = ViewBindings.findChildViewById(view, id);
                    if (moreTv != null) {
                        // The root cast happens here, after all four lookups, so a root that is
                        // not a ConstraintLayout throws ClassCastException only once every child
                        // is present.
                        return new ItemVideoMoreBinding((ConstraintLayout) view, moreCountTv, moreGifIv,
                                moreIv, moreTv);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
