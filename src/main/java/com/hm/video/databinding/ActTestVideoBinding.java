/*
 * Binds a layout to typed fields for its FrameLayout, its ImageView and its five TextViews, so
 * callers reach each child without their own id lookups. Either inflate overload builds the tree
 * from the layout resource and hands the root to bind. Bind looks up each required child in a
 * fixed order and builds the instance only when all seven are found. A missing child ends bind
 * with a NullPointerException naming that id, so a layout edit that drops or renames one of these
 * views fails at inflation time.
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

import com.hm.video.R;

public final class ActTestVideoBinding implements ViewBinding {

    /**
     * Every public view field is non-null on a constructed binding, because the private
     * constructor is reached only from bind after each lookup succeeded.
     */
    @NonNull
    public final ImageView captureIv;

    @NonNull
    public final TextView muteBtn;

    @NonNull
    public final FrameLayout playerRoot;

    /**
     * The layout's root, returned by getRoot; bind casts the view it receives to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView startStreamBtn;

    @NonNull
    public final TextView stopStreamBtn;

    @NonNull
    public final TextView switchStreamBtn;

    @NonNull
    public final TextView talkBtn1;

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is attached
     * nowhere; the caller must add getRoot to a container itself.
     */
    @NonNull
    public static ActTestVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ActTestVideoBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to inflate with attachToRoot false, so it shapes the root's layout params
     * without attaching. When attachToParent is true the view is added here instead, and a null
     * viewGroup then throws on addView.
     */
    @NonNull
    public static ActTestVideoBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.actTestVideoLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ActTestVideoBinding.bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActTestVideoBinding(@NonNull final ConstraintLayout rootView,
                                @NonNull final ImageView captureIv, @NonNull final TextView muteBtn,
                                @NonNull final FrameLayout playerRoot,
            @NonNull final TextView startStreamBtn, @NonNull final TextView stopStreamBtn,
            @NonNull final TextView switchStreamBtn, @NonNull final TextView talkBtn1) {
        this.rootView = rootView;
        this.captureIv = captureIv;
        this.muteBtn = muteBtn;
        this.playerRoot = playerRoot;
        this.startStreamBtn = startStreamBtn;
        this.stopStreamBtn = stopStreamBtn;
        this.switchStreamBtn = switchStreamBtn;
        this.talkBtn1 = talkBtn1;
    }

    /**
     * Precondition: view must be a ConstraintLayout. The cast runs only after all seven children
     * are found, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static ActTestVideoBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.captureIvId;
        final ImageView captureIv = ViewBindings.findChildViewById(view, id);
        if (captureIv != null) {
            id = R.id.muteBtnId;
            final TextView muteBtn = ViewBindings.findChildViewById(view, id);
            if (muteBtn != null) {
                id = R.id.playerRootId;
                final FrameLayout playerRoot = ViewBindings.findChildViewById(view, id);
                if (playerRoot != null) {
                    id = R.id.startStreamBtnId;
                    final TextView startStreamBtn = ViewBindings.findChildViewById(view, id);
                    if (startStreamBtn != null) {
                        id = R.id.stopStreamBtnId;
                        final TextView stopStreamBtn = ViewBindings.findChildViewById(view, id);
                        if (stopStreamBtn != null) {
                            id = R.id.switchStreamBtnId;
                            final TextView switchStreamBtn = ViewBindings.findChildViewById(view, id);
                            if (switchStreamBtn != null) {
                                id = R.id.talkBtn1Id;
                                final TextView talkBtn1 = ViewBindings.findChildViewById(view, id);
                                if (talkBtn1 != null) {
                                    return new ActTestVideoBinding((ConstraintLayout) view, captureIv, muteBtn, playerRoot,
                                            startStreamBtn, stopStreamBtn, switchStreamBtn, talkBtn1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if playerRoot is absent, id still holds R.id.playerRootId when control falls
        // out of the nested ifs, so the message names that resource.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
