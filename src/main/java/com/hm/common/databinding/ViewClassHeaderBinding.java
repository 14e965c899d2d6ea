/*
 * Binds a refresh header layout made of an image, a NumberProgressBar, an arrow image, a centered
 * LinearLayout, a progress image and a title. Its only inflate method inflates the layout directly
 * into the given parent and then binds the parent itself. The parent thus becomes the root, and
 * the children are found among its descendants. bind keeps the root as a plain View without any
 * cast, and throws a NullPointerException naming the first of the six ids it cannot find.
 */
package com.hm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hm.common.R;

import androidx.viewbinding.ViewBindings;

public final class ViewClassHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView gifRefreshIv;
    @NonNull
    public final NumberProgressBar progress;
    @NonNull
    public final ImageView srlClassicsArrow;
    @NonNull
    public final LinearLayout srlClassicsCenter;
    @NonNull
    public final ImageView srlClassicsProgress;
    @NonNull
    public final TextView srlClassicsTitle;
    /**
     * A plain View, since bind stores whatever view it is given without casting it.
     */
    @NonNull
    private final View rootView;

    private ViewClassHeaderBinding(@NonNull View rootView, @NonNull ImageView gifRefreshIv,
                                   @NonNull NumberProgressBar progress, @NonNull ImageView srlClassicsArrow,
                                   @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
                                   @NonNull TextView srlClassicsTitle) {
        this.rootView = rootView;
        this.gifRefreshIv = gifRefreshIv;
        this.progress = progress;
        this.srlClassicsArrow = srlClassicsArrow;
        this.srlClassicsCenter = srlClassicsCenter;
        this.srlClassicsProgress = srlClassicsProgress;
        this.srlClassicsTitle = srlClassicsTitle;
    }

    @NonNull
    public static ViewClassHeaderBinding bind(@NonNull View rootView) {
        // Lookups are nested in a fixed order, with id reassigned before each one. If the arrow is
        // missing, the exception names the resource for srlClassicsArrowId and the three later
        // lookups are skipped.
        int id = R.id.gifRefreshIvId;
        ImageView gifRefreshIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (gifRefreshIv != null) {
            id = R.id.progressId;
            NumberProgressBar progress = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.srlClassicsArrowId;
                ImageView srlClassicsArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (srlClassicsArrow != null) {
                    id = R.id.srlClassicsCenterId;
                    LinearLayout srlClassicsCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (srlClassicsCenter != null) {
                        id = R.id.srlClassicsProgressId;
                        ImageView srlClassicsProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (srlClassicsProgress != null) {
                            id = R.id.srlClassicsTitleId;
                            TextView srlClassicsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (srlClassicsTitle != null) {
                                return new ViewClassHeaderBinding(rootView, gifRefreshIv, progress, srlClassicsArrow,
                                        srlClassicsCenter, srlClassicsProgress, srlClassicsTitle);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewClassHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is annotated non-null but is still checked, so a null parent throws a
        // NullPointerException with the message parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the inflated views to parent. That is why parent
            // itself, not a separate inflated root, is passed to bind as the root.
            inflater.inflate(R.layout.viewClassHeaderLayout, parent);
            return bind(parent);
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
