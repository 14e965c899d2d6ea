/*
 * Binds a layout of ten required children under a ConstraintLayout root to typed fields: a plain
 * View, three ImageViews, five TextViews and a ProgressBar. Either inflate overload builds the
 * tree and hands the root to bind. Bind resolves the children in a fixed ten-step chain and
 * creates the binding only after the last one is found. Any missing child aborts the chain with a
 * NullPointerException naming its id, so every instance holds ten non-null views.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

public final class PlayBackStatusViewBinding implements ViewBinding {

    /**
     * Typed as plain View, so a view of any class under this id satisfies the lookup. The other
     * fields need a matching class, or bind throws ClassCastException.
     */
    @NonNull
    public final View fakeVideoRoot;

    @NonNull
    public final ImageView noMsgIv;

    @NonNull
    public final TextView noMsgTv;

    @NonNull
    public final TextView openImmediatelyBtn;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView statusDescTv;

    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final TextView statusTitleTv;

    /**
     * Declared as ProgressBar, so the layout may use ProgressBar or any subclass for this id.
     */
    @NonNull
    public final ProgressBar videoLoadingBar;

    @NonNull
    public final ImageView videoStatusIv;

    @NonNull
    public final TextView videoStatusTitle;

    /**
     * Inflates detached with no parent; the caller must add getRoot somewhere, and the root has no
     * parent-derived layout params.
     */
    @NonNull
    public static PlayBackStatusViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return PlayBackStatusViewBinding.inflate(layoutInflater, null, false);
    }

    /**
     * addView runs before bind, so when a child is missing and bind throws, the root has already
     * been added to viewGroup. A true flag with a null viewGroup throws on addView.
     */
    @NonNull
    public static PlayBackStatusViewBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.playBackStatusViewLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return PlayBackStatusViewBinding.bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance. Several parameters share a type, so
     * bind's argument order must match this list; swapped views of the same type would still
     * compile.
     */
    private PlayBackStatusViewBinding(@NonNull final ConstraintLayout rootView, @NonNull final View fakeVideoRoot,
            @NonNull final ImageView noMsgIv, @NonNull final TextView noMsgTv,
            @NonNull final TextView openImmediatelyBtn, @NonNull final TextView statusDescTv,
            @NonNull final ImageView statusIv, @NonNull final TextView statusTitleTv,
            @NonNull final ProgressBar videoLoadingBar, @NonNull final ImageView videoStatusIv,
            @NonNull final TextView videoStatusTitle) {
        this.rootView = rootView;
        this.fakeVideoRoot = fakeVideoRoot;
        this.noMsgIv = noMsgIv;
        this.noMsgTv = noMsgTv;
        this.openImmediatelyBtn = openImmediatelyBtn;
        this.statusDescTv = statusDescTv;
        this.statusIv = statusIv;
        this.statusTitleTv = statusTitleTv;
        this.videoLoadingBar = videoLoadingBar;
        this.videoStatusIv = videoStatusIv;
        this.videoStatusTitle = videoStatusTitle;
    }

    /**
     * The view must be a ConstraintLayout for the cast in the innermost branch, which is checked
     * last, after all ten lookups.
     */
    @NonNull
    public static PlayBackStatusViewBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.fakeVideoRootId;
        final View fakeVideoRoot = ViewBindings.findChildViewById(view, id);
        if (fakeVideoRoot != null) {
            id = R.id.noMsgIvId;
            final ImageView noMsgIv = ViewBindings.findChildViewById(view, id);
            if (noMsgIv != null) {
                id = R.id.noMsgTvId;
                final TextView noMsgTv = ViewBindings.findChildViewById(view, id);
                if (noMsgTv != null) {
                    id = R.id.openImmediatelyBtnId;
                    final TextView openImmediatelyBtn = ViewBindings.findChildViewById(view, id);
                    if (openImmediatelyBtn != null) {
                        id = R.id.statusDescTvId;
                        final TextView statusDescTv = ViewBindings.findChildViewById(view, id);
                        if (statusDescTv != null) {
                            id = R.id.statusIvId;
                            final ImageView statusIv = ViewBindings.findChildViewById(view, id);
                            if (statusIv != null) {
                                id = R.id.statusTitleTvId;
                                final TextView statusTitleTv = ViewBindings.findChildViewById(view, id);
                                if (statusTitleTv != null) {
                                    id = R.id.videoLoadingBarId;
                                    final ProgressBar videoLoadingBar = ViewBindings.findChildViewById(view, id);
                                    if (videoLoadingBar != null) {
                                        id = R.id.videoStatusIvId;
                                        final ImageView videoStatusIv = ViewBindings.findChildViewById(view, id);
                                        if (videoStatusIv != null) {
                                            id = R.id.videoStatusTitleId;
                                            final TextView videoStatusTitle = ViewBindings.findChildViewById(view, id);
                                            if (videoStatusTitle != null) {
                                                return new PlayBackStatusViewBinding((ConstraintLayout) view, fakeVideoRoot, noMsgIv, noMsgTv, openImmediatelyBtn, statusDescTv,
                                                        statusIv, statusTitleTv, videoLoadingBar, videoStatusIv, videoStatusTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if openImmediatelyBtn is missing, the first three lookups succeed and id is
        // then R.id.openImmediatelyBtnId. The chain stops there, and the message ends with that
        // id's resource name even if later children are also missing.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
